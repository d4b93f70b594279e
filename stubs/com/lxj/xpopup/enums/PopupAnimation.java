// Stand-in for XPopup (library com.lxj.xpopup, not served): how a popup's content enters and leaves.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
