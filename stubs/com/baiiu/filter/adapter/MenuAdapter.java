// Stand-in for baiiu's DropDownMenu (library com.baiiu.filter, not served): what a menu adapter gives
// the DropDownMenu: how many tabs, each tab's title, and each tab's drop-down view.
package com.baiiu.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;

public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    /** Space in px left below the drop-down view of this tab (0 for none). */
    int getBottomMargin(int position);

    /** The drop-down view of this tab; parentContainer is the frame it will be shown in. */
    View getView(int position, FrameLayout parentContainer);
}
