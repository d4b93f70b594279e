/*
 * Feeds a FragmentStatePagerAdapter from two parallel lists held by reference: the fragment list
 * gives the pages and their count, and the title list gives the tab text at the same index.
 */
package huic.com.xcc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import huic.com.xcc.base.BaseSupportFragment;

import java.util.List;

/**
 * Tab pages with their titles: page i is fragmentList[i] under titleList[i].
 */
public class HomeInformationPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseSupportFragment> fragmentList;
    private List<String> titleList;

    public HomeInformationPagerAdapter(FragmentManager fm, List<BaseSupportFragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance instead of creating a fragment, so a page is always the
        // object stored at that index.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
