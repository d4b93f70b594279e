/*
 * Binds one reply under a comment: avatar, replier name, formatted time and a line naming who was
 * replied to. The delete control is registered as a child click, which MomentCommentAdapter
 * forwards to its caller.
 */
package huic.com.xcc.ui.center.moment.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.moment.bean.MomentCommentListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ReplyAdapter extends BaseQuickAdapter<MomentCommentListBean.MomentCommentBean.ReplyBean,BaseViewHolder> {

    public ReplyAdapter(@Nullable List<MomentCommentListBean.MomentCommentBean.ReplyBean> data) {
        super(R.layout.item_moment_comment_reply,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MomentCommentListBean.MomentCommentBean.ReplyBean item) {

        ImageLoaderUtil.loadImageNormal(mContext, item.getCommentbyheadpic(), (ImageView) helper.getView(R.id.img_reply_head));

        // The text is built as HTML so that Html.fromHtml colours only the receiver's name;
        // receiver R and content C render as "回复R：C" with R in #34c3cb. Any tags inside the
        // content are interpreted as well.
        String replyContentText = "回复<font color=\"#34c3cb\">" + item.getReceivebyname() + "</font>：" + item.getContent();
        helper.setText(R.id.tv_reply_comment_name, item.getCommentbynickname())
                .setText(R.id.tv_reply_time, TimeUtil.getTimeFormatText(item.getCommentdate()))
                .setText(R.id.tv_reply_content, Html.fromHtml(replyContentText))
                .addOnClickListener(R.id.tv_delete_reply);

        TextView tvDeleteComment = (TextView) helper.getView(R.id.tv_delete_reply);

        //本人评论才能删除
        if (item.getCommentbymobile().equals(AccountPref.getUserAccount(mContext))) {
            tvDeleteComment.setVisibility(View.VISIBLE);
        }else {
            tvDeleteComment.setVisibility(View.INVISIBLE);
        }
    }
}
