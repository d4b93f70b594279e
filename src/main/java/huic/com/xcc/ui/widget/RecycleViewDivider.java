package huic.com.xcc.ui.widget;

import android.content.Context;

import com.lljjcoder.widget.RecycleViewDividerForList;

/**
 * 列表分割线
 * HORIZONTAL: a line of dividerHeight px under each row of a vertical list; VERTICAL: a line right
 * of each column of a horizontal list. The same divider as the city picker's list divider.
 */
public class RecycleViewDivider extends RecycleViewDividerForList {

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
