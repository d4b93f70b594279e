// Stand-in for XPopup (library com.lxj.xpopup, not served): a bottom sheet with one action row
// (e.g. "删除") and a cancel row. The action hands its text to the OnCustomConfirmListener, the
// cancel row tells the OnCancelListener; either then dismisses the sheet.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnCustomConfirmListener;

public class BottomTextPopupView extends BottomPopupView {
    private final String text;
    private final String cancelText;
    private final OnCustomConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public BottomTextPopupView(Context context, String text, String cancelText,
                               OnCustomConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.text = text;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context context = getContext();
        LinearLayout panel = PopupViews.panel(context, 0);
        final TextView tvText = PopupViews.row(context, text, Color.parseColor("#F2453D"), true);
        TextView tvCancel = PopupViews.row(context, cancelText, PopupViews.TEXT_COLOR, true);
        panel.addView(tvText);
        View gap = new View(context);
        gap.setBackgroundColor(PopupViews.LINE_COLOR);
        panel.addView(gap, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PopupViews.dp(context, 8)));
        panel.addView(tvCancel);
        bottomPopupContainer.addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onCustomConfirm(tvText.getText().toString());
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
    }
}
