/*
 * Shows the start screen for a fixed time, then moves on. initData requests the start picture and,
 * separately, schedules toNextPage after SPLASH_TIME; the timer does not wait for the request, so
 * a slow or failed request only leaves the picture out. toNextPage picks the route from the stored
 * login flag and finishes this activity.
 */
package huic.com.xcc.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.entity.LauncherBean;
import huic.com.xcc.http.HttpManager;
import huic.com.xcc.http.OnResultCallBack;
import huic.com.xcc.http.ProgressObserver;
import huic.com.xcc.utils.AccountPref;

/**
 * 启动页：shows the start picture, then opens the main page, or the login page when nobody is
 * logged in.
 */
@Route(path = "/index/launcher/activity")
public class LauncherActivity extends BaseSupportActivity {

    // 启动页停留时间
    public static final long SPLASH_TIME = 2000;

    private final Handler handler = new Handler();
    /**
     * Kept in a field so onDestroy can remove this same instance from the handler.
     */
    private final Runnable toNextPage = new Runnable() {
        @Override
        public void run() {
            if (AccountPref.getIsLogin(getApplicationContext())) {
                ARouter.getInstance().build("/main/index").navigation(LauncherActivity.this);
            } else {
                ARouter.getInstance().build("/main/login").navigation(LauncherActivity.this);
            }
            // Finishing keeps the launcher out of the back stack, so Back from the next page
            // doesn't return here.
            finish();
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_launcher;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Swipe-back is off so the start screen can't be swiped closed before the route runs.
        mSwipeBackLayout.setEnableGesture(false);
        final ImageView imgLauncher = findViewById(R.id.img_launcher);
        HttpManager.getInstance().getLauncher(new HashMap<String, String>(), new ProgressObserver(this, new OnResultCallBack<LauncherBean>() {
            @Override
            public void onSuccess(LauncherBean data, String message, int totalPages, String htoken) {
                // Loads only a non-empty picture address; a null bean or address keeps the
                // layout's own image.
                if (data != null && data.getPicname() != null && !data.getPicname().isEmpty()) {
                    Glide.with(LauncherActivity.this).load(data.getPicname()).into(imgLauncher);
                }
            }

            @Override
            public void onError(String code, String msg) {
            }
        }));
        // 不等待启动页图片，停留固定时间后进入下一页
        handler.postDelayed(toNextPage, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending move on, e.g. when the screen is left within the 2000 ms, so no page
        // opens after this one is gone.
        handler.removeCallbacks(toNextPage);
        super.onDestroy();
    }
}
