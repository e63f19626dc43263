/*
 * Drives the main screen's customers, sign and my tabs, the notification list and the
 * unpaid-orders fragment under Robolectric, against the `backend` fixture from AppTestBase. Each
 * test seeds backend state through `backend.call` or `markOrderPaid` before `start()`, so the
 * screen's first load already sees it. `start()` logs in through the real login screen and builds
 * MainActivity from the intent login started, so whatever login hands over is present. The helpers
 * stand in for user gestures and read lists through their adapters, and every asynchronous reload
 * is awaited with `waitFor` rather than assumed done.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.CustomerDetailActivity;
import com.alnevio.counselor.activity.FeedbackActivity;
import com.alnevio.counselor.activity.LoginActivity;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.NotificationActivity;
import com.alnevio.counselor.activity.SearchCustomerActivity;
import com.alnevio.counselor.activity.WXEntryActivity1;
import com.alnevio.counselor.bean.NotifyResultMyBean;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.fragment.CustomerFragment;
import com.alnevio.counselor.fragment.HomeFragment;
import com.alnevio.counselor.fragment.PaymentFragment;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.view.SlidingMenu;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import message.order.msg.RESPayDetail;

/** The customers, my and sign tabs, notifications and the unpaid-orders fragment. */
public class MainTabsTest extends AppTestBase {

    /** Logs in on the login screen and opens the main screen it starts. */
    private ActivityController<MainActivity> start() {
        // `setup()` runs create, start and resume, so the login views exist and can be filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user)).setText("demo");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("demo123");
        // The login reply arrives asynchronously, so the test waits until the login screen
        // finishes itself after starting the main screen.
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", login::isFinishing);
        // `getNextStartedActivity` consumes the intent login started, so MainActivity is built
        // with exactly the extras login passed.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
    }

