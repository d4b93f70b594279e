// Stand-in for XPopup (library com.lxj.xpopup, not served): fills a list popup with one row per
// item and reports a tapped row to its OnSelectListener before dismissing the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListRows {
    static final String CHECK_MARK = "✓";

    private ListRows() {
    }

    static void add(final BasePopupView popup, LinearLayout panel, final String[] data, int[] iconIds,
                    int checkedPosition, final OnSelectListener listener, int gravity) {
        Context context = panel.getContext();
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = PopupViews.row(context, data[i],
                    i == checkedPosition ? PopupViews.ACCENT_COLOR : PopupViews.TEXT_COLOR, false);
            row.setGravity(gravity);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(PopupViews.dp(context, 8));
            }
            if (i == checkedPosition) {
                TextView mark = PopupViews.text(context, CHECK_MARK, 16, PopupViews.ACCENT_COLOR);
                LinearLayout line = new LinearLayout(context);
                line.setGravity(android.view.Gravity.CENTER_VERTICAL);
                line.addView(row, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                line.addView(mark);
                mark.setPadding(0, 0, PopupViews.dp(context, 16), 0);
                panel.addView(line);
            } else {
                panel.addView(row);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                    popup.dismiss();
                }
            });
        }
    }
}
