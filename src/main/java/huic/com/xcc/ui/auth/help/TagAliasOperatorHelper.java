/*
 * Sets or clears this device's push alias or tags through JPushInterface, using one shared
 * instance. handleAction chooses alias or tags from a TagAliasBean, turns a delete action into an
 * empty alias or an empty tag set, and submits it. When the callback returns code 6002, the same
 * bean and sequence are posted to a main-looper Handler, which calls handleAction again 60 seconds
 * later. That delayed retry uses the application context saved by the most recent call.
 */
package huic.com.xcc.ui.auth.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * 极光推送别名、标签设置
 */
public class TagAliasOperatorHelper {
    /**
     * These are the values for TagAliasBean.action. handleAction only tests for ACTION_DELETE, so
     * any other value, including ACTION_SET, is sent as a set.
     */
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static final int DELAY_SEND_ACTION = 1;
    /**
     * The retry delay in milliseconds: 1000 × 60 = 60000, which is 60 seconds.
     */
    private static final long DELAY_TIME = 1000L * 60;

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TagAliasOperatorHelper mInstance;

    private Context context;

    /**
     * Bound to the main looper, so a delayed retry runs on the UI thread no matter which thread
     * the JPush callback arrives on.
     */
    private final Handler delaySendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Drops messages of any other kind, messages whose obj is not a TagAliasBean, and any
            // message that arrives while no context has been saved.
            if (msg.what == DELAY_SEND_ACTION && msg.obj instanceof TagAliasBean && context != null) {
                handleAction(context, msg.arg1, (TagAliasBean) msg.obj);
            }
        }
    };

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void handleAction(Context context, final int sequence, final TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            return;
        }
        // Stores the application context rather than the caller, so the helper never holds an
        // activity through the 60-second wait.
        this.context = context.getApplicationContext();
        String alias = null;
        Set<String> tags = null;
        // Only one of alias and tags gets a value here; the other is passed to setAliasAndTags as
        // null.
        if (tagAliasBean.isAliasAction) {
            // 空字符串表示删除别名
            alias = tagAliasBean.action == ACTION_DELETE ? "" : tagAliasBean.alias;
        } else {
            // A delete sends a new empty HashSet; otherwise the bean's own set is passed as it is.
            tags = tagAliasBean.action == ACTION_DELETE ? new HashSet<String>() : tagAliasBean.tags;
        }
        JPushInterface.setAliasAndTags(this.context, alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                if (code == 6002) {
                    // 超时，60 秒后重试
                    Logger.d("Failed to set alias and tags due to timeout. Try again after 60s.");
                    // The sequence travels in arg1 and the bean in obj, and handleMessage reads
                    // both back. Each further 6002 result schedules another retry, so retries
                    // repeat for as long as that code keeps coming.
                    Message message = delaySendHandler.obtainMessage(DELAY_SEND_ACTION, sequence, 0, tagAliasBean);
                    delaySendHandler.sendMessageDelayed(message, DELAY_TIME);
                } else {
                    Logger.d("gotResult code:" + code + " alias:" + alias);
                }
            }
        });
    }

    /**
     * Describes one request: isAliasAction picks alias or tags, and action == ACTION_DELETE clears
     * the chosen one instead of setting it.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
