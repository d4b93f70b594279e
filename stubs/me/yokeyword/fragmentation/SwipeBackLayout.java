/*
 * Stand-in for the swipe-back layout that Fragmentation's swipe-back module puts behind an
 * activity (library me.yokeyword:fragmentation-swipeback, not served). It wraps the activity's
 * content; a drag that starts within the edge size of the left border moves the content with the
 * finger, and releasing it past a third of the width finishes the activity, otherwise the content
 * springs back. setEnableGesture(false) turns the gesture off.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private static final float FINISH_FRACTION = 1f / 3;

    private Activity mActivity;
    private View mContentView;
    private boolean mEnableGesture = true;
    private int mEdgeSize;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mTracking, mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Moves the activity's content into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    /** Width in pixels, from the left border, of the strip where a swipe may start. */
    public void setEdgeSize(int size) {
        mEdgeSize = size;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnableGesture || mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mTracking && dx > mTouchSlop && dx > Math.abs(dy)) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableGesture || mContentView == null || !(mTracking || mDragging)) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                mContentView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean finish = mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && dx > getWidth() * FINISH_FRACTION;
                mTracking = false;
                mDragging = false;
                if (finish) {
                    mContentView.setTranslationX(getWidth());
                    mActivity.finish();
                } else {
                    mContentView.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
