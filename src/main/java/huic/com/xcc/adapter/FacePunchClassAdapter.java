/*
 * Binds one row per class of the chosen day, joining two pairs of fields into single strings for
 * the time span and the punch count.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.PunchFaceClassListBean;

import java.util.List;

/**
 * 某天的班级列表：班级、课程、老师、上课时间、已打卡/应打卡人数
 */
public class FacePunchClassAdapter extends BaseQuickAdapter<PunchFaceClassListBean.PunchFaceClass, BaseViewHolder> {

    public FacePunchClassAdapter(@Nullable List<PunchFaceClassListBean.PunchFaceClass> data) {
        super(R.layout.item_face_punch_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PunchFaceClassListBean.PunchFaceClass item) {
        // The begin and end times join with a hyphen, and the counts read havahours over
        // totalhours; for example, 12 and 30 give "12/30".
        helper.setText(R.id.tv_class_name, item.getName())
                .setText(R.id.tv_course_name, item.getCoursename())
                .setText(R.id.tv_teacher_name, item.getTeachername())
                .setText(R.id.tv_course_time, item.getBegintime() + "-" + item.getEndtime())
                .setText(R.id.tv_punch_count, item.getHavahours() + "/" + item.getTotalhours());
    }
}
