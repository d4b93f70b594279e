/*
 * Keeps the right compound drawable in step with focus and text. updateClearIcon runs at
 * construction, on each text change and on each focus change. Touch handling treats an ACTION_UP
 * inside the right padding band as a tap on the icon.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text. Tapping the icon
 * empties the field and tells the OnClearTextListener.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private OnClearTextListener mOnClearTextListener;

    public interface OnClearTextListener {
        void onClearTextClick(View view);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in the layout becomes the icon; otherwise the system clear icon is
        // used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is sized to 1.2 times the text size, so 40 px text gives a 48 px square.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearClickListener(OnClearTextListener listener) {
        mOnClearTextListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit band runs from where the total right padding begins, which includes the
        // drawable, to the inner padding edge. Checking for a right drawable first means taps get
        // no special handling while the icon is hidden.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Emptying the text fires onTextChanged, which hides the icon again.
            setText("");
            if (mOnClearTextListener != null) {
                mOnClearTextListener.onClearTextClick(this);
            }
            // The event is consumed here and not passed on to the EditText.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged; only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
