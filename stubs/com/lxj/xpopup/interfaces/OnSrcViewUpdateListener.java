// Stand-in for XPopup (library com.lxj.xpopup, not served): told which picture an image viewer
// shows after a swipe.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
