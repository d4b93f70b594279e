/*
 * Handles broadcasts from the JPush SDK by comparing the intent action against its action strings.
 * Only a tapped notification leads to real work. A logged-in user is routed by the task code in
 * the push extra to a web page or an ARouter path. A logged-out user is sent to the login screen
 * instead. Login state is read from AccountPref at tap time, so the extra JSON is parsed only when
 * it will be used, and a private helper renders any bundle as readable text.
 */
package huic.com.xcc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import huic.com.xcc.entity.PushBean;
import huic.com.xcc.helpers.MomentHelper;
import huic.com.xcc.helpers.StartWebUtil;
import huic.com.xcc.ui.auth.LoginActivity;
import huic.com.xcc.utils.AccountPref;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息推送的接收者
 */
public class MyPushReceiver extends BroadcastReceiver {

    /**
     * Tag for the single Log.e call in the catch block of onReceive.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any failure in this receiver is caught and logged, including a null bundle, bad JSON or
        // a null task code (a switch on a null String throws), so the broadcast is ignored apart
        // from a log entry.
        try {
            Bundle bundle = intent.getExtras();
            // The literal is compared against the action, so a null action matches no branch and
            // the broadcast is dropped without error.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Without a login, the extras are never parsed, so a tapped notification for a
                // logged-out user always ends at the login screen whatever its task code.
                if (AccountPref.getIsLogin(context)) {

                    String extrasJson = bundle.getString("cn.jpush.android.EXTRA");
                    Gson gson = new Gson();
                    // Gson returns null for a missing or empty extra, so the next line throws, the
                    // catch below logs it, and the tap opens nothing.
                    PushBean pushBean = gson.fromJson(extrasJson, PushBean.class);
                    // 根据事件CODE跳转页面
                    switch (pushBean.getTaskCode()) {
                        // Codes are matched exactly and case-sensitively, and an unknown code
                        // reaches default, so the tap opens nothing; this case passes both the
                        // object code and the id of the push.
                        case "XCGZDT":
                            // 学程广场动态id
                            StartWebUtil.startSchoolDetailWeb(pushBean.getObjectCode(), pushBean.getId());
                            break;
                        case "JZQDT":
                            // 动态详情
                            ARouter.getInstance().build("/home/moment/details").withString("moment_id", pushBean.getId()).navigation();
                            break;
                        // Comment and reply codes all open "/my/message" on page 0, while DZ opens
                        // page 1 and GZ opens page 2, so the same screen is reused with a
                        // different starting page.
                        case "JZQPL":
                            // 交流圈评论
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 0).navigation();
                            break;
                        case "ZXHF":
                            // 智学回复
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 0).navigation();
                            break;
                        case "JZQHF":
                            // 交流圈回复
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 0).navigation();
                            break;
                        case "DZ":
                            // 点赞
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 1).navigation();
                            break;
                        case "GZ":
                            // 关注
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 2).navigation();
                            break;
                        case "ZXXQ":
                            // 智学详情
                            ARouter.getInstance().build("/school/web").withString("webTitle",
                                    "http://203.0.113.10:807/#/information_info?id=").withString("schoolID", pushBean.getId()).navigation();
                            break;
                        case "ZCYHTS":
                            // 注册用户提升
                            ARouter.getInstance().build("/my/invite_record").navigation();
                            break;
                        case "RLDKTZ":
                            // 讲座到课提醒
                            ARouter.getInstance().build("/my/course_card_record").navigation();
                            break;
                        case "RLWDKTZ":
                            // 讲座未到课提醒
                            ARouter.getInstance().build("/my/system_notification").navigation();
                            break;
                        case "JXDHD":
                            // 精选答
                            MomentHelper.startAnswerDetail(pushBean.getId());
                            break;
                        case "JXDPL":
                            // 精选答评论
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 0).navigation();
                            break;
                        case "JXDHF":
                            // 精选答回复
                            ARouter.getInstance().build("/my/message").withInt("pageNumber", 0).navigation();
                            break;
                        case "DDHXTX":
                            // 订单核销提醒
                            StartWebUtil.startWeb("/#/order_info?id=", pushBean.getId(), "02");
                            break;
                        case "HXSPXD":
                            // 核销成功下单
                            ARouter.getInstance().build("/my/order").withInt("pageNumber", 1).navigation();
                            break;
                        case "KCBMTX":
                            // 课程报名提醒
                            ARouter.getInstance().build("/my/system_notification").navigation();
                            break;
                        case "RLSJTX":
                            // 人脉社交提醒
                            ARouter.getInstance().build("/event/details").withString("eventId", pushBean.getId()).navigation();
                            break;
                        default:
                            break;
                    }

                } else {
                    // An explicit intent to LoginActivity; NEW_TASK is required because a receiver
                    // context is not an activity, and CLEAR_TOP drops any activities above an
                    // existing LoginActivity in that task.
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent2);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to handle push broadcast", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // One line per bundle entry; the getter depends on the key because NOTIFICATION_ID holds
        // an int and CONNECTION_CHANGE a boolean, while every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra produces no output line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                // If the extra is not valid JSON, the constructor throws before anything is
                // appended, so that entry contributes nothing to the result.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON field gets its own line, still labelled with the bundle key;
                        // for example an extra of {"id":"7"} yields "key:cn.jpush.android.EXTRA,
                        // value: [id - 7]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                // Bundle.getString returns null for a value stored under another type, so such
                // entries print as "value:null".
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // An empty bundle gives an empty string, and every non-empty result begins with a newline.
        return sb.toString();
    }
}
