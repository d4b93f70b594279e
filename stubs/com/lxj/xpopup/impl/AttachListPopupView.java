// Stand-in for XPopup (library com.lxj.xpopup, not served): a list shown just under the view given
// to XPopup.atView (moved by offsetX/offsetY), with no shade behind it. A tap hands the row's
// position and text to the OnSelectListener and dismisses the list.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] data;
    private final int[] iconIds;
    private final int offsetX;
    private final int offsetY;
    private final OnSelectListener selectListener;
    private final LinearLayout panel;
    private View atView;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, int offsetX, int offsetY,
                               OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.selectListener = selectListener;
        panel = PopupViews.panel(context, 4);
        panel.setMinimumWidth(PopupViews.dp(context, 120));
        panel.setElevation(PopupViews.dp(context, 4));
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setAtView(View atView) {
        this.atView = atView;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ListRows.add(this, panel, data, iconIds, -1, selectListener, Gravity.CENTER);
    }

    @Override
    public void show() {
        LayoutParams params = (LayoutParams) panel.getLayoutParams();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            // The list always opens below atView here and is only clamped at the window's left and
            // top edges, unlike XPopup, which shows an attach list above its view when there is
            // too little room below.
            params.leftMargin = Math.max(0, location[0] + offsetX);
            params.topMargin = Math.max(0, location[1] + atView.getHeight() + offsetY);
        } else {
            params.gravity = Gravity.CENTER;
        }
        panel.setLayoutParams(params);
        super.show();
    }

    @Override
    protected View getPopupContentView() {
        return panel;
    }

    @Override
    protected int getShadowColor() {
        return Color.TRANSPARENT;
    }
}
