/*
 * A plain ScrollView under its own type; all three constructors pass their arguments straight to
 * ScrollView, so it measures and scrolls exactly like one.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 发布页的滚动容器：内容（输入框、选图九宫格、位置和学校）超过一屏时整体上下滑动。
 */
public class SlideHolderScrollView extends ScrollView {

    public SlideHolderScrollView(Context context) {
        super(context);
    }

    public SlideHolderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideHolderScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
