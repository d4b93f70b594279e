package huic.com.xcc.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a view above the soft keyboard: while the keyboard covers the bound view (plus the offset,
 * in dp), the root layout scrolls up by the covered amount; when the keyboard closes it scrolls back.
 */
public class InputManagerHelper {

    private final Activity mActivity;
    private ViewGroup mRootView;
    private View mLastVisibleView;
    private int mOffset;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            adjust();
        }
    };

    private InputManagerHelper(Activity activity) {
        mActivity = activity;
    }

    public static InputManagerHelper attachToActivity(Activity activity) {
        return new InputManagerHelper(activity);
    }

    /**
     * @param rootView        the layout that scrolls
     * @param lastVisibleView the view whose bottom must stay above the keyboard
     */
    public InputManagerHelper bind(ViewGroup rootView, View lastVisibleView) {
        mRootView = rootView;
        mLastVisibleView = lastVisibleView;
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        return this;
    }

    public InputManagerHelper offset(int offsetDp) {
        mOffset = (int) (offsetDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    private void adjust() {
        View decorView = mActivity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decorView.getRootView().getHeight();
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight / 4;
        int scroll = 0;
        if (keyboardShown) {
            int[] location = new int[2];
            mLastVisibleView.getLocationInWindow(location);
            int bottom = location[1] + mLastVisibleView.getHeight() + mOffset + mRootView.getScrollY();
            scroll = Math.max(0, bottom - visible.bottom);
        }
        if (mRootView.getScrollY() != scroll) {
            mRootView.scrollTo(0, scroll);
        }
    }
}
