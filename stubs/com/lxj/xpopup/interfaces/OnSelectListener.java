// Stand-in for XPopup (library com.lxj.xpopup, not served): gets the row picked in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
