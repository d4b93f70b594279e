package huic.com.xcc.http;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import huic.com.xcc.Screens;
import huic.com.xcc.entity.CityListBean;
import huic.com.xcc.ui.auth.req.LoginReq;
import huic.com.xcc.utils.Model2JsonTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's http layer against stubs/server: "0000" ends in onSuccess(data, message, totalPages,
 * htoken), another status in onError(code, message). (Screens through this path: CityPickerTest;
 * the 404 forced logout: SettingTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * One array per onSuccess call, in the order data, message, totalPages, htoken, so index 2 is
     * the page count.
     */
    private final List<Object[]> successes = new ArrayList<>();
    private final List<String[]> errors = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        BackendServer.start(0);
        System.setProperty("xcc.base.url", BackendServer.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T> ProgressObserver<T> observer() {
        return new ProgressObserver<>(activity, new OnResultCallBack<T>() {
            @Override
            public void onSuccess(T data, String message, int totalPages, String htoken) {
                successes.add(new Object[]{data, message, totalPages, htoken});
            }

            @Override
            public void onError(String code, String msg) {
                errors.add(new String[]{code, msg});
            }
        });
    }

    /**
     * Returns as soon as either callback has fired; the tests then assert that the other list
     * stayed empty.
     */
    private void awaitCallback() throws Exception {
        Screens.until("the observer's callback", () -> !successes.isEmpty() || !errors.isEmpty());
    }

    @Test
    public void aPageOfTheServersListReachesOnSuccessWithItsPageCount() throws Exception {
        // Model2Json(null) gives a map that the paging fields are then added to.
        Map<String, String> params = Model2JsonTool.Model2Json(null);
        params.put("CurrentPage", "2");
        params.put("PageSize", "2");
        HttpManager.getInstance().getCityList(params, observer());
        awaitCallback();

        assertEquals(1, successes.size());
        List<CityListBean.CityBean> cities = ((CityListBean) successes.get(0)[0]).getDatalist();
        assertEquals(2, cities.size());
        assertEquals("温州市", cities.get(0).getF_FullName());
        assertEquals("330400", cities.get(1).getF_EnCode());
        assertEquals("成功", successes.get(0)[1]);
        // totalPages was boxed to an Integer in the array, so this compares it as an object with a
        // boxed 3.
        assertEquals(3, successes.get(0)[2]);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void serverErrorCodeReachesOnErrorWithCodeAndMessage() throws Exception {
        Map map = Model2JsonTool.Model2Json(new LoginReq("13912345678", "999999", ""));
        HttpManager.getInstance().toLogin(map, observer());
        awaitCallback();

        assertEquals(1, errors.size());
        assertEquals("0005", errors.get(0)[0]);
        assertEquals("邀请码不存在", errors.get(0)[1]);
        assertTrue(successes.isEmpty());
        assertNull(BackendServer.store().find("users", "mobile", "13912345678"));
    }
}
