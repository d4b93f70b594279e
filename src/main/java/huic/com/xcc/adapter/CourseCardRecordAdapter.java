/*
 * Fills one item_course_card_record row per punch record. The five text fields are set in one
 * chained call, then the face photo is loaded into the head view through ImageLoaderUtil.
 */
package huic.com.xcc.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.entity.CourseCardRecordListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

/**
 * 我的课程打卡记录：学生、机构、课程、班级、打卡时间
 */
public class CourseCardRecordAdapter extends BaseQuickAdapter<CourseCardRecordListBean.CourseCardRecordBean, BaseViewHolder> {

    public CourseCardRecordAdapter(@Nullable List<CourseCardRecordListBean.CourseCardRecordBean> data) {
        super(R.layout.item_course_card_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCardRecordListBean.CourseCardRecordBean item) {
        // Each setText returns the holder, so the five record fields chain onto one statement.
        helper.setText(R.id.tv_student_name, item.getTruename())
                .setText(R.id.tv_train_name, item.getTrainname())
                .setText(R.id.tv_course_name, item.getCoursename())
                .setText(R.id.tv_class_name, item.getClassname())
                .setText(R.id.tv_punch_date, item.getPunchdate());
        ImageView imgHead = helper.getView(R.id.img_face_head);
        // mContext is the context that BaseQuickAdapter holds; the head image goes through
        // loadHeadImage, not the plain loader.
        ImageLoaderUtil.loadHeadImage(mContext, item.getFacehead(), imgHead);
    }
}
