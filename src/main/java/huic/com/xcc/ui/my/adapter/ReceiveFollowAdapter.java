/*
 * Fills item_receive_follow rows for follow notifications with the follower's nickname, the fixed
 * text "关注了你", a formatted follow date, and the follower's avatar loaded into cir_head. Unlike the
 * comment and praise adapters, no child click listener is registered on the avatar here.
 */
package huic.com.xcc.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.my.bean.ReceiveFollowListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ReceiveFollowAdapter extends BaseQuickAdapter<ReceiveFollowListBean.ReceiveFollowBean,BaseViewHolder> {

    public ReceiveFollowAdapter(@Nullable List<ReceiveFollowListBean.ReceiveFollowBean> data) {
        super(R.layout.item_receive_follow,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveFollowListBean.ReceiveFollowBean receiveFollowBean) {
        // The comment text is constant, so only the nickname, date and avatar vary between rows.
        helper.setText(R.id.tv_user_name,receiveFollowBean.getFollowbynickname())
                .setText(R.id.tv_comment,"关注了你")
                .setText(R.id.tv_date, TimeUtil.getTimeFormatText(receiveFollowBean.getFollowdate()));
         ImageView userHead = helper.getView(R.id.cir_head);
        //设置用户头像
        ImageLoaderUtil.loadHeadImage(mContext,receiveFollowBean.getFollowbyheadpic(),userHead);
    }
}
