// Stand-in for the RecyclerView BannerLayout (library com.example.library.banner, not served): shows
// the adapter's items as a horizontal pager, one page at a time, moving on by itself every
// AUTO_PLAY_DELAY ms while on screen (wrapping round).
package com.example.library.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerLayout extends FrameLayout {
    public static final int AUTO_PLAY_DELAY = 4000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentIndex;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                int first = layoutManager.findFirstVisibleItemPosition();
                currentIndex = ((first == RecyclerView.NO_POSITION ? currentIndex : first) + 1) % adapter.getItemCount();
                recyclerView.smoothScrollToPosition(currentIndex);
                handler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        currentIndex = 0;
        recyclerView.setAdapter(adapter);
        restartAutoPlay();
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (isAttachedToWindow()) {
            handler.postDelayed(autoPlay, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
