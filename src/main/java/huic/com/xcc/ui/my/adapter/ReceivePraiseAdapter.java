/*
 * Shows praise notifications using the item_receive_comment layout, so rows share the comment
 * rows' view ids. tv_comment gets "赞了你的" followed by the object name, while nickname, date and
 * avatar come from the bean's commentby getters. Avatar clicks are registered for the list's
 * child-click listener.
 */
package huic.com.xcc.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.my.bean.ReceivePraiseListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ReceivePraiseAdapter extends BaseQuickAdapter<ReceivePraiseListBean.ReceivePraiseBean,BaseViewHolder> {

    public ReceivePraiseAdapter(@Nullable List<ReceivePraiseListBean.ReceivePraiseBean> data) {
        // Changing view ids in item_receive_comment affects both this adapter and
        // ReceiveCommentAdapter.
        super(R.layout.item_receive_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivePraiseListBean.ReceivePraiseBean receivePraiseBean) {
        helper.setText(R.id.tv_user_name,receivePraiseBean.getCommentbynickname())
                .setText(R.id.tv_comment,"赞了你的"+receivePraiseBean.getObjectname())
                .setText(R.id.tv_my_moment,receivePraiseBean.getName())
                .setText(R.id.tv_date, TimeUtil.getTimeFormatText(receivePraiseBean.getCommentdate()))
                .addOnClickListener(R.id.cir_head);
         ImageView userHead = helper.getView(R.id.cir_head);
        //设置用户头像
        ImageLoaderUtil.loadHeadImage(mContext,receivePraiseBean.getCommentbyheadpic(),userHead);
    }
}
