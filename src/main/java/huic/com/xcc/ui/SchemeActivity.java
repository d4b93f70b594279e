/*
 * Handles a deep link URI. A logged-in user with an http or https link to the share host that
 * contains "id" gets it opened in the web route. Any other URI goes to the launcher route, and a
 * logged-out user goes to login.
 */
package huic.com.xcc.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.R;
import huic.com.xcc.base.BaseSupportActivity;
import huic.com.xcc.utils.AccountPref;

public class SchemeActivity extends BaseSupportActivity {

    //第一步接受传递过来的参数
    //第二步查看用户是否已登录
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        // A missing URI makes data null, and String.valueOf on a null scheme gives "null", which
        // fails the full-string "https?" match.
        if (AccountPref.getIsLogin(getApplicationContext())) {
            // Only links to the app's share pages (the manifest's host) open in the web view.
            if (data != null && String.valueOf(data.getScheme()).matches("https?")
                    && "share.learning-app.example".equals(data.getHost()) && data.toString().contains("id")) {
                ARouter.getInstance().build("/school/web")
                        .withString("webUrl",data.toString())
                        .navigation();
            } else {
                ARouter.getInstance().build("/index/launcher/activity").navigation(this);
            }

        } else {
            ARouter.getInstance().build("/main/login").navigation();
        }
        // Finishing after any route keeps this scheme handler off the back stack.
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_scheme;
    }
}
