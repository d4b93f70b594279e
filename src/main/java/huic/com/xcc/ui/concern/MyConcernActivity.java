/*
 * Shows the user's follow lists as four swipeable pages under a title bar and a tab strip.
 * initData sets the title and the swipe-back edge, then initIndicator builds one
 * ConcernListFragment per tab and passes them with the tab labels to the pager adapter. It then
 * links the tab navigator to the ViewPager so that tabs and pages move together. Pages and labels
 * are matched only by their position in fragmentList and TabStrArr.
 */
package huic.com.xcc.ui.concern;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import huic.com.xcc.R;
import huic.com.xcc.adapter.ViewPagerFragmentAdapter;
import huic.com.xcc.adapter.indicator.GreenTabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/my/concern")
public class MyConcernActivity extends BaseSupportActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private GreenTabNavigatorAdapter greenTabNavigatorAdapter;
    private CommonNavigator commonNavigator;
    //适配器
    private ViewPagerFragmentAdapter viewpagerAdapter;
    //页面
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();

    /**
     * Tab labels in page order; label i names fragmentList entry i, so both must keep the same
     * length and order.
     */
    public String[] TabStrArr = new String[]{"关注的人", "问题", "话题", "收藏"};

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Only returns the layout resource id; the views are set up in initData.
        return R.layout.activity_my_concern;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的关注");
        mSwipeBackLayout.setEdgeSize(50);
        StatusBarUtil.setPaddingSmart(this, linTitle);
        initIndicator();
    }

    /**
     * 初始化标题导航栏
     */
    private void initIndicator() {
        // These four adds must stay in TabStrArr's order. The list is only appended to and never
        // cleared, so running this method twice would leave eight pages against four labels.
        fragmentList.add(ConcernListFragment.newInstance("concern_man"));
        fragmentList.add(ConcernListFragment.newInstance("concern_question"));
        fragmentList.add(ConcernListFragment.newInstance("concern_answer"));
        fragmentList.add(ConcernListFragment.newInstance("concern_college"));
        viewpagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, TabStrArr);
        viewPager.setAdapter(viewpagerAdapter);
        // With four pages and a limit of 3, page 0 keeps pages 1 to 3 loaded, so all four pages
        // stay alive while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(3);//设置viewpager缓存数

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        greenTabNavigatorAdapter = new GreenTabNavigatorAdapter(Arrays.asList(TabStrArr), viewPager);

        commonNavigator.setAdapter(greenTabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and scroll offset in step with the pager's page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);//跳转到哪个页面
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
