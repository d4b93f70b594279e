/*
 * Renders question search results in two layouts. Items whose type is "04" use the topic layout,
 * item_search_subject, and every other item uses the question layout, item_search_quest. Topic
 * rows show the title and description as HTML, the follower and Q&A counts, and a rounded logo.
 * Question rows show the title, the answer and follower counts, and a formatted time.
 */
package huic.com.xcc.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchQuestBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.TimeUtil;

import java.util.List;

/**
 * SearchQuestAdapter:问题检索
 */

public class SearchQuestAdapter extends BaseQuickAdapter<SearchQuestBean, BaseViewHolder> {



    public SearchQuestAdapter(@Nullable List<SearchQuestBean> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<SearchQuestBean>() {
            @Override
            protected int getItemType(SearchQuestBean entity) {
                // Calling equals on the literal avoids a NullPointerException, so an item with a
                // null type gets type 2.
                if ("04".equals(entity.getType())){
                    return 1;
                }else {
                    return 2;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_search_subject)
                .registerItemType(2, R.layout.item_search_quest);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchQuestBean item) {
        switch (helper.getItemViewType()){
            case 1:
                //专题布局
                helper.setText(R.id.tv_subject_name, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_focus,item.getFollowcount()+"关注")
                        .setText(R.id.tv_look_more,"查看全部"+item.getAskcount()+"个问答")
                        .setText(R.id.tv_subject_detail,Html.fromHtml(item.getContent()));
                ImageView imgLogo=helper.getView(R.id.img_subject_logo);
                // Rounded with radius 5, using the image view's current laid-out width and height.
                ImageLoaderUtil.loadImageWithRound(mContext, item.getHeadpic(), imgLogo,5,imgLogo.getWidth(),imgLogo.getHeight());
                break;
            case 2:
                //问题

                helper.setText(R.id.tv_question_title, Html.fromHtml(item.getTitle()))
                        .setText(R.id.tv_answer,item.getAskcount()+"个回答")
                        .setText(R.id.tv_focus,item.getFollowcount()+"个关注")
                        .setText(R.id.tv_time, TimeUtil.getTimeFormatText(item.getContent()));
                break;
        }
    }
}
