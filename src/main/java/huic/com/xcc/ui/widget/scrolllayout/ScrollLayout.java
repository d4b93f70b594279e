/*
 * Positions its content by scrolling to negative scrollY values, so the content's top edge sits
 * -scrollY pixels below the layout's top; targetScrollY converts each stop into such a value.
 * onInterceptTouchEvent takes over a vertical drag from the children, except at the opened stop
 * while the first child can still scroll that way. onTouchEvent then moves the content within
 * bounds, and on release settle picks the nearest stop. smoothTo animates there with the Scroller
 * driven by computeScroll. Every scroll reports progress and the content top, and reaching a stop
 * reports the status; the offsets and exit support must be set before they are needed.
 */
package huic.com.xcc.ui.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Bottom sheet over the map: its content slides between three stops, measured from the top of the
 * layout. Opened: the content starts at minOffset; closed: at maxOffset; exit (when supported):
 * only exitOffset of it shows at the bottom. Dragging moves the content and a release settles at
 * the nearest stop. Progress is 1 when opened, 0 when closed and below 0 towards exit.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private boolean allowHorizontalScroll = true;
    /**
     * The stop the layout is at or heading to; onSizeChanged snaps back to it after a resize.
     */
    private Status currentStatus = Status.CLOSED;
    private OnScrollChangedListener onScrollChangedListener;
    private final Scroller scroller;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Set once a move has taken over the gesture; only then does a release settle the sheet.
     */
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /** Jumps to the exit stop without animation. */
    public void setToExit() {
        if (!isSupportExit) {
            return;
        }
        // A running animation is stopped first, or computeScroll would keep moving the content
        // away from the exit stop.
        scroller.forceFinished(true);
        currentStatus = Status.EXIT;
        scrollTo(0, targetScrollY(Status.EXIT));
    }

    public void scrollToExit() {
        if (isSupportExit) {
            smoothTo(Status.EXIT);
        }
    }

    private int targetScrollY(Status status) {
        switch (status) {
            case OPENED:
                return -minOffset;
            case EXIT:
                // The exit stop leaves exitOffset pixels showing: height 1000 and exitOffset 120
                // give scrollY -880, putting the content top at 880.
                return -(getHeight() - exitOffset);
            default:
                return -maxOffset;
        }
    }

    private void smoothTo(Status status) {
        currentStatus = status;
        // Example: closing from the opened stop with minOffset 200 and maxOffset 800 gives dy =
        // -800 - (-200) = -600.
        int dy = targetScrollY(status) - getScrollY();
        // Already at the stop: no animation runs, so the finish is reported at once.
        if (dy == 0) {
            finishScroll();
            return;
        }
        // Duration is |dy| + 100 ms capped at 400: a 150 px move takes 250 ms and any move of 300
        // px or more takes 400 ms.
        scroller.startScroll(0, getScrollY(), 0, dy, Math.min(400, Math.abs(dy) + 100));
        invalidate();
    }

    private void finishScroll() {
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(currentStatus);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            if (scroller.isFinished()) {
                finishScroll();
            } else {
                postInvalidate();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The exit target depends on the height, so any animation is dropped and the content jumps
        // to its stop for the new size.
        scroller.forceFinished(true);
        scrollTo(0, targetScrollY(currentStatus));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            if (maxOffset != minOffset) {
                // Progress is the content top's position from the closed to the opened offset:
                // with minOffset 200 and maxOffset 800, top 500 gives (500 - 800) / (200 - 800) =
                // 0.5, and top 880 at exit gives about -0.13. Equal offsets skip it to avoid
                // dividing by zero.
                onScrollChangedListener.onScrollProgressChanged((float) (-t - maxOffset) / (minOffset - maxOffset));
            }
            onScrollChangedListener.onChildScroll(-t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A finger moving up asks whether the child can scroll its content further down
                // (direction 1), and a finger moving down whether it can scroll back up (-1).
                boolean listScrolls = getScrollY() >= targetScrollY(Status.OPENED) && getChildCount() > 0
                        && getChildAt(0).canScrollVertically(ev.getY() < downY ? 1 : -1);
                // The drag is taken only when the list will not use it, it has passed the touch
                // slop, and it is mostly vertical; with allowHorizontalScroll false, horizontal
                // motion no longer lets the children keep it.
                if (!listScrolls && dy > touchSlop && (dy > dx || !allowHorizontalScroll)) {
                    dragging = true;
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // A DOWN above the content's top edge returns false, so the layout declines that
                // gesture and the touch reaches what lies beneath.
                return -getScrollY() <= event.getY();
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // The finger moving up by 30 px raises scrollY by 30, which moves the content 30
                // px up.
                int next = getScrollY() + (int) (lastY - event.getY());
                int top = -minOffset;
                int bottom = targetScrollY(isSupportExit ? Status.EXIT : Status.CLOSED);
                // Clamped between the opened stop and either the exit or the closed stop, so
                // dragging cannot pass the content above minOffset or below the lowest stop.
                scrollTo(0, Math.max(bottom, Math.min(top, next)));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /** Settles at the stop nearest to where the content was let go. */
    private void settle() {
        int y = getScrollY();
        Status nearest = Status.OPENED;
        int best = Math.abs(y - targetScrollY(Status.OPENED));
        // Strict comparisons mean a tie keeps the earlier stop, in the order opened, closed, exit.
        if (Math.abs(y - targetScrollY(Status.CLOSED)) < best) {
            nearest = Status.CLOSED;
            best = Math.abs(y - targetScrollY(Status.CLOSED));
        }
        if (isSupportExit && Math.abs(y - targetScrollY(Status.EXIT)) < best) {
            nearest = Status.EXIT;
        }
        smoothTo(nearest);
    }
}
