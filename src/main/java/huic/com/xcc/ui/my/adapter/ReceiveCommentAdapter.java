/*
 * Fills item_receive_comment rows for comments others made on the user's content. Each row shows
 * the commenter's nickname, a sentence built from type name, object name and content, the user's
 * own item name, and a relative date from TimeUtil. The commenter's avatar is loaded with
 * loadHeadImage and registered for child clicks.
 */
package huic.com.xcc.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.my.bean.ReceiveCommentListBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ReceiveCommentAdapter extends BaseQuickAdapter<ReceiveCommentListBean.ReceiveCommentBean,BaseViewHolder> {

    public ReceiveCommentAdapter(@Nullable List<ReceiveCommentListBean.ReceiveCommentBean> data) {
        super(R.layout.item_receive_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveCommentListBean.ReceiveCommentBean receiveCommentBean) {

        // The comment line is typename + "了你的" + objectname + "：" + content. Any null field
        // appears as the text "null" through string concatenation.
        helper.setText(R.id.tv_user_name,receiveCommentBean.getCommentbynickname())
                .setText(R.id.tv_comment,receiveCommentBean.getTypename()+"了你的"+receiveCommentBean.getObjectname()+"："+receiveCommentBean.getContent())
                .setText(R.id.tv_my_moment,receiveCommentBean.getName())
                .setText(R.id.tv_date, TimeUtil.getTimeFormatText(receiveCommentBean.getCommentdate()))
                .addOnClickListener(R.id.cir_head);
         ImageView userHead = helper.getView(R.id.cir_head);
        //设置用户头像
        ImageLoaderUtil.loadHeadImage(mContext,receiveCommentBean.getCommentbyheadpic(),userHead);
    }
}
