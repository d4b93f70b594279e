/*
 * Builds a home page from a single RecyclerView, using a vlayout DelegateAdapter that stacks four
 * sections in order. They are a banner row, a four-column grid of 11 menu items, a sticky tab row,
 * and a row holding a ViewPager. initData calls initLayout, which sets up the layout manager, a
 * shared view pool and the four section adapters. The ViewPager pages are two HomePageListFragment
 * instances, "03" then "01". They are kept in fragmentList so that later binds reuse them.
 */
package huic.com.xcc.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import huic.com.xcc.R;
import huic.com.xcc.adapter.vlayout.BaseDelegeteAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class VHomePageFragment extends BaseSupportFragment {

  @BindView(R.id.rcy_home_list)
  RecyclerView rcyHomeList;
  /**
   * Holds the ViewPager's pages. It is filled on the first bind of the pager row and reused on
   * every later bind.
   */
  private DelegateAdapter delegateAdapter;
  private List<BaseSupportFragment> fragmentList = new ArrayList<>();

  public static VHomePageFragment newInstance() {
    VHomePageFragment fragment = new VHomePageFragment();
    return fragment;
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_v_home_list, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    initLayout();
  }

  private void initLayout() {
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(_mActivity);
    rcyHomeList.setLayoutManager(layoutManager);
    // 设置回收复用池大小
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    rcyHomeList.setRecycledViewPool(recycledViewPool);
    // Sets a separate cap on cached views for each view type: types 0 to 2 keep 20 each, and type
    // 3 keeps 80.
    recycledViewPool.setMaxRecycledViews(0, 20);
    recycledViewPool.setMaxRecycledViews(1, 20);
    recycledViewPool.setMaxRecycledViews(2, 20);
    recycledViewPool.setMaxRecycledViews(3, 80);

    SingleLayoutHelper singleHelper = new SingleLayoutHelper();
    singleHelper.setBgColor(Color.WHITE);
    // A count of 1 gives one banner row. Its bind only calls the base implementation.
    BaseDelegeteAdapter bannerAdapter = new BaseDelegeteAdapter(_mActivity, singleHelper, R.layout.home_banner, 1) {
      @Override
      public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
      }
    };
    // Four columns with a count of 11 lays the menu out as rows of 4, 4 and 3, with 16 margin on
    // each side.
    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
    gridLayoutHelper.setMarginLeft(16);
    gridLayoutHelper.setMarginRight(16);
    BaseDelegeteAdapter menuAdapter = new BaseDelegeteAdapter(_mActivity, gridLayoutHelper, R.layout.item_home_menu, 11) {
      @Override
      public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imgMenu = holder.getView(R.id.img_menu);
        // Every menu cell loads the same image into img_menu.
        ImageLoaderUtil.loadImage(_mActivity, "http://203.0.113.11:808/Upload/AppIcon/jigoutouxiang.png", imgMenu);
      }
    };
    StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
    // Sticking to the start pins the tab row to the top once the list scrolls past it.
    stickyLayoutHelper.setStickyStart(true);
    // The empty bind leaves the tab layout as it was inflated.
    BaseDelegeteAdapter tbAdapter = new BaseDelegeteAdapter(_mActivity, stickyLayoutHelper, R.layout.home_tab_str, 1) {
      @Override
      public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
      }
    };

    LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
    linearLayoutHelper.setBgColor(Color.WHITE);
    BaseDelegeteAdapter vpAdapter = new BaseDelegeteAdapter(_mActivity, linearLayoutHelper, R.layout.home_viewpager, 1) {
      @Override
      public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewPager viewPager = holder.getView(R.id.view_pager);
        String str[] = {"03", "01"};
        // This runs on every bind; fragmentList is filled only once, and each bind sets a new
        // adapter.
        if (fragmentList.isEmpty()) {
          for (int i = 0; i < str.length; i++) {
            fragmentList.add(HomePageListFragment.newInstance(str[i]));
          }
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        VFragmentAdapter vFragmentAdapter = new VFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(vFragmentAdapter);
      }
    };
    delegateAdapter = new DelegateAdapter(layoutManager, true);
    delegateAdapter.addAdapter(bannerAdapter);
    delegateAdapter.addAdapter(menuAdapter);
    delegateAdapter.addAdapter(tbAdapter);
    delegateAdapter.addAdapter(vpAdapter);
    rcyHomeList.setAdapter(delegateAdapter);
    // Keeps up to 400 off-screen views ready for reuse without rebinding. This reduces how often
    // the pager row's bind runs and sets a new adapter.
    rcyHomeList.setItemViewCacheSize(400);
  }

  /**
   * This fragment ignores data passed through setData.
   */
  @Override
  public void setData(@Nullable Object data) {
  }
}
