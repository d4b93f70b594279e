/*
 * Robolectric tests for writing an answer. One test goes from a question page to the answer screen
 * and back. The other opens the answer screen directly through the router, passing the question's
 * name and id. Qa.next returns the screen that navigation started.
 */
package huic.com.xcc.ui.center.question;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import huic.com.xcc.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Answering a question from its page; the answer then shows there (with the medal it won). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Qa.TALL)
public class IssueAnswerTest {

    @Before
    public void setUp() {
        Qa.startServer();
        Qa.loggedIn();
    }

    @Test
    public void answerShowsUnderTheQuestion() throws Exception {
        Activity quest = Qa.open("/quest/details/list", "q-0002");
        Qa.shows(quest, "1人回答");
        Qa.click(quest, R.id.tv_to_answer);

        // The answer screen shows the question title passed from the question page.
        Activity answer = Qa.next();
        assertEquals("三年级孩子写作业拖拉怎么办？", ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        Qa.type(answer.getWindow().getDecorView(), R.id.ed_content, "每天固定时间写作业，写完再玩。");
        Qa.click(answer, R.id.tv_issue);
        Qa.toast("发布成功");
        // A successful post finishes the answer screen. The question page's answer count then
        // rises from 1 to 2.
        assertTrue(answer.isFinishing());

        // back on the question page; the first answer wins the seeded medal, shown in a popup there
        Qa.shows(quest, "每天固定时间写作业，写完再玩。", "王妈妈", "2人回答", "获得热心解答勋章~");
    }

    @Test
    public void emptyAnswerIsRefusedAndLeavingWithTextAsks() throws Exception {
        ARouter.getInstance().build("/issue/answer").withString("questName", "三年级孩子写作业拖拉怎么办？")
                .withString("questId", "q-0002").navigation();
        Activity answer = Qa.next();
        Qa.type(answer.getWindow().getDecorView(), R.id.ed_content, "  ");
        Qa.click(answer, R.id.tv_issue);
        Qa.toast("回答不能为空");
        // Content made only of spaces is refused, and the store still holds just the one answer
        // for q-0002 that existed before.
        assertEquals(1, Qa.store().where("answers", "F_AId", "q-0002").size());

        Qa.type(answer.getWindow().getDecorView(), R.id.ed_content, "写了一半");
        // With text in the field, back does not leave at once. A confirm popup shows, and the
        // screen finishes only after the confirm button is tapped.
        answer.onBackPressed();
        Qa.shows(answer, "你还有正在编辑的内容，确认退出？");
        assertFalse(answer.isFinishing());
        Qa.clickText(answer, "确认");
        assertTrue(answer.isFinishing());
    }
}
