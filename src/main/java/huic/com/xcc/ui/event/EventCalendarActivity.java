/*
 * Screen that only inflates the activity_event_calendar layout; initData is empty, so nothing is
 * loaded or wired beyond what the layout itself defines.
 */
package huic.com.xcc.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;

public class EventCalendarActivity extends BaseSupportActivity{



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_event_calendar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
