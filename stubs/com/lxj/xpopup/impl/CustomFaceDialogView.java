// Stand-in for the face-registration dialog that the app kept in its copy of XPopup (library
// com.lxj.xpopup, not served): a centred popup showing the captured face (img_head), the name
// (tv_name) and a confirm button (btn_positive), in place as soon as it is constructed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;

import com.lxj.xpopup.core.CenterPopupView;

import huic.com.xcc.R;

public class CustomFaceDialogView extends CenterPopupView {

    public CustomFaceDialogView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getImplLayoutId(), centerPopupContainer, true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_face;
    }
}
