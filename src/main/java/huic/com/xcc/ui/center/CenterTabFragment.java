/*
 * Shows two tabs in a ViewPager, questions at index 0 and moments at index 1, with a
 * MagicIndicator strip kept in step with the pager. initData registers for EventBus events and
 * builds the adapter and indicator, and onDestroy unregisters. The search and edit buttons read
 * the current page to choose where to go, and a PageIntentEvent can switch the page from outside.
 */
package huic.com.xcc.ui.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.adapter.CenterPagerFgAdapter;
import huic.com.xcc.adapter.indicator.TabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.entity.event.PageIntentEvent;
import huic.com.xcc.ui.center.moment.IssueMomentActivity;
import huic.com.xcc.ui.center.moment.MomentListFragment;
import huic.com.xcc.ui.center.question.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterTabFragment extends BaseSupportFragment {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.gp_title)
    Group gpTitle;

    //定义FragmentPagerAdapter和Fragment的集合
    private CenterPagerFgAdapter viewPagerFragmentAdapter;
    //定义title的文字
    public String[] TabStrArr = new String[]{"家校答","家长圈"};
    /**
     * Both child fragments are created along with this object, before any view exists, and are
     * handed to the adapter later in initIndicator.
     */
    private MomentListFragment momentListFragment = MomentListFragment.newInstance();
    private QuestionFragment questionFragment = QuestionFragment.newInstance();
    private List<BaseSupportFragment> fragmentList = new ArrayList<>();

    public static CenterTabFragment newInstance() {
        return new CenterTabFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_center_tab, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; setPage can receive events from this point on.
        EventBus.getDefault().register(this);
        initIndicator();
    }
    @Override
    public void setData(@Nullable Object response) {

    }

    /**
     * 初始化magicindicator
     */
    private void initIndicator(){
        // Adds the question fragment, then the moment fragment, so positions 0 and 1 line up with
        // the two titles in TabStrArr and with the index checks in onClick and setPage.
        fragmentList.add(questionFragment);
        fragmentList.add(momentListFragment);
        // getFragmentManager is passed rather than a child manager, so the pages are held by the
        // fragment manager that this fragment itself belongs to.
        viewPagerFragmentAdapter = new CenterPagerFgAdapter(getFragmentManager(),fragmentList,TabStrArr);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(new TabNavigatorAdapter(TabStrArr,viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the indicator, so swiping the pager moves the
        // highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        //默认显示家长圈
        viewPager.setCurrentItem(1);
    }

    @OnClick({R.id.img_search, R.id.img_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both tabs use the same route; only the searchPageItem extra differs, 2 on the
            // questions page and 1 on the moments page.
            case R.id.img_search:
                //判断当前选中的tab
                if (viewPager.getCurrentItem()==0){
                    //问题搜索
                    ARouter.getInstance().build("/index/search/all").withInt("searchPageItem", 2).navigation();
                }else{
                    //圈子搜索
                    ARouter.getInstance().build("/index/search/all").withInt("searchPageItem", 1).navigation();
                }
                break;
            case R.id.img_edit:
                // Page 0 opens the question route; any other page starts IssueMomentActivity.
                if (viewPager.getCurrentItem()==0){
                    //跳转到提问页面
                   ARouter.getInstance().build("/issue/question").navigation();
                }else{
                    //跳转到发表页面
                    startActivity(new Intent(_mActivity, IssueMomentActivity.class));
                }
                break;
        }
    }

    //切换到事件指定的子页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPage(PageIntentEvent event) {
       // Only indices 0 and 1 exist, so larger values are ignored: sonPage 1 selects moments,
       // while 3 does nothing. Negative values pass this check.
       if (event.getSonPage()<2){
           viewPager.setCurrentItem(event.getSonPage());
       }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
