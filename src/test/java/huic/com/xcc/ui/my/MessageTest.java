/*
 * Checks the messages screen opened from the My tab, and the system notices list. Each tab of the
 * messages screen is a MessageListFragment told apart by its "param1" type, and list finds the one
 * wanted. Tests wait for rows loaded from the seeded backend and read the row beans. They also tap
 * rows to check which screen the app asks for next.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.my.bean.NoticeListBean;
import huic.com.xcc.ui.my.bean.ReceiveCommentListBean;
import huic.com.xcc.ui.my.bean.ReceiveFollowListBean;

import static org.junit.Assert.assertEquals;

/** My messages (comments and replies, likes, followers) and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    /**
     * Same lookup as the other My tests, here for MessageListFragment and its recyclerView id.
     * With no fragment of the type it throws an AssertionError.
     */
    private static RecyclerView list(Activity messages, String type) {
        for (Fragment f : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment && type.equals(f.getArguments().getString("param1"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list " + type);
    }

    @Test
    public void myMessagesListCommentsRepliesAndLikesOfMine() throws Exception {
        // 小明: 李老师 commented on his moment and replied to his comment; three likes of his posts
        Mine.loggedIn("13800000002");
        Activity messages = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.img_message));
        RecyclerView comments = list(messages, "moment_comment");
        Screens.until("comments", () -> Mine.rows(comments).size() == 2);
        // Collects type plus object name for each row in list order, so the assertion also fixes
        // the order: the reply row first, then the comment row.
        List<String> kinds = new ArrayList<>();
        for (Object row : Mine.rows(comments)) {
            ReceiveCommentListBean.ReceiveCommentBean c = (ReceiveCommentListBean.ReceiveCommentBean) row;
            assertEquals("李老师", c.getCommentbynickname());
            kinds.add(c.getTypename() + c.getObjectname());
        }
        assertEquals(Arrays.asList("回复评论", "评论动态"), kinds);
        // The likes list is looked up anew on each poll, without its tab being tapped first.
        Screens.until("likes", () -> Mine.rows(list(messages, "moment_like")).size() == 3);

        // the reply was made under an answer: its row opens the answer
        Screens.tap(Mine.row(comments, 0));
        assertEquals("huic.com.xcc.ui.center.question.ui.AnswerDetailsActivity", Mine.nextIntent().getComponent().getClassName());
    }

    @Test
    public void followersAreListedAndTheNoticeBarOpensTheNotices() throws Exception {
        // 李老师 is followed by 王妈妈
        Mine.loggedIn("13800000003");
        Activity messages = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.img_message));
        Mine.tap(messages.getWindow().getDecorView(), "关注");
        RecyclerView followers = list(messages, "moment_focus");
        Screens.until("followers", () -> Mine.rows(followers).size() == 1);
        assertEquals("王妈妈", ((ReceiveFollowListBean.ReceiveFollowBean) Mine.rows(followers).get(0)).getFollowbynickname());
        Screens.tap(Mine.row(followers, 0));
        Intent page = Mine.nextIntent();
        // The follower row passes the follower's id, u-0001, as otherUserID to the page it asks
        // for.
        assertEquals("u-0001", page.getExtras().getString("otherUserID"));

        // The notice bar opens the notices list; the wait is on the notice's text rather than on a
        // row count.
        Activity notices = Mine.tapAndOpen(messages.findViewById(R.id.constrain_notice));
        RecyclerView list = notices.findViewById(R.id.rcy_list);
        Screens.until("the notice", () -> Home.texts(list).contains("欢迎使用，完善个人资料可获得小水滴。"));
    }

    @Test
    public void noticesForMeComeNewestFirstAndOnlyLinkedOnesOfferMore() throws Exception {
        Mine.loggedIn("13800000001");
        Activity notices = Mine.open("/my/system_notification");
        RecyclerView list = notices.findViewById(R.id.rcy_list);
        Screens.until("notices", () -> Mine.rows(list).size() == 2);
        // Two notices are addressed to this user. The first one read has a link and shows its more
        // label; the second has none and hides the label.
        assertEquals("课程报名提醒", ((NoticeListBean.NoticeBean) Mine.rows(list).get(0)).getTaskname());
        assertEquals(View.VISIBLE, Mine.row(list, 0).findViewById(R.id.tv_look_more).getVisibility());
        assertEquals(View.GONE, Mine.row(list, 1).findViewById(R.id.tv_look_more).getVisibility());
    }
}
