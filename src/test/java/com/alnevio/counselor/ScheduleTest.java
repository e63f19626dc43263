/*
 * Robolectric tests that drive the app's schedule screens against the test backend, which
 * `seedSchedule` fills and `stored` reads back. They also check the device calendar that
 * `deviceEvent` fills and `calendar` records, and the month cache that `monthCache` reads. Most
 * tests start from `openHome` or `openDetailFromHome`, which wait for the asynchronous day list
 * before tapping rows. The picker helpers (`pickDate`, `pickTime`, `answer`) fill a schedule form
 * the way user taps would. They must run before the form's save button is clicked.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.activity.CustomerDetailActivity;
import com.alnevio.counselor.activity.GtasksDetailsActivity;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.NewScheduleActivity;
import com.alnevio.counselor.fragment.HomeFragment;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.view.pickerview.lib.WheelView;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import backend.Store;

/**
 * The home calendar and its day list, a schedule's detail, and new or edited schedules with the
 * device calendar event they leave.
 */
public class ScheduleTest extends AppTestBase {

    /**
     * Fixed once per test instance, so seeding, opening the home screen and assertions within a
     * test all agree on the same day.
     */
    private final LocalDate today = LocalDate.now();
    /** Another day of this month. */
    private final LocalDate otherDay = today.withDayOfMonth(today.getDayOfMonth() == 15 ? 16 : 15);

    /**
     * Each test needs a signed-in user before any screen or backend call.
     */
    @Before
    public void setUpCalendarAndUser() {
        signIn();
    }

    /**
     * Seeds one schedule from 10:00 to 11:00 on the given day, with the same reminder, repeat and
     * remark values each time. Later tests assert those values as they appear in the detail screen
     * and the device event.
     */
    private void seedSchedule(LocalDate day, String title, String customerId) {
        backend.call("action", "createurgentschedule", "createUserId", "1001", "customerId", customerId,
                "scheduleTitle", title, "scheduleType", "1", "startDate", day + " 10:00", "endDate", day + " 11:00",
                "advanceRemindType", "3", "isRepeatRemind", "1", "repeatRemindType", "2", "remarkContent", "带上试卷");
    }

    /**
     * Scans all stored schedules and returns the first whose title matches, or null if none does;
     * tests keep titles unique, so null means deleted or never saved.
     */
    private Store.Schedule stored(String title) {
        for (Store.Schedule s : backend.schedules()) {
            if (s.scheduleTitle.equals(title)) {
                return s;
            }
        }
        return null;
    }

    /** The app's start screen, on its home tab (HomeFragment); waits for the day's list. */
    private MainActivity openHome(int rows) {
        // `setup()` runs the activity through create, start and resume, so the home fragment and
        // its list are attached before the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.fram_home_list);
        // The day list fills asynchronously, so this polls until the adapter holds exactly `rows`
        // entries. Passing 0 waits for an empty day.
        waitFor("day schedules", () -> list.getAdapter().getCount() == rows);
        return main;
    }

    /**
     * Calendar day cells carry their LocalDate as the view tag, so a cell is found by searching
     * the calendar view tree for that tag.
     */
    private static View dayCell(Activity a, LocalDate day) {
        return findTagged(a.findViewById(R.id.calendar), day);
    }

