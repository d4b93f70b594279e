/*
 * Draws each recharge plan as a card with its title, two prices and a description. The card gets a
 * rounded gradient background chosen by its place in the list. The first three cards each get
 * their own pair of colors and every later card shares a fourth pair, so the look follows list
 * order rather than the plan's data.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.RechargeListBean;
import huic.com.xcc.utils.ScreenUtil;

import java.util.List;

public class RechargeManageAdapter extends BaseQuickAdapter<RechargeListBean.RechargeBean, BaseViewHolder> {

    public RechargeManageAdapter(@Nullable List<RechargeListBean.RechargeBean> data) {
        super(R.layout.icon_card_view_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeListBean.RechargeBean item) {

        // Both prices get a currency sign in front and are otherwise shown as the bean returns
        // them.
        helper.setText(R.id.tv_deadline, item.getTitle())
                .setText(R.id.tv_real_price, "￥" + item.getPrice())
                .setText(R.id.tv_fake_price, "￥" + item.getDiscountprice())
                .setText(R.id.tv_details, item.getDes());

        CardView cardView = helper.getView(R.id.lin_card);
        // The color follows the holder's adapter position, so reordering the data moves the
        // colors. A position of -1 (RecyclerView.NO_POSITION) falls into the default case.
        int position = helper.getAdapterPosition();
        Drawable drawable;
        switch (position) {
            // The 18 dp radius is converted to pixels for the current screen so the corners look
            // the same size on every density. An angle of 90 runs the gradient vertically between
            // the two colors.
            case 0:
                // 实例化一个 DrawableCreator.Builder
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dip2px(mContext, 18))
                        .setGradientAngle(90)
                        .setGradientColor(Color.parseColor("#FF5AEAD3"), Color.parseColor("#FF34C3CB"))
                        .build();
                break;
            case 1:
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dip2px(mContext, 18))
                        .setGradientAngle(90)
                        .setGradientColor(Color.parseColor("#FF7DDCFE"), Color.parseColor("#FF0198FF"))
                        .build();
                break;
            case 2:
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dip2px(mContext, 18))
                        .setGradientAngle(90)
                        .setGradientColor(Color.parseColor("#FFF0553F"), Color.parseColor("#FFF98E56"))
                        .build();
                break;
            // Position 3 and every position after it reuse the first card's two colors in reverse
            // order.
            default:
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(ScreenUtil.dip2px(mContext, 18))
                        .setGradientAngle(90)
                        .setGradientColor(Color.parseColor("#FF34C3CB"), Color.parseColor("#FF5AEAD3"))
                        .build();
                break;
        }
        cardView.setBackground(drawable);
    }
}
