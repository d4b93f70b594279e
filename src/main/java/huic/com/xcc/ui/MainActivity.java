/*
 * Hosts five tab fragments in one container and switches them from a bottom bar. The index
 * constants address both TAB_IDS and mFragments, so both arrays must keep that order. initData
 * either creates the fragments with HOME shown or, on recreation, looks them up again; showTab and
 * selectTab then keep currentTab, the shown fragment and the tab highlight in step.
 */
package huic.com.xcc.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.event.PageIntentEvent;
import huic.com.xcc.ui.center.CenterFragment;
import huic.com.xcc.ui.fragment.SchoolPageFragment;
import huic.com.xcc.ui.home.HomePageFragment;
import huic.com.xcc.ui.information.InformationFragment;
import huic.com.xcc.ui.my.MinePageFragment;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 主页：首页、学校、家长圈、资讯、我的 five tabs under one bottom bar.
 */
@Route(path = "/main/index")
public class MainActivity extends BaseSupportActivity {

    public static final int HOME = 0;
    public static final int SCHOOL = 1;
    public static final int CENTER = 2;
    public static final int INFORMATION = 3;
    public static final int MINE = 4;

    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_school, R.id.tv_tab_center,
            R.id.tv_tab_information, R.id.tv_tab_mine};

    private final ISupportFragment[] mFragments = new ISupportFragment[TAB_IDS.length];
    private final TextView[] mTabs = new TextView[TAB_IDS.length];
    private int currentTab = HOME;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwipeBackLayout.setEnableGesture(false);
        EventBus.getDefault().register(this);

        // A found home fragment means the fragments were restored with the activity; none means a
        // fresh start.
        mFragments[HOME] = findFragment(HomePageFragment.class);
        if (mFragments[HOME] == null) {
            mFragments[HOME] = HomePageFragment.newInstance();
            mFragments[SCHOOL] = SchoolPageFragment.newInstance();
            mFragments[CENTER] = CenterFragment.newInstance();
            mFragments[INFORMATION] = InformationFragment.newInstance();
            mFragments[MINE] = MinePageFragment.newInstance();
            // Adds all five fragments to fl_container at once and shows only the one at index
            // HOME.
            loadMultipleRootFragment(R.id.fl_container, HOME, mFragments);
        } else {
            // Recreated from saved state: the tabs were restored with it, on the tab last shown.
            mFragments[SCHOOL] = findFragment(SchoolPageFragment.class);
            mFragments[CENTER] = findFragment(CenterFragment.class);
            mFragments[INFORMATION] = findFragment(InformationFragment.class);
            mFragments[MINE] = findFragment(MinePageFragment.class);
            // Reads the index written by onSaveInstanceState; this branch relies on the bundle
            // being present, as it is when fragments were restored.
            currentTab = savedInstanceState.getInt("currentTab", HOME);
        }

        for (int i = 0; i < TAB_IDS.length; i++) {
            // Each listener needs its own final copy of the index, since i changes and can't be
            // captured.
            final int position = i;
            mTabs[i] = findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(position);
                }
            });
        }
        selectTab(currentTab);
    }

    private void showTab(int position) {
        // Tapping the tab already shown does nothing, which also keeps showHideFragment from
        // showing and hiding the same fragment.
        if (position == currentTab) {
            return;
        }
        // Runs before currentTab moves, so the index of the fragment to hide is still the old one.
        showHideFragment(mFragments[position], mFragments[currentTab]);
        currentTab = position;
        selectTab(position);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorPrimary : R.color.light_text));
        }
    }

    /**
     * H5跳转原生时指定主页的tab（fatherPage）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(PageIntentEvent event) {
        // Acts only on events aimed at the main page with an index from 0 to 4; e.g. fatherPage 5
        // or -1 is ignored, so mFragments is never indexed out of range.
        if ("/main/index".equals(event.getMainPage())
                && event.getFatherPage() >= 0 && event.getFatherPage() < mFragments.length) {
            showTab(event.getFatherPage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the event bus no longer delivers page events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
