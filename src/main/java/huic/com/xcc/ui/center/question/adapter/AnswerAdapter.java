/*
 * Binds answer rows using one of two layouts chosen at construction. item_answer shows the
 * author's avatar and name with the text, agree and comment counts and a relative time.
 * item_answer_mine shows the question title in place of the author, plus a more button that only
 * the matching user sees.
 */
package huic.com.xcc.ui.center.question.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.question.bean.QuestionDetailListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<QuestionDetailListBean.AskListBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor; with the other constructor it stays null, which
     * keeps the more button hidden.
     */
    private String mUserId;

    public AnswerAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionDetailListBean.AskListBean> data) {
        super(layoutResId, data);
    }

    public AnswerAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionDetailListBean.AskListBean> data, String adoptState) {
        super(layoutResId, data);
        this.mUserId = adoptState;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailListBean.AskListBean item) {
        // Any layout id other than the two handled here binds nothing.
        if (mLayoutResId == R.layout.item_answer) {
            helper.setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_answer, item.getContent())
                    .setText(R.id.tv_approved, item.getPrizesnum() + "赞同")
                    .setText(R.id.tv_comment, item.getCommentsnum() + "评论")
                    .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getF_CreatorTime()));


            CircleImageView imgMomentHead = helper.getView(R.id.img_question_head);
            ImageLoaderUtil.loadImageWithSize(mContext, item.getHeadpic(), imgMomentHead, imgMomentHead.getWidth(), imgMomentHead.getHeight());

        } else if (mLayoutResId == R.layout.item_answer_mine) {
            helper.setText(R.id.tv_answer, item.getContent())
                    .setText(R.id.tv_quest_name, item.getTitle())
                    .setText(R.id.tv_approved, item.getPrizesnum() + "赞同")
                    .setText(R.id.tv_comment, item.getCommentsnum() + "评论")
                    .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getF_CreatorTime()))
                    .addOnClickListener(R.id.img_more);

            ImageView imgMore = helper.getView(R.id.img_more);
            // The button shows only when mUserId is non-empty and equals the signed-in user id;
            // INVISIBLE keeps its space. Both branches set the visibility because recycled holders
            // keep the previous row's state.
            if (StringUtil.isNotNullOrEmpty(mUserId) && mUserId.equals(AccountPref.getUserId(mContext))) {
                imgMore.setVisibility(View.VISIBLE);
            } else {
                imgMore.setVisibility(View.INVISIBLE);
            }

        }

    }
}
