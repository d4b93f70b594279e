/*
 * Covers the all-topics list and a single topic's question list: it follows a topic from the list,
 * then unfollows it from the topic's own page. Screens open by route, and every follow change is
 * checked in the store as well as by its toast. The sorting test reads visibleTexts again after
 * picking a sort option and polls until the new order appears, because the list reloads
 * asynchronously.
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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** All topics, following one, a topic's questions and unfollowing it there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Qa.TALL)
public class SubjectTest {

    @Before
    public void setUp() {
        Qa.startServer();
        Qa.loggedIn();
    }

    @Test
    public void followATopicThenOpenItAndUnfollow() throws Exception {
        // The all-topics route takes no id, so a null Id extra is passed.
        Activity list = Qa.open("/quest/all_subject_list", null);
        Qa.shows(list, "所有话题", "家庭教育", "2人关注", "小升初");

        // The button is looked up inside 小升初's row, so the follow applies to that topic (t-02) and
        // not to the first row.
        Qa.click(Qa.row(list, "小升初").findViewById(R.id.btn_item_focus));
        Qa.toast("关注成功");
        assertTrue(Qa.store().isOn("follows", "u-0001", "t-02"));
        // The row is looked up again on each poll, so a row that is rebound after the follow is
        // still found.
        Screens.until("the row's follow button", () -> "已关注".equals(((TextView) Qa.row(list, "小升初").findViewById(R.id.btn_item_focus)).getText().toString()));

        // Tapping the row itself, not its button, opens the topic's question list.
        Qa.click(Qa.row(list, "小升初"));
        Activity topic = Qa.next();
        Qa.shows(topic, "小升初暑假应该怎么安排？", "1关注");
        // A question of another topic must not appear in this topic's list.
        assertFalse(Screens.visibleTexts(topic).contains("幼小衔接班有必要上吗？"));

        // The topic is already followed, so its button in the list header asks for confirmation
        // before unfollowing.
        Qa.click(topic.findViewById(R.id.rcy_list).findViewById(R.id.btn_item_focus));
        Qa.clickText(topic, "确认");
        Qa.toast("取消关注成功");
        assertFalse(Qa.store().isOn("follows", "u-0001", "t-02"));
    }

    @Test
    public void sortPickerOrdersTheTopicsQuestions() throws Exception {
        // The topic screen can be opened by route with the topic id, t-04, without going through
        // the list.
        Activity topic = Qa.open("/quest/all_subject_details_list", "t-04");
        Qa.shows(topic, "幼小衔接班有必要上吗？", "孩子不爱看书怎么培养阅读习惯？");
        List<String> shown = Screens.visibleTexts(topic);
        // newest first by default: q-0001 (05-30) before q-0006 (05-25)
        Qa.assertBefore(shown, "幼小衔接班有必要上吗？", "孩子不爱看书怎么培养阅读习惯？");

        // Tapping the current sort label opens the picker, and its option is tapped by text once
        // it is laid out.
        Qa.clickText(topic, "默认排序");
        Qa.clickText(topic, "点赞最多");
        Screens.until("the topic's questions by agrees", () -> Screens.visibleTexts(topic).indexOf("孩子不爱看书怎么培养阅读习惯？")
                < Screens.visibleTexts(topic).indexOf("幼小衔接班有必要上吗？"));
        shown = Screens.visibleTexts(topic);
        // The picker's label changes to show the chosen order.
        assertTrue(shown.contains("点赞最多"));
        // by the best answer's agrees: q-0006 (3), q-0001 (2), q-0002 (1)
        Qa.assertBefore(shown, "孩子不爱看书怎么培养阅读习惯？", "幼小衔接班有必要上吗？");
        // With the fewest agrees on its best answer, the third question falls last.
        Qa.assertBefore(shown, "幼小衔接班有必要上吗？", "三年级孩子写作业拖拉怎么办？");
    }
}
