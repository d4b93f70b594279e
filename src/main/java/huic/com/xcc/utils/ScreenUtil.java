/*
 * Converts dp to pixels and reads the screen height from the display metrics.
 */
package huic.com.xcc.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
