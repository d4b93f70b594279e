package huic.com.xcc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import huic.com.xcc.base.BaseSupportFragment;

import java.util.List;

/**
 * Pager of the tab pages (family circle, coupons, orders): one page per fragment, titled by the
 * array entry at the same index.
 */
public class CenterPagerFgAdapter extends FragmentPagerAdapter {

    private List<BaseSupportFragment> mFragmentList;
    private String[] mTitles;

    public CenterPagerFgAdapter(FragmentManager fm, List<BaseSupportFragment> fragmentList, String[] titles) {
        super(fm);
        mFragmentList = fragmentList;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
