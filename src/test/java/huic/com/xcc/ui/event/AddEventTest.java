/*
 * Tests adding a calendar event and editing one, driving each screen through the Events helpers
 * and checking results in the backend's calendarevents table. The first test enters from the home
 * page's calendar icon, so the calendar is the screen that reloads after the add. The other tests
 * start the server, sign in and open a route directly. Events.pick fills pickers by turning the
 * latest dialog's wheels in order. Reminder and repetition choices are made on separate
 * RepetitionActivity screens, and the add screen shows each chosen value as a SuperTextView's
 * right-hand text.
 */
package huic.com.xcc.ui.event;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding a calendar event with its time, repetition and reminder, and editing one. */
@RunWith(RobolectricTestRunner.class)
public class AddEventTest {

    /**
     * Each time and option row is a SuperTextView whose right-hand string holds the chosen value,
     * so this reads what the user would see.
     */
    private static String right(Activity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }

    private static int events() {
        // Counts every stored event, so comparing counts before and after shows whether a save
        // added a row.
        return BackendServer.store().table("calendarevents").size();
    }

    @Test
    public void anAddedWeeklyEventShowsOnItsDaysInTheCalendar() throws Exception {
        EventHomeActivity home = Events.openCalendar();
        // Tapping the title opens a date picker, and its three wheels pick the day whose list is
        // checked after the add.
        Screens.tap(home.findViewById(R.id.tv_title));
        Events.pick(2025, 5, 27);
        // The add screen is started by Events.next, which also checks that the requested class is
        // AddEventActivity.
        Screens.tap(home.findViewById(R.id.img_add_event));
        AddEventActivity add = Events.next(AddEventActivity.class);
        Events.type(add, R.id.ed_event_name, "游泳课");
        Events.type(add, R.id.ed_remark, "带泳镜");
        // The begin-time picker has five wheels: year, month, day, hour and minute, filled in that
        // order.
        Screens.tap(add.findViewById(R.id.sup_begin_time));
        Events.pick(2025, 5, 20, 8, 30);
        Screens.tap(add.findViewById(R.id.sup_end_time));
        Events.pick(2025, 5, 20, 10, 0);
        Screens.tap(add.findViewById(R.id.sup_alert_time));
        Activity options = Events.next(RepetitionActivity.class);
        // Choosing an option finishes the options screen straight away, before the add screen has
        // shown the value.
        Events.tap(Events.root(options), "提前15分钟");
        assertTrue(options.isFinishing());
        Screens.tap(add.findViewById(R.id.sup_alert_repetition));
        Activity repetitions = Events.next(RepetitionActivity.class);
        Events.tap(Events.root(repetitions), "每周");
        // The chosen repetition reaches the add screen only after the options screen's result is
        // handled, so the test polls for it.
        Screens.until("the chosen repetition", () -> "每周".equals(right(add, R.id.sup_alert_repetition)));
        // The picked times come back in the screen's own format, and the reminder shows the tapped
        // option's text.
        assertEquals(Arrays.asList("2025年05月20日 08:30", "2025年05月20日 10:00", "提前15分钟"),
                Arrays.asList(right(add, R.id.sup_begin_time), right(add, R.id.sup_end_time), right(add, R.id.sup_alert_time)));

        // 完成 is found by its text anywhere in the add screen's window and tapped through its
        // nearest clickable parent.
        Events.tap(Events.root(add), "完成");
        Events.toast("添加成功");
        assertTrue(add.isFinishing());

        // back on the calendar, its marks and the chosen day's list are reloaded
        Screens.until("the weekly event's marks", () -> Home.texts(home.findViewById(R.id.miui10Calendar))
                .containsAll(Arrays.asList("20\n•", "27\n•", "21", "13")));
        // The day's list shows the event's name, remark and begin time once the calendar reloads
        // the picked day.
        Screens.until("the event in the day's list", () -> Home.texts(home.findViewById(R.id.rcy_punch_history))
                .containsAll(Arrays.asList("游泳课", "带泳镜", "08:30")));
    }

    @Test
    public void editingAnEventShowsItsValuesAndSavesItUnderItsId() throws Exception {
        // This test opens the details route itself, so it starts the server and signs in without
        // going through the home page.
        Home.startServer();
        Home.loggedIn("13800000001");
        int before = events();
        // The details screen takes the event id as an eventId extra rather than the Id extra the
        // Q&A routes use.
        ARouter.getInstance().build("/event/details").withString("eventId", "ev-0101").navigation();
        Activity details = Events.next(EventDetailsActivity.class);
        Screens.until("the event's details", () -> "家长会".equals(Events.text(details, R.id.tv_event_title)));
        Events.tap(Events.root(details), "编辑");
        AddEventActivity edit = Events.next(AddEventActivity.class);
        assertEquals("家长会", Events.text(edit, R.id.ed_event_name));
        // The edit screen is prefilled from the stored event, including a repetition of 不重复.
        assertEquals(Arrays.asList("2025年03月05日 19:00", "2025年03月05日 20:30", "提前30分钟", "不重复"),
                Arrays.asList(right(edit, R.id.sup_begin_time), right(edit, R.id.sup_end_time),
                        right(edit, R.id.sup_alert_time), right(edit, R.id.sup_alert_repetition)));

        Events.type(edit, R.id.ed_event_name, "家长会（改期）");
        Screens.tap(edit.findViewById(R.id.sup_begin_time));
        // Only the begin time changes, so the saved end time and reminder code must match their
        // earlier values.
        Events.pick(2025, 3, 12, 19, 0);
        Events.tap(Events.root(edit), "完成");
        Events.toast("修改成功");
        JsonObject saved = BackendServer.store().byId("calendarevents", "ev-0101");
        assertEquals("家长会（改期）", Store.text(saved, "title"));
        // The server stores times in its own format, not in the screen's format shown above.
        assertEquals("2025-03-12 19:00", Store.text(saved, "begintime"));
        assertEquals("2025-03-05 20:30", Store.text(saved, "endtime"));
        assertEquals("04", Store.text(saved, "remindcode"));
        // An unchanged count shows that the edit updated ev-0101 in place instead of adding a new
        // event.
        assertEquals(before, events());
        // The details screen reloads after the edit and shows the new title.
        Screens.until("the edited title back on the details", () -> "家长会（改期）".equals(Events.text(details, R.id.tv_event_title)));
    }

    @Test
    public void aBlankNameOrNoChosenRemindTimeIsRefusedAndNothingIsSaved() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        int before = events();
        ARouter.getInstance().build("/event/add_new").navigation();
        AddEventActivity add = Events.next(AddEventActivity.class);
        // a new event starts and ends now
        assertTrue(right(add, R.id.sup_begin_time).matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}"));
        View root = Events.root(add);

        // A name of spaces counts as blank, and the screen refuses it with a toast.
        Events.type(add, R.id.ed_event_name, "   ");
        Events.tap(root, "完成");
        assertEquals("请输入事件名", ShadowToast.getTextOfLatestToast());
        Events.type(add, R.id.ed_event_name, "游泳课");
        // A valid name alone is not enough: a new event has no reminder time until one is chosen.
        Events.tap(root, "完成");
        assertEquals("请选择提醒时间", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the screen open and add no event.
        assertFalse(add.isFinishing());
        assertEquals(before, events());
    }
}
