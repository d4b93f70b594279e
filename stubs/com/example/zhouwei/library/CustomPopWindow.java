// Stand-in for CustomPopWindow (library com.example.zhouwei.library, not served): a PopupWindow
// of the given view (or layout), sized to its content, closed by a tap outside or the back key.
// With enableBackgroundDark the activity behind is dimmed to bgDarkAlpha while it is open.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final Context context;
    private View contentView;
    private int resLayoutId;
    private boolean enableBackgroundDark;
    private float bgDarkAlpha = 0.7f;
    private PopupWindow popupWindow;
    private Window window;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            if (window != null) {
                setWindowAlpha(bgDarkAlpha);
            }
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private CustomPopWindow build() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(resLayoutId, null);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        Activity activity = findActivity(context);
        if (enableBackgroundDark && activity != null) {
            window = activity.getWindow();
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (window != null) {
                    setWindowAlpha(1.0f);
                }
            }
        });
        return this;
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow customPopWindow;

        public PopupWindowBuilder(Context context) {
            customPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(int resLayoutId) {
            customPopWindow.resLayoutId = resLayoutId;
            customPopWindow.contentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            customPopWindow.contentView = view;
            customPopWindow.resLayoutId = 0;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            customPopWindow.enableBackgroundDark = enable;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            customPopWindow.bgDarkAlpha = alpha;
            return this;
        }

        public CustomPopWindow create() {
            return customPopWindow.build();
        }
    }
}
