/*
 * Robolectric tests for the answer detail screen, run under the Qa.TALL configuration and opened
 * through Qa.open with the router path and the answer id. Checks go through the Qa helpers on the
 * screen and through Qa.store() records. send fills and sends the comment dialog that an earlier
 * tap opened.
 */
package huic.com.xcc.ui.center.question;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.utils.TimeUtil;
import huic.com.xcc.Screens;

import static org.junit.Assert.assertEquals;

/** An answer with its comments; agreeing with it, commenting and replying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Qa.TALL)
public class AnswerDetailsTest {

    @Before
    public void setUp() {
        Qa.startServer();
        Qa.loggedIn();
    }

    /** Types into the comment box the screen opened and sends it. */
    private static void send(Activity screen, String text) throws Exception {
        // send does not wait. The tap that opens the box must come first, or the fragment lookup
        // gives null and getDialog throws. setText replaces whatever was in the field.
        DialogFragment box = (DialogFragment) screen.getFragmentManager().findFragmentByTag("CommentDialogFragment");
        Dialog dialog = box.getDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText(text);
        Qa.click(dialog.findViewById(R.id.image_btn_comment_send));
    }

    @Test
    public void answerShowsCommentsAndTakesAgreeAndAComment() throws Exception {
        Activity screen = Qa.open("/quest/answer/details", "a-0001");
        Qa.shows(screen, "幼小衔接班有必要上吗？", "李老师", "2赞同", "(2条)", "说得对，我家孩子就是坐不住。",
                "回复小明：可以每天练习十分钟专注力小游戏。");
        TextView replyTime = screen.findViewById(R.id.tv_reply_time);
        // The expected text comes from the app's own TimeUtil applied to the seeded timestamp, so
        // the check does not depend on a fixed rendering of the date.
        assertEquals(TimeUtil.getTimeFormatText("2019-05-30 17:00:00"), replyTime.getText().toString());

        TextView agree = screen.findViewById(R.id.tv_like);
        Qa.click(agree);
        // An agree counts only when it is both in the store and shown by the label in the
        // table_line_red color. The second tap must remove the praise.
        int red = screen.getResources().getColor(R.color.table_line_red);
        Screens.until("the agree saved and shown", () -> Qa.store().isOn("praises", "u-0001", "a-0001")
                && agree.getCurrentTextColor() == red);
        Qa.click(agree);
        Screens.until("the agree taken back", () -> !Qa.store().isOn("praises", "u-0001", "a-0001"));

        Qa.click(screen, R.id.tv_comment);
        send(screen, "谢谢老师的建议");
        Qa.toast("评论成功");
        // The comment count in the header goes from 2 to 3 after the new comment.
        Qa.shows(screen, "谢谢老师的建议", "(3条)");
    }

    @Test
    public void tappingACommentReplies() throws Exception {
        Activity screen = Qa.open("/quest/answer/details", "a-0001");
        Qa.shows(screen, "说得对，我家孩子就是坐不住。");
        Qa.click(Qa.row(screen, "说得对，我家孩子就是坐不住。"));
        send(screen, "同感");
        Qa.toast("回复成功");
        JsonObject reply = Qa.store().find("comments", "content", "同感");
        // The reply is stored against the tapped comment c-q-0001 and addressed to its author
        // u-0002.
        assertEquals("c-q-0001", Store.text(reply, "commmentid"));
        assertEquals("u-0002", Store.text(reply, "receiveby"));
        Qa.shows(screen, "回复小明：同感");
    }
}
