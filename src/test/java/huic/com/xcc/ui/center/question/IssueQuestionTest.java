/*
 * Robolectric tests for the ask screen: a full post with a chosen tag and two picked photos, the
 * order of checks on send with its five-second tap limit, adding a new tag, and the login
 * requirement. photo writes a small one-colour image into the app's cache directory, so the picker
 * result can point at a real file. The timing test swaps the RxJava computation scheduler for a
 * TestScheduler. tearDown resets the plugins so the swap does not reach later tests.
 */
package huic.com.xcc.ui.center.question;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.zhy.view.flowlayout.TagView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.utils.AccountPref;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking a question with a tag and a photo, adding a new tag, and the checks before sending. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Qa.TALL)
public class IssueQuestionTest {

    @Before
    public void setUp() {
        Qa.startServer();
        Qa.loggedIn();
    }

    @After
    public void tearDown() {
        // Without this reset, the handler set in the timing test would keep returning its
        // TestScheduler. Work that other tests schedule there would then run only when that clock
        // is advanced.
        RxJavaPlugins.reset();
    }

    private static File photo(String name, Bitmap.CompressFormat format) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 64 by 64 ARGB image of one colour keeps the file small. Quality 90 applies to JPEG,
        // while PNG is lossless and ignores it.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(52, 195, 203));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void askWithATagAndAPhoto() throws Exception {
        Activity ask = Qa.open("/issue/question", null);
        assertTrue(Screens.visibleTexts(ask).contains("家校答发布"));
        Qa.type(ask.getWindow().getDecorView(), R.id.ed_title, "孩子近视了怎么办？");
        Qa.type(ask.getWindow().getDecorView(), R.id.ed_content, "一年级就查出近视两百度。");
        Qa.shows(ask, "家庭教育");
        Qa.clickTag(ask, "家庭教育");

        RecyclerView photos = ask.findViewById(R.id.rcy_photo);
        // The photo grid starts with one cell, whose fiv view starts a GET_CONTENT pick. The test
        // answers that pick with a file URI through the shadow activity.
        Qa.click(photos.getChildAt(0).findViewById(R.id.fiv));
        ShadowActivity shadow = shadowOf(ask);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("eyes.jpg", Bitmap.CompressFormat.JPEG))));
        // Each accepted photo adds one cell: after the first photo there are two children, and
        // after the second the adapter holds three items.
        Screens.until("the photo added", () -> photos.getChildCount() == 2);
        // a PNG goes up too
        Qa.click(photos.getChildAt(1).findViewById(R.id.fiv));
        pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("chart.png", Bitmap.CompressFormat.PNG))));
        Screens.until("the second photo added", () -> photos.getAdapter().getItemCount() == 3);

        Qa.click(ask, R.id.tv_issue);
        // The started intent is taken before the toast check. The saved question must carry topic
        // t-06 from the chosen tag and two pictures.
        Intent next = Qa.nextIntent();
        JsonObject saved = Qa.store().find("questions", "title", "孩子近视了怎么办？");
        assertNotNull(saved);
        assertEquals("t-06", Store.text(saved, "topicid"));
        assertEquals(2, saved.getAsJsonArray("pics").size());
        Qa.toast("发布成功");
        // The next screen is the question detail list, opened with the new question's F_Id as the
        // extra "Id".
        assertEquals("huic.com.xcc.ui.center.question.ui.QuestDetailsList", next.getComponent().getClassName());
        assertEquals(Store.text(saved, "F_Id"), next.getStringExtra("Id"));
        assertTrue(ask.isFinishing());
    }

    @Test
    public void checksComeInOrderAndTheButtonWaitsFiveSeconds() throws Exception {
        TestScheduler clock = new TestScheduler();
        // From here the send button's five-second wait runs on the TestScheduler, so it passes
        // only when advanceTimeBy moves the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity ask = Qa.open("/issue/question", null);

        Qa.click(ask, R.id.tv_issue);
        assertEquals("请填写问题", Qa.toast());
        // A title of spaces counts as missing, so after five seconds the same title toast comes
        // back.
        Qa.type(ask.getWindow().getDecorView(), R.id.ed_title, "   ");
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        Qa.click(ask, R.id.tv_issue);
        assertEquals("请填写问题", Qa.toast());

        Qa.type(ask.getWindow().getDecorView(), R.id.ed_title, "标题");
        // reset clears the recorded toasts. The null check below then shows that the tap inside
        // the five seconds produced no toast.
        ShadowToast.reset();
        Qa.click(ask, R.id.tv_issue);
        assertNull("a tap within 5 s is dropped", Qa.toast());
        // After five more seconds the tap goes through, and the next missing field, the
        // description, is reported.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        Qa.click(ask, R.id.tv_issue);
        assertEquals("请填写问题描述", Qa.toast());

        Qa.type(ask.getWindow().getDecorView(), R.id.ed_content, "描述");
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // With title and description filled, the last check asks for a tag. No question is saved
        // while any check fails.
        Qa.click(ask, R.id.tv_issue);
        assertEquals("请选择标签", Qa.toast());
        assertNull(Qa.store().find("questions", "title", "标题"));
    }

    @Test
    public void aNewTagIsSavedAndShownSelected() throws Exception {
        Activity ask = Qa.open("/issue/question", null);
        Qa.click(ask, R.id.tv_add_new_tag);
        // The new-tag button opens an InputConfirmPopupView on the activity window, and Qa.shown
        // finds it there.
        InputConfirmPopupView input = Qa.shown(ask.getWindow().getDecorView(), InputConfirmPopupView.class);
        assertNotNull(input);
        input.getEditText().setText("视力保护");
        Qa.clickText(ask, "确认");

        Qa.shows(ask, "视力保护");
        JsonObject tag = Qa.store().find("topics", "name", "视力保护");
        // The saved topic is credited to u-0001. Its TagView parent must already be checked once
        // the tag appears.
        assertEquals("u-0001", Store.text(tag, "F_CreatorUserId"));
        TagView shown = (TagView) Qa.withText(ask, "视力保护").getParent();
        assertTrue(shown.isChecked());
    }

    @Test
    public void aQuestionWithOnlyTheNewTagIsPublished() throws Exception {
        Activity ask = Qa.open("/issue/question", null);
        Qa.type(ask.getWindow().getDecorView(), R.id.ed_title, "怎么保护视力？");
        Qa.type(ask.getWindow().getDecorView(), R.id.ed_content, "每天看书多久合适？");
        Qa.click(ask, R.id.tv_add_new_tag);
        Qa.shown(ask.getWindow().getDecorView(), InputConfirmPopupView.class).getEditText().setText("视力保护");
        Qa.clickText(ask, "确认");
        Qa.shows(ask, "视力保护");

        Qa.click(ask, R.id.tv_issue);
        Qa.toast("发布成功");
        JsonObject tag = Qa.store().find("topics", "name", "视力保护");
        // With only the new tag chosen, the published question's topicid is the F_Id the store
        // gave the new topic.
        assertEquals(Store.text(tag, "F_Id"), Store.text(Qa.store().find("questions", "title", "怎么保护视力？"), "topicid"));
    }

    @Test
    public void askingNeedsALogin() throws Exception {
        // After the stored token is replaced with an empty value, opening the ask screen finishes
        // it at once, and the next start goes to LoginActivity.
        AccountPref.saveHToken(RuntimeEnvironment.getApplication(), "");
        Activity ask = Qa.open("/issue/question", null);
        assertTrue(ask.isFinishing());
        Qa.assertNext("huic.com.xcc.ui.auth.LoginActivity", null);
    }
}
