package huic.com.xcc.ui.event;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J32: adding a calendar event with its time, repetition and reminder, and editing one. */
@RunWith(RobolectricTestRunner.class)
public class AddEventTest {

    private static String right(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }

    private static int events() {
        return BackendServer.store().table("calendarevents").size();
    }

    @Test
    public void anAddedWeeklyEventShowsOnItsDaysInTheCalendar() throws Exception {
        ActivityController<EventHomeActivity> controller = Events.openCalendar();
        EventHomeActivity home = controller.get();
        home.findViewById(R.id.img_add_event).performClick();
        controller.pause().stop();
        AddEventActivity add = Events.next(AddEventActivity.class).get();
        ((EditText) add.findViewById(R.id.ed_event_name)).setText("游泳课");
        ((EditText) add.findViewById(R.id.ed_remark)).setText("带泳镜");
        add.findViewById(R.id.sup_begin_time).performClick();
        Events.pick(2025, 5, 20, 8, 30);
        add.findViewById(R.id.sup_end_time).performClick();
        Events.pick(2025, 5, 20, 10, 0);
        add.findViewById(R.id.sup_alert_time).performClick();
        Activity options = Events.next(RepetitionActivity.class).get();
        Home.tap(Events.root(options), "提前15分钟");
        assertTrue(options.isFinishing());
        add.findViewById(R.id.sup_alert_repetition).performClick();
        options = Events.next(RepetitionActivity.class).get();
        Home.tap(Events.root(options), "每周");
        assertEquals(Arrays.asList("2025年05月20日 08:30", "2025年05月20日 10:00", "提前15分钟", "每周"),
                Arrays.asList(right(add, R.id.sup_begin_time), right(add, R.id.sup_end_time),
                        right(add, R.id.sup_alert_time), right(add, R.id.sup_alert_repetition)));

        Home.tap(Events.root(add), "完成");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        controller.restart().resume();
        home.findViewById(R.id.tv_title).performClick();
        Events.pick(2025, 5, 27);
        List<String> days = Home.texts(home.findViewById(R.id.miui10Calendar));
        assertTrue(days.toString(), days.containsAll(Arrays.asList("20\n•", "27\n•", "21", "13")));
        assertTrue(Home.texts(home.findViewById(R.id.rcy_punch_history)).containsAll(Arrays.asList("游泳课", "带泳镜", "08:30")));
    }

    @Test
    public void editingAnEventShowsItsValuesAndSavesItUnderItsId() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        int before = events();
        ARouter.getInstance().build("/event/details").withString("eventId", "ev-0101").navigation();
        Activity details = Events.next(EventDetailsActivity.class).get();
        Home.tap(Events.root(details), "编辑");
        AddEventActivity edit = Events.next(AddEventActivity.class).get();
        assertEquals("家长会", Events.text(edit, R.id.ed_event_name));
        assertEquals(Arrays.asList("2025年03月05日 19:00", "2025年03月05日 20:30", "提前30分钟", "不重复"),
                Arrays.asList(right(edit, R.id.sup_begin_time), right(edit, R.id.sup_end_time),
                        right(edit, R.id.sup_alert_time), right(edit, R.id.sup_alert_repetition)));

        ((EditText) edit.findViewById(R.id.ed_event_name)).setText("家长会（改期）");
        edit.findViewById(R.id.sup_begin_time).performClick();
        Events.pick(2025, 3, 12, 19, 0);
        Home.tap(Events.root(edit), "完成");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = BackendServer.store().byId("calendarevents", "ev-0101");
        assertEquals("家长会（改期）", Store.text(saved, "title"));
        assertEquals("2025-03-12 19:00", Store.text(saved, "begintime"));
        assertEquals("2025-03-05 20:30", Store.text(saved, "endtime"));
        assertEquals("04", Store.text(saved, "remindcode"));
        assertEquals(before, events());
    }

    @Test
    public void aBlankNameOrNoChosenRemindTimeIsRefusedAndNothingIsSaved() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        int before = events();
        ARouter.getInstance().build("/event/add_new").navigation();
        AddEventActivity add = Events.next(AddEventActivity.class).get();
        // a new event starts and ends now
        assertTrue(right(add, R.id.sup_begin_time).matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}"));
        View root = Events.root(add);

        ((EditText) add.findViewById(R.id.ed_event_name)).setText("   ");
        Home.tap(root, "完成");
        assertEquals("请输入事件名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ed_event_name)).setText("游泳课");
        Home.tap(root, "完成");
        assertEquals("请选择提醒时间", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(before, events());
    }
}
