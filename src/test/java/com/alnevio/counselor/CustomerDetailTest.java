/*
 * Tests the customer detail screen and the screens around it by driving real activities under
 * Robolectric against the in-process backend. startDetail lets CustomerDetailActivity.start write
 * its intent from a throwaway host and builds the detail from that intent, so the extras match a
 * real launch from a list; openDetail also waits for the name to load. Helpers find views by text,
 * click inside the newest dialog, long-press or tap rows through the list's own listeners, and
 * read the newest popup or toast. Tests add state through backend.call, then check both the screen
 * and the backend's stored customers.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevio.counselor.activity.CustomerBaseInfoActivity;
import com.alnevio.counselor.activity.CustomerClassInfoActivity;
import com.alnevio.counselor.activity.CustomerDetailActivity;
import com.alnevio.counselor.activity.EvaluationActivity;
import com.alnevio.counselor.activity.NewScheduleActivity;
import com.alnevio.counselor.activity.NumberRelateActivity;
import com.alnevio.counselor.activity.RepeatCustomerListActivity;
import com.alnevio.counselor.activity.SearchCustomerActivity;
import com.alnevio.counselor.activity.SignUpPayActivity;
import com.alnevio.counselor.activity.TeacherFeedbackActivity;
import com.alnevio.counselor.activity.TodoCustomerActivity;
import com.alnevio.counselor.activity.WebViewActivity;
import com.alnevio.counselor.selectpic.imageloader.SelectPicActivity;
import com.alnevio.counselor.sortlistview.SortModel;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import backend.Store;
import message.customer.data.ResCustomer;
import message.customer.data.ResCustomerRemark;
import message.customer.msg.RESViewCustomer;
import message.customermanagement.msg.RESCheckCustomerDuplicate;

/**
 * Customer detail, its remarks and the screens it opens; search, the to-do list and transfer.
 */
public class CustomerDetailTest extends AppTestBase {

