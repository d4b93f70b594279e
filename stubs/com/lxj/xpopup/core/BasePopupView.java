// Stand-in for XPopup (library com.lxj.xpopup, not served): a popup is a full-screen layer added to
// the activity's decor view, holding its content view. On the first show it calls
// initPopupContent() and then onCreate(); a tap outside the content or the back key dismisses it.
// Show and dismiss animate for ANIMATION_DURATION ms; the callback's onShow/onDismiss come after.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public static final int ANIMATION_DURATION = 300;

    private static final int STATE_DISMISSED = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_DISMISSING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_DISMISSED;
    private boolean created;
    private PopupAnimation popupAnimation;
    private XPopupCallback popupCallback;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The layout of the popup's own content, or 0 when the content is built in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content in place; runs once, before onCreate(). */
    protected void initPopupContent() {
    }

    /** Runs once, when the content is in place. */
    protected void onCreate() {
    }

    /** The view holding the content: taps inside it do not dismiss the popup. */
    protected abstract View getPopupContentView();

    /** The colour laid over the screen behind the content. */
    protected int getShadowColor() {
        return Color.parseColor("#7F000000");
    }

    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Runs after the popup is on screen and its show animation has ended. */
    protected void onShowDone() {
    }

    public void setPopupAnimation(PopupAnimation popupAnimation) {
        this.popupAnimation = popupAnimation;
    }

    public void setPopupCallback(XPopupCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    public boolean isShow() {
        return state == STATE_SHOWING;
    }

    public void show() {
        if (state != STATE_DISMISSED) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        if (!created) {
            initPopupContent();
            View content = getPopupContentView();
            content.setClickable(true);
            created = true;
            onCreate();
        }
        state = STATE_SHOWING;
        setBackgroundColor(getShadowColor());
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        animateContent(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_SHOWING) {
                    return;
                }
                onShowDone();
                if (popupCallback != null) {
                    popupCallback.onShow();
                }
            }
        }, ANIMATION_DURATION);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && state == STATE_SHOWING) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void dismiss() {
        if (state != STATE_SHOWING) {
            return;
        }
        state = STATE_DISMISSING;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        animateContent(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(BasePopupView.this);
                }
                state = STATE_DISMISSED;
                if (popupCallback != null) {
                    popupCallback.onDismiss();
                }
            }
        }, ANIMATION_DURATION);
    }

    private void animateContent(boolean in) {
        View content = getPopupContentView();
        PopupAnimation animation = popupAnimation != null ? popupAnimation : getDefaultAnimation();
        animate().alpha(in ? 1f : 0f).setDuration(ANIMATION_DURATION).start();
        if (in) {
            setAlpha(0f);
        }
        if (animation == PopupAnimation.TranslateFromBottom) {
            float offset = getResources().getDisplayMetrics().heightPixels;
            if (in) {
                content.setTranslationY(offset);
            }
            content.animate().translationY(in ? 0f : offset).setDuration(ANIMATION_DURATION).start();
        } else {
            if (in) {
                content.setScaleX(0.85f);
                content.setScaleY(0.85f);
            }
            content.animate().scaleX(in ? 1f : 0.85f).scaleY(in ? 1f : 0.85f)
                    .setDuration(ANIMATION_DURATION).start();
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
