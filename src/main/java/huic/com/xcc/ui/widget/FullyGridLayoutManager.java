package huic.com.xcc.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 九宫格图片选择用的GridLayoutManager，放在ScrollView里时按全部条目测量高度
 * (under a wrap_content or unbounded height every row is laid out and measured).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
