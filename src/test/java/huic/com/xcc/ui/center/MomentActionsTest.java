/*
 * Robolectric tests that drive the circle feed rows and the share sheets, then check both the
 * visible text and the records in the store that Circle.store() returns. Each case runs after
 * setUp has called Circle.startServer() and then Circle.loggedIn(), and the store checks treat
 * u-0001 as the acting user. Most cases open the circle tab, find a row's child view by moment id
 * through rowView, tap it with Screens.tap, and poll slower results with waitUntil. Popups and
 * sheets are found by view id or fragment tag and reached through shown, which waits until the
 * target is laid out.
 */
package huic.com.xcc.ui.center;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.my.MinePageFragment;

import static huic.com.xcc.ui.center.Circle.position;
import static huic.com.xcc.ui.center.Circle.rowView;
import static huic.com.xcc.ui.center.Circle.store;
import static huic.com.xcc.ui.center.Circle.tapText;
import static huic.com.xcc.ui.center.Circle.text;
import static huic.com.xcc.ui.center.Circle.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Like, share, follow and delete, from the rows of the circle feed. */
@RunWith(RobolectricTestRunner.class)
public class MomentActionsTest {

    @Before
    public void setUp() {
        Circle.startServer();
        Circle.loggedIn();
    }

    /** The view with this id under root, once it is shown (a popup's, a sheet's). */
    private static View shown(View root, int id) throws Exception {
        // The view must exist, report isShown and have a nonzero height, so a popup that is
        // attached but not yet laid out is not tapped. The id is looked up again on each poll
        // because the content may be added after root is passed in.
        waitUntil(() -> root.findViewById(id) != null && root.findViewById(id).isShown() && root.findViewById(id).getHeight() > 0);
        return root.findViewById(id);
    }

    @Test
    public void likeAndUnlikeAMoment() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        View like = rowView(main, "mo-0002", R.id.tv_like);
        assertEquals("0", text(like));

        // The count text is asserted right after the tap, while the stored praise is only polled,
        // so the row is expected to update before the server write is seen. The second tap
        // reverses both.
        Screens.tap(like);
        assertEquals("1", text(like));
        waitUntil(() -> store().isOn("praises", "u-0001", "mo-0002"));

        Screens.tap(like);
        assertEquals("0", text(like));
        waitUntil(() -> !store().isOn("praises", "u-0001", "mo-0002"));
    }

    @Test
    public void shareAMomentToWechatCountsItAndAwardsTheFirstShareMedal() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        View repost = rowView(main, "mo-0001", R.id.tv_repost);
        assertEquals("1", text(repost));

        // The repost button opens a share popup on the activity's window, so the share target is
        // looked up under the decor view rather than inside the row.
        Screens.tap(repost);
        Screens.tap(shown(main.getWindow().getDecorView(), R.id.img_wx));
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count goes from 1 to 2, and the store then holds two shares with parent mo-0001: the
        // one present before the tap plus the new one.
        assertEquals("2", text(repost));
        assertEquals(2, store().where("shares", "parentid", "mo-0001").size());
        // The medal message is searched across the whole window, because it is not part of the
        // row.
        assertNotNull(Circle.viewWithText(main.getWindow().getDecorView(), "获得分享新星勋章~"));
    }

    @Test
    public void shareAQuestionThroughTheShareSheet() throws Exception {
        // The question page is opened through its router path, with the question id under the
        // extra "Id", and Circle.next() hands back the activity that navigation started.
        ARouter.getInstance().build("/quest/details/list").withString("Id", "q-0001").navigation();
        FragmentActivity question = (FragmentActivity) Circle.next();
        waitUntil(() -> Screens.visibleTexts(question).contains("幼小衔接班有必要上吗？"));
        Screens.tap(question.findViewById(R.id.img_share));
        // The sheet is a support DialogFragment added under the tag "issue". The wait also needs
        // its view, since shown below searches inside it.
        waitUntil(() -> question.getSupportFragmentManager().findFragmentByTag("issue") != null
                && ((DialogFragment) question.getSupportFragmentManager().findFragmentByTag("issue")).getView() != null);
        DialogFragment sheet = (DialogFragment) question.getSupportFragmentManager().findFragmentByTag("issue");
        Screens.tap(shown(sheet.getView(), R.id.img_qq));
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject share = store().find("shares", "parentid", "q-0001");
        // The stored share records the chosen target and the typecode the question flow sends,
        // both compared as stored text.
        assertEquals("QQ", Store.text(share, "sharetype"));
        assertEquals("16", Store.text(share, "typecode"));
    }

    @Test
    public void shareTheAppFromMyTab() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // The mine tab is reached from the same main activity. Its fragment is found by class in
        // the support fragment manager before its menu item is tapped.
        Screens.tap(main.findViewById(R.id.tv_tab_mine));
        waitUntil(() -> Circle.find(main.getSupportFragmentManager(), MinePageFragment.class) != null);
        Screens.tap(shown(Circle.find(main.getSupportFragmentManager(), MinePageFragment.class).getView(), R.id.stv_menu_share));
        Screens.tap(shown(main.getWindow().getDecorView(), R.id.img_wb));
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // An app share is found by its contenttype and is expected to carry no moment or question
        // id as its parent.
        JsonObject share = store().find("shares", "contenttype", "02");
        assertEquals("SinaWeibo", Store.text(share, "sharetype"));
        assertEquals("", Store.text(share, "parentid"));
    }

    @Test
    public void followTheAuthorHidesFollowOnAllTheirMoments() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // 小明 (u-0002) wrote mo-0001 and mo-0005
        assertEquals(View.VISIBLE, rowView(main, "mo-0005", R.id.btn_item_focus).getVisibility());

        Screens.tap(rowView(main, "mo-0001", R.id.btn_item_focus));
        // The follow flow ends with a dialog. Once that dialog exists, the store must already hold
        // the follow from u-0001 to u-0002, and the dialog must carry the success text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(store().isOn("follows", "u-0001", "u-0002"));
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(Circle.texts(hud.getWindow().getDecorView()).contains("关注成功"));
        // Both rows by the same author lose the follow button, not just the row that was tapped.
        assertNotEquals(View.VISIBLE, rowView(main, "mo-0001", R.id.btn_item_focus).getVisibility());
        assertNotEquals(View.VISIBLE, rowView(main, "mo-0005", R.id.btn_item_focus).getVisibility());
    }

    @Test
    public void deleteOwnMomentAfterConfirming() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // The more button is used on mo-0004, the account's own moment; delete and confirm are
        // then tapped by their visible text.
        Screens.tap(rowView(main, "mo-0004", R.id.img_more));
        tapText(main, "删除");
        tapText(main, "确认");
        // the answer may arrive while the confirm popup is still closing
        waitUntil(() -> position(main, "mo-0004") == -1);
        assertEquals(null, store().byId("moments", "mo-0004"));
    }

    @Test
    public void aFailedDeleteKeepsTheRow() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // The record is removed from the store before the delete is sent. The test then expects
        // the failure toast and the row still at a valid position.
        store().remove("moments", "mo-0004");
        Screens.tap(rowView(main, "mo-0004", R.id.img_more));
        tapText(main, "删除");
        tapText(main, "确认");
        waitUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // position gives -1 for a missing row, which the previous test waits for; here any
        // non-negative value passes.
        assertFalse(position(main, "mo-0004") < 0);
    }
}
