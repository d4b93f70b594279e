// Stand-in for NCalendar (library com.necer, not served): a month calendar: a title with the month and
// buttons for the months before and after, the week-day names (Sunday first) and six weeks of day
// cells drawn by the CalendarPainter. Tapping a day inside the date interval selects it; changing
// month selects that month's first day (today in the current month). Every selection, and the first
// one once a listener is set, is reported to OnCalendarChangedListener.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

public abstract class BaseCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final LocalDate[] cellDates = new LocalDate[42];
    private LocalDate startDate = new LocalDate(1901, 1, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    private LocalDate selected;
    /** First day of the month shown. */
    private LocalDate month;
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // NCalendar's own calendars move between months by swiping pages and draw no title row;
        // these arrow buttons and the month title exist only in this stub.
        TextView previous = headerButton("‹", pad);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        TextView next = headerButton("›", pad);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toMonth(month.minusMonths(1));
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toMonth(month.plusMonths(1));
            }
        });
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            TextView day = new TextView(context);
            day.setText(name);
            day.setGravity(Gravity.CENTER);
            week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, pad / 2, 0, pad / 2);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LocalDate date = cellDates[index];
                        if (date != null && inInterval(date)) {
                            select(date);
                        }
                    }
                });
                cells[index] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        selected = clamp(new LocalDate());
        month = selected.withDayOfMonth(1);
        notifyCalendar();
    }

    private TextView headerButton(String text, int pad) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }

    private boolean inInterval(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    private LocalDate clamp(LocalDate date) {
        return date.isBefore(startDate) ? startDate : date.isAfter(endDate) ? endDate : date;
    }

    /** Only days from startFormatDate to endFormatDate ("yyyy-MM-dd") can be selected. */
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = LocalDate.parse(startFormatDate);
        endDate = LocalDate.parse(endFormatDate);
        LocalDate before = selected;
        selected = clamp(selected);
        month = selected.withDayOfMonth(1);
        notifyCalendar();
        if (!selected.equals(before)) {
            dispatch();
        }
    }

    /** Selects this day ("yyyy-MM-dd"); a day outside the interval is ignored. */
    public void jumpDate(String formatDate) {
        LocalDate date = LocalDate.parse(formatDate);
        if (inInterval(date)) {
            select(date);
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        // The day selected at start is reported once the calendar is on screen.
        post(new Runnable() {
            @Override
            public void run() {
                dispatch();
            }
        });
    }

    public CalendarPainter getCalendarPainter() {
        if (painter == null) {
            painter = new InnerPainter(this);
        }
        return painter;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        notifyCalendar();
    }

    public LocalDate getSelectedDate() {
        return selected;
    }

    private void toMonth(LocalDate firstDay) {
        LocalDate today = new LocalDate();
        LocalDate day = firstDay.getYear() == today.getYear() && firstDay.getMonthOfYear() == today.getMonthOfYear()
                ? today : firstDay;
        day = clamp(day);
        if (day.getYear() != firstDay.getYear() || day.getMonthOfYear() != firstDay.getMonthOfYear()) {
            return; // the whole month lies outside the interval
        }
        select(day);
    }

    private void select(LocalDate date) {
        selected = date;
        month = date.withDayOfMonth(1);
        notifyCalendar();
        dispatch();
    }

    private void dispatch() {
        if (listener != null) {
            listener.onCalendarChange(this, selected.getYear(), selected.getMonthOfYear(), selected);
        }
    }

    /** Redraws the month shown. */
    public void notifyCalendar() {
        title.setText(month.getYear() + "年" + month.getMonthOfYear() + "月");
        LocalDate first = month.minusDays(month.getDayOfWeek() % 7);
        LocalDate today = new LocalDate();
        CalendarPainter p = getCalendarPainter();
        for (int i = 0; i < 42; i++) {
            LocalDate date = first.plusDays(i);
            cellDates[i] = date;
            boolean inMonth = date.getMonthOfYear() == month.getMonthOfYear();
            p.paintDay(cells[i], date, inMonth, inInterval(date), date.equals(selected), date.equals(today));
        }
    }
}
