/*
 * Message centre screen with three pages of MessageListFragment (comments, likes and follows)
 * inside a ViewPager, kept in step with a MagicIndicator tab strip. initData first injects
 * pageNumber from the launching intent, then initIndicator builds the pages and tabs and opens the
 * page given by pageNumber. The generated ButterKnife binder routes taps on the back icon and the
 * notice row to onClick; the notice row opens the "/my/system_notification" route.
 */
package huic.com.xcc.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

/**
 * 消息中心
 */
@Route(path = "/my/message")
public class MessageActivity extends BaseSupportActivity {
    @BindView(R.id.img_notice_icon)
    ImageView imgNoticeIcon;
    @BindView(R.id.tv_notice_str)
    TextView tvNoticeStr;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.constrain_notice)
    ConstraintLayout constrainNotice;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewpagerAdapter;

    /**
     * Titles pair with fragmentList by index, so the order here must match the order of the
     * newInstance calls in initIndicator.
     */
    public String[] TabStrArr = new String[]{"评论/回复", "收到的赞", "关注"};
    private CommonNavigator commonNavigator;
    private GreenTabNavigatorAdapter greenTabNavigatorAdapter;

    /**
     * With no "pageNumber" extra the field keeps its default of 0, so the screen opens on the
     * comments page.
     */
    @Autowired(name = "pageNumber")
    public int pageNumber;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before initIndicator, which reads pageNumber to choose the first
        // page shown.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setPaddingSmart(this,frameLayout);
        mSwipeBackLayout.setEdgeSize(50);
        tvTitle.setText("消息");

        initIndicator();
    }

    private void initIndicator() {
        // Each page gets a type key, and the keys follow the same order as TabStrArr.
        fragmentList.add(MessageListFragment.newInstance("moment_comment"));
        fragmentList.add(MessageListFragment.newInstance("moment_like"));
        fragmentList.add(MessageListFragment.newInstance("moment_focus"));
        viewpagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, TabStrArr);
        viewPager.setAdapter(viewpagerAdapter);

        // A limit of 2 with three pages keeps every page alive: from any page, the other two are
        // within two positions.
        viewPager.setOffscreenPageLimit(2);

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // The navigator adapter gets the same titles and the ViewPager, so its tabs match the
        // pages one to one.
        greenTabNavigatorAdapter = new GreenTabNavigatorAdapter(Arrays.asList(TabStrArr), viewPager);
        commonNavigator.setAdapter(greenTabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The bind comes before setCurrentItem so the indicator follows the jump to pageNumber;
        // ViewPager keeps an out-of-range index within 0 to 2.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(pageNumber);
    }

    /**
     * ButterKnife attaches this handler to both views through the generated binder; they are told
     * apart by id.
     */
    @OnClick({R.id.constrain_notice, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.constrain_notice:
                ARouter.getInstance().build("/my/system_notification").navigation();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
