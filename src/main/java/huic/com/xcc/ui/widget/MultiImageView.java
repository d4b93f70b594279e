/*
 * Rebuilds its child rows on every setList call: the old rows are removed, then the images are
 * laid out in equal-weight cells separated by a 4 dp gap. Each cell is a square image view that
 * loads its url through ImageLoaderUtil and reports its own index on click.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 家长圈九宫格图片：最多三列，一张图时占整行宽度的三分之二。点击一张图把它的 ImageView 和序号交给
 * OnItemClickListener（看大图）。
 */
public class MultiImageView extends LinearLayout {

    private static final int MAX_PER_ROW = 3;

    /**
     * Holds the list from the last setList call, and the cells read their urls from it by
     * position.
     */
    private List<String> imagesList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int gap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setList(List<String> lists) {
        // A null list becomes a new empty list; otherwise the caller's list object itself is kept.
        imagesList = lists == null ? new ArrayList<String>() : lists;
        removeAllViews();
        if (imagesList.isEmpty()) {
            return;
        }
        if (imagesList.size() == 1) {
            LinearLayout row = newRow();
            ImageView single = createImageView(0);
            // The image gets weight 2 and the 1-pixel-high blank view gets weight 1, which fills
            // the remaining third.
            row.addView(single, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
            View space = new View(getContext());
            row.addView(space, new LayoutParams(0, 1, 1));
            addView(row);
            return;
        }
        // 四张图排成两行两列，其他按每行三张排
        int perRow = imagesList.size() == 4 ? 2 : MAX_PER_ROW;
        LinearLayout row = null;
        for (int i = 0; i < imagesList.size(); i++) {
            // A new row starts at each multiple of perRow, so 7 images at 3 per row start rows at
            // indexes 0, 3 and 6.
            if (i % perRow == 0) {
                row = newRow();
                // Only rows after the first get a top margin, so the gap falls between rows.
                if (i > 0) {
                    ((LayoutParams) row.getLayoutParams()).topMargin = gap;
                }
                addView(row);
            }
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // Every cell except the first in its row gets a left gap.
            if (i % perRow != 0) {
                params.leftMargin = gap;
            }
            row.addView(createImageView(i), params);
        }
        // 最后一行不满时补空位，让每张图保持同样宽度
        int rest = imagesList.size() % perRow;
        // With 7 images, rest is 1 and two blank cells are added to the last row. With 4 images at
        // 2 per row, rest is 0 and none are added.
        if (rest != 0 && row != null) {
            for (int k = rest; k < perRow; k++) {
                LayoutParams params = new LayoutParams(0, 1, 1);
                params.leftMargin = gap;
                row.addView(new View(getContext()), params);
            }
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private ImageView createImageView(final int position) {
        ImageView imageView = new SquareImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is the index captured when the cell was created, so it matches
                    // imagesList order.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        ImageLoaderUtil.loadImageNormal(getContext(), imagesList.get(position), imageView);
        return imageView;
    }

    /**
     * 高度等于宽度的图片格子
     */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as both specs, so the measured height equals the width the
            // row gives the cell.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
