/*
 * Draws five stars in a row and fills them from the left by rating, which is clamped to 0..5 and
 * may be fractional. onDraw makes each star a square box whose side is the smaller of a fifth of
 * the padded width and the padded height. It paints every star grey, then clips to the filled
 * share of that box and paints it again in the fill colour. While the view is clickable, touches
 * turn the x position into a whole-star rating through setRating.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：画 5 颗星，按 rating（0~5，可为小数）填充。可点击时触摸可改变评分，
 * setClickable(false) 则只用于显示。
 */
public class SimpleRatingBar extends View {

    private static final int NUMBER_OF_STARS = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRating(float rating) {
        // Out-of-range input is clamped: 7 becomes 5 and -1 becomes 0.
        this.rating = Math.max(0, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for 16dp, so with wrap_content the view wants 80dp of width plus padding
        // and 16dp of height plus padding.
        int star = (int) (16 * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Stars stay square: a 200 by 30 px content area gives min(40, 30) = 30 px stars, so the
        // row is 150 px wide and aligned to the left.
        float size = Math.min(width / NUMBER_OF_STARS, height);
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * size;
            RectF box = new RectF(left, getPaddingTop(), left + size, getPaddingTop() + size);
            buildStar(box);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // The share of star i to fill: for rating 2.5, stars 0 and 1 get 1, star 2 gets 0.5,
            // and stars 3 and 4 get 0 and are skipped.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // save and restore keep the clip from carrying over to the next star.
                canvas.save();
                canvas.clipRect(box.left, box.top, box.left + box.width() * fill, box.bottom);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(RectF box) {
        starPath.reset();
        float cx = box.centerX();
        float cy = box.centerY();
        float outer = box.width() / 2f;
        // The inner corners sit at 0.4 of the outer radius; this ratio sets how sharp the points
        // look.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up, alternate between outer tip and
            // inner corner; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0 && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP)) {
            // Example: a 200 px wide content area and x = 90 give 2.25 stars, and ceil makes the
            // rating 3; a touch left of the padding gives 0 or less, and setRating clamps it to 0.
            float stars = (event.getX() - getPaddingLeft()) / width * NUMBER_OF_STARS;
            setRating((float) Math.ceil(stars));
        }
        super.onTouchEvent(event);
        // Returning true keeps MOVE and UP events coming after DOWN, so dragging keeps changing
        // the rating.
        return true;
    }
}
