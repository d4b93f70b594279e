// Stand-in for baiiu's DropDownMenu (library com.baiiu.filter, not served, a locally modified copy):
// a row of tabs from the MenuAdapter; tapping a tab opens that tab's drop-down view below the row
// (over the menu's own content, if it has any), tapping it again, the dim area or close() shuts it.
// setPositionIndicatorText renames a tab. setIndicatorVisibi(false), the local addition, hides the
// school-period tab ("学段"), whose value the calling screen then fixes itself.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    /** Title of the tab that setIndicatorVisibi shows or hides. */
    private static final String PERIOD_TITLE = "学段";
    private static final int SELECTED_COLOR = 0xFF19A1F9;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabRow;
    private final FrameLayout body;
    private final FrameLayout dropHolder;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> menuViews = new ArrayList<>();
    private MenuAdapter adapter;
    private int openPosition = -1;
    private boolean indicatorVisible = true;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        tabRow.setBackgroundColor(Color.WHITE);
        body = new FrameLayout(context);
        dropHolder = new FrameLayout(context);
        dropHolder.setBackgroundColor(0x88888888);
        dropHolder.setVisibility(GONE);
        dropHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        body.addView(dropHolder, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in the layout are the menu's content: they go under the drop-down area.
        List<View> content = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != tabRow && child != body) content.add(child);
        }
        if (content.isEmpty()) {
            return;
        }
        for (View child : content) {
            removeView(child);
            body.addView(child, body.getChildCount() - 1,
                    new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        body.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        dropHolder.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        this.adapter = adapter;
        tabRow.removeAllViews();
        tabs.clear();
        for (View view : menuViews) {
            dropHolder.removeView(view);
        }
        menuViews.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            // Tabs here are plain text that only changes colour when open, while the library's tab
            // indicator also shows an arrow beside each title.
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(NORMAL_COLOR);
            int pad = dp(10);
            tab.setPadding(pad / 2, pad, pad / 2, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openPosition == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);

            View menuView = adapter.getView(i, dropHolder);
            if (menuView.getParent() instanceof ViewGroup) {
                ((ViewGroup) menuView.getParent()).removeView(menuView);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            menuView.setClickable(true);
            menuView.setVisibility(GONE);
            dropHolder.addView(menuView, params);
            menuViews.add(menuView);
        }
        applyIndicatorVisibility();
    }

    /**
     * Opening and closing (see close) swap visibility at once in this stub, while the library
     * animates the drop-down view and the dim layer in and out.
     */
    private void open(int position) {
        for (int i = 0; i < menuViews.size(); i++) {
            menuViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
            tabs.get(i).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        dropHolder.setVisibility(VISIBLE);
        openPosition = position;
    }

    /** Shuts the open drop-down view, if any. */
    public void close() {
        for (int i = 0; i < menuViews.size(); i++) {
            menuViews.get(i).setVisibility(GONE);
            tabs.get(i).setTextColor(NORMAL_COLOR);
        }
        dropHolder.setVisibility(GONE);
        openPosition = -1;
    }

    public boolean isShowing() {
        return openPosition != -1;
    }

    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).setText(text);
        }
    }

    /** false hides the school-period tab (and closes it if open); true shows it. */
    public void setIndicatorVisibi(boolean visible) {
        indicatorVisible = visible;
        applyIndicatorVisibility();
    }

    private void applyIndicatorVisibility() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (PERIOD_TITLE.equals(adapter.getMenuTitle(i))) {
                tabs.get(i).setVisibility(indicatorVisible ? VISIBLE : GONE);
                if (!indicatorVisible && openPosition == i) close();
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
