/*
 * Binds each teacher search result into one item_search_teacher row. The name, school, two tags
 * and a rounded head picture are filled in, and a gender icon is drawn to the right of the name.
 */
package huic.com.xcc.ui.search.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.search.bean.SearchTeacherBean;
import huic.com.xcc.utils.ImageLoaderUtil;
import huic.com.xcc.utils.StringUtil;

import java.util.List;

public class SearchTeacherAdapter extends BaseQuickAdapter<SearchTeacherBean, BaseViewHolder> {
    public SearchTeacherAdapter(@Nullable List<SearchTeacherBean> data) {
        super(R.layout.item_search_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTeacherBean item) {
        // Name and school go through Html.fromHtml, so any markup in them shows as styled text
        // rather than as raw tags.
        helper
                .setText(R.id.tv_teacher_name, Html.fromHtml(item.getTruename()))
                .setText(R.id.tv_school, Html.fromHtml(item.getInaugurate()))
                .setText(R.id.tv_tag1, item.getGoodsubjectname())
                .setText(R.id.tv_tag2, item.getPeriodcode());
         ImageLoaderUtil.loadImageWithRound(mContext, StringUtil.replaceNull(item.getHeadpic()),helper.getView(R.id.cir_head),50,100);
        // With a null sex, any icon on the name view is cleared.
        if (item.getSex() != null) {
            Drawable nav_up;
            // Only the exact value "女" picks the woman icon. Any other non-null value, including
            // an empty string, gets the man icon.
            if (item.getSex().equals("女"))
                nav_up = mContext.getResources().getDrawable(R.drawable.ic_woman);
            else nav_up = mContext.getResources().getDrawable(R.drawable.ic_man);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be fixed
            // here at 40 by 40 pixels or the icon would not show.
            nav_up.setBounds(0, 0, 40, 40);
            TextView textView = helper.getView(R.id.tv_teacher_name);
            textView.setCompoundDrawables(null, null, nav_up, null);
        } else {
            ((TextView) helper.getView(R.id.tv_teacher_name)).setCompoundDrawables(null, null, null, null);
        }
    }
}
