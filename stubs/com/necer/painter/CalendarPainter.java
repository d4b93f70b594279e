// Stand-in for NCalendar (library com.necer, not served): decides how a day cell of the calendar looks.
package com.necer.painter;

import android.widget.TextView;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    /**
     * @param inMonth  whether the day belongs to the month shown
     * @param enabled  whether the day lies inside the date interval
     */
    void paintDay(TextView cell, LocalDate date, boolean inMonth, boolean enabled, boolean selected, boolean today);
}
