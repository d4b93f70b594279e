// Stand-in for XPopup (library com.lxj.xpopup, not served): told when a popup's cancel button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
