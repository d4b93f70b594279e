/*
 * Handles a tapped push notification by reading the JSON string under the "data" extra and opening
 * the screen its task code selects. onCreate and onNewIntent both pass the current intent to
 * dealPushResponse, which hands that string to startActivity(String). A user who is not logged in
 * is sent to the login screen instead. Each handled path ends in finish(), so the activity does
 * not stay on screen.
 */
package huic.com.xcc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import huic.com.xcc.R;
import huic.com.xcc.entity.PushBean;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.ui.auth.LoginActivity;
import huic.com.xcc.utils.AccountPref;

/**
 * 用于处理推送消息
 **/
public class DealPushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_push);
        dealPushResponse(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() returns this newest push, not the one
        // that first created the activity.
        setIntent(intent);
        dealPushResponse(intent);
    }

    /**
     * 统一处理收到的push消息
     */
    private void dealPushResponse(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                bundle.keySet();
                // A missing "data" key gives null here; Gson.fromJson on a null string returns
                // null, which the pushBean check below catches.
                startActivity(bundle.getString("data"));
            } else {
                // Intent里没有Bundle对象也直接关闭
                finish();
            }
        } else {
            // Intent为null也直接关闭
            finish();
        }
    }

    /**
     * 处理点击通知事件，参数为推送的JSON数据
     */
    private void startActivity(String url) {
        // The login state is checked before parsing, so a push for a logged-out user only opens
        // the login screen.
        if (AccountPref.getIsLogin(getApplicationContext())) {
            PushBean pushBean = new Gson().fromJson(url, PushBean.class);
            // 没有推送数据或任务代码时直接关闭
            if (pushBean == null || pushBean.getTaskCode() == null) {
                // This guard also keeps the string switch below from getting a null task code,
                // which would throw a NullPointerException.
                finish();
                return;
            }
            // A task code not listed here falls through to default and the activity simply
            // finishes.
            switch (pushBean.getTaskCode()) {
                case "XCGZDT":
                    StartWebUtil.startSchoolDetailWeb(pushBean.getObjectCode(), pushBean.getId());
                    break;
                case "JZQDT":
                    ARouter.getInstance()
                            .build("/home/moment/details")
                            .withString("moment_id", pushBean.getId())
                            .navigation();
                    break;
                case "JZQPL":
                    // pageNumber selects the tab on the message screen: JZQPL, ZXHF and JZQHF all
                    // open tab 0, DZ opens tab 1 and GZ opens tab 2.
                    ARouter.getInstance()
                            .build("/my/message")
                            .withInt("pageNumber", 0)
                            .navigation();
                    break;
                case "ZXHF":
                    ARouter.getInstance()
                            .build("/my/message")
                            .withInt("pageNumber", 0)
                            .navigation();
                    break;
                case "JZQHF":
                    ARouter.getInstance()
                            .build("/my/message")
                            .withInt("pageNumber", 0)
                            .navigation();
                    break;
                case "DZ":
                    ARouter.getInstance()
                            .build("/my/message")
                            .withInt("pageNumber", 1)
                            .navigation();
                    break;
                case "GZ":
                    ARouter.getInstance()
                            .build("/my/message")
                            .withInt("pageNumber", 2)
                            .navigation();
                    break;
                case "ZXXQ":
                    // A fixed base address and the push id are passed to the web route as two
                    // separate extras.
                    ARouter.getInstance()
                            .build("/school/web")
                            .withString("webTitle", "http://203.0.113.14:807/#/information_info?id=")
                            .withString("schoolID", pushBean.getId())
                            .navigation();
                    break;
                case "ZCYHTS":
                    ARouter.getInstance()
                            .build("/my/invite_record")
                            .navigation();
                    break;
                case "RLDKTZ":
                    ARouter.getInstance()
                            .build("/my/course_card_record")
                            .navigation();
                    break;
                case "RLWDKTZ":
                    ARouter.getInstance()
                            .build("/my/system_notification")
                            .navigation();
                    break;
                default:
                    break;
            }
        } else {
            // NEW_TASK together with CLEAR_TOP removes any activities that sit above an existing
            // login screen in its task.
            Intent mintent = new Intent(DealPushActivity.this, LoginActivity.class);
            mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mintent);
        }
        // This runs after every routed task code and after the login redirect, so this
        // pass-through screen leaves the back stack.
        finish();
    }
}
