// Stand-in for XPopup (library com.lxj.xpopup, not served): a centred list with a title; the row
// at checkedPosition carries a check mark. A tap hands the row's position and text to the
// OnSelectListener and dismisses the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final String title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, String title, String[] data, int[] iconIds,
                               int checkedPosition, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.selectListener = selectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context context = getContext();
        LinearLayout panel = PopupViews.panel(context, 8);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = PopupViews.row(context, title, PopupViews.TEXT_COLOR, true);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setClickable(false);
            panel.addView(tvTitle);
            panel.addView(PopupViews.line(context));
        }
        ListRows.add(this, panel, data, iconIds, checkedPosition, selectListener, Gravity.CENTER_VERTICAL);
        centerPopupContainer.addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
