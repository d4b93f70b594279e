package huic.com.xcc.core;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

/**
 * The application Robolectric starts for each test (it picks "Test" + the manifest's application
 * class by name). ARouter keeps its routes and its "initialised" flag in statics that outlive a
 * test, so each test starts from a fresh router (and from no log adapter, which App adds).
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
        super.onCreate();
    }
}
