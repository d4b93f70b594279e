/*
 * Shows the text in full first, then checks after layout whether the toggle is needed. setText
 * resets the state to collapsed, and only the posted check and clicks call applyState, which keeps
 * the line limit and the button label in step with mCollapsed.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import huic.com.xcc.R;

/**
 * 可折叠的文字：超过 {@link #COLLAPSED_LINES} 行时先只显示这几行，下方“全文”展开，“收起”折回。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    static final int COLLAPSED_LINES = 4;

    private final TextView mTv;
    private final TextView mButton;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextColor(ContextCompat.getColor(context, R.color.light_text));
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mButton = new TextView(context);
        mButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mButton.setOnClickListener(this);
        mButton.setVisibility(GONE);
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        mCollapsed = true;
        // Lifting the limit before setting the text lets the posted check count every line, not a
        // count capped by the previous collapse.
        mTv.setMaxLines(Integer.MAX_VALUE);
        mTv.setText(text);
        mButton.setVisibility(GONE);
        // 行数要等排版后才知道
        mTv.post(new Runnable() {
            @Override
            public void run() {
                // For example, 6 lines are cut to 4 and the button shows 全文, while exactly 4 lines
                // keep the button hidden.
                if (mTv.getLineCount() > COLLAPSED_LINES) {
                    applyState();
                    mButton.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each click flips the state, so 全文 expands the text and 收起 collapses it.
        mCollapsed = !mCollapsed;
        applyState();
    }

    private void applyState() {
        mTv.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        mButton.setText(mCollapsed ? "全文" : "收起");
    }
}
