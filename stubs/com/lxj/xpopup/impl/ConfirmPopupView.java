// Stand-in for XPopup (library com.lxj.xpopup, not served): a centred dialog with an optional
// title, a message and the buttons "取消" and "确认". Confirm hands the listener the confirm text;
// cancel tells the cancel listener; either then dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public static final String CANCEL_TEXT = "取消";
    public static final String CONFIRM_TEXT = "确认";

    private final String title;
    private final String content;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    protected LinearLayout panel;
    protected TextView tvCancel;
    protected TextView tvConfirm;

    public ConfirmPopupView(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        Context context = getContext();
        panel = PopupViews.panel(context, 8);
        int padding = PopupViews.dp(context, 20);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = PopupViews.text(context, title, 18, PopupViews.TEXT_COLOR);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, 0, 0, PopupViews.dp(context, 12));
            body.addView(tvTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(content)) {
            TextView tvContent = PopupViews.text(context, content, 16, PopupViews.TEXT_COLOR);
            tvContent.setGravity(Gravity.CENTER);
            body.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        addBodyViews(body);
        panel.addView(body);
        panel.addView(PopupViews.line(context));

        LinearLayout buttons = new LinearLayout(context);
        tvCancel = PopupViews.row(context, CANCEL_TEXT, PopupViews.HINT_COLOR, true);
        tvConfirm = PopupViews.row(context, CONFIRM_TEXT, PopupViews.ACCENT_COLOR, true);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        View split = new View(context);
        split.setBackgroundColor(PopupViews.LINE_COLOR);
        buttons.addView(split, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        centerPopupContainer.addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
                // This stub dismisses the popup after every confirm tap. XPopup dismisses it only
                // when the popup's autoDismiss setting is on, which is the default. Here there is
                // no such setting, so the dialog can never stay open after confirm.
                dismiss();
            }
        });
    }

    /** Room for more views under the message (the input field of InputConfirmPopupView). */
    protected void addBodyViews(LinearLayout body) {
    }

    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm(tvConfirm.getText().toString());
        }
    }
}
