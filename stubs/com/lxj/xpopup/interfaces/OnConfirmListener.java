// Stand-in for XPopup (library com.lxj.xpopup, not served): told when a confirm popup's confirm
// button is tapped; gets that button's text ("确认").
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm(String text);
}
