/*
 * Binds top-level comments into item_moment_comment: avatar, name, formatted time and text, with a
 * delete control shown only on the current user's comments. Each comment's replies go into a
 * nested RecyclerView backed by a new ReplyAdapter per bind. That adapter's row clicks and child
 * clicks are forwarded to the two interfaces the caller registers through the setters.
 */
package huic.com.xcc.ui.center.moment.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class MomentCommentAdapter extends BaseQuickAdapter<MomentCommentListBean.MomentCommentBean,BaseViewHolder> {

    /**
     * Both callbacks must be set before a reply row or a reply child view is clicked, because the
     * nested listeners call them without a null check.
     */
    private ReplyChildClickInterface replyChildClickInterface;
    private ReplyItemClickInterface replyItemClickInterface;

    public MomentCommentAdapter(@Nullable List<MomentCommentListBean.MomentCommentBean> data) {
        super(R.layout.item_moment_comment,data);
    }

    public void setOnReplyItemClick(ReplyItemClickInterface clickInterface) {
        this.replyItemClickInterface = clickInterface;
    }

    public void setOnReplyChildClick(ReplyChildClickInterface clickInterface) {
        this.replyChildClickInterface = clickInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentCommentListBean.MomentCommentBean item) {

        MomentCommentListBean.MomentCommentBean.MainBean mainBean = item.getMain();

        ImageLoaderUtil.loadImageNormal(mContext, mainBean.getCommentbyheadpic(), (ImageView) helper.getView(R.id.img_head));

        // Clicks on img_head and tv_delete_comment go to the item-child click listener the caller
        // sets on this adapter.
        helper.setText(R.id.tv_top_comment_name, mainBean.getCommentbynickname())
                .setText(R.id.tv_time, TimeUtil.getTimeFormatText(mainBean.getCommentdate()))
                .setText(R.id.tv_comment_content, mainBean.getContent())
                .addOnClickListener(R.id.img_head)
                .addOnClickListener(R.id.tv_delete_comment);

        RecyclerView rcyReplyList = helper.getView(R.id.rcy_reply_list);

        TextView tvDeleteComment = helper.getView(R.id.tv_delete_comment);
        //本人评论才能删除
        if (mainBean.getCommentbymobile().equals(AccountPref.getUserAccount(mContext))) {
            tvDeleteComment.setVisibility(View.VISIBLE);
        }else {
            tvDeleteComment.setVisibility(View.INVISIBLE);
        }


        if (item.getList() != null && !item.getList().isEmpty()) {
            //显示回复评论列表
            rcyReplyList.setVisibility(View.VISIBLE);
            // The layout manager and the adapter are recreated on each bind so a recycled row
            // shows only this comment's replies.
            rcyReplyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            ReplyAdapter adapter = new ReplyAdapter(item.getList());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter passed on is the nested ReplyAdapter, so position indexes the
                    // reply list and not the comment list.
                    replyItemClickInterface.onReplyItemClick(adapter, view, position);
                }
            });

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    replyChildClickInterface.onReplyChildClick(adapter, view, position);
                }
            });

            rcyReplyList.setAdapter(adapter);

        }else {
            rcyReplyList.setVisibility(View.GONE);
        }
    }

    /**
     * Receives clicks on a whole reply row.
     */
    public interface ReplyItemClickInterface {
        void onReplyItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Receives clicks on registered child views of a reply row, such as tv_delete_reply.
     */
    public interface ReplyChildClickInterface {
        void onReplyChildClick(BaseQuickAdapter adapter, View view, int position);
    }

}
