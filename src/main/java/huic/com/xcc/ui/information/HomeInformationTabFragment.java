/*
 * Builds the information home screen: a search row above a swipeable set of category pages whose
 * tabs come from the server. On the first lazy show, getInformationTab requests the category list.
 * Its success callback creates one InformationListFragment per category into fragmentList and
 * collects the matching names, then initIndicator attaches the pager adapter and a MagicIndicator
 * tab strip over them. fragmentList and the title list must stay index-aligned, because the pager
 * and the tab strip both address pages by position.
 */
package huic.com.xcc.ui.information;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.adapter.HomeInformationPagerAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.InformationTabBean;
import huic.com.xcc.entity.request.FIdEntity;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.Model2JsonTool;
import huic.com.xcc.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeInformationTabFragment extends BaseSupportFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled only by the success callback of getInformationTab, in the same order as the titles
     * handed to initIndicator; the pager adapter is given this list, so its order is the page
     * order.
     */
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    private HomeInformationPagerAdapter homeInformationPagerAdapter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;

    public HomeInformationTabFragment() {
    }

    public static HomeInformationTabFragment newInstance() {
        return new HomeInformationTabFragment();
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home_information_tab, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tabs are requested in the lazy first-show callback, not when the view is inflated, so
        // the category request waits until this fragment is first shown.
        getInformationTab();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adjusts linLayout's padding for the status bar through StatusBarUtil, using the hosting
        // activity.
        StatusBarUtil.setPaddingSmart(_mActivity,linLayout);

    }


    /**
     * Expects fragmentList to already hold one page per title, in the same order; the title count
     * drives the page count, the offscreen limit and the tab count.
     */
    private void initIndicator(List<String> mTitleDataList) {
        homeInformationPagerAdapter = new HomeInformationPagerAdapter(getChildFragmentManager(), fragmentList, mTitleDataList);
        viewPager.setAdapter(homeInformationPagerAdapter);
        // With the limit equal to the tab count, every category page is kept once created instead
        // of being torn down when it moves away from the current page.
        viewPager.setOffscreenPageLimit(mTitleDataList.size());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Fewer than four tabs switches on adjust mode so the titles share the bar's width; for
        // example, three categories split the bar evenly.
        if (mTitleDataList.size() < 4) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.normal_black_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimaryDark));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(mTitleDataList.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes page swipes move the indicator, while taps on titles go through the click
        // listeners set above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The request parameters come from converting an FIdEntity to a map; ProgressObserver wraps
     * the result callback with the activity.
     */
    private void getInformationTab() {
        FIdEntity idEntity = new FIdEntity("");
        Map map = Model2JsonTool.Model2Json(idEntity);
        HttpManager.getInstance().getInformationClassList(map, new ProgressObserver(getActivity(), new OnResultCallBack<InformationTabBean>() {
            @Override
            public void onSuccess(InformationTabBean bean, String code, int pagecount, String responseMsg) {
                List<InformationTabBean.InformationTab> tablist = bean.getDatalist();
                List<String> stringList=new LinkedList<>();
                // Page i is built from category i's type code and title i from its type name, so
                // categories [A, B] give pages [list(A), list(B)] and titles [A, B].
                for (int i = 0; i < tablist.size(); i++) {
                    fragmentList.add(InformationListFragment.newInstance(tablist.get(i).getTypeCode()));
                    stringList.add(tablist.get(i).getTypeName());
                }
                initIndicator(stringList);
            }

            @Override
            public void onError(String code, String responeMsg) {

            }
        }));
    }

    @OnClick(R.id.lin_search)
    public void onClick() {
        // Tapping the search row routes to the search path with the searchPageItem extra set.
        ARouter.getInstance().build("/index/search/all")
                .withInt("searchPageItem",3)
                .navigation();
    }
}
