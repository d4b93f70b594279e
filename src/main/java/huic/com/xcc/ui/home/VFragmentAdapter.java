/*
 * Supplies a ViewPager with the fragments of the given list, where page i is element i.
 */
package huic.com.xcc.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import huic.com.xcc.base.BaseSupportFragment;

import java.util.List;

/**
 * Pages of the vlayout home screen's ViewPager, one fragment per page in list order.
 */
public class VFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseSupportFragment> fragmentList;

    public VFragmentAdapter(FragmentManager fm, List<BaseSupportFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
