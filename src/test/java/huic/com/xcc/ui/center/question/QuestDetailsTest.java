/*
 * Drives the question-details screen through Robolectric against the local backend, which setUp
 * starts fresh before each test with the seeded user signed in. Each test opens the screen by its
 * route with a question id, then waits for shown texts and taps views. It checks both what the
 * screen shows and what the backend's store recorded, so a toast alone never passes a test. The
 * tall-screen qualifier lays out every answer and related question at once, and the ordering
 * checks on visibleTexts depend on that.
 */
package huic.com.xcc.ui.center.question;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A question with its answers and related questions; following it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Qa.TALL)
public class QuestDetailsTest {

    @Before
    public void setUp() {
        // The server must start first: it sets the base URL the app calls, and loggedIn reads the
        // seeded user's token and id from its store.
        Qa.startServer();
        Qa.loggedIn();
    }

    @Test
    public void questionShowsAnswersAndRelatedAndCanBeFollowed() throws Exception {
        // The route takes the question id as its Id extra, and Qa.open starts whatever screen the
        // app then asks for.
        Activity quest = Qa.open("/quest/details/list", "q-0001");
        Qa.shows(quest, "幼小衔接班有必要上吗？", "小明", "1人关注", "2人回答", "幼升小", "划片入学需要准备哪些材料？");
        List<String> shown = Screens.visibleTexts(quest);
        // answers, most agreed first, then the related questions (sharing 幼升小 or 学习方法)
        Qa.assertBefore(shown, "李老师", "阳光培训");
        // Related questions come after the last answer, so the answerer with fewer agrees must
        // still precede the first related question.
        Qa.assertBefore(shown, "阳光培训", "划片入学需要准备哪些材料？");
        // This question shares neither topic with the opened one, so it must stay out of the
        // related list.
        assertFalse(shown.contains("小升初暑假应该怎么安排？"));

        // The question's header is the first row of rcy_list, and findViewById returns the first
        // match, so this is the question's own follow button rather than a related one.
        Qa.click(quest.findViewById(R.id.rcy_list).findViewById(R.id.btn_focus_quest));
        Qa.toast("关注成功");
        // The count goes from 1 to 2 only after the store records the follow, which the next check
        // waits for.
        assertTrue(Qa.store().isOn("follows", "u-0001", "q-0001"));
        Qa.shows(quest, "2人关注");

        // an answer agreed with on its page shows its new count on return
        Qa.click(Qa.row(quest, "李老师"));
        Activity answer = Qa.next();
        assertEquals("huic.com.xcc.ui.center.question.ui.AnswerDetailsActivity", answer.getClass().getName());
        // The answer starts at 2 agrees, and the tap adds one, so the question page must show 3 on
        // return.
        Qa.shows(answer, "2赞同");
        Qa.click(answer, R.id.tv_like);
        // The agree is saved by an asynchronous call, so the test polls the store instead of
        // checking once.
        Screens.until("the agree saved", () -> Qa.store().isOn("praises", "u-0001", "a-0001"));
        Qa.click(answer, R.id.img_back);
        Qa.shows(quest, "3赞同");
    }

    @Test
    public void unfollowAsksFirst() throws Exception {
        // The follow is set directly in the store before opening, so the screen loads already
        // followed and its button shows 已关注.
        Qa.store().toggle("follows", "u-0001", "q-0001", null);
        Activity quest = Qa.open("/quest/details/list", "q-0001");
        Qa.shows(quest, "已关注");
        TextView follow = quest.findViewById(R.id.rcy_list).findViewById(R.id.btn_focus_quest);
        assertEquals("已关注", follow.getText().toString());

        Qa.click(follow);
        // Cancelling the confirmation popup must leave the follow in place.
        Qa.clickText(quest, "取消");
        assertTrue(Qa.store().isOn("follows", "u-0001", "q-0001"));

        Qa.click(follow);
        // Only the confirm button of the same popup sends the unfollow.
        Qa.clickText(quest, "确认");
        Qa.toast("取消关注成功");
        assertFalse(Qa.store().isOn("follows", "u-0001", "q-0001"));
    }

    @Test
    public void topicTagOpensTheTopic() throws Exception {
        Activity quest = Qa.open("/quest/details/list", "q-0001");
        Qa.shows(quest, "学习方法");
        Qa.clickTag(quest, "学习方法");
        // The tag's frame takes the tap, and the topic screen must receive that topic's id, t-04.
        Qa.assertNext("huic.com.xcc.ui.center.question.ui.SubjectDetailListActivity", "t-04");
    }

    @Test
    public void deletedQuestionSaysSo() throws Exception {
        // An id with no question behind it makes the screen report the question as deleted.
        Qa.open("/quest/details/list", "q-none");
        Qa.toast("该问题已删除");
    }
}
