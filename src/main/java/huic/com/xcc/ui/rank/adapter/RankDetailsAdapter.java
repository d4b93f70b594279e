/*
 * Lists ranking entries in two row layouts, chosen by each item's orderby value. Both layouts show
 * a name, an optional target text and a rounded logo. Only the second layout also shows the rank.
 * That rank is a medal image for places 2 and 3, or the number as text for any other value.
 */
package huic.com.xcc.ui.rank.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import huic.com.xcc.R;
import huic.com.xcc.ui.rank.bean.RankDetailsListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class RankDetailsAdapter extends BaseQuickAdapter<RankDetailsListBean.RankDetailsBean, BaseViewHolder> {

    public RankDetailsAdapter(@Nullable List<RankDetailsListBean.RankDetailsBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<RankDetailsListBean.RankDetailsBean>() {
            @Override
            protected int getItemType(RankDetailsListBean.RankDetailsBean bean) {
                // Only orderby 1 gets type 1. Every other value, including 0 or a negative one,
                // gets type 2; for example, orderby 5 gives type 2 and later shows the text "5".
                return bean.getOrderby() == 1 ? 1 : 2;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_rank_details1)
                .registerItemType(2, R.layout.item_rank_details2);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankDetailsListBean.RankDetailsBean item) {
        helper.setText(R.id.tv_school_name, item.getName());

        TextView tvViews = helper.getView(R.id.tv_views);
        // The text view is hidden, not left blank, when there is no target text. Both branches set
        // visibility because rows are reused.
        if (StringUtil.isNotNullOrEmpty(item.getOrdertarget())) {
            tvViews.setVisibility(View.VISIBLE);
            tvViews.setText(item.getOrdertarget());
        } else {
            tvViews.setVisibility(View.GONE);
        }

        // The logo is requested at 100 by 100 with rounded corners, the same for both row types.
        ImageLoaderUtil.loadImageWithRound(mContext, item.getLogo(), (ImageView) helper.getView(R.id.img_school_logo), 100, 100);

        // The rank views are looked up only for type 2 rows, so the type 1 layout need not contain
        // them.
        if (helper.getItemViewType() == 2) {
            ImageView imgRank = helper.getView(R.id.img_rank_num);
            TextView tvRank = helper.getView(R.id.tv_rank_num);
            switch (item.getOrderby()) {
                case 2:
                    // Visibility is set both ways on every bind: a reused row that last showed the
                    // number 7 must hide its text when it now shows the medal for place 2.
                    imgRank.setVisibility(View.VISIBLE);
                    tvRank.setVisibility(View.GONE);
                    ImageLoaderUtil.loadLoactionImage(mContext, R.drawable.shouye_paihang_jiangpai_top2_icon, imgRank);
                    break;
                case 3:
                    imgRank.setVisibility(View.VISIBLE);
                    tvRank.setVisibility(View.GONE);
                    ImageLoaderUtil.loadLoactionImage(mContext, R.drawable.shouye_paihang_jiangpai_top3_icon, imgRank);
                    break;
                default:
                    imgRank.setVisibility(View.GONE);
                    tvRank.setVisibility(View.VISIBLE);
                    // Appending "" turns the int into a String; passing the int to setText would
                    // be read as a string resource id.
                    tvRank.setText(item.getOrderby() + "");
                    break;
            }
        }
    }

}
