/*
 * Binds question rows with one of two layouts chosen at construction. item_home_question shows the
 * title, an optional answer preview with its author and avatar, agree and comment counts, the time
 * and an optional thumbnail. item_my_question shows answer and follow counts, the thumbnail and a
 * more button visible only to the matching user. Every optional view is set to shown or hidden on
 * each bind, because recycled holders would otherwise keep the previous question's visibility.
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
import huic.com.xcc.ui.center.question.bean.QuestionListBean;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionListBean.QuestionBean, BaseViewHolder> {
    /**
     * Set only through the three-argument constructor; while it is null the more button stays
     * hidden.
     */
    private String mUserId;

    public QuestionAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionListBean.QuestionBean> data) {
        super(layoutResId, data);
    }

    public QuestionAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionListBean.QuestionBean> data, String adoptState) {
        super(layoutResId, data);
        this.mUserId = adoptState;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListBean.QuestionBean item) {
        // Any layout other than the two handled here binds nothing.
        if (mLayoutResId == R.layout.item_home_question) {
            helper.setText(R.id.tv_question_title, item.getTitle())
                    .setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_answer, item.getContent())
                    .setText(R.id.tv_approved, item.getPrizesnum() + "赞同")
                    .setText(R.id.tv_comment, item.getCommentsnum() + "评论")
                    .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getF_CreatorTime()));


            ImageView imgRight = helper.getView(R.id.img_right);
            CircleImageView imgMomentHead = helper.getView(R.id.img_question_head);

            String fileUrl = item.getFileurl();
            // The avatar, name and answer text appear or disappear together, keyed only on the
            // nickname being non-empty; the answer text is hidden even when it has content.
            if (StringUtil.isNotNullOrEmpty(item.getNickname())) {
                helper.getView(R.id.img_question_head).setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithSize(mContext, item.getHeadpic(), imgMomentHead, imgMomentHead.getWidth(), imgMomentHead.getHeight());
                helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_answer).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.img_question_head).setVisibility(View.GONE);
                helper.getView(R.id.tv_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_answer).setVisibility(View.GONE);
            }

            if (StringUtil.isNotNullOrEmpty(fileUrl)) {
                imgRight.setVisibility(View.VISIBLE);
                // The thumbnail loads with a corner rounding of 5 at the view's current size.
                ImageLoaderUtil.loadImageWithRound(mContext, fileUrl, imgRight, 5, imgRight.getWidth(), imgRight.getHeight());
            } else {
                imgRight.setVisibility(View.GONE);
            }

        } else if (mLayoutResId == R.layout.item_my_question) {
            helper.setText(R.id.tv_question_title, item.getTitle())
                    .setText(R.id.tv_answer, item.getContent())
                    .setText(R.id.tv_approved, item.getReplycount() + "回答")
                    .setText(R.id.tv_comment, item.getFollowcount() + "关注")
                    .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getF_CreatorTime()))
                    .addOnClickListener(R.id.img_more);

            ImageView imgMore = helper.getView(R.id.img_more);
            // Same ownership check as in the answer list, but here the button becomes GONE rather
            // than INVISIBLE, so it frees its space.
            if (StringUtil.isNotNullOrEmpty(mUserId) && mUserId.equals(AccountPref.getUserId(mContext))) {
                imgMore.setVisibility(View.VISIBLE);
            } else {
                imgMore.setVisibility(View.GONE);
            }


            ImageView imgRight = helper.getView(R.id.img_right);
            String fileUrl = item.getFileurl();
            if (StringUtil.isNotNullOrEmpty(fileUrl)) {
                imgRight.setVisibility(View.VISIBLE);
                ImageLoaderUtil.loadImageWithRound(mContext, fileUrl, imgRight, 5, imgRight.getWidth(), imgRight.getHeight());
            } else {
                imgRight.setVisibility(View.GONE);
            }

        }
    }
}