    /** Starts the detail the way the lists do: CustomerDetailActivity.start with flag and SortModel. */
    static CustomerDetailActivity startDetail(int customerId, int flag) {
        // The bare Activity only serves as the caller whose started intent is captured; it is not
        // added to opened, so teardown skips it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SortModel sm = new SortModel();
        sm.setCustomerId("" + customerId);
        // The boolean and the flag go into the intent exactly as start writes them, and the test
        // reuses that intent unchanged.
        CustomerDetailActivity.start(host, false, flag, sm);
        // Building from the captured intent gives the detail the same extras that a launch from a
        // list gives.
        return Robolectric.buildActivity(CustomerDetailActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private static CustomerDetailActivity openDetail(int customerId, int flag) {
        CustomerDetailActivity a = startDetail(customerId, flag);
        TextView name = a.findViewById(R.id.tv_name);
        // The name stays empty until the detail reply is handled, so non-empty text marks the load
        // as done.
        waitFor("customer detail", () -> name.getText().length() > 0);
        return a;
    }

    private static ListView remarks(Activity a) {
        return a.findViewById(R.id.lv_customer_calendar);
    }

    private static ResCustomerRemark remark(Activity a, int row) {
        // Row 0 is the newest remark: after a send, the new text sits at index 0.
        return (ResCustomerRemark) remarks(a).getAdapter().getItem(row);
    }

    private Store.Customer customer(int id) {
        // A linear scan of the backend's stored customers. It returns null for an unknown id, and
        // the callers' field reads then throw NullPointerException.
        for (Store.Customer c : backend.customers()) {
            if (c.customerId == id) {
                return c;
            }
        }
        return null;
    }

    /** The first view under root that shows this text. */
    static View withText(View root, String text) {
        // Depth-first in child order, so the first match in that walk wins; only an exact match of
        // the whole text counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void clickInLatestDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Searches the dialog's whole window, so the text may sit anywhere in its layout; a text
        // that is not found gives null, and the click then throws.
        withText(d.getWindow().getDecorView(), text).performClick();
    }

    /** Long-presses a row with the list's own long-press listener, as a finger on that row does. */
    static void longPress(ListView lv, int row) {
        // Robolectric does not lay out list rows on its own; populateItems creates the child views
        // so getChildAt(row) returns one. The row index is passed as both position and id.
        shadowOf(lv).populateItems();
        // The listener is called directly instead of dispatching touches, so only the list's
        // long-press handler runs.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(row), row, row);
    }

    static void tapRow(ListView lv, int row) {
        shadowOf(lv).populateItems();
        // performItemClick runs the list's item-click listener with the populated row view.
        lv.performItemClick(lv.getChildAt(row), row, row);
    }

    static PopupWindow latestPopup() {
        // The newest popup shown in the app, which here is the menu the preceding long press
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String latestToast() {
        // Idles the main looper first, so a toast posted by a reply that was just handled is shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static File file(String name, String content) throws IOException {
        // The file goes into the app's cache directory, so the app can open it by the path the
        // test passes.
        File f = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes the content as UTF-8 bytes; try-with-resources closes the stream before the
            // path is used.
            out.write(content.getBytes("UTF-8"));
        }
        return f;
    }

    @Test
    public void detailShowsTheCustomerAndItsRemarkTimeline() {
        signIn();
        // Customer 101 has a student code, so the code shows in parentheses and the link button
        // stays hidden.
        CustomerDetailActivity a = openDetail(101, 10);
        assertEquals("赵一鸣", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("高意向", ((TextView) a.findViewById(R.id.tv_intention)).getText().toString());
        assertEquals("(ST10001)", ((TextView) a.findViewById(R.id.tv_stucode)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_maintain).getVisibility());
        // Exactly one remark is stored for this customer.
        assertEquals(1, remarks(a).getAdapter().getCount());
        assertEquals("家长希望周末上课", remark(a, 0).getRemarkContent());
        // without a student code the link button shows instead
        CustomerDetailActivity b = openDetail(102, 10);
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_maintain).getVisibility());
    }

    @Test
    public void aHandedOverCustomerWithDuplicatesOpensTheDuplicateListInstead() {
        signIn();
        // The new customer shares its phone number with customer 101; it is created as user 1002
        // and then dispatched from 1002 to 1001.
        String made = backend.call("action", "createcustomer", "userId", "1002", "stuName", "赵小鸣", "group", "中意向客户",
                "customerPhones", "[{\"cusLinkMan\":\"赵爸爸\",\"linkManPhone\":\"13800000001\",\"isDefault\":1}]");
        // The new id is read from the data object of the raw reply.
        int id = JsonParser.parseString(made).getAsJsonObject().getAsJsonObject("data").get("customerId").getAsInt();
        backend.call("action", "dispatchcustomerfromself", "userId", "1002", "customerId", "" + id, "dispatchToUserId", "1001");
        CustomerDetailActivity a = startDetail(id, 23);
        // Once the duplicate check answers, the screen starts the duplicate list instead of
        // showing the detail, so the test polls for a started screen.
        waitFor("duplicate list", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dup = shadowOf(a).getNextStartedActivity();
        assertOpens(RepeatCustomerListActivity.class, dup);
        assertEquals(id, dup.getIntExtra(RepeatCustomerListActivity.KEY_CUSTOMER_ID, 0));
        assertTrue(dup.getBooleanExtra(RepeatCustomerListActivity.KEY_IS_SHOW_BUTTON, false));
        // The first duplicate is customer 101, the one with the same phone number.
        assertEquals(101, ((RESCheckCustomerDuplicate) dup.getSerializableExtra(RepeatCustomerListActivity.KEY_VO))
                .getDupCustomerInfo().get(0).getCustomerId());
        // The name stays empty because the detail was not filled for this customer.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void textRemarkIsAddedThenRevokedOrCopied() {
        signIn();
        CustomerDetailActivity a = openDetail(101, 10);
        ((EditText) a.findViewById(R.id.et_sendmessage)).setText("约了周六试听");
        a.findViewById(R.id.rl_send).performClick();
        // The list reaches two rows once the send's reply is handled.
        waitFor("new remark", () -> remarks(a).getAdapter().getCount() == 2);
        assertEquals("约了周六试听", remark(a, 0).getRemarkContent());

        // The older stored remark is now row 1; the copy item puts its text on the clipboard.
        longPress(remarks(a), 1);
        latestPopup().getContentView().findViewById(R.id.rl_duplicate).performClick();
        ClipboardManager cbm = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("家长希望周末上课", cbm.getText().toString());

        // Revoking the new remark turns its row into type 4 with a notice text. The backend keeps
        // remarks oldest first, so the same remark is its index 1 while the screen shows it at 0.
        longPress(remarks(a), 0);
        latestPopup().getContentView().findViewById(R.id.rl_revoke).performClick();
        waitFor("revoked row", () -> remark(a, 0).getRemarkType() == 4);
        assertEquals("林晓撤回了一条跟进记录", remark(a, 0).getRemarkContent());
        assertEquals(4, customer(101).resRemarks.get(1).remarkType);
    }

    @Test
    public void pictureAndVoiceRemarksAreUploadedAndServedBack() throws IOException {
        signIn();
        CustomerDetailActivity a = openDetail(101, 10);
        // The picture button opens the picker; the test supplies the picker's result by hand.
        a.findViewById(R.id.iv_keyboard_img).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPicActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(file("class.png", "picture-bytes").getAbsolutePath());
        // The chosen paths go under the "result" extra, and receiveResult feeds them to the detail
        // as if the picker had returned them.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        waitFor("picture remark", () -> remarks(a).getAdapter().getCount() == 2);
        // The path starting with the backend's /files/ address shows that the upload reached the
        // backend and that the remark points at the served copy.
        assertEquals(1, remark(a, 0).getRemarkType());
        assertTrue(remark(a, 0).getFilePaths().startsWith(backend.getBaseUrl() + "/files/"));
        // its thumbnail opens the pictures full size
        shadowOf(remarks(a)).populateItems();
        remarks(a).getChildAt(0).findViewById(R.id.iv_image_one).performClick();
        // Tapping the thumbnail opens a dialog whose pager holds one page per picture, and one
        // picture was sent.
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vp_dialog_notice_activity_photo);
        assertEquals(1, pager.getAdapter().getCount());

        // voice: switch to the record button, hold it while the recorder fills its file, let go
        a.findViewById(R.id.rl_voice).performClick();
        // The voice button swaps the keyboard bar for the record button.
        View record = a.findViewById(R.id.recordButton);
        assertEquals(View.VISIBLE, record.getVisibility());
        // ACTION_DOWN starts recording into a file in the cache's voice folder; the test then
        // writes bytes into that file itself. listFiles needs the folder to exist, and recorded[0]
        // needs at least one file in it.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File[] recorded = new File(context().getCacheDir(), "voice").listFiles();
        try (FileOutputStream out = new FileOutputStream(recorded[0])) {
            out.write("amr-bytes".getBytes("UTF-8"));
        }
        // Advancing the paused looper by three seconds is what gives the voice remark its duration
        // of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Releasing the button ends the recording and sends it.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Three rows: the stored text, the picture, and the voice remark now at index 0 with type
        // 2.
        waitFor("voice remark", () -> remarks(a).getAdapter().getCount() == 3);
        assertEquals(2, remark(a, 0).getRemarkType());
        assertEquals(3, remark(a, 0).getVoiceDuration());
    }

    @Test
    public void revokingAColleaguesRemarkIsRefusedAndTheRowStays() {
        signIn();
        // A remark by user 1002 is added before opening, so it is the newest row.
        backend.call("action", "createremark", "userId", "1002", "customerId", "101", "remarkContent", "陈静的记录");
        CustomerDetailActivity a = openDetail(101, 10);
        longPress(remarks(a), 0);
        latestPopup().getContentView().findViewById(R.id.rl_revoke).performClick();
        // The refusal shows as a toast, and the row keeps type 0 and its text.
        waitFor("refusal", () -> "只能撤回自己的跟进记录".equals(latestToast()));
        assertEquals(0, remark(a, 0).getRemarkType());
        assertEquals("陈静的记录", remark(a, 0).getRemarkContent());
    }

    @Test
    public void pendingCustomerIsProcessedIntoTheChosenGroup() {
        signIn();
        // The action title and the dialog choice run together: the dialog's group sets the
        // intention label, the toast, the new title and the stored group.
        CustomerDetailActivity a = openDetail(102, 23);
        TextView title = a.findViewById(R.id.iv_top_right_text);
        assertEquals("处理", title.getText().toString());
        a.findViewById(R.id.rl_top_right_text).performClick();
        clickInLatestDialog("中意向");
        waitFor("processed", () -> "中意向".equals(((TextView) a.findViewById(R.id.tv_intention)).getText().toString()));
        assertEquals("处理成功", latestToast());
        assertEquals("新建订单", title.getText().toString());
        assertEquals("中意向客户", customer(102).group);
    }

    /**
     * Clicks a view and returns the intent that view started; the result is null if nothing was
     * started, and the assertions that follow would then fail.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void detailOpensItsScreensWithTheirExtras() {
        signIn();
        CustomerDetailActivity a = openDetail(101, 10);
        // For customer 101, the top-right action opens the order screen carrying the customer,
        // student code included.
        Intent order = click(a, R.id.rl_top_right_text);
        assertOpens(SignUpPayActivity.class, order);
        assertEquals("ST10001", ((ResCustomer) order.getSerializableExtra("customerBean")).getStudentCode());
        Intent info = click(a, R.id.rl_baseinfo);
        assertOpens(CustomerBaseInfoActivity.class, info);
        assertNotNull(info.getSerializableExtra("viewCustomerBean"));
        Intent classes = click(a, R.id.rl_classinfo);
        assertOpens(CustomerClassInfoActivity.class, classes);
        assertEquals(101, classes.getIntExtra("customerId", 0));
        Intent feedback = click(a, R.id.rl_teacherfeedback);
        assertOpens(TeacherFeedbackActivity.class, feedback);
        assertEquals(101, feedback.getIntExtra("customerId", 0));
        Intent tests = click(a, R.id.rl_evaluation);
        assertOpens(EvaluationActivity.class, tests);
        assertEquals("赵一鸣", tests.getStringExtra("customerName"));
        Intent location = click(a, R.id.rl_location);
        assertOpens(WebViewActivity.class, location);
        assertEquals("CustomerDetailActivity", location.getStringExtra("flag"));
        // The date button on the input bar opens a new schedule carrying this customer's detail.
        Intent schedule = click(a, R.id.iv_keyboard_date);
        assertOpens(NewScheduleActivity.class, schedule);
        assertEquals(101, ((RESViewCustomer) schedule.getSerializableExtra("RESViewCustomer")).getCustomerId());

        // a customer of unknown status: link a student number, or choose new/old before the order
        backend.call("action", "process91customers", "userId", "1001", "customerId", "102", "processState", "0");
        CustomerDetailActivity b = openDetail(102, 16);
        Intent link = click(b, R.id.tv_maintain);
        assertOpens(NumberRelateActivity.class, link);
        assertEquals("CustomerDetailActivity", link.getStringExtra("transferFlag"));
        // The order action first shows the new-or-old chooser. The old choice starts the linking
        // screen at once, since the test reads it without waiting, with oldStuStatus 2.
        b.findViewById(R.id.rl_top_right_text).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.widget_student_old).performClick();
        chooser.findViewById(R.id.tv_ok).performClick();
        Intent old = shadowOf(b).getNextStartedActivity();
        assertOpens(NumberRelateActivity.class, old);
        assertEquals("selectOldStudent", old.getStringExtra("transferFlag"));
        assertEquals(2, ((ResCustomer) old.getSerializableExtra("customerBean")).getOldStuStatus());
        b.findViewById(R.id.rl_top_right_text).performClick();
        chooser = ShadowDialog.getLatestDialog();
        // The new choice starts the sign-up screen only after a reply, hence the wait; the backend
        // then holds oldStuStatus 1.
        chooser.findViewById(R.id.widget_student_new).performClick();
        chooser.findViewById(R.id.tv_ok).performClick();
        waitFor("sign-up screen", () -> shadowOf(b).peekNextStartedActivity() != null);
        Intent signUp = shadowOf(b).getNextStartedActivity();
        assertOpens(SignUpPayActivity.class, signUp);
        assertEquals(1, ((ResCustomer) signUp.getSerializableExtra("customerBean")).getOldStuStatus());
        assertEquals(1, customer(102).oldStuStatus);
    }

    /**
     * Opens search with the given intent, types the key, presses search, then waits until either
     * the empty view shows or the list has rows.
     */
    private SearchCustomerActivity search(Intent intent, String key) {
        SearchCustomerActivity s = Robolectric.buildActivity(SearchCustomerActivity.class, intent).setup().get();
        ((EditText) s.findViewById(R.id.et_search_customer)).setText(key);
        s.findViewById(R.id.rl_search_button).performClick();
        waitFor("search reply", () -> s.findViewById(R.id.tv_no_contacts).getVisibility() == View.VISIBLE
                || (((ListView) s.findViewById(R.id.lv_customer)).getAdapter() != null
                && ((ListView) s.findViewById(R.id.lv_customer)).getAdapter().getCount() > 0));
        return s;
    }

    @Test
    public void searchFindsCustomersInEachMode() {
        signIn();
        // from the to-do list: a general search whose result opens the detail
        TodoCustomerActivity todo = Robolectric.buildActivity(TodoCustomerActivity.class).setup().get();
        Intent fromTodo = click(todo, R.id.tv_search_customer);
        // The digits match only customer 101's number, so there is one row.
        SearchCustomerActivity s = search(fromTodo, "1380000");
        ListView lv = s.findViewById(R.id.lv_customer);
        assertEquals(1, lv.getAdapter().getCount());
        tapRow(lv, 0);
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertOpens(CustomerDetailActivity.class, detail);
        // The detail receives the row as a SortModel carrying the customer id as text.
        assertEquals("101", ((SortModel) detail.getSerializableExtra("SortModel")).getCustomerId());

        // from a new schedule: the picked customer goes back to it
        NewScheduleActivity schedule = Robolectric.buildActivity(NewScheduleActivity.class).setup().get();
        Intent fromSchedule = click(schedule, R.id.et_search);
        SearchCustomerActivity pick = search(fromSchedule, "李");
        tapRow((ListView) pick.findViewById(R.id.lv_customer), 0);
        // A pick from a schedule's search finishes the search screen with a result rather than
        // opening the detail.
        assertTrue(pick.isFinishing());
        // Robolectric does not route results between screens, so the test hands the search's
        // result code and intent to the schedule itself.
        shadowOf(schedule).receiveResult(fromSchedule, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("李想", ((TextView) schedule.findViewById(R.id.tv_stuName)).getText().toString());

        // within a group of the customer list: by intent state, and by learning state
        SearchCustomerActivity high = search(new Intent(context(), SearchCustomerActivity.class)
                .setFlags(104).putExtra("searchGroup", 16), "赵");
        assertEquals(1, ((ListView) high.findViewById(R.id.lv_customer)).getAdapter().getCount());
        SearchCustomerActivity low = search(new Intent(context(), SearchCustomerActivity.class)
                .setFlags(104).putExtra("searchGroup", 18), "赵");
        assertEquals(View.VISIBLE, low.findViewById(R.id.tv_no_contacts).getVisibility());
        SearchCustomerActivity reading = search(new Intent(context(), SearchCustomerActivity.class)
                .setFlags(104).putExtra("searchGroup", 19), "赵");
        tapRow((ListView) reading.findViewById(R.id.lv_customer), 0);
        Intent readingDetail = shadowOf(reading).getNextStartedActivity();
        assertEquals(19, readingDetail.getIntExtra("customerFlag", 0));
        assertEquals("101", ((SortModel) readingDetail.getSerializableExtra("SortModel")).getCustomerId());
    }

    @Test
    public void searchForSignUpAsksNewOrOldStudent() {
        signIn();
        // addFlags(103) makes a tapped result ask new or old student, as the detail's order action
        // does.
        SearchCustomerActivity s = search(new Intent(context(), SearchCustomerActivity.class).addFlags(103), "李想");
        tapRow((ListView) s.findViewById(R.id.lv_customer), 0);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.widget_student_old).performClick();
        chooser.findViewById(R.id.tv_ok).performClick();
        Intent old = shadowOf(s).getNextStartedActivity();
        assertOpens(NumberRelateActivity.class, old);
        assertEquals("selectOldStudent", old.getStringExtra("transferFlag"));
        assertEquals(2, ((ResCustomer) old.getSerializableExtra("customerBean")).getOldStuStatus());

        // The same row is tapped again for the other choice; the old choice left the search screen
        // open.
        tapRow((ListView) s.findViewById(R.id.lv_customer), 0);
        chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.widget_student_new).performClick();
        chooser.findViewById(R.id.tv_ok).performClick();
        waitFor("sign-up screen", () -> shadowOf(s).peekNextStartedActivity() != null);
        Intent signUp = shadowOf(s).getNextStartedActivity();
        assertOpens(SignUpPayActivity.class, signUp);
        // The sign-up screen gets customer 102, and the backend records oldStuStatus 1 for it.
        assertEquals(102, ((ResCustomer) signUp.getSerializableExtra("customerBean")).getCustomerId());
        assertEquals(1, customer(102).oldStuStatus);
    }

