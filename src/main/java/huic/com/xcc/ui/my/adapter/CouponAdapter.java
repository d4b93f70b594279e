/*
 * Binds each coupon entry to an item_coupon_view row, filling its amount, name and "有效期至" expiry
 * date formatted by TimeUtil. The left image, the use button's background and the button's text
 * color all switch to the red style only when the coupon is effective (flag 1) and not yet used,
 * and to the grey style otherwise. Clicks on the use button are registered through the holder so
 * the list's child-click listener receives them.
 */
package huic.com.xcc.ui.my.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.my.bean.CouponListBean;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean.CouponBean,BaseViewHolder> {

    public CouponAdapter(@Nullable List<CouponListBean.CouponBean> data) {
        super(R.layout.item_coupon_view,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.CouponBean tcWallet) {

        // The amount is turned into text by string concatenation before being set.
        helper.setText(R.id.tv_coupon_value,tcWallet.getAmount()+"")
                .setText(R.id.tv_coupon_type,"现金抵扣券")
                .setText(R.id.tv_coupon_name,tcWallet.getCouponname())
                .setText(R.id.tv_coupon_time,"有效期至"+ TimeUtil.getYYMMDDStr(tcWallet.getEffectivedate()))
                .addOnClickListener(R.id.tv_coupon_use);

        ImageView tvCouponValue = helper.getView(R.id.img_coupon_left);

        tvCouponValue.setImageResource(tcWallet.getIseffective()==1&&!tcWallet.isIsuse()?
                R.drawable.wode_youhuiquan_red:R.drawable.wode_youhuiquan_grey);

        TextView tvCouponUse = helper.getView(R.id.tv_coupon_use);


        // The status name goes through replaceNull before the comparison, so a missing status is
        // not dereferenced. "未使用" is shown as "去使用", and any other status name is shown unchanged.
        tvCouponUse.setText(StringUtil.replaceNull(tcWallet.getStatusname()).equals("未使用")?"去使用":StringUtil.replaceNull(tcWallet.getStatusname()));
        tvCouponUse.setBackgroundResource(tcWallet.getIseffective()==1&&!tcWallet.isIsuse()?
                R.drawable.bg_red_line:R.drawable.bg_gary_line);
        Resources resources = mContext.getResources();
        tvCouponUse.setTextColor(tcWallet.getIseffective()==1&&!tcWallet.isIsuse()?
                resources.getColor(R.color.red_617):resources.getColor(R.color.gary_617));
    }
}
