/*
 * Builds a title bar in code: a 48dp back icon on the left, a single-line centred title and, on
 * the right, a row holding a text and an icon. initView creates the children first, then reads
 * tbTitle, tbRightText and tbRightIcon from the layout attributes. Each right-hand item is shown
 * only when it has content, and updateRight hides the whole row when neither item shows. Screens
 * attach the click handling through setLeftListener and setRightListener.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import huic.com.xcc.R;

/**
 * Title bar: a back arrow on the left, the title in the middle and, on the right, the text and/or
 * icon given by the layout (tbRightText, tbRightIcon). The left and right parts take their click
 * listeners from the screen.
 */
public class ToolBar extends RelativeLayout {

    private ImageView imgLeft;
    private TextView tvTitle;
    private LinearLayout linRight;
    private TextView tvRight;
    private ImageView imgRight;

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 12dp of padding inside the 48dp back box leaves 24dp for the arrow image.
        int padding = dp(12);
        setMinimumHeight(dp(48));
        // A background set in the layout is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        imgLeft = new ImageView(context);
        imgLeft.setImageResource(R.drawable.return_black);
        imgLeft.setPadding(padding, padding, padding, padding);
        LayoutParams leftParams = new LayoutParams(dp(48), dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(imgLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(getResources().getColor(R.color.normal_text_color));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The 56dp side margins keep a long title, which is ellipsized at its end, clear of the
        // 48dp back box.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(tvTitle, titleParams);

        linRight = new LinearLayout(context);
        linRight.setGravity(Gravity.CENTER_VERTICAL);
        linRight.setPadding(padding, 0, padding, 0);
        tvRight = new TextView(context);
        tvRight.setTextSize(15);
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        imgRight = new ImageView(context);
        linRight.addView(tvRight);
        linRight.addView(imgRight, new LinearLayout.LayoutParams(dp(24), dp(24)));
        // The row is as wide as its content and 48dp tall, matching the back box so its tap area
        // has the same height.
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(linRight, rightParams);

        // Attributes are read only after the children exist, because setTitle and the right items
        // write into those views.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolBar);
        setTitle(a.getString(R.styleable.ToolBar_tbTitle));
        String rightText = a.getString(R.styleable.ToolBar_tbRightText);
        tvRight.setText(rightText);
        // A missing or empty tbRightText hides the text view instead of leaving blank space in the
        // row.
        tvRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        Drawable rightIcon = a.getDrawable(R.styleable.ToolBar_tbRightIcon);
        imgRight.setImageDrawable(rightIcon);
        imgRight.setVisibility(rightIcon == null ? GONE : VISIBLE);
        a.recycle();
        // Must run after both visibilities above are set, since it decides the row's visibility
        // from them.
        updateRight();
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: 12dp at density 1.33 is 15.96, giving 16 instead
        // of the truncated 15.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftListener(View.OnClickListener listener) {
        imgLeft.setOnClickListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        // The listener sits on the whole row, so a tap on either the text or the icon triggers it.
        linRight.setOnClickListener(listener);
    }

    /**
     * Shows or hides the right icon; a bar whose layout gives no icon has nothing to show.
     */
    public void setRightIconVisible(boolean visible) {
        // A hidden icon counts as not shown in updateRight, so hiding it can hide the whole row
        // when there is no text.
        imgRight.setVisibility(visible && imgRight.getDrawable() != null ? VISIBLE : GONE);
        updateRight();
    }

    /**
     * The right part takes taps only while it shows something.
     */
    private void updateRight() {
        // Example: with no tbRightText and the icon hidden, both children are GONE and so is the
        // row.
        boolean shown = tvRight.getVisibility() == VISIBLE || imgRight.getVisibility() == VISIBLE;
        linRight.setVisibility(shown ? VISIBLE : GONE);
    }
}
