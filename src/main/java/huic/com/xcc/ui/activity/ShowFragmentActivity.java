/*
 * Hosts a single fragment that shows content for a keyword. initData injects the keyWord extra,
 * builds the fragment behind the /index/information route with that keyword, and loads it into the
 * linear layout.
 */
package huic.com.xcc.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;

/**
 * 功能：以关键词展示资讯页面
 */
@Route(path = "/show/fragment/activity")
public class ShowFragmentActivity extends BaseSupportActivity{
    @Autowired
    public String keyWord;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // For a fragment route, navigation() returns the fragment instance. The cast requires it
        // to be a BaseSupportFragment.
        loadRootFragment(R.id.lin_layout, (BaseSupportFragment) ARouter.getInstance().build("/index/information")
                .withString("keyWord", keyWord).navigation());
    }

    @Override
    public void onBackPressedSupport() {
        // Calls finish() after the base back handling, so a back press ends this activity.
        super.onBackPressedSupport();
        finish();
    }

}
