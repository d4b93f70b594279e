/*
 * Sets up process-wide services when the application starts: logging, routing, a greenDAO session
 * over the local database file, push and SMS SDKs, and Bugly. The application context is kept in a
 * static field so code without a Context can reach it through getContext. The one DaoSession built
 * here is held per Application instance and handed out through getDaoSession.
 */
package huic.com.xcc.core;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.sms.SMSSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;

import huic.com.xcc.db.dao.DaoMaster;
import huic.com.xcc.db.dao.DaoSession;
import huic.com.xcc.db.helper.DbDaoHelper;

public class App extends Application {

    private static final String DB_NAME = "xcc.db";

    /**
     * Static and assigned in onCreate, so getContext returns null if it is called before onCreate
     * has run.
     */
    private static Context context;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        Logger.addLogAdapter(new AndroidLogAdapter());

        // 路由
        ARouter.init(this);

        // 数据库，升级时由DbDaoHelper迁移数据
        DbDaoHelper helper = new DbDaoHelper(this, DB_NAME, null);
        // The session is built once, over the writable database the helper opens, and
        // getDaoSession returns this same instance every time.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();

        // 推送、短信验证码
        JPushInterface.init(this);
        SMSSDK.getInstance().initSdk(this);

        // 升级检查
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    public static Context getContext() {
        return context;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
