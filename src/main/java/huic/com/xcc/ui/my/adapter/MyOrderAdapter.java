/*
 * Renders order rows in item_order: order number, status, name, picture, item count, and prices
 * shown as score plus price. Each row has up to two action buttons, and both are registered for
 * child clicks. When the adapter's type code is "02" both buttons are hidden. Otherwise
 * getOrderStatus builds a comma-joined pair of labels from the order's dummy flag and status code,
 * and convert splits that pair to decide which buttons appear and what they say.
 */
package huic.com.xcc.ui.my.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.my.bean.MyOrderListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderListBean.DatalistBean, BaseViewHolder> {

    /**
     * Set once in the constructor and compared with equals in convert, so it must be non-null.
     */
    private String mTypeCode;

    public MyOrderAdapter(@Nullable List<MyOrderListBean.DatalistBean> data, String typeCode) {
        super(R.layout.item_order, data);
        mTypeCode = typeCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DatalistBean datalistBean) {

        helper.setText(R.id.tv_order_num,"订单编号：" + datalistBean.getOrderno())
                .setText(R.id.tv_order_status, datalistBean.getStatusname())
                .setText(R.id.tv_order_shop_name,datalistBean.getOrdername())
                .setText(R.id.tv_shop_price,datalistBean.getScore()+"+ ¥"+datalistBean.getPrice())
                .setText(R.id.tv_order_all_product_num,"共" + datalistBean.getProductsnum() + "件商品 合计")
                .setText(R.id.tv_order_all_price,datalistBean.getScore() + "+ ¥" + datalistBean.getActualpay())
                .addOnClickListener(R.id.tv_use_status)
                .addOnClickListener(R.id.tv_use_status_2);

        TextView tvUseStatus = helper.getView(R.id.tv_use_status);
        TextView tvUseStatus2 = helper.getView(R.id.tv_use_status_2);
        ImageView imgOrderPic = helper.getView(R.id.img_order_view);

        ImageLoaderUtil.loadImage(mContext,datalistBean.getHeadpic(),imgOrderPic);

        // Type "02" hides both action buttons regardless of the order's own status.
        if (mTypeCode.equals("02")) {
            tvUseStatus.setVisibility(View.GONE);
            tvUseStatus2.setVisibility(View.GONE);
        }else {
            tvUseStatus.setVisibility(View.VISIBLE);
            // The order's dummy value is passed as the cardType argument, which selects the label
            // table.
            String orderStatus = getOrderStatus(datalistBean.getDummy(), datalistBean.getStatus());
            if (StringUtil.isNotNullOrEmpty(orderStatus)) {
                // String.split drops trailing empty strings. "立即使用," (second label empty) yields
                // one element and takes the single-button branch at 120. "a,b" yields two
                // elements. ",b" also yields two elements, with the first hidden at 110.
                String[] split = orderStatus.split(",");
                // Example: dummy 1 with status "03" gives confirm_receipt plus
                // check_the_logistics, so both buttons are shown.
                if (split.length>1) {
                    String text1 = split[0];
                    String text2 = split[1];
                    if (StringUtil.isNotNullOrEmpty(text1)) {
                        tvUseStatus.setVisibility(View.VISIBLE);
                        tvUseStatus.setText(text1);
                    } else {
                        tvUseStatus.setVisibility(View.GONE);
                    }

                    if (StringUtil.isNotNullOrEmpty(text2)) {
                        tvUseStatus2.setVisibility(View.VISIBLE);
                        tvUseStatus2.setText(text2);
                    } else {
                        tvUseStatus2.setVisibility(View.GONE);
                    }
                }else {
                    // Reached when only the first label is non-empty, for example dummy 0 with
                    // status "02", which shows only immediate_use.
                    tvUseStatus.setVisibility(View.VISIBLE);
                    tvUseStatus2.setVisibility(View.GONE);
                    tvUseStatus.setText(split[0]);
                }


            }else {
                tvUseStatus.setVisibility(View.GONE);
                tvUseStatus2.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Starts with buy_again as the first label and an empty second label. cardType 0 overrides
     * statuses "02" and "04", and cardType 1 overrides "02", "03" and "04". Any other cardType or
     * status keeps buy_again alone. A switch on a null status throws NullPointerException, so
     * status must be non-null when cardType is 0 or 1.
     */
    private String getOrderStatus(int cardType, String status) {
        String retuString = mContext.getString(R.string.buy_again);
        String retuString2 = "";
        if (cardType == 0) {
            switch (status) {
                case "02":
                    retuString = mContext.getString(R.string.immediate_use);
                    break;
                case "04":
                    retuString = mContext.getString(R.string.buy_again);
                    retuString2 = mContext.getString(R.string.delete_the_order);
                    break;
            }
        }else if (cardType == 1) {
            switch (status) {
                case "02":
                    retuString = mContext.getString(R.string.remind_the_delivery);
                    break;
                case "03":
                    retuString = mContext.getString(R.string.confirm_receipt);
                    retuString2 = mContext.getString(R.string.check_the_logistics);
                    break;
                case "04":
                    retuString = mContext.getString(R.string.buy_again);
                    retuString2 = mContext.getString(R.string.delete_the_order);
                    break;

            }
        }

        // The comma separator is what convert splits on. A label text containing a comma would
        // therefore be split into extra parts.
        return retuString + "," + retuString2;
    }
}
