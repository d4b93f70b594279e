/*
 * Binds one reply under a comment: the replier's avatar, name and time, a coloured "reply to" line
 * rendered from HTML, and a delete link that shows only when the replier's mobile matches the
 * signed-in account.
 */
package huic.com.xcc.ui.center.question.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.question.bean.AnswerDetailListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

/**
 * 回答详情：评论-回复
 */
public class AnswerReplyAdapter extends BaseQuickAdapter<AnswerDetailListBean.AnswerCommentBean.ReplyBean, BaseViewHolder> {

    public AnswerReplyAdapter(@Nullable List<AnswerDetailListBean.AnswerCommentBean.ReplyBean> data) {
        super(R.layout.item_moment_comment_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailListBean.AnswerCommentBean.ReplyBean item) {
        ImageLoaderUtil.loadImageNormal(mContext, item.getCommentbyheadpic(), (ImageView) helper.getView(R.id.img_reply_head));
        // For receiver "X" and content "ok" this builds 回复<font color="#34c3cb">X</font>：ok, shown
        // as 回复X：ok with the name coloured; Html.fromHtml also interprets any tags inside the name
        // or the content.
        String momentReply = "回复<font color=\"#34c3cb\">"
                + item.getReceivebyname() + "</font>："
                + item.getContent();

        helper.setText(R.id.tv_reply_comment_name, item.getCommentbynickname())
                .setText(R.id.tv_reply_time, TimeUtil.getTimeFormatText(item.getCommentdate()))
                .setText(R.id.tv_reply_content, Html.fromHtml(momentReply))
                .addOnClickListener(R.id.tv_delete_reply);

        TextView tvDelete = helper.getView(R.id.tv_delete_reply);
        //仅显示删除自己的评论
        if (item.getCommentbymobile().equals(AccountPref.getUserAccount(mContext))) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.INVISIBLE);
        }

    }
}
