/*
 * A bottom-anchored dialog for typing and sending a comment that exchanges its text with the host
 * activity. onAttach makes sure the activity implements DialogFragmentDataCallback. onCreateDialog
 * builds the window, wires the views, restores a saved draft through getCommentDraft and asks for
 * the soft keyboard. Send passes the text to setCommentDown, clears the field and dismisses.
 * Cancel or dismiss with text left in the field passes it back through setCommentDraft. The
 * commentDialogBean and dataCallback fields are set in fillEditText and are shared by the click,
 * dismiss and cancel handlers.
 */
package huic.com.xcc.ui.center.moment.imp;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import huic.com.xcc.R;
import huic.com.xcc.ui.center.moment.bean.CommentDialogBean;
import huic.com.xcc.utils.StringUtil;

public class CommentDialogFragment extends DialogFragment implements View.OnClickListener{
    private EditText commentEditText;
    private ImageView sendButton;
    private CheckBox toolboxBtnFace;
    private ViewGroup rootView;
    private CommentDialogBean commentDialogBean;
    private InputMethodManager inputMethodManager;
    private DialogFragmentDataCallback dataCallback;

    @Override
    public void onAttach(Context context) {
        // Fails fast at attach time, so the unchecked cast in fillEditText cannot throw a
        // ClassCastException later.
        if (!(getActivity() instanceof DialogFragmentDataCallback)) {
            throw new IllegalStateException("DialogFragment 所在的 activity 必须实现 DialogFragmentDataCallback 接口");
        }
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without a title and with gravity BOTTOM and MATCH_PARENT width set below, the dialog
        // spans the screen width along the bottom edge.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_comment_layout);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽, 置底部
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM; // 设置底部
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度持平
            window.setAttributes(lp);
        }

        commentEditText = (EditText) dialog.findViewById(R.id.edit_comment);
        sendButton = (ImageView) dialog.findViewById(R.id.image_btn_comment_send);
        toolboxBtnFace = (CheckBox) dialog.findViewById(R.id.toolbox_btn_face);
        rootView = (ViewGroup) dialog.findViewById(R.id.main_activity_root_view);

        // Listeners are attached before fillEditText runs, so the watcher also sees text restored
        // from a draft.
        commentEditText.addTextChangedListener(mTextWatcher);
        sendButton.setOnClickListener(this);
        toolboxBtnFace.setOnClickListener(this);
        fillEditText();

        setSoftKeyboard();
        return dialog;
    }

    /**
     * Sets dataCallback, which onClick and onDismiss need later, so it must run before the dialog
     * can be used. A non-empty draft is restored with the cursor placed after its last character.
     * An empty or null draft text instead shows the bean's hint and greys out and disables the
     * send button. When getCommentDraft returns null, neither branch runs and the bean field stays
     * null.
     */
    private void fillEditText(){
        dataCallback = (DialogFragmentDataCallback) getActivity();
        commentDialogBean = dataCallback.getCommentDraft();
        if (commentDialogBean != null){
            String commentStr = commentDialogBean.getCommentStr();
            if (StringUtil.isNotNullOrEmpty(commentStr)){
                commentEditText.setText(commentStr);
                commentEditText.setSelection(commentStr.length());
            }else {
                commentEditText.setHint(commentDialogBean.getCommentHintStr());
                sendButton.setEnabled(false);
                sendButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.light_text4));
            }
        }
    }

    /**
     * Does nothing before onCreateDialog has created the views, because commentEditText is still
     * null then. Each call also disables send, even if text is already present.
     */
    public void setHint(String hintStr){
        if (commentEditText != null){
            commentEditText.setHint(hintStr);
            sendButton.setEnabled(false);
            sendButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.light_text4));
        }
    }

    /**
     * The focus request alone may not open the keyboard while the window is still being laid out.
     * The listener therefore calls showSoftInput on each layout pass and removes itself only once
     * the call returns true. If it never returns true, the listener stays registered.
     */
    private void setSoftKeyboard(){

        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();

        //软键盘启动
        commentEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager == null) return;
                boolean open = inputMethodManager.showSoftInput(commentEditText, 0);
                if (open) {
                    commentEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_btn_comment_send){
            // With a draft bean, the same instance is updated and passed on. Without one, a fresh
            // local bean carries only the text, and the field stays null.
            if (commentDialogBean != null){
                if (commentEditText != null){
                    commentDialogBean.setCommentStr(commentEditText.getText().toString());
                    dataCallback.setCommentDown(commentDialogBean);
                    // The field is cleared before dismiss(), so onDismiss finds it empty and does
                    // not store the sent text as a new draft.
                    commentEditText.setText("");
                }
            }else {
                CommentDialogBean commentDialogBean = new CommentDialogBean();
                commentDialogBean.setCommentStr(commentEditText.getText().toString());
                dataCallback.setCommentDown(commentDialogBean);
                commentEditText.setText("");
            }
            dismiss();
        }
    }

    /**
     * Created as a field initializer, so it exists before onCreateDialog registers it. The send
     * button state follows temp, which beforeTextChanged captures, and not the Editable passed to
     * afterTextChanged.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;//监听的文本

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text at all enables the button and tints it with the primary color. No text
            // disables it and tints it grey.
            if (temp.length() > 0){
                sendButton.setEnabled(true);
                sendButton.setClickable(true);
                sendButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            }else {
                sendButton.setEnabled(false);
                sendButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.light_text4));
            }
        }
    };

    /**
     * Keeps unsent text as a draft, but only if a draft bean was supplied, so text typed without
     * one is lost on close.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (StringUtil.isNotNullOrEmpty(commentEditText.getText().toString())) {
            if (commentDialogBean != null) {
                commentDialogBean.setCommentStr(commentEditText.getText().toString());
                dataCallback.setCommentDraft(commentDialogBean);
            }
        }
        super.onDismiss(dialog);
    }

    /**
     * Runs on outside touch (setCanceledOnTouchOutside is true) or back, and saves the draft under
     * the same conditions as onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (StringUtil.isNotNullOrEmpty(commentEditText.getText().toString())){
            if (commentDialogBean != null){
                commentDialogBean.setCommentStr(commentEditText.getText().toString());
                dataCallback.setCommentDraft(commentDialogBean);
            }
        }
        super.onCancel(dialog);
    }
}
