/*
 * Drives the Sign tab's achievement list under Robolectric. openSignTab hosts SignFragment in a
 * bare FragmentActivity and waits until the list view exists; rows and header then read the list's
 * data adapter and its month header. The first test adds a paid order through the backend before
 * opening the tab, checks the month totals and the seeded row, then unbinds that row and expects
 * the month to reload. The second test walks the month buttons back and forward, checking the
 * refusal toast and the header text on each step.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.network.GsonUtils;
import com.drasato.uplanner.fragment.SignFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import message.achievement.data.AchievementInfo;
import message.order.data.OrderItem;

/** The Sign tab's default child, the monthly achievements (AchievementFragment), as the main screen's tab holds it. */
public class AchievementTest extends AppTestBase {

    /** Hosts the Sign tab the way MainActivity's third tab does, and gives the achievement list. */
    private ListView openSignTab() {
        // setup() takes the host through create, start and resume, so the fragment added next
        // attaches to a live activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SignFragment.newInstance()).commit();
        // Runs the commit now rather than on a later looper turn, so the fragment is attached
        // before the wait for its list begins.
        host.getSupportFragmentManager().executePendingTransactions();
        // The list exists only once the fragment has built its view, so the lookup is polled
        // rather than done once.
        waitFor("achievement list", () -> host.findViewById(R.id.fragment_achievement_xlv_showlist) != null);
        return host.findViewById(R.id.fragment_achievement_xlv_showlist);
    }

    private static ListAdapter rows(ListView lv) {
        // The ListView wraps its adapter to hold the headers; unwrapping leaves only the data
        // rows, so the counts below exclude the headers.
        return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** The month header (the list's second header, after XListView's own). */
    private static View header(ListView lv) {
        // Position 0 is XListView's own header and position 1 is the month header; asking for it
        // returns the header view that the list holds.
        return lv.getAdapter().getView(1, null, lv);
    }


    @Test
    public void thisMonthShowsItsAchievementsAndUnbindingOneReloadsIt() {
        signIn();
        // Commits a stored-value order of 500 for customer 101 as user 1001, parses the order
        // number from the reply's data, and marks that order paid, so the current month gains a
        // second achievement.
        String reply = backend.call("action", "commitstoreorder", "userId", "1001", "customerId", "101",
                "cusPhoneId", "201", "studentCode", "ST10001", "storeAmount", "500");
        backend.markOrderPaid(new Gson().fromJson(new GsonUtils().getData(reply), OrderItem.class).getOrderNo());

        ListView lv = openSignTab();
        // Two rows: the seeded achievement and the one from the paid order.
        waitFor("this month", () -> rows(lv).getCount() == 2);
        View h = header(lv);
        assertEquals("本月实收金额(元)", text(h, R.id.sign_achievenment_tv_moneyTip));
        // 4300.00 is the seeded row's 3800.00 plus the paid 500.00.
        assertEquals("4300.00", text(h, R.id.header_sign_achievenment_tv_money));
        assertEquals("1", text(h, R.id.header_sign_achievenment_tv_signNumber));
        assertEquals("1", text(h, R.id.header_sign_achievenment_tv_rank));
        // Row order is not fixed, so the seeded row is located by its achievement id 501: index 0
        // if the first item has that id, otherwise index 1.
        int seeded = ((AchievementInfo) rows(lv).getItem(0)).getAchieveId() == 501 ? 0 : 1;
        View row = rows(lv).getView(seeded, null, lv);
        assertEquals("班号：SX2401", text(row, R.id.item_achievement_tv_classNo));
        assertEquals("￥3800.00", text(row, R.id.item_achievement_tv_money));

        row.findViewById(R.id.item_achievement_tv_unbind).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("本操作将解除这笔业绩关联！", ((TextView) d.findViewById(R.id.widget_cancel_title)).getText().toString());
        // The second dialog button confirms the unbinding; the month then reloads with one row,
        // and the total falls to the 500.00 that remains.
        d.findViewById(R.id.widget_cancel_button2).performClick();
        waitFor("month reloaded", () -> rows(lv).getCount() == 1);
        // The header is fetched again after the reload rather than reusing h.
        assertEquals("500.00", text(header(lv), R.id.header_sign_achievenment_tv_money));
    }

    @Test
    public void nextMonthIsRefusedUntilAnEarlierMonthIsShown() {
        signIn();
        ListView lv = openSignTab();
        // Without the extra order, the month holds only the seeded row.
        waitFor("this month", () -> rows(lv).getCount() == 1);
        View h = header(lv);

        h.findViewById(R.id.sign_achievenment_btn_nextMonth).performClick();
        // From the current month, the next-month button only shows a toast and does not reload.
        assertEquals("不能查看下个月的业绩！", ShadowToast.getTextOfLatestToast());

        h.findViewById(R.id.sign_achievenment_btn_lastMonth).performClick();
        // The expected header text comes from the calendar one month back, so it follows the date
        // the test runs on.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(last.getTime()) + "实收金额(元)",
                text(h, R.id.sign_achievenment_tv_moneyTip));
        // The earlier month has no rows and a 0.00 total.
        waitFor("last month", () -> rows(lv).getCount() == 0);
        assertEquals("0.00", text(h, R.id.header_sign_achievenment_tv_money));

        // Clearing toasts first lets the final null check show that moving forward again raised no
        // toast.
        ShadowToast.reset();
        h.findViewById(R.id.sign_achievenment_btn_nextMonth).performClick();
        waitFor("back to this month", () -> rows(lv).getCount() == 1);
        assertEquals("本月实收金额(元)", text(h, R.id.sign_achievenment_tv_moneyTip));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
