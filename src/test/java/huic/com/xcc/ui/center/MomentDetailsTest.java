/*
 * Robolectric tests for the moment detail screen, reached either from a feed row or through the
 * router. open navigates with moment_id and pageNum 1. started then checks the captured intent,
 * launches it with Screens.start and waits for the author name to load. The detail pager holds
 * three list fragments, and tab, commentList and comment reach into them for adapter data or view
 * holders. The comment box is a framework DialogFragment under the tag CommentDialogFragment,
 * found through getFragmentManager rather than the support manager; commentBox waits until its
 * dialog shows, and drag sends a synthetic touch gesture to move the header.
 */
package huic.com.xcc.ui.center;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.center.moment.MomentDetailsActivity;
import huic.com.xcc.ui.center.moment.bean.MomentCommentListBean;

import static huic.com.xcc.ui.center.Circle.rowView;
import static huic.com.xcc.ui.center.Circle.store;
import static huic.com.xcc.ui.center.Circle.text;
import static huic.com.xcc.ui.center.Circle.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A moment with its reposts, comments and likes; comment, reply, delete own comment. */
@RunWith(RobolectricTestRunner.class)
public class MomentDetailsTest {

    @Before
    public void setUp() {
        Circle.startServer();
        Circle.loggedIn();
    }

    /** Opens a moment the way search results, messages and pushes do. */
    private static MomentDetailsActivity open(String momentId) throws Exception {
        ARouter.getInstance().build("/home/moment/details").withString("moment_id", momentId).withInt("pageNum", 1).navigation();
        return started();
    }

    private static MomentDetailsActivity started() throws Exception {
        Intent next = Circle.nextIntent();
        // The class name is compared as text because the intent has only been captured at this
        // point; Screens.start launches it on the next line.
        assertEquals(MomentDetailsActivity.class.getName(), next.getComponent().getClassName());
        MomentDetailsActivity details = (MomentDetailsActivity) Screens.start(next);
        // An empty name means the moment's data has not arrived yet, so callers always get a
        // screen whose header is filled.
        waitUntil(() -> !text(details.findViewById(R.id.tv_name)).isEmpty());
        return details;
    }

    /** The list of tab 0 reposts, 1 comments, 2 likes. */
    private static BaseQuickAdapter<?, ?> tab(MomentDetailsActivity details, int index) {
        ViewPager pager = details.findViewById(R.id.viewPager);
        // getItem must hand back the fragment already in the pager with its view built; otherwise
        // getView() is null and the lookup throws. Every tab list uses the same id rcy_home_list,
        // so the index alone picks the tab.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rcy_home_list);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static RecyclerView commentList(MomentDetailsActivity details) {
        ViewPager pager = details.findViewById(R.id.viewPager);
        // Same lookup as tab for index 1, but it returns the RecyclerView so tests can reach view
        // holders by adapter position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rcy_home_list);
    }

    private static MomentCommentListBean.MomentCommentBean comment(MomentDetailsActivity details, int position) {
        // Casts the comment tab's item at position; each item holds a main comment (getMain) and
        // its replies (getList).
        return (MomentCommentListBean.MomentCommentBean) tab(details, 1).getData().get(position);
    }

    private static Dialog commentBox(MomentDetailsActivity details) throws Exception {
        // box is looked up again on each poll, since the fragment may not exist yet right after
        // the tap that opens it.
        waitUntil(() -> box(details) != null && box(details).getDialog() != null && box(details).getDialog().isShowing());
        return box(details).getDialog();
    }

    private static DialogFragment box(MomentDetailsActivity details) {
        return (DialogFragment) details.getFragmentManager().findFragmentByTag("CommentDialogFragment");
    }

    /** Types as the keyboard does: into the field's own text. */
    private static void type(Dialog box, String text) {
        ((EditText) box.findViewById(R.id.edit_comment)).getText().append(text);
    }

    /** Drags a finger down the middle of the screen from one height to another, as a user does. */
    private static void drag(Activity screen, float fromY, float toY) throws Exception {
        // x is half the decor width, so every event of the gesture lands in the middle column of
        // the screen.
        float x = screen.getWindow().getDecorView().getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Ten moves, 20 ms apart, step evenly. For a drag from 700 to 200, move 3 is at 700 + (200
        // - 700) * 3 / 10 = 550, and move 10 reaches 200 exactly.
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // The up event comes 220 ms after the down, 20 ms after the last move. settle(1000) runs
        // before the caller asserts.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, toY, 0));
        Screens.settle(1000);
    }

    @Test
    public void aFeedRowOpensTheMomentWithItsRepostsCommentsAndLikes() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // Tapping the row's comment count opens the details screen, checked by started like any
        // other opening.
        Screens.tap(rowView(main, "mo-0001", R.id.tv_comment));
        MomentDetailsActivity details = started();

        assertEquals("小明", text(details.findViewById(R.id.tv_name)));
        assertEquals("孩子今天第一次自己坐公交上学，有点担心又很骄傲。", text(details.findViewById(R.id.tv_moment_content)));
        // TabStrArr is the activity's array of tab titles with counts. The comment tab reads 2,
        // while the comment list below holds one entry whose own list carries the reply.
        assertEquals(Arrays.asList("转发 1", "评论 2", "点赞 2"), Arrays.asList(details.TabStrArr));
        // Opened from the comment count, the pager starts on tab 1.
        assertEquals(1, ((ViewPager) details.findViewById(R.id.viewPager)).getCurrentItem());
        // The three lists load separately, so one wait covers them together: one comment, two
        // likes, one repost.
        waitUntil(() -> tab(details, 1).getData().size() == 1 && tab(details, 2).getData().size() == 2
                && tab(details, 0).getData().size() == 1);
        assertEquals("孩子真棒，慢慢就习惯了。", comment(details, 0).getMain().getContent());
        assertEquals("谢谢老师！", comment(details, 0).getList().get(0).getContent());

        // scrolled up, the header leaves and the title names the author; dragged down, it comes back
        drag(details, 700, 200);
        assertEquals("小明", text(details.findViewById(R.id.tv_title)));
        drag(details, 300, 800);
        assertEquals("家长圈正文", text(details.findViewById(R.id.tv_title)));
        // The follow button sits in the details header. After the tap it goes GONE and the store
        // holds the follow from u-0001 to u-0002.
        Screens.tap(details.findViewById(R.id.btn_item_focus));
        waitUntil(() -> details.findViewById(R.id.btn_item_focus).getVisibility() == View.GONE);
        assertTrue(store().isOn("follows", "u-0001", "u-0002"));
    }

