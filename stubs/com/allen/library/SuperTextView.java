// Stand-in for SuperTextView (library com.allen.library, not served): a row with a left, a centre
// and a right text and, when the layout asks for it (sRightViewType="switchBtn") or the code sets
// one up, a switch at the right end whose changes go to the OnSwitchCheckedChangeListener. The
// shape selector colours give the row a normal and a pressed background.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import huic.com.xcc.R;

public class SuperTextView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private Switch switchView;
    private OnSwitchCheckedChangeListener switchCheckedChangeListener;
    private int shapeNormalColor = Color.TRANSPARENT;
    private int shapePressedColor = Color.TRANSPARENT;

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(48));
        leftTextView = text(Gravity.START | Gravity.CENTER_VERTICAL, Color.parseColor("#333333"));
        centerTextView = text(Gravity.CENTER, Color.parseColor("#333333"));
        rightTextView = text(Gravity.END | Gravity.CENTER_VERTICAL, Color.parseColor("#999999"));
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Only these four attributes are read from the layout in this stub, so any other
        // SuperTextView attribute the layout sets, such as text colours or icons, is ignored here,
        // while the library applies them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
        setCenterString(a.getString(R.styleable.SuperTextView_sCenterTextString));
        setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
        if (a.getInt(R.styleable.SuperTextView_sRightViewType, 0) == 1) {
            getSwitch().setChecked(a.getBoolean(R.styleable.SuperTextView_sSwitchIsChecked, false));
        }
        a.recycle();
    }

    private TextView text(int gravity, int color) {
        TextView textView = new TextView(getContext());
        textView.setGravity(gravity);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setDuplicateParentStateEnabled(true);
        return textView;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftTextView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightTextView.setText(string);
        return this;
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    /** The switch at the right end, added the first time it is needed. */
    private Switch getSwitch() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (switchCheckedChangeListener != null) {
                        switchCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(8);
            addView(switchView, params);
        }
        return switchView;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        getSwitch().setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchCheckedChangeListener = listener;
        getSwitch();
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        shapeNormalColor = color;
        applyShape();
        return this;
    }

    public SuperTextView setShapeSelectorPressedColor(int color) {
        shapePressedColor = color;
        applyShape();
        return this;
    }

    private void applyShape() {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(shapePressedColor));
        selector.addState(new int[]{}, new ColorDrawable(shapeNormalColor));
        setBackground(selector);
    }
}
