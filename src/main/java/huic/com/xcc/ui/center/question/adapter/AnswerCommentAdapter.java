/*
 * Binds each top-level comment of an answer: avatar, name, time and text from its main part, a
 * delete link shown only on the user's own comments, and a nested list of its replies. Each bind
 * that has replies builds a new AnswerReplyAdapter. Its item and child clicks are passed on to the
 * two callback interfaces set by the owner, so the screen handles reply taps without reaching into
 * the nested adapters.
 */
package huic.com.xcc.ui.center.question.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.question.bean.AnswerDetailListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

/**
 * 回答详情：评论
 */
public class AnswerCommentAdapter extends BaseQuickAdapter<AnswerDetailListBean.AnswerCommentBean, BaseViewHolder> {
    /**
     * Both callbacks must be set before a reply row is clicked, because the forwarding listeners
     * call them without a null check.
     */
    private ReplyItemClickInterface replyItemClickInterface;
    private ReplyChildClickInterface replyChildClickInterface;

    public AnswerCommentAdapter(@Nullable List<AnswerDetailListBean.AnswerCommentBean> data) {
        super(R.layout.item_moment_comment, data);
    }

    public void setOnReplyItemClick(ReplyItemClickInterface replyItemClickInterface) {
        this.replyItemClickInterface = replyItemClickInterface;
    }

    public void setOnReplyChildClick(ReplyChildClickInterface replyChildClickInterface) {
        this.replyChildClickInterface = replyChildClickInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailListBean.AnswerCommentBean item) {
        // main holds the comment itself; item.getList() holds its replies.
        AnswerDetailListBean.AnswerCommentBean.MainBean main = item.getMain();
        ImageLoaderUtil.loadImageNormal(mContext, main.getHeadpic(), (ImageView) helper.getView(R.id.img_head));

        helper.setText(R.id.tv_top_comment_name, main.getNickname())
                .setText(R.id.tv_time, TimeUtil.getTimeFormatText(main.getCommentdate()))
                .setText(R.id.tv_comment_content, main.getContent())
                .addOnClickListener(R.id.tv_delete_comment)
                .addOnClickListener(R.id.img_head);
        //标签
        TagFlowLayout tagFlowLayout = helper.getView(R.id.flow_layout);
        //回复列表
        RecyclerView rcyReplyList = helper.getView(R.id.rcy_reply_list);
        TextView tvDelete = helper.getView(R.id.tv_delete_comment);
        //仅显示删除自己的评论
        if (main.getUserid().equals(AccountPref.getUserId(mContext))) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.INVISIBLE);
        }
        // A null or empty reply list hides the nested list with GONE, so it takes no space.
        if (item.getList() == null || item.getList().isEmpty()) {
            rcyReplyList.setVisibility(View.GONE);
        } else {
            rcyReplyList.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every bind, so a recycled row never
            // shows the replies of the comment it held before.
            rcyReplyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            AnswerReplyAdapter momentReplyAdapter = new AnswerReplyAdapter(item.getList());
            momentReplyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // adapter is the nested reply adapter, and position counts within this
                    // comment's replies, not within the outer comment list.
                    replyItemClickInterface.onReplyItemClick(adapter,view,position);
                }
            });
            momentReplyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    replyChildClickInterface.onReplyChildClick(adapter,view,position);
                }
            });
            rcyReplyList.setAdapter(momentReplyAdapter);
        }
    }

    /**
     * 点击回复list的监听
     */
    public interface ReplyItemClickInterface {
        void onReplyItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Receives child clicks, such as the delete link, from the reply list of any comment.
     */
    public interface ReplyChildClickInterface {
        void onReplyChildClick(BaseQuickAdapter adapter, View view, int position);
    }


}
