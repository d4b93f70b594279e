// Stand-in for XPopup 1.x (library com.lxj.xpopup, not served; the app called a modified copy):
// get(context) starts a builder, as...() picks the popup, the other calls set it up, show() puts it
// on the activity's screen and dismiss() takes it away. Each get() builds one popup of its own.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomTextPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnCustomConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {
    private final Context context;
    private BasePopupView popupView;
    private PopupAnimation popupAnimation;
    private XPopupCallback popupCallback;
    private View atView;
    private boolean autoOpenSoftInput;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    public XPopup asConfirm(String title, String content, OnConfirmListener confirmListener) {
        return asConfirm(title, content, confirmListener, null);
    }

    public XPopup asConfirm(String title, String content, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener) {
        popupView = new ConfirmPopupView(context, title, content).setListener(confirmListener, cancelListener);
        return this;
    }

    public XPopup asInputConfirm(String title, String content, String hint,
                                 OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        popupView = new InputConfirmPopupView(context, title, content, hint)
                .setInputListener(inputConfirmListener, cancelListener);
        return this;
    }

    public XPopup asBottomText(String text, String cancelText, OnCustomConfirmListener confirmListener,
                               OnCancelListener cancelListener) {
        popupView = new BottomTextPopupView(context, text, cancelText, confirmListener, cancelListener);
        return this;
    }

    public XPopup asCenterList(String title, String[] data, int[] iconIds, int checkedPosition,
                               OnSelectListener selectListener) {
        popupView = new CenterListPopupView(context, title, data, iconIds, checkedPosition, selectListener);
        return this;
    }

    public XPopup asAttachList(String[] data, int[] iconIds, int offsetX, int offsetY,
                               OnSelectListener selectListener) {
        popupView = new AttachListPopupView(context, data, iconIds, offsetX, offsetY, selectListener);
        return this;
    }

    public XPopup asImageViewer(ImageView srcView, int position, List urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        popupView = new ImageViewerPopupView(context)
                .setSrcView(srcView, position)
                .setImageUrls(urls)
                .setSrcViewUpdateListener(srcViewUpdateListener)
                .setXPopupImageLoader(imageLoader);
        return this;
    }

    public XPopup asCustom(BasePopupView popupView) {
        this.popupView = popupView;
        return this;
    }

    /** The view that an attached list opens under. */
    public XPopup atView(View atView) {
        this.atView = atView;
        return this;
    }

    public XPopup popupAnimation(PopupAnimation popupAnimation) {
        this.popupAnimation = popupAnimation;
        return this;
    }

    public XPopup autoOpenSoftInput(boolean autoOpenSoftInput) {
        this.autoOpenSoftInput = autoOpenSoftInput;
        return this;
    }

    public XPopup setPopupCallback(XPopupCallback popupCallback) {
        this.popupCallback = popupCallback;
        return this;
    }

    public void show() {
        if (popupView == null) {
            throw new IllegalStateException("Call one of the as...() methods before show()");
        }
        if (popupAnimation != null) {
            popupView.setPopupAnimation(popupAnimation);
        }
        if (popupCallback != null) {
            popupView.setPopupCallback(popupCallback);
        }
        if (popupView instanceof AttachListPopupView) {
            ((AttachListPopupView) popupView).setAtView(atView);
        }
        if (popupView instanceof InputConfirmPopupView) {
            ((InputConfirmPopupView) popupView).setAutoOpenSoftInput(autoOpenSoftInput);
        }
        popupView.show();
    }

    /**
     * In this stub dismiss() closes only the popup that this builder made, so calling it on a
     * fresh XPopup.get(context) closes nothing. XPopup 1.x kept one shared instance and closed the
     * popup it had shown last.
     */
    public void dismiss() {
        if (popupView != null) {
            popupView.dismiss();
        }
    }
}
