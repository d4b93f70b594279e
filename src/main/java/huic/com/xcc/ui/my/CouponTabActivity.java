/*
 * Shows the user's coupons as three swipeable pages, one per coupon status, with a tab strip above
 * that stays in step with the pager. initData sets up the toolbar's back action and then calls
 * initIndicator. initIndicator builds one CouponListFragment per status code, passes them to the
 * pager adapter and binds the indicator to the same pager.
 */
package huic.com.xcc.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import huic.com.xcc.R;
import huic.com.xcc.adapter.CenterPagerFgAdapter;
import huic.com.xcc.adapter.indicator.GreenTabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.ui.my.bean.CouponListFragment;
import huic.com.xcc.ui.widget.ToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 我的优惠券界面
 */
@Route(path = "/my/coupon")
public class CouponTabActivity extends BaseSupportActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_title)
    ToolBar toolbarTitle;

    private CenterPagerFgAdapter viewPagerFragmentAdapter;
    private List<BaseSupportFragment> fragmentList;

    /**
     * Tab labels and tabCodeArr are parallel arrays: index i pairs a label with the status code
     * passed to that tab's fragment. Both must keep the same length and order, because the loop
     * indexes tabCodeArr by tabArr.length.
     */
    private String[] tabArr = new String[]{"未使用", "已使用", "已过期"};
    private String[] tabCodeArr = new String[]{"01", "02", "03"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mSwipeBackLayout.setEdgeSize(50);
        fragmentList = new ArrayList<>(3);
        toolbarTitle.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initIndicator();

    }

    private void initIndicator() {
        for (int i = 0; i < tabArr.length; i++) {
            fragmentList.add(CouponListFragment.newInstance(tabCodeArr[i]));
        }
        viewPagerFragmentAdapter = new CenterPagerFgAdapter(getSupportFragmentManager(), fragmentList, tabArr);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // With three pages a limit of three keeps every coupon fragment alive, so swiping back to
        // a tab does not recreate its list.
        viewPager.setOffscreenPageLimit(tabArr.length);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        GreenTabNavigatorAdapter adapter = new GreenTabNavigatorAdapter(Arrays.asList(tabArr), viewPager);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

}
