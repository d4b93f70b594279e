/*
 * Binds each recorded check-in to a row that shows the face photo, course name and punch date,
 * with no click handling registered.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.NumberClockHistoryListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class NumberClockRecordAdapter extends BaseQuickAdapter<NumberClockHistoryListBean.NumberClockHistoryBean, BaseViewHolder> {

    public NumberClockRecordAdapter(@Nullable List<NumberClockHistoryListBean.NumberClockHistoryBean> data) {
        super(R.layout.item_clock_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberClockHistoryListBean.NumberClockHistoryBean item) {
        ImageLoaderUtil.loadImageNormal(mContext, item.getFacehead(), (ImageView) helper.getView(R.id.img_head));

        // The punch date is shown exactly as the bean returns it, unlike the class dates in
        // ClassSettingAdapter, which pass through TimeUtil.
        helper.setText(R.id.tv_course_name, item.getCoursename())
                .setText(R.id.tv_course_time, item.getPunchdate());
    }
}
