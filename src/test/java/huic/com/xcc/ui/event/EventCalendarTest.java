/*
 * Checks the calendar's marked days and the event list of a chosen day for the signed-in parent,
 * then an event's details, deleting it, and a delete the server refuses. The first test enters
 * through the home page; the second opens the details route directly. After the delete, the test
 * checks that the details screen has finished and the event is gone from the store. It then polls
 * the calendar until both the day's list and its marks have reloaded without the event.
 */
package huic.com.xcc.ui.event;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The calendar with its marked days, a day's events, an event's details and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class EventCalendarTest {

    @Test
    public void theCalendarMarksTheUsersDaysAndAnEventOfADayOpensAndIsDeleted() throws Exception {
        EventHomeActivity home = Events.openCalendar();
        // Tapping the title opens a date picker, and choosing a day moves the calendar to that
        // day's month.
        Screens.tap(home.findViewById(R.id.tv_title));
        Events.pick(2025, 3, 5);
        // The title shows the chosen day in year-month-day form with dashes.
        assertEquals("2025-03-05", Events.text(home, R.id.tv_title));
        View calendar = home.findViewById(R.id.miui10Calendar);
        // 3 March and the Mondays after it: the weekly piano lesson; 5 March: the parents' meeting
        Screens.until("the user's marked days", () -> Home.texts(calendar).containsAll(
                Arrays.asList("2025年3月", "3\n•", "5\n•", "10\n•", "4", "12")));
        // The list below the calendar shows only the chosen day's events.
        View list = home.findViewById(R.id.rcy_punch_history);
        Screens.until("the day's events", () -> Home.texts(list).containsAll(Arrays.asList("家长会", "三年级二班家长会，学校报告厅", "19:00")));
        // The store also holds another user's event on this day, which must not be listed.
        assertFalse("another user's event", Home.texts(list).contains("数学测验"));

        // Tapping the event's title opens its details through Events.next, which checks the
        // screen's class.
        Events.tap(list, "家长会");
        EventDetailsActivity details = Events.next(EventDetailsActivity.class);
        // The details show the time range on one line and the begin and end times again in their
        // own rows.
        Screens.until("the event's details", () -> Screens.visibleTexts(details).containsAll(Arrays.asList("家长会",
                "2025-03-05 19:00 - 2025-03-05 20:30", "2025-03-05 19:00", "2025-03-05 20:30", "提前30分钟", "不重复",
                "三年级二班家长会，学校报告厅")));

        // Delete asks for confirmation first, and nothing is sent until 确认 is tapped.
        Events.tap(Events.root(details), "删除");
        Screens.until("the question", () -> Screens.visibleTexts(details).contains("是否确认删除这条提醒事件？"));
        Events.tap(Events.root(details), "确认");
        Events.toast("删除成功");
        // A successful delete closes the details screen and removes the row from the store.
        assertTrue(details.isFinishing());
        assertNull(BackendServer.store().byId("calendarevents", "ev-0101"));

        // back on the calendar, its marks and the day's list are reloaded
        Screens.until("the deleted event gone from the day", () -> !Home.texts(list).contains("家长会"));
        // This was the day's only event, so its dot disappears once the marks reload.
        Screens.until("the day's mark gone", () -> !Home.texts(calendar).contains("5\n•"));
    }

    @Test
    public void deletingAPublishedEventIsRefusedWithTheServersMessage() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        // ev-0001 is an event the server will not delete, so the screen must show the server's
        // refusal message.
        ARouter.getInstance().build("/event/details").withString("eventId", "ev-0001").navigation();
        EventDetailsActivity details = Events.next(EventDetailsActivity.class);
        Screens.until("the event's title", () -> "高考".equals(Events.text(details, R.id.tv_event_title)));
        Events.tap(Events.root(details), "删除");
        Events.tap(Events.root(details), "确认");
        Events.toast("不能删除该事件");
        // A refused delete leaves the details screen open and the event stored.
        assertFalse(details.isFinishing());
        assertNotNull(BackendServer.store().byId("calendarevents", "ev-0001"));
    }
}
