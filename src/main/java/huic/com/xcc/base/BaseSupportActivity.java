package huic.com.xcc.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * Base of the app's activities: the layout comes from initView, the views are bound, then
 * initData runs. The content sits in a swipe-back layout (swipe from the left edge to close).
 */
public abstract class BaseSupportActivity extends SupportActivity {

    protected Activity mContext;
    protected SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(initView(savedInstanceState));
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.attachToActivity(this);
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    /** Returns the layout of the activity. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
