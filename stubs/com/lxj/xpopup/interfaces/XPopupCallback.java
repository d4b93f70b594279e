// Stand-in for XPopup (library com.lxj.xpopup, not served): told when a popup has appeared and when
// it has gone.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
