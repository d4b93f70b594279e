/*
 * Puts each course name into the single text view of a plain row. Selection and clicks are left to
 * the adapter's own item listeners.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.GetSelectCourseListBean;

import java.util.List;

public class SelectCourseAdapter extends BaseQuickAdapter<GetSelectCourseListBean.SelectCourseBean, BaseViewHolder> {

    public SelectCourseAdapter(@Nullable List<GetSelectCourseListBean.SelectCourseBean> data) {
        super(R.layout.item_select_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSelectCourseListBean.SelectCourseBean item) {
        helper.setText(R.id.tv_select_course, item.getCoursename());
    }
}
