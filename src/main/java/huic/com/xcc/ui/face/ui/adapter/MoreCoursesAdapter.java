/*
 * Shows each course's name on the row's button-styled text view. Nothing else on the row is bound,
 * and no child clicks are registered here.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.MoreCoursesListBean;

import java.util.List;

public class MoreCoursesAdapter extends BaseQuickAdapter<MoreCoursesListBean.MoreCoursesBean, BaseViewHolder> {

    public MoreCoursesAdapter(@Nullable List<MoreCoursesListBean.MoreCoursesBean> data) {
        super(R.layout.item_more_courses, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreCoursesListBean.MoreCoursesBean item) {
        TextView btnCourses = helper.getView(R.id.btn_more_courses);
        btnCourses.setText(item.getCoursename());
        ImageView imgSelect = helper.getView(R.id.img_select);
    }
}
