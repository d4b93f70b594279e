// Stand-in for XPopup (library com.lxj.xpopup, not served): the views that the built-in popups are
// made of (white rounded panels, text rows, a divider).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PopupViews {
    static final int TEXT_COLOR = Color.parseColor("#333333");
    static final int HINT_COLOR = Color.parseColor("#999999");
    static final int ACCENT_COLOR = Color.parseColor("#1FB57A");
    static final int LINE_COLOR = Color.parseColor("#EEEEEE");

    private PopupViews() {
    }

    static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static LinearLayout panel(Context context, float cornerDp) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, cornerDp));
        panel.setBackground(background);
        return panel;
    }

    static TextView text(Context context, CharSequence text, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    /** A tappable row of text, centred or starting at the left. */
    static TextView row(Context context, CharSequence text, int color, boolean centred) {
        TextView row = text(context, text, 16, color);
        row.setGravity(centred ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        row.setSingleLine(true);
        row.setEllipsize(TextUtils.TruncateAt.END);
        row.setMinHeight(dp(context, 48));
        int padding = dp(context, 16);
        row.setPadding(padding, 0, padding, 0);
        row.setClickable(true);
        return row;
    }

    static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return line;
    }
}
