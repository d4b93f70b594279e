// Stand-in for XPopup (library com.lxj.xpopup, not served): gets the text typed into an input
// confirm popup when its confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
