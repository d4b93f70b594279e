// Stand-in for XPopup (library com.lxj.xpopup, not served): told when the action row of a bottom
// text popup is tapped; gets that row's text.
package com.lxj.xpopup.interfaces;

public interface OnCustomConfirmListener {
    void onCustomConfirm(String text);
}
