/*
 * Adapter for the related-questions list, rendering each question's title into a fixed row layout.
 */
package huic.com.xcc.ui.center.question.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.question.bean.RelatedQuestionListBean;

import java.util.List;

//相关问题

public class RelatedQuestionAdapter extends BaseQuickAdapter<RelatedQuestionListBean.RelatedQuestionBean, BaseViewHolder> {

    public RelatedQuestionAdapter(@Nullable List<RelatedQuestionListBean.RelatedQuestionBean> data) {
        super(R.layout.item_related_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelatedQuestionListBean.RelatedQuestionBean item) {
        // Only the title is bound; a row shows nothing else from the bean.
        helper.setText(R.id.tv_quest_footer_name, item.getTitle());
    }
}
