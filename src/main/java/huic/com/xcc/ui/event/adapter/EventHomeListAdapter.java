/*
 * Fills each row of a calendar event list with an icon chosen by the event's type code, plus its
 * title, start time and description, using the item_event_homelist layout.
 */
package huic.com.xcc.ui.event.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.ui.event.bean.CalendarEventListBean;

import java.util.List;

/**
 * 首页日程布局适配器
 */

public class EventHomeListAdapter extends BaseQuickAdapter<CalendarEventListBean.CalendarEventBean, BaseViewHolder> {

    public EventHomeListAdapter(@Nullable List<CalendarEventListBean.CalendarEventBean> list) {
        super(R.layout.item_event_homelist, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CalendarEventListBean.CalendarEventBean calendarEventBean) {
        // The start time is split on spaces: a value with a date part and a time part gives two
        // pieces and only the second is shown, while a value without a space is shown whole.
        String[] split = calendarEventBean.getBegintime().split(" ");
        String typecode = calendarEventBean.getTypecode();
        ImageView imageView = baseViewHolder.getView(R.id.img_item_event);
        // The type code must be non-null because equals is called on it; "01" gets the clock icon
        // and every other code the bell.
        if (typecode.equals("01")) {
            imageView.setImageResource(R.drawable.ic_event_clock);
        } else {
            imageView.setImageResource(R.drawable.ic_event_bell);
        }
        baseViewHolder.setText(R.id.tv_item_event_name, calendarEventBean.getTitle()).setText(R.id.tv_alert_time, split.length > 1 ? split[1] : split[0]).setText(R.id.tv_item_details, calendarEventBean.getDes());
    }
}
