// Stand-in for Android-PickerView (library com.bigkoo.pickerview, not served): a time picker with one
// wheel per shown field (year, month, day, hour, minute, second), kept inside the range date (a hidden
// field keeps the set date's value and is not clamped); every change re-limits the lower wheels (days
// of the month, range ends). With setLayoutRes the wheels are added below the custom layout, else a
// bar with 取消 / 确定 sits on top. As a dialog it shows in a Dialog; otherwise it is laid at the bottom
// of the activity's content over a dim layer that closes it when touched. returnData() (and 确定)
// hands the wheels' time to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Context context;
    private final Calendar start;
    private final Calendar end;
    /** Values of the fields that have no wheel come from here. */
    private final Calendar base;
    private final WheelView[] wheels = new WheelView[6];
    private final View content;
    private Dialog dialog;
    private FrameLayout overlay;
    private boolean showing;

    public TimePickerView(TimePickerBuilder builder) {
        this.options = builder;
        this.context = builder.context;
        start = Calendar.getInstance();
        if (builder.startDate != null) {
            start.setTimeInMillis(builder.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = Calendar.getInstance();
        if (builder.endDate != null) {
            end.setTimeInMillis(builder.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        base = Calendar.getInstance();
        if (builder.date != null) {
            base.setTimeInMillis(builder.date.getTimeInMillis());
        }
        base.set(Calendar.MILLISECOND, 0);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    limit(readWheels());
                }
            });
            boolean shown = builder.type == null || (i < builder.type.length && builder.type[i]);
            if (!shown) {
                continue;
            }
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            String label = builder.labels != null && i < builder.labels.length ? builder.labels[i] : null;
            if (label != null && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                // Labels here are separate texts beside each wheel, not drawn on the wheel's
                // centre item as the library does.
                labelView.setTextSize(builder.contentTextSize);
                wheelRow.addView(labelView);
            }
        }
        limit((Calendar) base.clone());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        if (builder.layoutRes != 0) {
            // The stub appends its own wheel row to the root of the custom layout, while the
            // library expects the layout to contain its timepicker view and fills that.
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            if (custom instanceof ViewGroup) {
                ((ViewGroup) custom).addView(wheelRow, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                root.addView(custom);
            } else {
                root.addView(custom);
                root.addView(wheelRow);
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(topBar(builder));
            root.addView(wheelRow);
        }
        content = root;
    }

    private View topBar(TimePickerBuilder builder) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setGravity(Gravity.END);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        submit.setPadding(pad, pad, pad, pad);
        if (builder.cancelColor != 0) cancel.setTextColor(builder.cancelColor);
        if (builder.submitColor != 0) submit.setTextColor(builder.submitColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(v);
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    /** The time the wheels show; a day past the month's end falls back to its last day. */
    private Calendar readWheels() {
        Calendar c = (Calendar) base.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0].getParent() != null) c.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1].getParent() != null) c.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int day = wheels[2].getParent() != null ? wheels[2].getValue() : base.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (wheels[3].getParent() != null) c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        if (wheels[4].getParent() != null) c.set(Calendar.MINUTE, wheels[4].getValue());
        if (wheels[5].getParent() != null) c.set(Calendar.SECOND, wheels[5].getValue());
        return c;
    }

    /**
     * Clamps c into the range and sets every wheel's bounds and value from it. Only the shown wheels
     * are clamped: a hidden field keeps its value (a time-only picker's day is today's, in the range
     * or not), and where it already puts c off a range end, that end no longer bounds the wheels below.
     */
    private Calendar limit(Calendar c) {
        if (c.before(start) && turnable(c, start)) c.setTimeInMillis(start.getTimeInMillis());
        if (c.after(end) && turnable(c, end)) c.setTimeInMillis(end.getTimeInMillis());
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]);
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int lo;
            int hi;
            switch (i) {
                case 0:
                    lo = start.get(Calendar.YEAR);
                    hi = end.get(Calendar.YEAR);
                    break;
                case 1:
                    lo = 0;
                    hi = 11;
                    break;
                case 2:
                    lo = 1;
                    hi = daysIn(v[0], v[1]);
                    break;
                case 3:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
                    break;
            }
            if (atStart) lo = Math.max(lo, start.get(field));
            if (atEnd) hi = Math.min(hi, end.get(field));
            if (shown(i)) v[i] = Math.max(lo, Math.min(hi, v[i]));
            atStart &= v[i] == start.get(field);
            atEnd &= v[i] == end.get(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            WheelView wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(hi + shift);
            wheel.setMinValue(lo + shift);
            wheel.setValue(v[i] + shift);
        }
        Calendar out = Calendar.getInstance();
        out.clear();
        out.set(v[0], v[1], v[2], v[3], v[4], v[5]);
        return out;
    }

    private boolean shown(int i) {
        return wheels[i].getParent() != null;
    }

    /** Whether the first field in which c and the range end differ has a wheel (a user can turn c to it). */
    private boolean turnable(Calendar c, Calendar rangeEnd) {
        for (int i = 0; i < 6; i++) {
            if (c.get(FIELDS[i]) != rangeEnd.get(FIELDS[i])) {
                return shown(i);
            }
        }
        return true;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void deliver(View clicked) {
        Calendar c = limit(readWheels());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), clicked);
        }
    }

    /** Hands the wheels' time to the OnTimeSelectListener (with a null view). */
    public void returnData() {
        deliver(null);
    }

    public void show() {
        if (showing) {
            return;
        }
        if (options.isDialog || !(context instanceof Activity)) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(content);
                dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface d) {
                        showing = false;
                    }
                });
            }
            dialog.show();
        } else {
            // Laid over the content view with no in or out animation, and a touch on the dim layer
            // always dismisses it, while the library animates and lets outside-cancel be turned
            // off.
            ViewGroup host = ((Activity) context).findViewById(android.R.id.content);
            if (overlay == null) {
                overlay = new FrameLayout(context);
                overlay.setBackgroundColor(0x60000000);
                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            host.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