    /** Taps a view and lets the fragment transactions it commits run. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Clicks on tab buttons commit fragment transactions that run on the main looper. Without
        // idling it, the new fragment's views are not attached yet and `findViewById` would return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** The texts of one view id in every row of a list, as its adapter draws them. */
    private static List<String> rows(ListView list, int id) {
        ListAdapter a = list.getAdapter();
        // XListView adds a pull-to-refresh header, which wraps the adapter. Unwrapping it makes
        // positions count data rows only, so index 0 is the first customer rather than the header.
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        List<String> texts = new ArrayList<String>();
        // A list with no adapter yet yields an empty list instead of throwing, so `waitForRows`
        // keeps polling until the data arrives.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            // Passing a null convertView inflates a fresh row from the adapter's current data,
            // rather than reading possibly stale on-screen children.
            texts.add(((TextView) a.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Waits until the list shows exactly the expected texts in this order; with no expected texts
     * it waits for an empty list.
     */
    private static void waitForRows(ListView list, int id, String... expected) {
        try {
            waitFor("rows " + Arrays.toString(expected), () -> rows(list, id).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", shown " + rows(list, id));
        }
    }

    /** Drags a finger down the list in small steps and lets go. */
    private static void pullDown(View v) {
        // All events share the down time `t`, and each event time is offset from it, so the view
        // sees one continuous gesture.
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The finger moves from y=40 to y=580 in 30px steps (19 moves), then lifts at 600, giving
        // about 590px of travel from the touch at y=10, delivered as a real drag would rather than
        // in one jump.
        for (int y = 40; y <= 600; y += 30) {
            v.onTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.onTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void customersTabListsCountsFiltersAndOpensCustomers() {
        MainActivity main = start().get();
        // `main_rb1` is the customers tab.
        tap(main, R.id.main_rb1);
        ListView list = (ListView) main.findViewById(R.id.mListView);
        // The seeded data gives the logged-in counsellor two customers, in the order the sorted
        // list shows them.
        waitForRows(list, R.id.tv_name, "李想", "赵一鸣");
        waitFor("counts", () -> "(2)".equals(text(main, R.id.tv_allcustomer_count)));
        assertEquals("(1)", text(main, R.id.tv_highintent_count));
        assertEquals("(1)", text(main, R.id.tv_handle_count));
        assertEquals("(1)", text(main, R.id.tv_readingstudent_count));
        assertEquals("(1)", text(main, R.id.tv_startclass_count));
        assertEquals("(1)", text(main, R.id.tv_nogroup_count));
        // The first row carries the catalog letter heading its alphabetical section.
        assertEquals("L", rows(list, R.id.catalog).get(0));

        // side menu: intent and learning-state groups
        SlidingMenu menu = (SlidingMenu) main.findViewById(R.id.slide_menu);
        // The top-left button opens the SlidingMenu and shows the shade over the content; choosing
        // a group below closes both and filters the list.
        main.findViewById(R.id.rl_top_back).performClick();
        assertTrue(menu.isOpen);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_shade).getVisibility());
        main.findViewById(R.id.rl_customer_handle).performClick();
        assertFalse(menu.isOpen);
        assertEquals(View.GONE, main.findViewById(R.id.rl_shade).getVisibility());
        waitForRows(list, R.id.tv_name, "李想");
        assertEquals(main.getString(R.string.group_handle), text(main, R.id.tv_top_title));
        // A learning-state group filters the same list, here down to the other customer.
        main.findViewById(R.id.rl_startclass).performClick();
        waitForRows(list, R.id.tv_name, "赵一鸣");

        // back to all: a row opens its detail, the top-right button creates a customer
        main.findViewById(R.id.rl_customer_all).performClick();
        waitForRows(list, R.id.tv_name, "李想", "赵一鸣");
        // `performItemClick` positions count the pull-to-refresh header as 0, so position 2 is the
        // second data row, which is customer 101.
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", ((SortModel) detail.getSerializableExtra("SortModel")).getCustomerId());
        assertEquals(10, detail.getIntExtra("customerFlag", 0));
        // The top-right button starts the create-customer screen, with the flags asserted below.
        main.findViewById(R.id.rl_top_right).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateCustomerActivityOrder.class.getName(), create.getComponent().getClassName());
        assertEquals(100, create.getFlags());
    }

    @Test
    public void customerListReloadsOnPullAndOnRefreshEvent() {
        MainActivity main = start().get();
        tap(main, R.id.main_rb1);
        ListView list = (ListView) main.findViewById(R.id.mListView);
        waitForRows(list, R.id.tv_name, "李想", "赵一鸣");

        // The backend moves customer 103 from user 1002 to the logged-in user 1001. The list only
        // learns of it on reload, which the pull gesture triggers, growing the list and the
        // all-customers count to three.
        backend.call("action", "dispatchcustomerfromself", "userId", "1002", "customerId", "103", "dispatchToUserId", "1001");
        pullDown(list);
        waitForRows(list, R.id.tv_name, "李想", "孙浩", "赵一鸣");
        waitFor("counts", () -> "(3)".equals(text(main, R.id.tv_allcustomer_count)));

        // This moves customer 102 away again. Posting RefreshCustomerEvent makes the fragment
        // reload with no gesture, so the list drops that row and the count returns to two.
        backend.call("action", "dispatchcustomerfromself", "userId", "1001", "customerId", "102", "dispatchToUserId", "1002");
        EventBus.getDefault().post(new RefreshCustomerEvent("CreateCustomerActivityOrder"));
        waitForRows(list, R.id.tv_name, "孙浩", "赵一鸣");
        waitFor("counts", () -> "(2)".equals(text(main, R.id.tv_allcustomer_count)));
    }

    @Test
    public void myTabShowsFiguresAndHeadIconAndOpensItsRows() {
        // A class order is committed and then marked paid, so the my-tab figures count one
        // finished order and its amount of 2600.00.
        backend.call("action", "commitsignuporder", "userId", "1001", "customerId", "101", "classCode", "YW2402",
                "studentCode", "ST10001");
        backend.markOrderPaid(backend.orders().get(0).orderNo);
        // The image loader caches are cleared so the head icon must be fetched from the backend
        // again. Otherwise an icon cached by an earlier test would skip the GET that the assertion
        // below looks for.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        MainActivity main = start().get();
        tap(main, R.id.main_rb3);
        waitFor("figures", () -> "2".equals(text(main, R.id.tv_customNum)));
        assertEquals("1", text(main, R.id.tv_followVistTimes));
        assertEquals("1", text(main, R.id.tv_finishOrderNum));
        assertEquals("2600.00", text(main, R.id.tv_totalMoney));
        assertEquals("林晓老师，你好！", text(main, R.id.tv_stuName));
        assertEquals("v1.4.8(1354)", text(main, R.id.tv_version_mes));
        waitFor("head icon fetched", () -> backend.requests().contains("GET /img/head/1001.png"));

        main.findViewById(R.id.rl_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutConfirmsClearsTheSavedAccountAndOpensLogin() {
        MainActivity main = start().get();
        tap(main, R.id.main_rb3);
        // The logout row asks for confirmation first. Button 1 dismisses the dialog and keeps the
        // saved account; button 2 confirms.
        main.findViewById(R.id.rl_out).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出？", ((TextView) ask.findViewById(R.id.widget_cancel_title)).getText().toString());
        ask.findViewById(R.id.widget_cancel_button1).performClick();
        assertFalse(main.isFinishing());
        // After dismissing, the saved user name is still the one `start()` typed.
        assertEquals("demo", ConstantsBase.getUserData(context(), "user_name"));

        main.findViewById(R.id.rl_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_cancel_button2).performClick();
        // Confirming finishes the main screen, starts login and empties both the saved user name
        // and the saved password.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ConstantsBase.getUserData(context(), "user_name"));
        assertEquals("", ConstantsBase.getUserData(context(), "psd"));
    }

    /** Taps the row of a notification type and gives the screen it opened. */
    private static Intent tapNotification(NotificationActivity screen, int type) {
        // Scans the notification adapter for the first row of the given type and clicks its
        // right-hand area in a freshly drawn row, which goes through the same listener the adapter
        // attaches to every row. It fails the test when no row has that type.
        ListView list = (ListView) screen.findViewById(R.id.lv_list_notification);
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (((NotifyResultMyBean) a.getItem(i)).getNotifyType() == type) {
                a.getView(i, null, list).findViewById(R.id.rl_right_content).performClick();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no notification of type " + type);
    }

    @Test
    public void notificationsListAndRouteByType() {
        // The controller is kept so later notification intents can be delivered to this same
        // running main screen through `newIntent`.
        ActivityController<MainActivity> mainController = start();
        MainActivity main = mainController.get();
        // a colleague hands a customer over: the stand-in tells the counsellor
        backend.call("action", "dispatchcustomerfromself", "userId", "1002", "customerId", "103", "dispatchToUserId", "1001");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(main, NotificationActivity.class)).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_list_notification);
        waitFor("notifications", () -> list.getAdapter().getCount() == 3);
        assertTrue(rows(list, R.id.tv_content_one).contains("陈静将客户孙浩转交给您，请及时处理"));
        assertTrue(rows(list, R.id.tv_content_one).contains("位高意向客户跟进,点击立即开始"));

        // A type-6 notification opens the detail of the customer that was handed over, 103.
        Intent detail = tapNotification(screen, 6);
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", ((SortModel) detail.getSerializableExtra("SortModel")).getCustomerId());

        Intent group = tapNotification(screen, 0);
        assertEquals(MainActivity.class.getName(), group.getComponent().getClassName());
        // `newIntent` hands the type-0 intent to the existing MainActivity. Idling runs the
        // fragment transactions it commits, so the customers tab shows, filtered to the
        // high-intent group.
        mainController.newIntent(group);
        shadowOf(Looper.getMainLooper()).idle();
        waitForRows((ListView) main.findViewById(R.id.mListView), R.id.tv_name, "赵一鸣");
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CustomerFragment && f.isVisible()));
        assertEquals(main.getString(R.string.group_intent_high), text(main, R.id.tv_top_title));

        // a type-4 notice of an intent state lists that state's customers, as its search finds them
        for (backend.Store.Notification n : backend.notifications("1001")) {
            // Setting intentState on the stored type-4 notice makes its tap open that intent
            // state's group, whose title and rows are then checked against what a search finds.
            if (n.notifyType == 4) {
                n.intentState = "0";
            }
        }
        mainController.newIntent(tapNotification(screen, 4));
        shadowOf(Looper.getMainLooper()).idle();
        waitForRows((ListView) main.findViewById(R.id.mListView), R.id.tv_name, "赵一鸣");
        assertEquals(main.getString(R.string.group_handle), text(main, R.id.tv_top_title));
        main.findViewById(R.id.tv_search_customer).performClick();
        // `nextStarted` takes the intent the search button started and `open` builds that screen
        // from it.
        SearchCustomerActivity search = open(SearchCustomerActivity.class, nextStarted(main, SearchCustomerActivity.class));
        ((EditText) search.findViewById(R.id.et_search_customer)).setText("赵");
        search.findViewById(R.id.rl_search_button).performClick();
        waitForRows((ListView) search.findViewById(R.id.lv_customer), R.id.tv_name, "赵一鸣");
    }

    @Test
    public void signTabShowsAchievementsThenOrdersToCancelOrPay() {
        // Two orders are seeded: `orders()` index 0 is the class order and index 1 the store
        // order, in commit order.
        backend.call("action", "commitsignuporder", "userId", "1001", "customerId", "101", "classCode", "YW2402",
                "studentCode", "ST10001");
        backend.call("action", "commitstoreorder", "userId", "1001", "customerId", "101", "storeAmount", "500",
                "studentCode", "ST10001");
        String classOrder = backend.orders().get(0).orderNo, storeOrder = backend.orders().get(1).orderNo;
        MainActivity main = start().get();
        tap(main, R.id.main_rb2);
        ListView achievements = (ListView) main.findViewById(R.id.fragment_achievement_xlv_showlist);
        // The achievements list shows the seeded class achievement before the orders sub-tab is
        // opened.
        waitForRows(achievements, R.id.item_achievement_tv_classNo, "班号：SX2401");

        tap(main, R.id.sign_tv_orderlist);
        ListView orders = (ListView) main.findViewById(R.id.fragment_orderlist_xlv_showOrders);
        // The order list shows the later store order above the class order.
        waitForRows(orders, R.id.itemSignOrder_tv_orderNO, "订单号  " + storeOrder, "订单号  " + classOrder);
        assertTrue(backend.requests().contains("GET /api queryorders"));

        // pay the store order: its pay details open the payment screen
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) orders.getAdapter();
        // Tapping an unpaid row's state fetches its pay details asynchronously before starting the
        // pay screen. The wait uses `peekNextStartedActivity` so that the intent is not consumed
        // before it is checked.
        adapter.getWrappedAdapter().getView(0, null, orders).findViewById(R.id.itemSignOrder_tv_orderState).performClick();
        waitFor("pay details", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(WXEntryActivity1.class.getName(), pay.getComponent().getClassName());
        assertEquals(storeOrder, ((RESPayDetail) pay.getSerializableExtra("modle")).getOrderNo());

        // cancel the class order
        adapter.getWrappedAdapter().getView(1, null, orders).findViewById(R.id.itemSignOrder_tv_reback).performClick();
        // Button 2 confirms the cancel. The list reloads without the class order, and the backend
        // marks it canceled.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_cancel_button2).performClick();
        waitForRows(orders, R.id.itemSignOrder_tv_orderNO, "订单号  " + storeOrder);
        assertEquals(1, backend.orders().get(0).canceled);

        // the header's chooser (row 1, below the pull-to-refresh header)
        adapter.getView(1, null, orders).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_order_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCustomerActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(103, search.getFlags());
    }

    @Test
    public void anOrderPaidMeanwhileCannotBeCancelled() {
        backend.call("action", "commitsignuporder", "userId", "1001", "customerId", "101", "classCode", "YW2402",
                "studentCode", "ST10001");
        String orderNo = backend.orders().get(0).orderNo;
        MainActivity main = start().get();
        tap(main, R.id.main_rb2);
        tap(main, R.id.sign_tv_orderlist);
        ListView orders = (ListView) main.findViewById(R.id.fragment_orderlist_xlv_showOrders);
        waitForRows(orders, R.id.itemSignOrder_tv_orderState, "未支付");

        backend.markOrderPaid(orderNo);
        ((HeaderViewListAdapter) orders.getAdapter()).getWrappedAdapter().getView(0, null, orders)
                .findViewById(R.id.itemSignOrder_tv_reback).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_cancel_button2).performClick();
        waitFor("refusal", () -> "已支付的订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("订单号  " + orderNo), rows(orders, R.id.itemSignOrder_tv_orderNO));
        assertEquals(0, backend.orders().get(0).canceled);
    }

    @Test
    public void paymentFragmentInMainListsUnpaidOrdersAndCancelsOne() {
        backend.call("action", "commitsignuporder", "userId", "1001", "customerId", "101", "classCode", "YW2402",
                "studentCode", "ST10001");
        backend.call("action", "commitstoreorder", "userId", "1001", "customerId", "101", "storeAmount", "500",
                "studentCode", "ST10001");
        backend.markOrderPaid(backend.orders().get(0).orderNo);
        String unpaid = backend.orders().get(1).orderNo;
        MainActivity main = start().get();
        // PaymentFragment is not reached through a tab, so it is added into the content frame
        // directly. `executePendingTransactions` runs the commit at once so its list exists for
        // the lookup below.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_frame_content, new PaymentFragment()).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        ListView list = (ListView) main.findViewById(R.id.waiting_pay_list);
        // Only the unpaid store order is listed, because the class order was marked paid; the
        // waiting count reads 1.
        waitForRows(list, R.id.order_no, unpaid);
        assertEquals("1", text(main, R.id.waiting_pay));

        ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list)
                .findViewById(R.id.order_undo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_cancel_button2).performClick();
        // With no expected texts, this waits until the cancelled order leaves an empty list, after
        // which the count drops to 0.
        waitForRows(list, R.id.order_no);
        assertEquals("0", text(main, R.id.waiting_pay));
        assertEquals(1, backend.orders().get(1).canceled);
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyItsNewHomeTab() {
        ActivityController<MainActivity> c = start();
        tap(c.get(), R.id.main_rb1);
        // `recreate` destroys and rebuilds the activity from its saved state, so fragments added
        // before it may come back in the FragmentManager.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<Fragment>();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            // Null entries, removed fragments and hidden fragments are skipped, leaving only those
            // actually shown. Exactly one, the home tab, must remain, so the customers tab
            // selected before recreation does not show over it.
            if (f != null && f.isAdded() && !f.isHidden()) {
                shown.add(f);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
    }
}