    @Test
    public void anEmptySearchKeyIsRefused() {
        signIn();
        // A key of spaces only is refused. The empty view shows and the list is hidden, which ends
        // search()'s wait at once.
        SearchCustomerActivity s = search(new Intent(context(), SearchCustomerActivity.class).setFlags(104), "  ");
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_no_contacts).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.lv_customer).getVisibility());
    }

    private TodoCustomerActivity openTodo() {
        // The customerFlag extra 23 is the same flag this list later passes on to the detail; the
        // wait ends when the list gets its adapter.
        TodoCustomerActivity t = Robolectric.buildActivity(TodoCustomerActivity.class,
                new Intent(context(), TodoCustomerActivity.class).putExtra("customerFlag", 23)).setup().get();
        ListView lv = t.findViewById(R.id.country_lvcountry);
        waitFor("to-do list", () -> lv.getAdapter() != null);
        return t;
    }

    @Test
    public void todoListOpensTheDetailAndDialsThePhone() {
        signIn();
        TodoCustomerActivity t = openTodo();
        ListView lv = t.findViewById(R.id.country_lvcountry);
        // One row, customer 102.
        assertEquals(1, lv.getAdapter().getCount());
        tapRow(lv, 0);
        Intent detail = shadowOf(t).getNextStartedActivity();
        assertOpens(CustomerDetailActivity.class, detail);
        assertEquals(23, detail.getIntExtra("customerFlag", 0));
        assertEquals("102", ((SortModel) detail.getSerializableExtra("SortModel")).getCustomerId());
        // The row's phone area starts a direct call to that customer's number.
        lv.getChildAt(0).findViewById(R.id.ll_phone).performClick();
        Intent call = shadowOf(t).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
    }

    @Test
    public void customerIsTransferredToThePickedColleague() {
        signIn();
        TodoCustomerActivity t = openTodo();
        ListView lv = t.findViewById(R.id.country_lvcountry);
        // The long press first loads the colleagues, so the wait is for the dialog's list view
        // rather than just the dialog.
        longPress(lv, 0);
        waitFor("colleague list", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lv_list) != null);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // nobody picked yet: refused, the dialog stays
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请先选择一个转交对象！", latestToast());
        assertTrue(d.isShowing());
        ListView colleagues = d.findViewById(R.id.dialog_lv_list);
        // Two colleagues to choose from.
        assertEquals(2, colleagues.getAdapter().getCount());
        // Picking the first one fills the tip with the transfer target; confirming then moves
        // customer 102 to owner 1002.
        tapRow(colleagues, 0);
        assertEquals("将李想学员转交给：陈静", ((TextView) d.findViewById(R.id.dialog_tv_tip)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two waits in order: the backend's owner changes first, then the row leaves the to-do
        // list; the success toast is read last.
        waitFor("transfer", () -> "1002".equals(customer(102).customerOwnerId));
        waitFor("row gone", () -> lv.getAdapter().getCount() == 0);
        assertEquals("转交成功！", latestToast());
    }
}
