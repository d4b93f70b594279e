// Stand-in for EtsyBlur's BlurringView (library com.ms_square.etsyblur, not served): a plain view
// laid over the view it is told to blur; it frosts that area with a translucent dark layer instead of
// blurring the pixels. The layer is dark: the app lays white texts on it (the medal popup), and
// they must read over a light page as they would over a blurred one.
package com.ms_square.etsyblur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class BlurringView extends View {
    private View blurredView;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null) {
            canvas.drawColor(Color.parseColor("#B3000000"));
        }
    }
}
