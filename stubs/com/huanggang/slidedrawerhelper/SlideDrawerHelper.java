// Stand-in for SlideDrawerHelper (library com.huanggang.slidedrawerhelper, not served): dragging the
// drag view up or down changes the height of the parent view between the minimum and maximum
// heights; on release the parent settles at the nearest of the minimum, medium (unless removed)
// and maximum heights.
package com.huanggang.slidedrawerhelper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SlideDrawerHelper {
    private final View parentView;
    private final int[] heights;
    private float downY;
    private int downHeight;

    private SlideDrawerHelper(Builder builder) {
        parentView = builder.parentView;
        heights = builder.removeMediumHeightState
                ? new int[]{builder.minHeight, builder.maxHeight}
                : new int[]{builder.minHeight, builder.mediumHeight, builder.maxHeight};
        builder.dragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onDrag(event);
            }
        });
    }

    private boolean onDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downHeight = parentView.getHeight();
                return true;
            case MotionEvent.ACTION_MOVE:
                setHeight(clamp(downHeight + (int) (downY - event.getRawY())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setHeight(nearest(clamp(downHeight + (int) (downY - event.getRawY()))));
                return true;
            default:
                return false;
        }
    }

    private int clamp(int height) {
        return Math.max(heights[0], Math.min(heights[heights.length - 1], height));
    }

    private int nearest(int height) {
        int best = heights[0];
        for (int state : heights) {
            if (Math.abs(state - height) < Math.abs(best - height)) {
                best = state;
            }
        }
        return best;
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        if (params != null) {
            params.height = height;
            parentView.setLayoutParams(params);
        }
    }

    public static class Builder {
        private final View parentView;
        private final View dragView;
        private boolean removeMediumHeightState;
        private int minHeight;
        private int mediumHeight;
        private int maxHeight = Integer.MAX_VALUE;

        public Builder(View parentView, View dragView) {
            this.parentView = parentView;
            this.dragView = dragView;
        }

        public Builder removeMediumHeightState(boolean remove) {
            this.removeMediumHeightState = remove;
            return this;
        }

        public Builder slideThreshold(int minHeight, int mediumHeight, int maxHeight) {
            this.minHeight = minHeight;
            this.mediumHeight = mediumHeight;
            this.maxHeight = maxHeight;
            return this;
        }

        public SlideDrawerHelper build() {
            return new SlideDrawerHelper(this);
        }
    }
}
