/*
 * Backs a FragmentPagerAdapter with a fragment list, which gives the pages and the count, and a
 * title array read by index.
 */
package huic.com.xcc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list, titled by the array entry at the same index.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragmentList;
    private String[] mTitles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, String[] titles) {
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
        // A null list gives zero pages.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null or short array yields null; for example, three fragments
        // with two titles leave page 2 untitled.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
