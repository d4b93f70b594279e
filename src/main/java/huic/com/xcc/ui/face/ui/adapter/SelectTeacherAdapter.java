/*
 * Lists teacher names using the course picker's row layout and its text view id, so any change to
 * item_select_course or tv_select_course affects both pickers.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.GetSelectTeacherListBean;

import java.util.List;

public class SelectTeacherAdapter extends BaseQuickAdapter<GetSelectTeacherListBean.SelectTeacherBean, BaseViewHolder> {

    public SelectTeacherAdapter(@Nullable List<GetSelectTeacherListBean.SelectTeacherBean> data) {
        super(R.layout.item_select_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSelectTeacherListBean.SelectTeacherBean item) {
        helper.setText(R.id.tv_select_course, item.getTeachername());
    }
}
