package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.RechargeRecordListBean;

import java.util.List;

/**
 * One row per recharge order: order name, pay date and the amount actually paid.
 */
public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecordListBean.RechargeRecordBean, BaseViewHolder> {

    public RechargeRecordAdapter(@Nullable List<RechargeRecordListBean.RechargeRecordBean> data) {
        super(R.layout.item_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordListBean.RechargeRecordBean item) {
        // Each value is shown unformatted, the price after its currency sign, so the shown string is exactly
        // what the bean returns.
        helper.setText(R.id.tv_charge_status, item.getOrdername())
                .setText(R.id.tv_charge_time, String.valueOf(item.getPaydate()))
                .setText(R.id.tv_charge_price, "￥" + item.getActualpay());
    }
}