    @Test
    public void pullToRefreshReloadsTheReposts() throws Exception {
        MomentDetailsActivity details = open("mo-0001");
        waitUntil(() -> tab(details, 0).getData().size() == 1);
        // The share for mo-0001 is inserted into the store after the first load has finished, so
        // the second row in the repost tab must come from the refresh.
        JsonObject share = new JsonObject();
        share.addProperty("parentid", "mo-0001");
        share.addProperty("sharetype", "QQ");
        share.addProperty("shareby", "u-0003");
        share.addProperty("sharedate", Store.now());
        store().insert("shares", share);

        ((SmartRefreshLayout) details.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> tab(details, 0).getData().size() == 2);
    }

    @Test
    public void longPressCopiesTheText() throws Exception {
        MomentDetailsActivity details = open("mo-0002");
        // performLongClick fires the content view's long-click handler. The copied text is read
        // back from the first item of the platform clipboard.
        details.findViewById(R.id.tv_moment_content).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("推荐一本适合三年级的课外书：《窗边的小豆豆》。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void commentThenReplyToIt() throws Exception {
        MomentDetailsActivity details = open("mo-0003");
        Screens.tap(details.findViewById(R.id.tv_comment));
        Dialog box = commentBox(details);
        View send = box.findViewById(R.id.image_btn_comment_send);
        // The send button stays disabled while the field is empty and enables once text is in it.
        assertFalse(send.isEnabled());
        type(box, "操场真大");
        assertTrue(send.isEnabled());
        Screens.tap(send);
        // The wait expects exactly one entry after a single send, so the new comment is the only
        // one on mo-0003.
        waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && tab(details, 1).getData().size() == 1);
        assertEquals("操场真大", comment(details, 0).getMain().getContent());

        // Tapping a comment row reopens the box as a reply to that comment's author, who is named
        // in the field's hint.
        Screens.tap(commentList(details).findViewHolderForAdapterPosition(0).itemView);
        box = commentBox(details);
        assertEquals("回复王妈妈", ((EditText) box.findViewById(R.id.edit_comment)).getHint().toString());
        type(box, "是的");
        Screens.tap(box.findViewById(R.id.image_btn_comment_send));
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) && comment(details, 0).getList().size() == 1);
        // The reply is added to the comment's own list, with the receiver's name set to the
        // comment's author.
        assertEquals("王妈妈", comment(details, 0).getList().get(0).getReceivebyname());
        // tv_reply_time is found across the whole activity, which gives the first reply row in the
        // hierarchy. It must show the reply-time text expected for the fresh reply.
        waitUntil(() -> details.findViewById(R.id.tv_reply_time) != null
                && "刚刚".equals(((TextView) details.findViewById(R.id.tv_reply_time)).getText().toString()));
    }

    @Test
    public void anUnsentCommentIsKeptForTheNextOpening() throws Exception {
        MomentDetailsActivity details = open("mo-0003");
        Screens.tap(details.findViewById(R.id.tv_comment));
        Dialog box = commentBox(details);
        type(box, "还没写完");
        // cancel closes the dialog, and the wait confirms the fragment is removed. The draft must
        // therefore live outside the fragment to reappear when the box opens again.
        box.cancel();
        waitUntil(() -> box(details) == null);

        Screens.tap(details.findViewById(R.id.tv_comment));
        assertEquals("还没写完", ((EditText) commentBox(details).findViewById(R.id.edit_comment)).getText().toString());
    }

    @Test
    public void deleteOwnComment() throws Exception {
        MomentDetailsActivity details = open("mo-0002");
        waitUntil(() -> tab(details, 1).getData().size() == 1);
        // The delete link comes from the first comment row's view holder. It must be visible for
        // this comment, the stored co-0003.
        View delete = commentList(details).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete_comment);
        assertEquals(View.VISIBLE, delete.getVisibility());

        Screens.tap(delete);
        // The confirm popup is tapped by its text. The list must then empty and the store must
        // drop co-0003.
        Circle.tapText(details, "确认");
        waitUntil(() -> tab(details, 1).getData().isEmpty());
        assertNull(store().byId("comments", "co-0003"));
    }
}