    /**
     * Depth-first, parent before children. It returns the first view whose tag equals `tag`, or
     * null if none does. `tag` must be non-null, while a view's own tag may be null.
     */
    private static View findTagged(View v, Object tag) {
        if (tag.equals(v.getTag())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findTagged(g.getChildAt(i), tag);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Opens a schedule's detail from its row on the home list, as a tap does. */
    private GtasksDetailsActivity openDetailFromHome() {
        MainActivity main = openHome(1);
        ListView list = main.findViewById(R.id.fram_home_list);
        // Robolectric does not lay out list rows by itself; without this, `getChildAt(0)` would be
        // null.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        // Under Robolectric the tap only records the started intent, so the detail activity is
        // built from that intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        GtasksDetailsActivity d = Robolectric.buildActivity(GtasksDetailsActivity.class, intent).setup().get();
        TextView title = d.findViewById(R.id.tv_scheduleTitle);
        // The detail loads asynchronously; a non-empty title marks the load as done.
        waitFor("schedule detail", () -> title.getText().length() > 0);
        return d;
    }

    /**
     * Taps the field to open the time popup, sets the wheels directly to the hour and minute as
     * item indices, then submits.
     */
    private static void pickTime(Activity a, int field, int hour, int minute) {
        a.findViewById(field).performClick();
        View p = CustomerDetailTest.latestPopup().getContentView();
        ((WheelView) p.findViewById(R.id.wv_time_hours)).setCurrentItem(hour);
        ((WheelView) p.findViewById(R.id.wv_time_mins)).setCurrentItem(minute);
        p.findViewById(R.id.tv_time_submit).performClick();
    }

    /**
     * Wheel indices are offsets: the year wheel starts at 1970 (index 0) and the month and day
     * wheels are zero-based, so day 1 of month 1 is index 0 on both.
     */
    private static void pickDate(Activity a, int field, LocalDate day) {
        a.findViewById(field).performClick();
        View p = CustomerDetailTest.latestPopup().getContentView();
        ((WheelView) p.findViewById(R.id.wv_time_year)).setCurrentItem(day.getYear() - 1970);
        ((WheelView) p.findViewById(R.id.wv_time_month)).setCurrentItem(day.getMonthOfYear() - 1);
        ((WheelView) p.findViewById(R.id.wv_time_day)).setCurrentItem(day.getDayOfMonth() - 1);
        p.findViewById(R.id.tv_time_submit).performClick();
    }

    /** A picker screen's answer, as it would set it, for the request that started it. */
    private static void answer(Activity a, int field, String key, String value) {
        a.findViewById(field).performClick();
        // The tap starts the picker screen; its intent is taken so the result can be tied back to
        // the request that launched it.
        Intent picker = shadowOf(a).getNextStartedActivity();
        // Delivers an answer carrying the single extra `key`→`value` to the form's result handler,
        // as the picker would on closing.
        shadowOf(a).receiveResult(picker, 1, new Intent().putExtra(key, value));
    }

    /**
     * Epoch milliseconds of `hour`:00 on that day in the default time zone. These are the units
     * the device event's DTSTART and DTEND use.
     */
    private static long at(LocalDate day, int hour) {
        return day.toLocalDateTime(new LocalTime(hour, 0)).toDate().getTime();
    }

    /** The device event a schedule seeded at 10:00 on that day left, as the app writes it. */
    private static void deviceEvent(String title, LocalDate day) {
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, "带上试卷");
        event.put(CalendarContract.Events.DTSTART, at(day, 10));
        event.put(CalendarContract.Events.DTEND, at(day, 11));
        // Inserted through the content resolver, so it reaches the same calendar provider the app
        // writes to and `calendar.events` records.
        context().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
    }

    /** The calendar's month cache entry (CalendarListDateUtils). */
    private static String monthCache(String month) {
        // Entries are keyed by "yyyy-MM" in the "calendarDates" preferences; null means no entry
        // for that month.
        return context().getSharedPreferences("calendarDates", Context.MODE_PRIVATE).getString(month, null);
    }

    @Test
    public void homeCalendarMarksScheduledDaysAndListsTheChosenDay() {
        seedSchedule(today, "今日回访", "101");
        seedSchedule(otherDay, "面谈", "102");
        // Only today's schedule is listed at first, so the home list waits for one row.
        MainActivity main = openHome(1);
        ListView list = main.findViewById(R.id.fram_home_list);
        // The other day's mark appears once the month data arrives, which is also when the month
        // cache is written.
        View other = dayCell(main, otherDay);
        waitFor("month marks", () -> other.findViewById(R.id.v_calendar_mark).getVisibility() == View.VISIBLE);
        assertTrue(monthCache(today.toString("yyyy-MM")).contains("scheduleNum"));

        // Tapping another day's cell reloads the list for that day, so the row switches to the
        // other schedule.
        other.performClick();
        waitFor("other day", () -> "面谈".equals(titleOfRow(list)));
        assertEquals("李想", ((TextView) list.getChildAt(0).findViewById(R.id.tv_stuName)).getText().toString());
        // The row's photo area starts a call to the schedule's customer's phone number.
        list.getChildAt(0).findViewById(R.id.layout_click_photo).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    /**
     * Reads the title of the first row, laying rows out first so the child view exists.
     */
    private static String titleOfRow(ListView list) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_scheduletitle)).getText().toString();
    }

    @Test
    public void scheduleDetailShowsItsMenuAndDeletes() {
        // Detail labels below come from the seeded codes; for example the seeded remind code 3
        // shows as a 15-minute reminder.
        seedSchedule(today, "今日回访", "101");
        GtasksDetailsActivity d = openDetailFromHome();
        assertEquals("学员跟访", ((TextView) d.findViewById(R.id.tv_scheduleType)).getText().toString());
        assertEquals("15分钟前", ((TextView) d.findViewById(R.id.tv_advanceRemindType)).getText().toString());
        assertEquals("每周", ((TextView) d.findViewById(R.id.tv_repeatRemindType)).getText().toString());
        assertEquals("赵一鸣", ((TextView) d.findViewById(R.id.tv_stuName)).getText().toString());

        d.findViewById(R.id.iv_callPhone).performClick();
        assertEquals("tel:13800000001", shadowOf(d).getNextStartedActivity().getDataString());
        d.findViewById(R.id.tv_stuName_click).performClick();
        Intent customer = shadowOf(d).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals("101", ((SortModel) customer.getSerializableExtra("SortModel")).getCustomerId());
        // The top-right button shows the detail's menu; its "add" entry starts a new-schedule form
        // with no schedule passed in, which is the form's create mode.
        d.findViewById(R.id.rl_top_right).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.inclue_gtasks).getVisibility());
        d.findViewById(R.id.layout_zjrc).performClick();
        Intent add = shadowOf(d).getNextStartedActivity();
        assertEquals(NewScheduleActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getSerializableExtra("ViewUrgentSchedule"));

        // the device event the schedule left behind goes with it, and the day's mark with the schedule
        deviceEvent("今日回访", today);
        d.findViewById(R.id.rl_top_right).performClick();
        d.findViewById(R.id.layout_sc).performClick();
        waitFor("deleted", d::isFinishing);
        assertNull(stored("今日回访"));
        assertTrue(calendar.events.isEmpty());
        // The emptied day gives a list of zero rows. `settle()` then lets the calendar marks
        // redraw before today's mark is checked.
        MainActivity home = openHome(0);
        settle();
        assertEquals(View.INVISIBLE, dayCell(home, today).findViewById(R.id.v_calendar_mark).getVisibility());
    }

    /** The home list's row menu (HomeFragment.onItemLongClick), which no list registers, as a long press would open it. */
    @Test
    public void theHomeRowMenuDeletesARowAndARefusedDeleteKeepsTheDayListed() {
        seedSchedule(today, "今日回访", "101");
        seedSchedule(today, "面谈", "102");
        MainActivity main = openHome(2);
        ListView list = main.findViewById(R.id.fram_home_list);
        // The fragment's long-click handler is called directly, since the rows have no long-click
        // listener to trigger.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame_content);
        // Rows are ordered by the app, so the deleted title is read from the row rather than
        // assumed.
        String first = titleOfRow(list);
        home.onItemLongClick(list, list.getChildAt(0), 0, 0);
        CustomerDetailTest.clickInLatestDialog("删除本条事件");
        waitFor("deleted", () -> list.getAdapter().getCount() == 1);
        assertNull(stored(first));

        // the next went meanwhile from another device: the refusal keeps the day as it was
        String other = titleOfRow(list);
        // The remaining schedule is deleted on the backend behind the app's back, so the app's own
        // delete of it is refused.
        backend.call("action", "deleurgentschedule", "userId", "1001", "scheduleId", "" + stored(other).scheduleId);
        home.onItemLongClick(list, list.getChildAt(0), 0, 0);
        CustomerDetailTest.clickInLatestDialog("删除本条事件");
        waitFor("refusal", () -> "日程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list still shows the removed schedule; the screen is not reloaded.
        assertEquals(other, titleOfRow(list));
    }

    @Test
    public void newScheduleForACustomerIsCreatedWithItsDeviceEvent() {
        // Opens a customer's detail and waits for its base info, which the new-schedule form needs
        // to show the customer name.
        CustomerDetailActivity detail = CustomerDetailTest.startDetail(101, 10);
        waitFor("customer detail", () -> detail.getBaseInfo() != null);
        detail.findViewById(R.id.iv_keyboard_date).performClick();
        NewScheduleActivity a = Robolectric.buildActivity(NewScheduleActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("赵一鸣", ((TextView) a.findViewById(R.id.tv_stuName)).getText().toString());
        String month = today.toString("yyyy-MM");
        // The month cache entry is seeded so the last assertion can show that saving a schedule
        // overwrote it.
        context().getSharedPreferences("calendarDates", Context.MODE_PRIVATE).edit().putString(month, "{}").commit();

        ((EditText) a.findViewById(R.id.et_scheduletitle)).setText("试听课");
        answer(a, R.id.rl_yuyue, "Reservation", "面谈预约");
        answer(a, R.id.rl_toast, "Remind", "15分钟前");
        answer(a, R.id.layout_rate, "Rate", "每周");
        // End is set to the next day, so the save's check that the end is not before the start
        // passes.
        pickDate(a, R.id.tv_start_date1, today);
        pickTime(a, R.id.tv_start_date2, 9, 30);
        pickDate(a, R.id.tv_end_date1, today.plusDays(1));
        pickTime(a, R.id.tv_end_date2, 10, 0);
        a.findViewById(R.id.rl_top_right_text).performClick();
        waitFor("created", a::isFinishing);

        Store.Schedule s = stored("试听课");
        assertEquals(101, s.customerId);
        // The stored codes are derived from the picked labels. For example, "15分钟前" becomes remind
        // code 3 and "每周" becomes repeat code 2, which also yields a weekly RRULE and a 15-minute
        // device reminder.
        assertEquals(2, s.scheduleType);
        assertEquals(today + " 09:30", s.startDate);
        assertEquals(today.plusDays(1) + " 10:00", s.endDate);
        assertEquals(3, s.advanceRemindType);
        assertEquals(2, s.repeatRemindType);
        assertEquals(1, calendar.events.size());
        ContentValues event = calendar.events.get(0);
        assertEquals("试听课", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("FREQ=WEEKLY;COUNT=2147483647;WKST=MO", event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(15, (int) calendar.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
        assertEquals("", monthCache(month));
    }

    /**
     * Editing is reached from the detail's menu, which opens the same form in edit mode, prefilled
     * from the schedule.
     */
    @Test
    public void editedScheduleIsModifiedAndItsDeviceEventReplaced() {
        seedSchedule(today, "今日回访", "101");
        deviceEvent("今日回访", today);
        GtasksDetailsActivity d = openDetailFromHome();
        d.findViewById(R.id.rl_top_right).performClick();
        d.findViewById(R.id.layout_ys).performClick();
        NewScheduleActivity a = Robolectric.buildActivity(NewScheduleActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals("修改日程", ((TextView) a.findViewById(R.id.tv_top_title)).getText().toString());
        EditText title = a.findViewById(R.id.et_scheduletitle);
        assertEquals("今日回访", title.getText().toString());
        title.setText("电话回访");
        // Only times are picked; the form keeps the seeded date, so start and end stay on today.
        pickTime(a, R.id.tv_start_date2, 14, 0);
        pickTime(a, R.id.tv_end_date2, 15, 0);
        answer(a, R.id.rl_toast, "Remind", "30分钟前");
        a.findViewById(R.id.rl_top_right_text).performClick();
        waitFor("modified", a::isFinishing);
        Store.Schedule s = stored("电话回访");
        assertEquals(today + " 14:00", s.startDate);
        // what was not touched stays, the weekly repeat too
        assertEquals(1, s.isRepeatRemind);
        assertEquals(2, s.repeatRemindType);
        // the device calendar holds the edited event alone, at its new times, with its new reminder
        assertEquals(1, calendar.events.size());
        ContentValues event = calendar.events.get(0);
        assertEquals("电话回访", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("带上试卷", event.getAsString(CalendarContract.Events.DESCRIPTION));
        // Compared in whole minutes (milliseconds / 60000), so seconds and milliseconds the app
        // may add do not matter.
        assertEquals(at(today, 14) / 60000, event.getAsLong(CalendarContract.Events.DTSTART) / 60000);
        assertEquals(at(today, 15) / 60000, event.getAsLong(CalendarContract.Events.DTEND) / 60000);
        assertEquals(30, (int) calendar.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
    }

    @Test
    public void aScheduleThatDoesNotEndAfterItStartsIsRefused() {
        // Started with no intent, so the form has no customer or schedule. Only a start is picked
        // and the end keeps the form's default.
        NewScheduleActivity a = Robolectric.buildActivity(NewScheduleActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_scheduletitle)).setText("试听课");
        pickDate(a, R.id.tv_start_date1, today);
        pickTime(a, R.id.tv_start_date2, 9, 30);
        a.findViewById(R.id.rl_top_right_text).performClick();
        assertEquals("结束时间应大于等于开始时间", CustomerDetailTest.latestToast());
        // Waits for any pending work, so the empty store shows that no request was sent at all,
        // rather than that one had not finished yet.
        settle();
        assertTrue(backend.schedules().isEmpty());
        assertFalse(a.isFinishing());
    }
}
