/*
 * A ViewPager page transformer that shrinks and fades pages as they move away from the centre
 * slot. Pages beyond one page width on either side become fully transparent.
 */
package huic.com.xcc.ui.center.moment.imp;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;//viewpager中间图缩小的倍数
    private static final float MIN_ALPHA = 0.1f;//viewpager中间图透明度

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // 左边
            page.setAlpha(0);
        } else if (position <= 1) { // 中间
            // Scale is 1 - |position| with a floor of 0.9. At position 0.05 the scale is 0.95; at
            // 0.5 the raw value 0.5 is below the floor, so the scale is 0.9. Alpha at 0.5 is
            // max(0.1, 0.5) = 0.5, so the side pages stay partly visible while their scale is
            // capped at 0.9.
            page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else { // 右边
            // Scale is left unchanged here, so a page that was off-screen keeps the scale it last
            // had inside the range until it returns.
            page.setAlpha(0);
        }
    }
}
