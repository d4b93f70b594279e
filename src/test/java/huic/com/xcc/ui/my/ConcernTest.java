/*
 * Drives the follow-and-keep screen opened from the My tab through Robolectric against the test
 * backend, which Mine.startServer resets before each test along with the default EventBus. Each
 * test logs in a seeded user, opens the screen by its icon and switches tabs by tapping their
 * titles. It finds a tab's list through the fragment carrying that tab's type argument and waits
 * for rows to load. It then removes one row through the row button and the confirm dialog, and
 * checks both the list and the backend store.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.concern.ConcernListFragment;
import huic.com.xcc.ui.concern.bean.ConcernManListBean;
import huic.com.xcc.ui.concern.bean.ConcernQuestListBean;
import huic.com.xcc.ui.concern.bean.MyCollegeListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What I follow and keep, from the My tab; unfollow and un-keep from the lists. */
@RunWith(RobolectricTestRunner.class)
public class ConcernTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    /**
     * Finds one tab's list by scanning the activity's fragments for the ConcernListFragment whose
     * "param1" argument equals the type. With no matching fragment it fails with an AssertionError
     * instead of returning null.
     */
    private static RecyclerView list(Activity concern, String type) {
        for (Fragment f : ((FragmentActivity) concern).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConcernListFragment && type.equals(f.getArguments().getString("param1"))) {
                return f.getView().findViewById(R.id.rcy_list);
            }
        }
        throw new AssertionError("no list " + type);
    }

    /** Taps the button of a row and confirms the question it asks. */
    private static void tapRowButtonAndConfirm(Activity concern, RecyclerView list, int row) throws Exception {
        // Mine.row waits until the row is laid out and on screen, so the tap lands on a measured
        // view. The confirm text is then searched from the decor view root, where the dialog
        // appears.
        Screens.tap(Mine.row(list, row).findViewById(R.id.btn_item_focus));
        Mine.tap(concern.getWindow().getDecorView(), "确认");
    }

    @Test
    public void iSeeWhoAndWhatIFollowAndUnfollowAPerson() throws Exception {
        JsonObject me = Mine.loggedIn("13800000001");
        Activity concern = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.img_focus));
        RecyclerView people = list(concern, "concern_man");
        // Rows arrive from the backend asynchronously, so the test polls until exactly one
        // followed person has loaded before reading it.
        Screens.until("people", () -> Mine.rows(people).size() == 1);
        assertEquals("李老师", ((ConcernManListBean.ConcernManBean) Mine.rows(people).get(0)).getReceivebyname());

        tapRowButtonAndConfirm(concern, people, 0);
        Mine.toast("取消关注成功");
        assertTrue(Mine.rows(people).isEmpty());
        // The unfollow must reach the store as well: the follows relation from this user's F_Id to
        // u-0003 is gone.
        assertFalse(BackendServer.store().isOn("follows", Store.text(me, "F_Id"), "u-0003"));

        Mine.tap(concern.getWindow().getDecorView(), "收藏");
        RecyclerView kept = list(concern, "concern_college");
        // The kept tab's list is looked up only after its title is tapped, and two rows must load
        // before one is removed.
        Screens.until("kept", () -> Mine.rows(kept).size() == 2);
        assertEquals("南昌市滕王阁小学", ((MyCollegeListBean.MyCollegeBean) Mine.rows(kept).get(0)).getReceivebyname());
        tapRowButtonAndConfirm(concern, kept, 0);
        Screens.until("un-kept", () -> Mine.rows(kept).size() == 1);
        // Two kept rows before and one after: the stores table holds exactly one row for this
        // user.
        assertEquals(1, BackendServer.store().where("stores", "user", Store.text(me, "F_Id")).size());
    }

    @Test
    public void followedQuestionsListAndOpenTheirDetails() throws Exception {
        // 阳光培训 follows one question and no topic
        Mine.loggedIn("13800000004");
        Activity concern = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.img_focus));
        Mine.tap(concern.getWindow().getDecorView(), "问题");
        RecyclerView questions = list(concern, "concern_question");
        Screens.until("questions", () -> Mine.rows(questions).size() == 1);
        assertEquals("幼小衔接班有必要上吗？", ((ConcernQuestListBean.ConcernQuestBean) Mine.rows(questions).get(0)).getTitle());
        // The topics tab's list must exist, since list throws otherwise, and it must hold no rows.
        assertTrue(Mine.rows(list(concern, "concern_answer")).isEmpty());

        Screens.tap(Mine.row(questions, 0));
        // A tap on a question row asks for the details screen; the test checks the class name of
        // the intent asked for.
        assertEquals("huic.com.xcc.ui.center.question.ui.QuestDetailsList", Mine.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aFollowedTopicIsUnfollowed() throws Exception {
        // 小明 follows one topic
        JsonObject me = Mine.loggedIn("13800000002");
        Activity concern = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.img_focus));
        Mine.tap(concern.getWindow().getDecorView(), "话题");
        RecyclerView topics = list(concern, "concern_answer");
        Screens.until("topics", () -> Mine.rows(topics).size() == 1);
        tapRowButtonAndConfirm(concern, topics, 0);
        Screens.until("unfollowed", () -> Mine.rows(topics).isEmpty());
        // The unfollow is checked in the store by the topic id t-01.
        assertFalse(BackendServer.store().isOn("follows", Store.text(me, "F_Id"), "t-01"));
    }
}
