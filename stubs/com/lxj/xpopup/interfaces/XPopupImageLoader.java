// Stand-in for XPopup (library com.lxj.xpopup, not served): loads one picture of an image viewer.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
