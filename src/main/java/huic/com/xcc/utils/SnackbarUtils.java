package huic.com.xcc.utils;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builder for a short Snackbar with its own background and text colours, centred text, and shown
 * just under a given view instead of at the bottom of the screen.
 */
public class SnackbarUtils {

    private final Snackbar mSnackbar;

    private SnackbarUtils(Snackbar snackbar) {
        mSnackbar = snackbar;
    }

    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    public SnackbarUtils backColor(int color) {
        mSnackbar.getView().setBackgroundColor(color);
        return this;
    }

    public SnackbarUtils messageColor(int color) {
        messageView().setTextColor(color);
        return this;
    }

    public SnackbarUtils messageCenter() {
        TextView message = messageView();
        message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        message.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * Places the Snackbar right under targetView.
     *
     * @param contentViewTop top of the content area in the window, subtracted from the position
     * @param marginLeft     left margin in px
     * @param marginRight    right margin in px
     */
    public SnackbarUtils bellow(View targetView, int contentViewTop, int marginLeft, int marginRight) {
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        View snackbarView = mSnackbar.getView();
        ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams.topMargin = location[1] + targetView.getHeight() - contentViewTop;
        marginParams.leftMargin = marginLeft;
        marginParams.rightMargin = marginRight;
        if (marginParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) marginParams).gravity = Gravity.TOP;
        } else if (marginParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) marginParams).gravity = Gravity.TOP;
        }
        snackbarView.setLayoutParams(marginParams);
        return this;
    }

    public void show() {
        mSnackbar.show();
    }

    private TextView messageView() {
        return mSnackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
    }
}
