// Stand-in for XPopup (library com.lxj.xpopup, not served): a confirm dialog with a text field;
// confirm hands the listener what was typed. With autoOpenSoftInput the keyboard opens on show.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final String hint;
    private OnInputConfirmListener inputConfirmListener;
    private boolean autoOpenSoftInput;
    private EditText editText;

    public InputConfirmPopupView(Context context, String title, String content, String hint) {
        super(context, title, content);
        this.hint = hint;
    }

    public InputConfirmPopupView setInputListener(OnInputConfirmListener listener, OnCancelListener cancelListener) {
        this.inputConfirmListener = listener;
        setListener(null, cancelListener);
        return this;
    }

    public void setAutoOpenSoftInput(boolean autoOpenSoftInput) {
        this.autoOpenSoftInput = autoOpenSoftInput;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void addBodyViews(LinearLayout body) {
        Context context = getContext();
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setTextSize(15);
        editText.setSingleLine(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = PopupViews.dp(context, 12);
        body.addView(editText, params);
    }

    @Override
    protected void onShowDone() {
        if (autoOpenSoftInput) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString());
        }
    }
}
