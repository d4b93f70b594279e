// Stand-in for NCalendar (library com.necer, not served): the calendar's own painter: the day number,
// the selected day on a filled circle, today in colour, days of other months faded, days outside the
// interval greyed, and a dot under every day of setPointList ("yyyy-MM-dd" strings).
package com.necer.painter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InnerPainter implements CalendarPainter {
    private static final int ACCENT = 0xFFE86E6E;
    private final BaseCalendar calendar;
    private final Set<LocalDate> points = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /** Marks these days with a dot and redraws the calendar. */
    public void setPointList(List<String> list) {
        points.clear();
        for (String day : list) {
            if (day == null || day.trim().isEmpty()) {
                continue;
            }
            String text = day.trim();
            // Day strings may carry a time part ("2019-03-05 00:00:00" or "2019-03-05T..."): the date is kept.
            if (text.length() > 10) {
                text = text.substring(0, 10);
            }
            points.add(LocalDate.parse(text));
        }
        calendar.notifyCalendar();
    }

    public boolean hasPoint(LocalDate date) {
        return points.contains(date);
    }

    @Override
    public void paintDay(TextView cell, LocalDate date, boolean inMonth, boolean enabled, boolean selected, boolean today) {
        String number = String.valueOf(date.getDayOfMonth());
        cell.setText(points.contains(date) ? number + "\n•" : number);
        cell.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        if (selected) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ACCENT);
            cell.setBackground(circle);
            cell.setTextColor(Color.WHITE);
        } else {
            cell.setBackground(null);
            cell.setTextColor(!enabled ? Color.LTGRAY : today ? ACCENT : Color.BLACK);
        }
        cell.setAlpha(inMonth ? 1f : 0.4f);
    }
}
