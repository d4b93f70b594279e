/*
 * Fills one row per invited user with four text fields: nickname, mobile number, user type name
 * and registration time. Each is copied straight from the record with no formatting.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.InvitedRecordListBean;

import java.util.List;

/**
 * 邀请记录：昵称、手机号、用户类型、注册时间
 */
public class InvitedRecordAdapter extends BaseQuickAdapter<InvitedRecordListBean.InvitedRecordBean, BaseViewHolder> {

    public InvitedRecordAdapter(@Nullable List<InvitedRecordListBean.InvitedRecordBean> data) {
        super(R.layout.item_invited_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedRecordListBean.InvitedRecordBean item) {
        // The setText calls chain because each returns the holder; the type column uses
        // getUsertypename as delivered.
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_user_type, item.getUsertypename())
                .setText(R.id.tv_register_date, item.getRegisterdate());
    }
}
