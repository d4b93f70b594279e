/*
 * Tests the web-page activities: the address each builds from its extras, and the NativeInterface
 * bridge the page script calls. Through the bridge a page reads the user, opens screens, shares,
 * sets the title bar, opens a comment box and closes itself. Most tests open a school page by
 * tapping a row in the primary school list, then call bridge methods directly. Calls the screen
 * must accept from the web view's thread go through fromPage, which runs them on a separate thread
 * and rethrows anything they threw. Results are checked through started intents, fragments found
 * by tag, the URL the web view last loaded and the JavaScript it last evaluated.
 */
package huic.com.xcc.ui.web;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.entity.ShareEntity;
import huic.com.xcc.ui.activity.SelectSchoolMenuActivity;
import huic.com.xcc.ui.fragment.DialogShareFragment;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.map.Maps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The web pages load the address their extras build; the page's bridge drives the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        Home.startServer();
        // The user record, including its token, lives in this backend's store, where getUserInfo
        // is checked below.
        Home.loggedIn("13800000001");
    }

    private static Activity schoolPageFromList() throws Exception {
        ARouter.getInstance().build("/index/menu/query/school").withString("menuName", "小学")
                .withString("periodCode", "01").withString("startBy", "start_by_home").navigation();
        Activity list = Home.next();
        // The school page opens from a row tap, as a user would reach it, instead of being routed
        // directly.
        Home.tap(list.getWindow().getDecorView(), "南昌市育新学校");
        return Home.next();
    }

    @Test
    public void aSchoolPageOpensFromTheListAndItsBridgeOpensScreensAndCloses() throws Exception {
        Activity page = schoolPageFromList();
        // The page address is built from the tapped school's id.
        assertEquals("http://203.0.113.1:807/#/school_info?id=sc-001", Maps.loadedUrl(page));
        NativeInterface bridge = (NativeInterface) Maps.bridge(page);
        String htoken = Store.text(BackendServer.store().find("users", "mobile", "13800000001"), "htoken");
        // getUserInfo joins the mobile number, the user's htoken from the store and 60 with
        // commas.
        assertEquals("13800000001," + htoken + ",60", bridge.getUserInfo());

        bridge.putSchoolInfo("南昌市育新学校", "", "01", "sc-001");
        Intent compare = Home.nextIntent();
        assertEquals(SelectSchoolMenuActivity.class.getName(), compare.getComponent().getClassName());
        // putSchoolInfo opens the school comparison menu with this school as the first one.
        assertEquals("sc-001", compare.getStringExtra("schoolID1"));

        bridge.intentNative("/index/rank");
        // intentNative routes the given router path to its native screen.
        assertEquals("huic.com.xcc.ui.rank.ui.RankActivity", Home.nextIntent().getComponent().getClassName());

        bridge.goToBack();
        // goToBack closes the page itself.
        Screens.until("the page closes", page::isFinishing);
    }

    @Test
    public void thePageSharesWhatItNamesAndSetsItsTitleBar() throws Exception {
        Activity page = schoolPageFromList();
        NativeInterface bridge = (NativeInterface) Maps.bridge(page);

        bridge.doShareUrl("育新学校", "学校介绍", "http://127.0.0.1/logo.png", "http://127.0.0.1/share?id=sc-001", "sc-001");
        // The share dialog is added under the tag issue.
        Screens.until("the share dialog", () -> ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("issue") != null);
        DialogShareFragment dialog = (DialogShareFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("issue");
        ShareEntity shared = (ShareEntity) dialog.getArguments().getSerializable("share_entity");
        assertEquals("http://127.0.0.1/share?id=sc-001", shared.getWebUrl());
        assertEquals("http://127.0.0.1/logo.png", shared.getImgUrl());
        assertEquals("育新学校", shared.getTitle());
        // The four bridge arguments map in order to title, content, image address and web address.
        assertEquals("学校介绍", shared.getContent());
        dialog.dismiss();

        // Sets the title text and one right-hand button whose tap runs the named script function.
        bridge.getNavInfo(true, "学校详情", 1, "收藏", "#FF0000", "", "collect()");
        View root = page.getWindow().getDecorView();
        Home.shows(root, "学校详情");
        Home.tap(root, "收藏");
        // Tapping the button loads the callback as a javascript: URL.
        assertEquals("javascript:collect()", Maps.loadedUrl(page));
    }

    /** Calls the bridge as page script does: on the web view's own thread, not the main one. */
    private static void fromPage(Runnable call) throws Exception {
        // A lambda cannot assign a local variable, so a one-slot array carries the throwable out
        // of the thread.
        Throwable[] thrown = new Throwable[1];
        Thread page = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        page.start();
        // join makes the call finish before the test continues, so any posted work is already
        // queued.
        page.join();
        if (thrown[0] != null) {
            // Wraps anything the call threw in an AssertionError, so that a failure on the other
            // thread still fails the test.
            throw new AssertionError("the page's call threw", thrown[0]);
        }
    }

    private static Dialog commentBox(Activity page) throws Exception {
        // Both the fragment and its dialog must exist, since the dialog is created after the
        // fragment is added.
        Screens.until("the comment box", () -> page.getFragmentManager().findFragmentByTag("CommentDialogFragment") != null
                && ((DialogFragment) page.getFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog() != null);
        return ((DialogFragment) page.getFragmentManager().findFragmentByTag("CommentDialogFragment")).getDialog();
    }

    @Test
    public void thePagesCommentBoxKeepsTheDraftAndHandsTheTextToThePage() throws Exception {
        Activity page = schoolPageFromList();
        NativeInterface bridge = (NativeInterface) Maps.bridge(page);
        fromPage(() -> bridge.commentBox("写评论", "发送"));
        Dialog box = commentBox(page);
        ((EditText) box.findViewById(R.id.edit_comment)).getText().append("环境");
        // Cancelling the box does not drop the typed draft.
        box.cancel();
        Screens.until("the comment box closed", () -> page.getFragmentManager().findFragmentByTag("CommentDialogFragment") == null);

        fromPage(() -> bridge.commentBox("写评论", "发送"));
        EditText field = commentBox(page).findViewById(R.id.edit_comment);
        // Reopening the box refills it with the kept draft.
        assertEquals("环境", field.getText().toString());
        field.getText().append("很好");
        Screens.tap(commentBox(page).findViewById(R.id.image_btn_comment_send));
        // The SDK web view wraps a platform WebView, whose shadow records the evaluated script.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.web_view)).getView();
        // Sending passes the whole text, draft plus addition, to the page's setCommentDown
        // function.
        assertEquals("javascript:setCommentDown(\"环境很好\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void thePageOpensTheShareSheet() throws Exception {
        Activity page = schoolPageFromList();
        NativeInterface bridge = (NativeInterface) Maps.bridge(page);
        fromPage(bridge::doShare);
        // doShare opens a sheet whose img_wx view must be present and shown.
        Screens.until("the share sheet", () -> page.getWindow().getDecorView().findViewById(R.id.img_wx) != null
                && page.getWindow().getDecorView().findViewById(R.id.img_wx).isShown());
    }

    private static String loaded(String route, String... extras) throws Exception {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(route);
        // Takes the extras as key and value pairs; an odd count would throw an
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            card.withString(extras[i], extras[i + 1]);
        }
        card.navigation();
        // Returns the address the opened activity loaded.
        return Maps.loadedUrl(Home.next());
    }

    @Test
    public void eachWebScreenLoadsTheAddressItsExtrasBuild() throws Exception {
        // The punch card route picks its page path from the webTitle extra alone.
        assertEquals("http://203.0.113.10:807/#/sign_in", loaded("/web/punch/card", "webTitle", "签到"));
        assertEquals("http://203.0.113.10:807/#/order_list", loaded("/web/punch/card", "webTitle", "我的订单列表"));
        assertEquals("http://203.0.113.10:807/#/score_exchange", loaded("/web/punch/card", "webTitle", "水滴兑换"));
        // The compare page puts its three extras into the query in a fixed order.
        assertEquals("http://203.0.113.10:807/#/school_compare?schoolID1=sc-001&schoolID2=sc-002&periodCode=01",
                loaded("/school/compare/web", "schoolID1", "sc-001", "schoolID2", "sc-002", "periodCode", "01"));
        // a full address (a link into the app) is loaded as it is, before webTitle + schoolID
        assertEquals("http://127.0.0.1/#/school_info?id=sc-002",
                loaded("/school/web", "webUrl", "http://127.0.0.1/#/school_info?id=sc-002", "webTitle", "http://x/?id=", "schoolID", "sc-003"));
        assertEquals("http://127.0.0.1/#/goods_info?id=g1", loaded("/web/info", "webUrl", "http://127.0.0.1/#/goods_info?id=g1"));
        // A webUrl extra is loaded unchanged on these routes too.
        assertEquals("http://127.0.0.1/privacy.html", loaded("/web/url", "webUrl", "http://127.0.0.1/privacy.html"));
    }
}
