/*
 * Shows rank categories in a list, one row per RankBean, from the item_rank layout. Each row shows
 * two texts over a rounded background with a left-to-right gradient taken from the bean's two
 * color strings.
 */
package huic.com.xcc.ui.rank.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import huic.com.xcc.R;
import huic.com.xcc.ui.rank.bean.RankListBean;
import huic.com.xcc.utils.ScreenUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankListBean.RankBean, BaseViewHolder> {

    public RankAdapter(@Nullable List<RankListBean.RankBean> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.RankBean item) {

        // The category typename goes to tv_title and the entry's title goes to tv_intro; the names
        // are crossed on purpose of the layout, not a one-to-one mapping.
        helper.setText(R.id.tv_title, item.getTypename())
                .setText(R.id.tv_intro, item.getTitle());

        // Corners are 18dp converted to pixels. A missing color falls back to colorPrimary; any
        // other string must be in a form Color.parseColor accepts, such as "#FF8800"; anything
        // else makes it throw IllegalArgumentException.
        String colorFrom = StringUtil.replaceNull(item.getColorfrom()).trim();
        String colorTo = StringUtil.replaceNull(item.getColorto()).trim();
        int fallback = mContext.getResources().getColor(R.color.colorPrimary);
        // A gradient angle of 0 runs from colorFrom on the left to colorTo on the right. A new
        // drawable is built on each bind, so a recycled row never keeps the old colors.
        Drawable background = new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dip2px(mContext, 18.0F))
                .setGradientAngle(0)
                .setGradientColor(colorFrom.isEmpty() ? fallback : Color.parseColor(colorFrom), colorTo.isEmpty() ? fallback : Color.parseColor(colorTo))
                .build();
        // item_rank must contain a view with id constrain_layout, or this bind fails.
        helper.getView(R.id.constrain_layout).setBackground(background);

    }
}
