/*
 * Fills one row per followed question with its title, its answer and follow counts, and its
 * creation time; the rows have no clickable children.
 */
package huic.com.xcc.ui.concern.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.concern.bean.ConcernQuestListBean;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

public class ConcernQuestAdapter extends BaseQuickAdapter<ConcernQuestListBean.ConcernQuestBean, BaseViewHolder> {


    public ConcernQuestAdapter(@Nullable List<ConcernQuestListBean.ConcernQuestBean> data) {
        super(R.layout.item_concern_quest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConcernQuestListBean.ConcernQuestBean item) {
        // Each count is an int joined to a label, so a replycount of 12 shows as 12回答 and a
        // followcount of 5 shows as 5关注.
        helper.setText(R.id.tv_question_title, item.getTitle())
                .setText(R.id.tv_approved, item.getReplycount() + "回答")
                .setText(R.id.tv_comment, item.getFollowcount() + "关注")
                .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getF_CreatorTime()));
    }
}
