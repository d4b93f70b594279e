// Stand-in for baiiu's DropDownMenu (library com.baiiu.filter, not served): told when a filter was
// chosen in a drop-down view.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
