/*
 * Lets content draw under a transparent status bar and makes room for it. getStatusBarHeight looks
 * up the platform's status_bar_height dimension. setPaddingSmart adds that height to a view's top
 * padding, and also to its height when the height is fixed. darkMode makes the bar transparent
 * with dark icons and lays the content out beneath it.
 */
package huic.com.xcc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：标题栏加上状态栏高度的顶部内边距，状态栏透明、深色图标
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the resource is missing the id is 0, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Makes room under a transparent status bar: the view gets the status bar's height as extra top
     * padding, and as extra height when its height is fixed.
     */
    public static void setPaddingSmart(Context context, View view) {
        // Before KitKat the status bar cannot be translucent, so no room is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows, since MATCH_PARENT and WRAP_CONTENT are negative. For
        // example, 48px becomes 72px with a 24px bar, keeping the original content height below
        // the padding.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Transparent status bar over the content, with dark icons. */
    public static void darkMode(Activity activity) {
        // Dark status bar icons need API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flag and drawing the bar background lets the transparent colour
        // below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // OR-ing keeps the existing flags. LAYOUT_FULLSCREEN with LAYOUT_STABLE places content
        // under the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
