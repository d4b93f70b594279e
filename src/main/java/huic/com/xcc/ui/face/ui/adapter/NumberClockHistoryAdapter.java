/*
 * Lists one row per person with a face photo, name, course, and completed-over-total class hours.
 * ImageLoaderUtil loads the photo into the row's image view.
 */
package huic.com.xcc.ui.face.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.NumberClockListBean;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.List;

public class NumberClockHistoryAdapter extends BaseQuickAdapter<NumberClockListBean.NumberClockBean, BaseViewHolder> {

    public NumberClockHistoryAdapter(@Nullable List<NumberClockListBean.NumberClockBean> data) {
        super(R.layout.item_number_clock_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberClockListBean.NumberClockBean item) {

        ImageLoaderUtil.loadImageNormal(mContext, item.getFacehead(), (ImageView) helper.getView(R.id.img_clock_head));
        // The hours form a plain fraction with no rounding or percentage, so 5 completed out of 20
        // shows as "5/20课时".
        helper.setText(R.id.tv_clock_name, item.getTruename())
                .setText(R.id.tv_clock_class, item.getCoursename())
                .setText(R.id.tv_clock_num, item.getCompletehours() + "/" + item.getTotalhours() + "课时");
    }
}
