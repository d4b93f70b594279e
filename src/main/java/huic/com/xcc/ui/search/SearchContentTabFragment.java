/*
 * Hosts search results as tabs, one per category. initData parses the fixed tabJson list with
 * Gson. initIndicator then creates one SearchContentListFragment per entry with the same keyword
 * and wires them into a ViewPager and a MagicIndicator tab strip. It opens the tab whose index was
 * passed as the second argument.
 */
package huic.com.xcc.ui.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import huic.com.xcc.R;
import huic.com.xcc.adapter.HomeInformationPagerAdapter;
import huic.com.xcc.adapter.indicator.GreenTabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.ui.search.bean.SearchTypeBean;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchContentTabFragment extends BaseSupportFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();
    /**
     * The entry order sets the tab order, and the index passed to newInstance counts into it. Each
     * TypeCode must match a case in SearchContentListFragment, or that tab stays empty.
     */
    public String tabJson = "[\n" +
            "    {\n" +
            "        \"TypeCode\": \"School\",\n" +
            "        \"TypeName\": \"学校\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"TypeCode\": \"FamilyCycle\",\n" +
            "        \"TypeName\": \"家长圈\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"TypeCode\": \"FamilyAsk\",\n" +
            "        \"TypeName\": \"家校答\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"TypeCode\": \"Train\",\n" +
            "        \"TypeName\": \"机构\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"TypeCode\": \"Information\",\n" +
            "        \"TypeName\": \"资讯\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"TypeCode\": \"Teacher\",\n" +
            "        \"TypeName\": \"名师\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"TypeCode\": \"Community\",\n" +
            "        \"TypeName\": \"小区\"\n" +
            "    }\n" +
            "]";
    private String searchKeywordStr;
    private Disposable dbSubscribe;
    /**
     * Zero-based index of the tab to open first.
     */
    private int pageItem;

    public SearchContentTabFragment() {
        // Required empty public constructor
    }

    public static SearchContentTabFragment newInstance(String param1, int param2) {
        SearchContentTabFragment fragment = new SearchContentTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchKeywordStr = getArguments().getString(ARG_PARAM1);
            pageItem = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_content, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<SearchTypeBean>>() {
        }.getType();
        List<SearchTypeBean> searchTypeBeanList = gson.fromJson(tabJson, listType);
        initIndicator(searchTypeBeanList);
    }

    @Override
    public void setData(@Nullable Object data) {
        Toast.makeText(_mActivity, data.toString(), Toast.LENGTH_SHORT).show();
    }

    private void initIndicator(List<SearchTypeBean> searchTypeBeanList) {
        List<String> stringList = new ArrayList<>();
        // Each entry yields one list fragment and one title at the same position, so the pager and
        // the tab strip stay aligned.
        for (SearchTypeBean searchTypeBean : searchTypeBeanList) {
            SearchContentListFragment searchContentListFragment = SearchContentListFragment.newInstance(searchKeywordStr, searchTypeBean.getTypeCode());
            fragmentList.add(searchContentListFragment);
            stringList.add(searchTypeBean.getTypeName());
        }
        HomeInformationPagerAdapter adapter = new HomeInformationPagerAdapter(getChildFragmentManager(), fragmentList, stringList);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so every list page is kept. Each one stays
        // registered for keyword events and keeps its loaded rows when the user switches tabs.
        viewPager.setOffscreenPageLimit(stringList.size());
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        GreenTabNavigatorAdapter greenTabNavigatorAdapter = new GreenTabNavigatorAdapter(stringList, viewPager, 1);
        commonNavigator.setAdapter(greenTabNavigatorAdapter);
        // Adjust mode is turned on only for fewer than seven tabs. With the seven entries in
        // tabJson it stays off.
        if (searchTypeBeanList.size() < 7)
            commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding links the strip and the pager, so swipes and tab taps follow each other.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // An index at or past the tab count is ignored, and the pager stays on its first tab.
        if (pageItem<searchTypeBeanList.size()) {
            viewPager.setCurrentItem(pageItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //不再需要链接
        if (dbSubscribe != null) {
            if (!dbSubscribe.isDisposed()) {
                dbSubscribe.dispose();
            }
        }
    }
}
