/*
 * Posts moments as the seeded parent, signed in by Circle.loggedIn against a backend started fresh
 * for each test, with location and storage permissions granted up front. Tests reach the posting
 * screen from the feed's edit button or the /issue/moment route, answer its gallery request
 * through activity results, choose a place and a school from list screens, and then check the
 * newest moment of u-0001 in the server's moments table and in the feed. Others check refusals:
 * empty text, a double tap, leaving with a draft and a missing token.
 */
package huic.com.xcc.ui.center;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.center.moment.IssueMomentActivity;
import huic.com.xcc.utils.AccountPref;

import static huic.com.xcc.ui.center.Circle.feed;
import static huic.com.xcc.ui.center.Circle.store;
import static huic.com.xcc.ui.center.Circle.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Post a moment with photos, a place and a school; it then shows in the feed. */
@RunWith(RobolectricTestRunner.class)
public class IssueMomentTest {

    @Before
    public void setUp() {
        Circle.startServer();
        Circle.loggedIn();
        // Granted before any screen opens, so the posting screen does not ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture file on the device, as the gallery holds it. */
    private static File picture(String name, Bitmap.CompressFormat format) throws Exception {
        // Only the format decides the bytes: a 64 by 48 blue bitmap compressed at quality 90; the
        // name only names the file in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    /** Taps the grid's add cell and answers the gallery with these files. */
    private static void pick(IssueMomentActivity issue, File... files) throws Exception {
        RecyclerView grid = issue.findViewById(R.id.rcy_photo);
        // The last cell is the add cell, so a grid with no pictures has 1 cell, one picture makes
        // 2 and two make 3.
        int cells = grid.getAdapter().getItemCount();
        waitUntil(() -> grid.findViewHolderForAdapterPosition(cells - 1) != null);
        Screens.tap(grid.findViewHolderForAdapterPosition(cells - 1).itemView.findViewById(R.id.fiv));
        // The tap asks for a result; the request is taken here and answered directly, without
        // starting a gallery.
        ShadowActivity.IntentForResult gallery = shadowOf(issue).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Intent answer = new Intent();
        // Several pictures are answered as one ClipData, the first as its raw-URI item and each
        // further file as an added item.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        answer.setClipData(clip);
        shadowOf(issue).receiveResult(gallery.intent, Activity.RESULT_OK, answer);
        // Waits until the picked pictures have been added to the grid.
        waitUntil(() -> grid.getAdapter().getItemCount() > cells);
    }

    private static IssueMomentActivity openFromRoute() throws Exception {
        ARouter.getInstance().build("/issue/moment").navigation();
        // Circle.next starts the screen the route asked for.
        return (IssueMomentActivity) Circle.next();
    }

    private static List<JsonObject> myMoments() {
        return store().where("moments", "F_CreatorUserId", "u-0001");
    }

    /**
     * The newest moment is taken as the last entry of the list.
     */
    private static JsonObject newest(List<JsonObject> moments) {
        return moments.get(moments.size() - 1);
    }

    @Test
    public void postAMomentWithAPhotoAPlaceAndASchool() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // The edit button of the circle tab's fragment opens the posting screen.
        Screens.tap(Circle.find(main.getSupportFragmentManager(), CenterTabFragment.class).getView().findViewById(R.id.img_edit));
        IssueMomentActivity issue = (IssueMomentActivity) Circle.next();

        ((EditText) issue.findViewById(R.id.ed_content)).setText("学校的樱花开了");
        pick(issue, picture("IMG_0001.jpg", Bitmap.CompressFormat.JPEG));
        // One picture plus the add cell.
        assertEquals(2, ((RecyclerView) issue.findViewById(R.id.rcy_photo)).getAdapter().getItemCount());

        Screens.tap(issue.findViewById(R.id.stv_local));
        Activity places = Circle.next();
        RecyclerView placeList = places.findViewById(R.id.recyclerView);
        waitUntil(() -> placeList.findViewHolderForAdapterPosition(0) != null);
        // Choosing the first place closes the place list and shows that place, 八一大道 here, on
        // stv_local.
        Screens.tap(placeList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(places.isFinishing());
        assertTrue(Circle.texts(issue.findViewById(R.id.stv_local)).contains("八一大道"));

        Screens.tap(issue.findViewById(R.id.tv_select_school));
        Activity schools = Circle.next();
        RecyclerView schoolList = schools.findViewById(R.id.rcy_list);
        waitUntil(() -> schoolList.findViewHolderForAdapterPosition(0) != null);
        Screens.tap(schoolList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(schools.isFinishing());
        // The chosen school's name is kept to compare with the stored source.
        String school = Circle.text(issue.findViewById(R.id.tv_select_school));

        Screens.tap(issue.findViewById(R.id.tv_issue));
        // Posting is asynchronous; the screen finishes once the server has answered.
        waitUntil(issue::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JsonObject posted = newest(myMoments());
        assertEquals("学校的樱花开了", Store.text(posted, "content"));
        assertEquals("八一大道", Store.text(posted, "address"));
        assertEquals(school, Store.text(posted, "source"));
        assertFalse(Store.text(posted, "schoolid").isEmpty());
        assertEquals(1, posted.getAsJsonArray("pics").size());
        // The feed refreshes on its own; the new moment is expected at its top.
        waitUntil(() -> "学校的樱花开了".equals(feed(main).getData().get(0).getContent()));
        assertEquals(1, feed(main).getData().get(0).getPic().size());
    }

    @Test
    public void nothingToPostIsRefused() throws Exception {
        IssueMomentActivity issue = openFromRoute();
        int before = myMoments().size();
        ((EditText) issue.findViewById(R.id.ed_content)).setText("   ");
        Screens.tap(issue.findViewById(R.id.tv_issue));
        waitUntil(() -> "请填写内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(issue.isFinishing());
        assertEquals(before, myMoments().size());
    }

    @Test
    public void pngPicturesAreUploadedWithJpegOnes() throws Exception {
        IssueMomentActivity issue = openFromRoute();
        pick(issue, picture("IMG_0002.jpg", Bitmap.CompressFormat.JPEG), picture("Screenshot_1.png", Bitmap.CompressFormat.PNG));
        assertEquals(3, ((RecyclerView) issue.findViewById(R.id.rcy_photo)).getAdapter().getItemCount());

        Screens.tap(issue.findViewById(R.id.tv_issue));
        waitUntil(issue::isFinishing);
        JsonObject posted = newest(myMoments());
        assertEquals(2, posted.getAsJsonArray("pics").size());
        // Pictures alone are enough: the moment is stored with empty content.
        assertEquals("", Store.text(posted, "content"));
    }

    @Test
    public void aSecondTapWithinFiveSecondsPostsNothingMore() throws Exception {
        IssueMomentActivity issue = openFromRoute();
        int before = myMoments().size();
        ((EditText) issue.findViewById(R.id.ed_content)).setText("只发一次");
        // a double tap: the second lands before anything else runs
        issue.findViewById(R.id.tv_issue).performClick();
        Screens.tap(issue.findViewById(R.id.tv_issue));
        // the first post's answer closes the screen
        waitUntil(() -> issue.isFinishing() && "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only one moment is added for the two taps.
        assertEquals(before + 1, myMoments().size());
    }

    @Test
    public void leavingWithTextAsksFirst() throws Exception {
        IssueMomentActivity issue = openFromRoute();
        ((EditText) issue.findViewById(R.id.ed_content)).setText("草稿");
        Screens.tap(issue.findViewById(R.id.img_back));
        // Going back with unsaved text opens a confirmation instead of closing.
        waitUntil(() -> Circle.viewWithText(issue.getWindow().getDecorView(), "你还有正在编辑的内容，确认退出？") != null);
        assertFalse(issue.isFinishing());
        // Confirming closes the screen.
        Circle.tapText(issue, "确认");
        assertTrue(issue.isFinishing());
    }

    @Test
    public void signedOutUsersAreSentToLogin() throws Exception {
        // An empty token counts as signed out: the posting screen finishes at once and asks for
        // the login screen.
        AccountPref.saveHToken(RuntimeEnvironment.getApplication(), "");
        IssueMomentActivity issue = openFromRoute();
        assertTrue(issue.isFinishing());
        // Circle.nextIntent waits for the request and consumes it.
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", Circle.nextIntent().getComponent().getClassName());
    }
}
