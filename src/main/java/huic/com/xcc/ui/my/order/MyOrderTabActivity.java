/*
 * Hosts the order tabs: after the route fields are filled in, it builds one MyOrderListFragment
 * per tab code, with two tabs for role code "04" and one for other roles, and links them to a
 * ViewPager and a MagicIndicator. The title bar's right icon shows only on tab index 1. Tapping it
 * asks for camera permission, then starts CaptureActivity for a result. A successful scan is
 * confirmed in a dialog and sent as a write-off request, and the result is shown in a popup.
 * Subscriptions for the permission request and the popup's dismiss timer are collected in one
 * CompositeDisposable, which onDestroy clears.
 */
package huic.com.xcc.ui.my.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import huic.com.xcc.R;
import huic.com.xcc.adapter.CenterPagerFgAdapter;
import huic.com.xcc.adapter.indicator.GreenTabNavigatorAdapter;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.base.BaseSupportFragment;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.LoadingObserver;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.ui.activity.CaptureActivity;
import huic.com.xcc.ui.my.bean.rq.WriteOffOrderReq;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.ui.widget.dialog.VerificationErrorDialogView;
import huic.com.xcc.ui.widget.dialog.VerificationSuccessDialogView;
import huic.com.xcc.utils.AccountPref;
import huic.com.xcc.utils.Model2JsonTool;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import okhttp3.RequestBody;

/**
 * Opened through ARouter at "/my/order", and an optional "pageNumber" int picks the starting tab.
 */
@Route(path = "/my/order")
public class MyOrderTabActivity extends BaseSupportActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.title_bar)
    ToolBar titleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds one fragment per entry of tabArr, in the same order, so a pager position is also an
     * index into tabCodeArr.
     */
    private List<BaseSupportFragment> fragmentList;
    private String[] tabArr;
    private String[] tabCodeArr;
    private CenterPagerFgAdapter viewPagerFragmentAdapter;
    /**
     * Matched in onActivityResult to recognise the result from CaptureActivity.
     */
    private static final int REQUEST_SCAN = 0;

    /**
     * Created in initData and nulled in onDestroy, so it exists only between those two calls.
     */
    private CompositeDisposable mCompositeDisposable;


    /**
     * Zero-based index of the tab to open; it is filled in by ARouter's inject.
     */
    @Autowired(name = "pageNumber")
    public int pageNum;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before initIndicator, because that method reads pageNum to pick the starting
        // tab.
        ARouter.getInstance().inject(this);
        mSwipeBackLayout.setEdgeSize(50);
        fragmentList = new ArrayList<>(3);
        mCompositeDisposable = new CompositeDisposable();
        // Starts hidden because the first tab shown is index 0; onPageSelected turns it on only at
        // index 1.
        titleBar.setRightIconVisible(false);
        initIndicator();
    }

    private void initIndicator() {
        // Role "04" gets two tabs with codes "01" and "02"; any other role gets the "01" tab only,
        // so index 1 exists only for role "04".
        if (AccountPref.getUserRoleCode().equals("04")) {
            /**商家*/
            tabArr = new String[]{"我购买的", "我卖出的"};
            tabCodeArr = new String[]{"01", "02"};
        } else {
            /**普通用户*/
            tabArr = new String[]{"我购买的"};
            tabCodeArr = new String[]{"01"};
        }
        for (int i = 0; i < tabArr.length; i++) {
            fragmentList.add(MyOrderListFragment.newInstance(tabCodeArr[i]));
        }
        viewPagerFragmentAdapter = new CenterPagerFgAdapter(getSupportFragmentManager(), fragmentList, tabArr);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // With the limit equal to the tab count, no tab's fragment is dropped while paging, so
        // each list loads once and keeps its rows.
        viewPager.setOffscreenPageLimit(tabArr.length);
        //适配磁性导航栏
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new GreenTabNavigatorAdapter(Arrays.asList(tabArr), viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // The listener is added before setCurrentItem below, so opening directly on index 1 also
        // goes through onPageSelected and shows the scan icon.
        viewPager.addOnPageChangeListener(this);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到扫一扫，核销二维码,以下是动态权限
                Disposable subscribe = new RxPermissions(MyOrderTabActivity.this)
                        .requestEach("android.permission.CAMERA")
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    if (permission.name.equals("android.permission.CAMERA"))
                                        startActivityForResult(new Intent(MyOrderTabActivity.this,
                                                CaptureActivity.class), REQUEST_SCAN);
                                }
                            }
                        });
                // Kept in the composite so onDestroy disposes it.
                mCompositeDisposable.add(subscribe);
            }
        });

        // Out-of-range values are ignored: pageNum 1 with a single tab leaves the pager on tab 0.
        if (pageNum < fragmentList.size()) {
            viewPager.setCurrentItem(pageNum);
        }
    }

    /**
     * 核销二维码的入口只在第二个标签页显示
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            titleBar.setRightIconVisible(true);
        } else {
            titleBar.setRightIconVisible(false);
        }
    }

    /**
     * 核销二维码的扫描结果，确认后提交核销
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            // -1 is Activity.RESULT_OK, so a cancelled scan shows nothing.
            if (resultCode == -1) {
                // The positive button passes the "barCode" extra of the scan result to
                // getMyOrderList, and the negative button only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage("是否确认进行核销")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        /**二维码解析结果为核销码*/
                                        getMyOrderList(data.getStringExtra("barCode"));
                                    }

                                })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 核销订单
     */
    private void getMyOrderList(String barCode) {
        // The request body carries "01" and the scanned code; this sends a write-off request and
        // does not fetch a list.
        RequestBody body = Model2JsonTool.fromDataBody(new WriteOffOrderReq("01", barCode));
        HttpManager.getInstance().writeOffOrder(body, new LoadingObserver(MyOrderTabActivity.this,
                new OnResultCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, int totalPage, String message) {
                        // The popup is kept in a local variable so the timer below can close that
                        // same popup.
                        XPopup xPopup = XPopup.get(MyOrderTabActivity.this);
                        xPopup.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new VerificationSuccessDialogView(MyOrderTabActivity.this))
                                .show();
                        // Closes the success popup after 1000 ms; the result is observed on the
                        // main thread because dismiss touches views.
                        Disposable subscribe = Observable.timer(1000
                                , TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        xPopup.dismiss();
                                    }
                                });
                        // Added to the composite so a dismiss still pending is cancelled when the
                        // activity is destroyed.
                        mCompositeDisposable.add(subscribe);
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Failure keeps its popup open and shows the server message after a fixed
                        // prefix.
                        XPopup.get(MyOrderTabActivity.this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new VerificationErrorDialogView(MyOrderTabActivity.this,
                                        "核销失败，" + message))
                                .show();
                    }
                }


        ));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // clear disposes every pending subscription, and the field is then nulled.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

}
