package huic.com.xcc.adapter;

import android.support.v4.app.FragmentManager;

import huic.com.xcc.base.BaseSupportFragment;

import java.util.List;

/**
 * Pager of the tab pages (family circle, coupons, orders): one page per fragment, titled by the
 * array entry at the same index.
 */
public class CenterPagerFgAdapter extends ViewPagerFragmentAdapter {

    public CenterPagerFgAdapter(FragmentManager fm, List<BaseSupportFragment> fragmentList, String[] titles) {
        super(fm, fragmentList, titles);
    }
}
