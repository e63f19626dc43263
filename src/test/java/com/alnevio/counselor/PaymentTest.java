/*
 * Tests order confirmation, payment info, scan-to-pay, payment history and order cancelling by
 * building each screen directly with the extras its opener would pass. The records in those extras
 * come from the backend through the same actions the app calls. `data()` checks the reply code and
 * returns its data part; `customer()`, `storeOrder`, `classOrder` and `payDetail` turn that part
 * into the app's beans. `order()` reads the backend's own Store row to check server-side effects.
 * Screens that move on after an asynchronous reply are followed with `waitForStart`, which waits
 * for the next started intent and checks its target.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alnevio.counselor.activity.ClientPayActivity;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.OrderConfirmActivity;
import com.alnevio.counselor.activity.ParentsPayAcivity;
import com.alnevio.counselor.activity.PayHistoryActivity;
import com.alnevio.counselor.activity.ScanPayActivity;
import com.alnevio.counselor.activity.SignUpOrderActivity;
import com.alnevio.counselor.activity.UnbankedActivity;
import com.alnevio.counselor.activity.WXEntryActivity1;
import com.alnevio.counselor.network.GsonUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import message.customer.msg.RESCreateCustomer;
import message.order.data.OrderItem;
import message.order.msg.RESPayDetail;
import message.order.msg.RESQueryClassDetail;

public class PaymentTest extends AppTestBase {

    // ---- records as the openers hold them ----

    private String data(String... keyValues) {
        // Sends the key/value pairs as one backend action. Any reply code other than 1 fails the
        // test, with the raw reply as the message.
        String reply = backend.call(keyValues);
        assertEquals(reply, 1, new GsonUtils().getCode(reply));
        return new GsonUtils().getData(reply);
    }

    /** The seeded customer 101 (赵一鸣, student ST10001, phone 13800000001) as the sign-up screens pass it. */
    private RESCreateCustomer customer() {
        // Fetches customer 101 through the same view action the app uses, so the bean carries what
        // the sign-up screens read from it.
        return new Gson().fromJson(data("action", "viewcustomer", "userId", "1001", "customerId", "101"),
                RESCreateCustomer.class);
    }

    private String storeOrder(String amount) {
        // Commits a store order for customer 101 and returns only the order number the backend
        // assigned.
        return new Gson().fromJson(data("action", "commitstoreorder", "userId", "1001", "customerId", "101",
                "cusPhoneId", "201", "studentCode", "ST10001", "storeAmount", amount), OrderItem.class).getOrderNo();
    }

    private String classOrder(String classCode) {
        return new Gson().fromJson(data("action", "commitsignuporder", "userId", "1001", "customerId", "101",
                "cusPhoneId", "201", "studentCode", "ST10001", "classCode", classCode), OrderItem.class).getOrderNo();
    }

    /**
     * The pay-detail record is the one WXEntryActivity1 and ScanPayActivity take under the "modle"
     * extra.
     */
    private RESPayDetail payDetail(String orderNo) {
        return new Gson().fromJson(data("action", "paydetail", "userId", "1001", "orderNo", orderNo), RESPayDetail.class);
    }

    private Store.Order order(String orderNo) {
        // Linear search over the backend's orders; it returns null when no order has that number.
        for (Store.Order o : backend.orders()) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    private static Intent waitForStart(Activity a, Class<?> screen) {
        // The wait peeks so the intent is not consumed. `getNextStartedActivity` then takes it, so
        // a later call sees only screens started afterwards.
        waitFor(screen.getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list's own adapter (without XListView's header and footer). */
    private static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // XListView wraps its adapter to add header and footer views; unwrapping makes position 0
        // the first order.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** One row as the list draws it. */
    private static View row(ListView lv, int position) {
        return rows(lv).getView(position, null, lv);
    }

    // ---- class order confirmation ----

    @Test
    public void classOrderIsCommittedAndOpensItsPayInfo() {
        signIn();
        RESQueryClassDetail cls = new Gson().fromJson(data("action", "queryclassdetail", "userId", "1001",
                "classCode", "YW2402"), RESQueryClassDetail.class);
        // The sign-up screen reads the customer under "modle", the class detail under "modle2",
        // the class code, the student code and an index.
        Intent in = new Intent(context(), SignUpOrderActivity.class)
                .putExtra("modle", customer()).putExtra("modle2", cls).putExtra("num", "YW2402")
                .putExtra("stunum", "ST10001").putExtra("index", 0);
        SignUpOrderActivity a = Robolectric.buildActivity(SignUpOrderActivity.class, in).setup().get();
        assertEquals("初二语文阅读班", text(a, R.id.class_name));
        assertEquals("13800000001", text(a, R.id.custom_phone));

        // Adding payment commits the class order on the backend, then opens payment info with its
        // pay detail. The new order is unpaid (`orderSate` 0, while paid orders have 1).
        a.findViewById(R.id.add_pay).performClick();
        RESPayDetail d = (RESPayDetail) waitForStart(a, WXEntryActivity1.class).getSerializableExtra("modle");
        Store.Order o = order(d.getOrderNo());
        assertEquals("YW2402", o.classCode);
        assertEquals("2600.00", d.getTotalPrice());
        assertEquals(0, o.orderSate);
        assertEquals("初二语文阅读班", d.getClassName());
    }

    // ---- store order confirmation ----

    @Test
    public void storeOrderNeedsAnAmountThenOpensItsPayInfo() {
        signIn();
        Intent in = new Intent(context(), OrderConfirmActivity.class)
                .putExtra("num", "ST10001").putExtra("modle", customer()).putExtra("index", 0);
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, in).setup().get();

        // With no amount typed, a toast refuses and no order is committed. `settle()` lets any
        // pending work run first, so the empty-orders check is not premature.
        a.findViewById(R.id.add_pay).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(backend.orders().isEmpty());

        ((EditText) a.findViewById(R.id.input_money)).setText("1500");
        // The amount field is mirrored into the shown total as it is typed.
        assertEquals("1500", text(a, R.id.show_money));
        a.findViewById(R.id.add_pay).performClick();
        RESPayDetail d = (RESPayDetail) waitForStart(a, WXEntryActivity1.class).getSerializableExtra("modle");
        // The typed "1500" comes back formatted with two decimals. The exchange code matches the
        // one the backend stored for the order.
        assertEquals("1500.00", d.getTotalPrice());
        assertEquals(order(d.getOrderNo()).exchageCode, d.getExchageCode());
    }

    // ---- payment info ----

    @Test
    public void payInfoSharesSendsScansAndClosesTheOrderFlow() {
        signIn();
        String no = classOrder("YW2402");
        RESPayDetail d = payDetail(no);
        // a screen of the order flow, which the "完成" broadcast closes
        Intent confirm = new Intent(context(), OrderConfirmActivity.class)
                .putExtra("num", "ST10001").putExtra("modle", customer()).putExtra("index", 0);
        // An order-flow screen is built before the pay screen so that it exists to receive the
        // close broadcast sent when the order is completed.
        OrderConfirmActivity flow = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        WXEntryActivity1 a = Robolectric.buildActivity(WXEntryActivity1.class,
                new Intent(context(), WXEntryActivity1.class).putExtra("modle", d)).setup().get();
        assertEquals("2600.00", text(a, R.id.order_money));
        assertEquals("赵一鸣(ST10001)", text(a, R.id.student_name));
        assertEquals("YW2402", text(a, R.id.class_no));

        a.findViewById(R.id.layout_wx).performClick();
        // The share button sends a webpage message whose URL is the order's pay URL.
        SendMessageToWX.Req req = (SendMessageToWX.Req) IWXAPI.lastSent;
        assertEquals(d.getPayUrl(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // The SMS button opens a dialog listing the customer's contacts; sending goes through the
        // backend.
        a.findViewById(R.id.layout_dx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView contacts = dialog.findViewById(R.id.lv_dialog_pay);
        assertEquals("赵爸爸", text(row(contacts, 0), R.id.custom_name));
        dialog.findViewById(R.id.tv_send).performClick();
        // The toast comes after the backend's reply, so the wait needs both the recorded SMS and a
        // toast.
        waitFor("sms reply", () -> !backend.sentSms().isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("13800000001", backend.sentSms().get(0).phone);
        assertTrue(backend.sentSms().get(0).content.contains(d.getPayUrl()));
        assertEquals("支付链接已发送至13800000001", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.layout_sys).performClick();
        assertEquals(no, ((RESPayDetail) waitForStart(a, ScanPayActivity.class).getSerializableExtra("modle")).getOrderNo());
        // Completing the order finishes the pay screen and the earlier flow screen, but leaves the
        // order unpaid on the backend.
        a.findViewById(R.id.order_com).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertTrue(flow.isFinishing());
        assertEquals(0, order(no).orderSate);
    }

    // ---- scan to pay ----

    @Test
    public void scanToPayShowsTheOrderAndItsQrImage() throws Exception {
        signIn();
        RESPayDetail d = payDetail(storeOrder("800"));
        ScanPayActivity a = Robolectric.buildActivity(ScanPayActivity.class,
                new Intent(context(), ScanPayActivity.class).putExtra("modle", d)).setup().get();
        assertEquals("800.00", text(a, R.id.tv_money));
        assertEquals("赵一鸣(ST10001)", text(a, R.id.tv_strName));
        assertEquals("交易编号", text(a, R.id.class_no_title));
        assertEquals(d.getExchageCode(), text(a, R.id.class_no));
        // The QR image must decode to the pay URL.
        assertEquals(d.getPayUrl(), qrText(a.findViewById(R.id.iv_scan)));
    }

    // ---- payment history ----

    /** The order list of the history tab at this place in the fragment container (0 store, 1 class). */
    private static ListView historyList(Activity a, int tab) {
        // PayHistoryActivity keeps both tab lists in the content frame, the store orders as child
        // 0 and the class orders as child 1. This lookup depends on that order.
        ViewGroup content = a.findViewById(R.id.main_frame_content);
        return content.getChildAt(tab).findViewById(R.id.payment_list);
    }

    /** The all / paid / unpaid tabs above a history list (the list's second header, after XListView's own). */
    private static View tabs(ListView lv) {
        // Position 0 of the full adapter is XListView's header, so position 1 is the tab header.
        return lv.getAdapter().getView(1, null, lv);
    }

    @Test
    public void historyListsStoreOrdersByStateAndPaysAnUnpaidOne() {
        signIn();
        // Two store orders, one of them paid, plus a class order that must not appear among the
        // store orders. The store list therefore holds 2 rows, with the paid one first.
        String unpaid = storeOrder("500");
        String paid = storeOrder("700");
        classOrder("YW2402");
        backend.markOrderPaid(paid);

        // from the sign tab's 支付记录
        MainActivity main = open(MainActivity.class, new Intent(context(), MainActivity.class));
        main.findViewById(R.id.main_rb2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.sign_tv_payhistory).performClick();
        PayHistoryActivity a = open(PayHistoryActivity.class, nextStarted(main, PayHistoryActivity.class));
        ListView lv = historyList(a, 0);
        waitFor("store orders", () -> rows(lv).getCount() == 2);
        assertEquals(paid, ((OrderItem) rows(lv).getItem(0)).getOrderNo());
        assertEquals("已支付", text(row(lv, 0), R.id.order_start_pay));
        assertEquals("未支付", text(row(lv, 1), R.id.order_start_pay));

        // `cb_wait` filters the list to unpaid orders and `cb_gone` to paid ones. Each tap reloads
        // the list, hence the waits.
        tabs(lv).findViewById(R.id.cb_wait).performClick();
        waitFor("unpaid tab", () -> rows(lv).getCount() == 1);
        assertEquals(unpaid, ((OrderItem) rows(lv).getItem(0)).getOrderNo());
        tabs(lv).findViewById(R.id.cb_gone).performClick();
        waitFor("paid tab", () -> rows(lv).getCount() == 1 && ((OrderItem) rows(lv).getItem(0)).getOrderSate() == 1);

        // Going back to the unpaid tab puts the unpaid order at row 0, whose pay button opens its
        // payment info.
        tabs(lv).findViewById(R.id.cb_wait).performClick();
        row(lv, 0).findViewById(R.id.order_start_pay).performClick();
        RESPayDetail d = (RESPayDetail) waitForStart(a, WXEntryActivity1.class).getSerializableExtra("modle");
        assertEquals(unpaid, d.getOrderNo());

        // The class-payment tab loads the second list, which holds only the class order.
        a.findViewById(R.id.cb_class_payment).performClick();
        waitFor("class orders", () -> rows(historyList(a, 1)).getCount() == 1);
        assertEquals("YW2402", text(row(historyList(a, 1), 0), R.id.order_class_no));
    }

    // ---- screens nothing opens ----

    @Test
    public void unopenedPayScreensShowTheirLists() {
        signIn();
        // These screens are built with no extras and only their titles and list sizes are checked.
        ClientPayActivity c = Robolectric.buildActivity(ClientPayActivity.class).setup().get();
        assertEquals(c.getString(R.string.activity_client_pay), text(c, R.id.tv_top_title));
        assertEquals(3, ((ListView) c.findViewById(R.id.client_pay_list)).getAdapter().getCount());
        UnbankedActivity u = Robolectric.buildActivity(UnbankedActivity.class).setup().get();
        assertEquals("未分组", text(u, R.id.tv_top_title));
        assertEquals(3, ((ListView) u.findViewById(R.id.client_pay_list)).getAdapter().getCount());
        ParentsPayAcivity p = Robolectric.buildActivity(ParentsPayAcivity.class).setup().get();
        assertNotNull(((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aRefusedClassOrderShowsTheServersWordAndOpensNothing() {
        signIn();
        // The student already has an order for this class, so the second commit is refused. The
        // server's message is shown, no screen starts and the backend still holds one order.
        classOrder("YW2402");
        RESQueryClassDetail cls = new Gson().fromJson(data("action", "queryclassdetail", "userId", "1001",
                "classCode", "YW2402"), RESQueryClassDetail.class);
        Intent in = new Intent(context(), SignUpOrderActivity.class)
                .putExtra("modle", customer()).putExtra("modle2", cls).putExtra("num", "YW2402")
                .putExtra("stunum", "ST10001").putExtra("index", 0);
        SignUpOrderActivity a = Robolectric.buildActivity(SignUpOrderActivity.class, in).setup().get();
        a.findViewById(R.id.add_pay).performClick();
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该学员已有此班的订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, backend.orders().size());
    }

    @Test
    public void onlyAnUnpaidOrderOffersCancelAndCancellingDropsIt() {
        signIn();
        String unpaid = storeOrder("500");
        String paid = storeOrder("700");
        backend.markOrderPaid(paid);
        PayHistoryActivity a = Robolectric.buildActivity(PayHistoryActivity.class,
                new Intent(context(), PayHistoryActivity.class)).setup().get();
        ListView lv = historyList(a, 0);
        waitFor("store orders", () -> rows(lv).getCount() == 2);
        // The paid order is row 0 and has no cancel button; only the unpaid row 1 offers one.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.order_undo).getVisibility());
        View undo = row(lv, 1).findViewById(R.id.order_undo);
        assertEquals(View.VISIBLE, undo.getVisibility());

        undo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_cancel_button2).performClick();
        // Confirming the cancel reloads the list down to the paid order and marks the unpaid one
        // canceled on the backend.
        waitFor("cancel reply", () -> rows(lv).getCount() == 1);
        assertEquals(paid, ((OrderItem) rows(lv).getItem(0)).getOrderNo());
        assertEquals(1, order(unpaid).canceled);
        assertEquals(1, order(paid).orderSate);
    }

    @Test
    public void aStoreOrderGetsTheClassTypedForItAndAnUnknownClassIsRefused() {
        signIn();
        String no = storeOrder("500");
        PayHistoryActivity a = Robolectric.buildActivity(PayHistoryActivity.class,
                new Intent(context(), PayHistoryActivity.class)).setup().get();
        ListView lv = historyList(a, 0);
        waitFor("store orders", () -> rows(lv).getCount() == 1);
        // A new store order has no class code, so the row shows a placeholder and the backend
        // holds "".
        assertEquals("暂无", text(row(lv, 0), R.id.order_class_no));

        row(lv, 0).findViewById(R.id.order_input_class).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.widget_input_class)).setText("XX9999");
        // An unknown class code is refused with a toast, and the order's class code stays "".
        d.findViewById(R.id.widget_input_class_ok).performClick();
        waitFor("refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("班号不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", order(no).classCode);

        row(lv, 0).findViewById(R.id.order_input_class).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.widget_input_class)).setText("SX2401");
        // The seeded class code SX2401 is accepted. The list reloads, showing it, and the backend
        // stores it on the order.
        d.findViewById(R.id.widget_input_class_ok).performClick();
        waitFor("list reloaded", () -> "SX2401".equals(((OrderItem) rows(lv).getItem(0)).getClassCode()));
        assertEquals("SX2401", order(no).classCode);
        assertEquals("SX2401", text(row(lv, 0), R.id.order_class_no));
    }
}
