/*
 * Checks the personal homepage, reached from the My tab or from the "/mine/person/main/page" route
 * with an otherUserID. Setup resets the server and logs in one seeded user, kept in me for store
 * checks, and some tests log in another user. Helpers answer the picture selector's gallery intent
 * with a temporary image and find a tab's list through the PersonListFragment of a given type.
 * Another helper composes the page and a popup into one bitmap to measure text contrast. Tests
 * cover one's own page, another's page with its medals popup and unfollow, reloading after a
 * failed load, and an empty user id.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.person.PersonListFragment;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A personal homepage, one's own (background, profile editor) or another's (follow, medals);
 * From one's own page: deleting a question or an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {

    /**
     * Set by each setUp to the first user logged in; its F_Id keys the follow checks in the store.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
        me = Mine.loggedIn("13800000001");
    }

    static File picture() throws Exception {
        // Each call creates a new temp file holding the bytes decoded from the embedded Base64
        // text, to be handed back as a picked image's Uri.
        File file = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
        out.close();
        return file;
    }

    /** Answers the gallery the picture selector opened with a picture. */
    static void pickPicture(Activity activity) throws Exception {
        Intent[] pick = new Intent[1];
        // Polls the shadow activity's started intents. The assignment inside the condition keeps
        // the first one found, which must be a get-content request.
        Screens.until("the gallery", () -> (pick[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick[0].getAction());
        // Delivers RESULT_OK with the file's Uri as data, the way a gallery answers the screen
        // that asked.
        shadowOf(activity).receiveResult(pick[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    }

    /** The rows of one tab ("mine_dynamic", "mine_question", "mine_answer") of the page. */
    private static List<Object> tab(Activity page, String type) {
        // Returns the adapter's data list itself, so sizes checked in later polls reflect reloads.
        return Mine.rows(list(page, type));
    }

    private static RecyclerView list(Activity page, String type) {
        // Finds the PersonListFragment whose "param1" matches the tab type; with no such fragment
        // it throws an AssertionError.
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonListFragment && type.equals(f.getArguments().getString("param1"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The screen as the system composes it: the page, and the popup drawn over it where it lies. */
    private static Bitmap screen(Activity page, PopupWindow popup) {
        // The popup lives in its own window, so drawing the page's decor view alone would leave it
        // out.
        View below = page.getWindow().getDecorView();
        View above = popup.getContentView().getRootView();
        Bitmap shot = Bitmap.createBitmap(below.getWidth(), below.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        below.draw(canvas);
        int[] at = new int[2];
        above.getLocationOnScreen(at);
        // Moves the canvas to where the popup's root sits on screen, so the popup is drawn over
        // the page at that spot. The bitmap is page-sized, so any part of the popup outside it is
        // clipped.
        canvas.translate(at[0], at[1]);
        above.draw(canvas);
        return shot;
    }

    /**
     * The contrast ratio (1 to 21) of a text's colour with what is drawn behind it: the middle
     * shade of the text's box on the screen, which the strokes cover less than half of.
     */
    private static double contrast(Bitmap screen, TextView text) {
        int[] at = new int[2];
        text.getLocationOnScreen(at);
        int[] box = new int[text.getWidth() * text.getHeight()];
        // Copies the text view's rectangle from the screenshot, using its width as stride. The box
        // must lie wholly inside the bitmap, or getPixels throws.
        screen.getPixels(box, 0, text.getWidth(), at[0], at[1], text.getWidth(), text.getHeight());
        float[] shades = new float[box.length];
        for (int i = 0; i < box.length; i++) {
            // Color.luminance gives relative luminance, from 0 for black to 1 for white.
            shades[i] = Color.luminance(box[i]);
        }
        Arrays.sort(shades);
        // The median shade. For example, a box of 100 pixels with 30 glyph pixels, sorted, puts
        // index 50 among the 70 background ones.
        float behind = shades[shades.length / 2];
        float ink = Color.luminance(text.getCurrentTextColor());
        // The lighter luminance plus 0.05 over the darker plus 0.05. White on black gives 1.05 /
        // 0.05 = 21, and equal shades give 1.
        return (Math.max(ink, behind) + 0.05) / (Math.min(ink, behind) + 0.05);
    }

    @Test
    public void myOwnPageShowsMyMomentsAndChangesItsBackground() throws Exception {
        Activity page = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.img_head));
        Screens.until("my moments", () -> tab(page, "mine_dynamic").size() == 4);
        assertEquals("王妈妈", text(page, R.id.tv_name));
        assertEquals("编辑个人资料", text(page, R.id.tv_edit_person_info));
        // On one's own page the header offers the profile editor, and the counters read one
        // followed and no fans.
        assertEquals("1", text(page, R.id.tv_focus));
        assertEquals("0", text(page, R.id.tv_fans));

        Screens.tap(page.findViewById(R.id.tv_cover));
        pickPicture(page);
        Mine.toast("背景图修改成功");
        // The new background is stored on the backend user as a link containing /files/.
        assertTrue(Store.text(Auth.user("13800000001"), "backgroundpic").contains("/files/"));
    }

    @Test
    public void theProfileEditorSavesNameSexAndHead() throws Exception {
        // Opens one's own page by route with one's own id, so the header shows the editor button.
        ARouter.getInstance().build("/mine/person/main/page").withString("otherUserID", "u-0001").navigation();
        Activity page = Mine.next();
        Activity editor = Mine.tapAndOpen(page.findViewById(R.id.tv_edit_person_info));
        EditText name = editor.findViewById(R.id.ed_nick_name);
        assertEquals("王妈妈", name.getText().toString());

        // A blank name must be refused with a toast, and the same editor is then reused for the
        // valid edit.
        name.setText(" ");
        Screens.tap(editor.findViewById(R.id.tv_issue));
        Mine.toast("请输入昵称");

        name.setText("王阿姨");
        Screens.tap(editor.findViewById(R.id.rb_woman));
        Screens.tap(editor.findViewById(R.id.img_head));
        pickPicture(editor);
        Screens.tap(editor.findViewById(R.id.tv_issue));
        Mine.toast("资料修改成功");
        // The change must reach the backend user, the saved nickname preference and, after the
        // editor finishes, the page header.
        JsonObject user = Auth.user("13800000001");
        assertEquals("王阿姨", Store.text(user, "nickname"));
        assertEquals("女", Store.text(user, "sex"));
        assertTrue(Store.text(user, "headpic").contains("/files/"));
        assertEquals("王阿姨", AccountPref.getNickName(RuntimeEnvironment.getApplication()));
        assertTrue(editor.isFinishing());
        assertEquals("王阿姨", text(page, R.id.tv_name));

        // opened again, the editor shows the saved sex
        Activity again = Mine.tapAndOpen(page.findViewById(R.id.tv_edit_person_info));
        Screens.until("女 checked", () -> ((RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
    }

    /**
     * Native graphics mode makes the composed bitmap hold real drawn pixels, which the contrast
     * check needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anotherPersonsPageShowsTheirMedalsAndIsUnfollowed() throws Exception {
        ARouter.getInstance().build("/mine/person/main/page").withString("otherUserID", "u-0003").navigation();
        Activity page = Mine.next();
        // On another person's page the header button shows the followed state, and the cover
        // button is hidden.
        Screens.until("their header", () -> "已关注".equals(text(page, R.id.tv_edit_person_info)));
        assertEquals(View.GONE, page.findViewById(R.id.tv_cover).getVisibility());
        assertEquals("1", text(page, R.id.tv_fans));
        Mine.tap(page.getWindow().getDecorView(), "提问");
        Screens.until("their questions", () -> tab(page, "mine_question").size() == 2);
        Mine.tap(page.getWindow().getDecorView(), "回答");
        Screens.until("their answers", () -> tab(page, "mine_answer").size() == 2);

        TagFlowLayout medals = page.findViewById(R.id.tag_flow_layout);
        // Waits for a measured tag so the tap hits it.
        Screens.until("their medals", () -> medals.getChildCount() > 0 && medals.getChildAt(0).getHeight() > 0);
        Screens.tap(medals.getChildAt(0));
        // The medal tap shows a PopupWindow, and Robolectric's shadow application keeps the latest
        // one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.until("medal details", () -> "热心解答".equals(((TextView) popup.getContentView().findViewById(R.id.tv_medal_pop_big)).getText().toString()));
        assertEquals("小水滴 +5", ((TextView) popup.getContentView().findViewById(R.id.tv_medal_pop_litter)).getText().toString());
        Bitmap shown = screen(page, popup);
        // Each of the popup's four texts must reach a contrast of 4.5 against what lies behind it
        // on the composed screen.
        for (int id : new int[] {R.id.tv_medal_pop_title, R.id.tv_medal_pop_big, R.id.tv_medal_pop_litter, R.id.tv_medal_pop_detail}) {
            TextView text = popup.getContentView().findViewById(id);
            // the contrast that normal text needs to be read (WCAG AA)
            assertTrue(text.getText() + " can't be read: " + contrast(shown, text), contrast(shown, text) >= 4.5);
        }
        Screens.tap(popup.getContentView().findViewById(R.id.img_medal_pop_return));
        // The return icon must dismiss the popup.
        assertFalse(popup.isShowing());

        Screens.tap(page.findViewById(R.id.tv_edit_person_info));
        // Tapping the followed button asks for a confirm before it unfollows.
        Mine.tap(page.getWindow().getDecorView(), "确认");
        Screens.until("unfollowed", () -> "关注".equals(text(page, R.id.tv_edit_person_info)));
        // me is the setUp user, whose follow of u-0003 must be gone.
        assertFalse(BackendServer.store().isOn("follows", Store.text(me, "F_Id"), "u-0003"));
    }

    /** On my own page, a question's or answer's more icon deletes it after the confirm. */
    @Test
    public void myQuestionAndAnswerAreDeletedFromTheirMoreIcon() throws Exception {
        Mine.loggedIn("13800000003");
        // Logged in as u-0003 and opening u-0003's page, so the page is one's own and its rows
        // carry the more icon.
        ARouter.getInstance().build("/mine/person/main/page").withString("otherUserID", "u-0003").navigation();
        Activity page = Mine.next();
        View root = page.getWindow().getDecorView();
        // Each entry holds the tab title, the list type and the backend table.
        String[][] tabs = {{"提问", "mine_question", "questions"}, {"回答", "mine_answer", "answers"}};
        for (String[] t : tabs) {
            Mine.tap(root, t[0]);
            Screens.until(t[1], () -> tab(page, t[1]).size() == 2);
            Screens.tap(Mine.row(list(page, t[1]), 0).findViewById(R.id.img_more));
            Mine.tap(root, "删除");
            Mine.tap(root, "确认");
            // Both the list and the table must drop from two rows to one for this creator.
            Screens.until(t[1] + " deleted", () -> tab(page, t[1]).size() == 1
                    && BackendServer.store().where(t[2], "F_CreatorUserId", "u-0003").size() == 1);
        }
    }

    /** A tab whose list fails to load shows the error view, and a tap on it loads the list again. */
    @Test
    public void aTabThatFailedReloadsFromItsErrorView() throws Exception {
        Mine.loggedIn("13800000003");
        ARouter.getInstance().build("/mine/person/main/page").withString("otherUserID", "u-0003").navigation();
        Activity page = Mine.next();
        // Keeps the port, so the restarted server answers at the same address the app uses.
        int port = BackendServer.port();
        // With the server stopped, the questions tab's load fails. The finally block restarts the
        // server even if a wait fails, so the reload below reaches it.
        BackendServer.stop();
        BaseQuickAdapter questions;
        try {
            Mine.tap(page.getWindow().getDecorView(), "提问");
            Screens.until("the questions tab", () -> list(page, "mine_question").getAdapter() != null);
            questions = (BaseQuickAdapter) list(page, "mine_question").getAdapter();
            // The error view counts as shown once the adapter's empty view has a click listener.
            Screens.until("the error view", () -> questions.getEmptyView().hasOnClickListeners());
        } finally {
            BackendServer.start(port);
        }
        ViewPager pages = page.findViewById(R.id.viewPager);
        int[] at = new int[2];
        Screens.until("the questions tab in view", () -> {
            // Robolectric draws no frames: the pager's scroll moves on as a frame would move it
            pages.computeScroll();
            list(page, "mine_question").getLocationInWindow(at);
            // An x of 0 in the window means the questions page has scrolled fully into view, so
            // the tap reaches its error view.
            return at[0] == 0;
        });
        // The tap loads the list again from the running server, and both questions appear.
        Screens.tap(questions.getEmptyView());
        Screens.until("the questions", () -> tab(page, "mine_question").size() == 2);
    }

    @Test
    public void aPageWithoutAUserLogsOut() throws Exception {
        // An empty otherUserID makes the page ask for the login screen and clears the logged-in
        // state.
        ARouter.getInstance().build("/mine/person/main/page").withString("otherUserID", "").navigation();
        Mine.next();
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", Mine.nextIntent().getComponent().getClassName());
        assertFalse(AccountPref.getIsLogin(RuntimeEnvironment.getApplication()));
    }
}
