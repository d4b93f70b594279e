package huic.com.xcc.core;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;

import huic.com.xcc.Screens;

/**
 * The application Robolectric starts for each test (it picks "Test" + the manifest's application
 * class by name). ARouter keeps its routes and its "initialised" flag in statics that outlive a
 * test, so each test starts from a fresh router (and from no log adapter, which App adds). At the
 * test's end the screens it started are closed and their calls, image loads and timers end, so
 * that nothing of them reaches the next test.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (RuntimeException notInitialisedYet) {
            // first test of this class loader: nothing to reset
        }
        Logger.clearLogAdapters();
        Screens.trackCalls();
        // ButterKnife's click debounce is a static flag that a posted runnable sets back; a test
        // that ends before it runs would leave every click of the later tests ignored.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        Screens.closeAll();
        super.onTerminate();
    }
}
