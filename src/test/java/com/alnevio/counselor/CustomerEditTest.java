/*
 * Drives the customer create and edit screens under Robolectric against an in-memory backend, then
 * checks both what the screens show and what the backend stored. Each test signs in, opens a
 * screen with the intent its caller would build, fills views by id and clicks. Pickers are
 * answered by feeding a result intent back through the shadow activity instead of running them.
 * Screens started by one activity are taken off its shadow with nextStarted and opened in turn, so
 * a chain such as create, duplicate list, reason is walked one screen at a time. Server replies
 * arrive later, so assertions wait on waitFor conditions first.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.CustomerBaseInfoActivity;
import com.alnevio.counselor.activity.CustomerDetailActivity;
import com.alnevio.counselor.activity.DistinguishStudentActivity;
import com.alnevio.counselor.activity.NumberRelateActivity;
import com.alnevio.counselor.activity.NumberRelateInfoActivity;
import com.alnevio.counselor.activity.RepeatCustomerListActivity;
import com.alnevio.counselor.activity.RepeatCustomerReasonActivity;
import com.alnevio.counselor.activity.SignUpPayActivity;
import com.alnevio.counselor.fragment.PaymentFragment;
import com.alnevio.counselor.mybean.CustomerInfoBean;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.widget.StudentSelectDialogBuilder;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import message.customer.data.ResCustomer;
import message.customer.msg.RESCreateCustomer;
import message.customer.msg.RESViewCustomer;
import message.customermanagement.data.DupCustomerInfo;

/** Creating and editing customers, duplicates, student-code links, through the screens as the app opens them. */
public class CustomerEditTest extends AppTestBase {

    /** The create screen as CustomerFragment's top-right button opens it (mode 100). */
    private CreateCustomerActivityOrder openCreate() {
        Intent i = new Intent(context(), CreateCustomerActivityOrder.class);
        // The mode travels as the intent's flags rather than as an extra; the edit path is checked
        // the same way, by comparing getFlags() with 101.
        i.addFlags(100);
        return open(CreateCustomerActivityOrder.class, i);
    }

    /**
     * Sets the text directly, with no focus change or key events, so only listeners on text
     * changes see it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    /** The screen just opened for a result, taken off both of Robolectric's lists of started screens. */
    private static Intent startedForResult(Activity a) {
        // A startActivityForResult is recorded in both the plain started list and the for-result
        // list. Draining the plain one first keeps a later peekNextStartedActivity or nextStarted
        // from finding this picker instead of the screen under test.
        ShadowActivity sa = shadowOf(a);
        sa.getNextStartedActivity();
        return sa.getNextStartedActivityForResult().intent;
    }

    /** Taps a row that opens a picker for a result and answers it as the picker does. */
    private static void pick(Activity a, int id, Intent answer) {
        a.findViewById(id).performClick();
        // receiveResult matches the request by its intent and calls onActivityResult, so the
        // picker itself is never created.
        shadowOf(a).receiveResult(startedForResult(a), Activity.RESULT_OK, answer);
    }

    private static Intent result(String value) {
        // Pickers answer under the "result" extra; callers add further extras when a picker
        // returns more, as the source picker does.
        return new Intent().putExtra("result", value);
    }

    /** Name, sex, first contact row, group and source: what the create screen requires. */
    private static void fillRequired(Activity a, String name, String contact, String phone) {
        // The name comes first so the missing-name test can pass an empty one and still fill
        // everything else.
        type(a, R.id.et_name, name);
        // The create test expects stuSex 1 after this click.
        a.findViewById(R.id.rl_select_man).performClick();
        // These are the screen's fixed first contact row; rows added later live in ll_phone_group
        // under the cet_ ids.
        type(a, R.id.et_contacts, contact);
        type(a, R.id.tv_phone, phone);
        pick(a, R.id.rl_groping_select, result("高意向客户"));
        // The source picker also returns channelType, which the screen receives alongside the
        // source name.
        pick(a, R.id.rl_source_select, result("地推活动").putExtra("channelType", 1));
    }

    /**
     * Linear scan of the backend's customers; the first match wins, and null means no such
     * customer, which the refused-create test asserts.
     */
    private Store.Customer customerNamed(String name) {
        for (Store.Customer c : backend.customers()) {
            if (c.stuName.equals(name)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void createFromTheListSavesAllFieldsAndCloses() {
        signIn();
        CreateCustomerActivityOrder a = openCreate();
        fillRequired(a, "周小舟", "周妈妈", "13711112222");
        // The new row is appended to ll_phone_group after the fixed row at index 0, so it is child
        // 1.
        a.findViewById(R.id.ll_add_phone).performClick();
        LinearLayout phones = a.findViewById(R.id.ll_phone_group);
        View row = phones.getChildAt(1);
        ((EditText) row.findViewById(R.id.cet_contacts)).setText("周爸爸");
        ((EditText) row.findViewById(R.id.cet_phone)).setText("13733334444");
        pick(a, R.id.rl_grade_select, result("初二"));
        pick(a, R.id.rl_stage_select, result("已邀约"));
        GridView subjects = a.findViewById(R.id.gv_subject);
        // Taps the second subject cell; the saved course is then the second subject's name.
        subjects.getChildAt(1).findViewById(R.id.iv_course).performClick();
        type(a, R.id.et_school, "第三中学");
        type(a, R.id.et_remarks, "想报数学");
        // Choosing new student is what makes the stored oldStuStatus 1; the old-student flows
        // below store 2.
        a.findViewById(R.id.rl_select_new_student).performClick();

        a.findViewById(R.id.tv_save).performClick();
        // Saving waits for the server, and finishing marks that the reply came back, so the store
        // is read only after this.
        waitFor("create screen to close", a::isFinishing);

        Store.Customer c = customerNamed("周小舟");
        assertNotNull(c);
        // Two phones are kept in entry order: the fixed row first, the added row second.
        assertEquals(2, c.resPhones.size());
        assertEquals("13733334444", c.resPhones.get(1).linkManPhone);
        assertEquals("高意向客户", c.group);
        assertEquals("初二", c.stuGrade);
        assertEquals("数学", c.stuCourse);
        assertEquals("第三中学", c.stuSchool);
        // The stage picked by name is stored as a number: this stage gives followStage 2, the same
        // value the edit test asserts for a customer showing that stage.
        assertEquals(2, c.followStage);
        assertEquals("地推活动", c.customerSource);
        assertEquals("想报数学", c.customerRemark);
        assertEquals(1, c.oldStuStatus);
        assertEquals(1, c.stuSex);
    }

    @Test
    public void createRefusesAMissingNameOrPhone() {
        signIn();
        CreateCustomerActivityOrder a = openCreate();
        // An empty name with every other field filled isolates the name check.
        fillRequired(a, "", "周妈妈", "13711112222");
        a.findViewById(R.id.tv_save).performClick();
        // The name is checked first and gets its own toast.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_name, "周小舟");
        // With the name back but the phone emptied, the screen answers with a different toast
        // covering name or phone.
        type(a, R.id.tv_phone, "");
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("姓名或者电话号码有为空，请再次填写", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, so a create sent despite the toast would reach the store before
        // the next assertions.
        settle();
        assertFalse(a.isFinishing());
        assertEquals(null, customerNamed("周小舟"));
    }


    @Test
    public void createForAnOrderAsksNewOrOldThenOpensSignUp() {
        signIn();
        Intent i = new Intent(context(), CreateCustomerActivityOrder.class);
        // Mode 103 with the PaymentFragment tag is the order path: saving asks new or old student
        // instead of just closing.
        i.addFlags(103);
        i.putExtra(PaymentFragment.TAG, PaymentFragment.TAG);
        CreateCustomerActivityOrder a = open(CreateCustomerActivityOrder.class, i);
        fillRequired(a, "吴一凡", "吴妈妈", "13755556666");
        a.findViewById(R.id.tv_save).performClick();
        // The dialog is waited for rather than read at once, because it only comes up once saving
        // has got past the server call.
        waitFor("new/old student dialog", () -> ShadowDialog.getLatestDialog() instanceof StudentSelectDialogBuilder);

        Dialog choose = ShadowDialog.getLatestDialog();
        // Select new student, then confirm; the choice alone does not close the dialog.
        choose.findViewById(R.id.widget_student_new).performClick();
        choose.findViewById(R.id.tv_ok).performClick();
        waitFor("create screen to close", a::isFinishing);

        // The sign-up screen receives the create reply under "modle"; its customer id must match
        // the one the backend assigned.
        Intent next = nextStarted(a, SignUpPayActivity.class);
        RESCreateCustomer modle = (RESCreateCustomer) next.getSerializableExtra("modle");
        Store.Customer c = customerNamed("吴一凡");
        assertEquals(c.customerId, modle.getCustomerId());
        assertEquals(1, modle.getOldStuStatus());
        // The new-student choice is both in the reply and stored.
        assertEquals(1, c.oldStuStatus);
    }

    @Test
    public void aSharedPhoneIsListedAsDuplicateAndTheReasonLetsTheCreateGoOn() {
        signIn();
        CreateCustomerActivityOrder a = openCreate();
        // This phone already belongs to a seeded customer, so saving opens the duplicate list
        // instead of finishing.
        fillRequired(a, "郑小北", "郑妈妈", "13900000002");
        a.findViewById(R.id.tv_save).performClick();
        // peek leaves the intent in place so nextStarted can take and check it on the next line.
        waitFor("duplicate list", () -> shadowOf(a).peekNextStartedActivity() != null);

        RepeatCustomerListActivity list = open(RepeatCustomerListActivity.class, nextStarted(a, RepeatCustomerListActivity.class));
        ListView rows = list.findViewById(R.id.lv_repeat_customer);
        // Exactly one duplicate is listed: the seeded customer sharing the phone.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("李想", ((DupCustomerInfo) rows.getAdapter().getItem(0)).getStuName());
        // Going on from the list does not create yet; it opens the reason screen.
        list.findViewById(R.id.tv_goon_create).performClick();

        RepeatCustomerReasonActivity reason = open(RepeatCustomerReasonActivity.class, nextStarted(list, RepeatCustomerReasonActivity.class));
        reason.findViewById(R.id.tv_goon_create).performClick();
        // An empty reason is refused with a toast and nothing is created.
        assertEquals("请输入重复原因", ShadowToast.getTextOfLatestToast());
        type(reason, R.id.et_reason, "同一家庭的另一个孩子");
        reason.findViewById(R.id.tv_goon_create).performClick();
        // The create is sent only once a reason is given.
        waitFor("customer created", () -> customerNamed("郑小北") != null);

        // The reason is stored on the new customer and the duplicate result is recorded once by
        // the backend under commitdupresult.
        assertEquals("同一家庭的另一个孩子", customerNamed("郑小北").dupReason);
        assertEquals(1, backend.keptNotes("commitdupresult").size());
        // Once the create succeeds, the whole chain of three screens closes.
        waitFor("all three screens to close", () -> a.isFinishing() && list.isFinishing() && reason.isFinishing());
    }

    /** A colleague's customer 103 is handed to the user while the colleague keeps a customer with its phone. */
    private void dispatchDuplicateToUser() {
        // Created as user 1002 in a fresh store; the dispatch below names id 103 outright, so this
        // relies on that create getting id 103, also after a reset.
        backend.call("action", "createcustomer", "userId", "1002", "stuName", "孙小浩", "stuSex", "1",
                "customerPhones", "[{\"cusLinkMan\":\"孙爸爸\",\"linkManPhone\":\"13800000003\",\"isDefault\":1}]");
        // Hands customer 103 from 1002 to 1001, leaving it as a not-yet-accepted duplicate of a
        // customer 1002 still holds.
        backend.call("action", "dispatchcustomertoschoolsellor", "userId", "1002", "dispatchToUserId", "1001",
                "dispatchCustomerData", "[{\"customerId\":103}]");
    }

    /** The duplicate list as CustomerDetailActivity opens it for a customer not yet accepted. */
    private RepeatCustomerListActivity openDispatchedDuplicates() {
        // The detail screen takes the customer id as a string inside SortModel and the state as
        // customerFlag 23.
        SortModel m = new SortModel();
        m.setCustomerId("103");
        Intent i = new Intent(context(), CustomerDetailActivity.class).putExtra("customerFlag", 23).putExtra("SortModel", m);
        CustomerDetailActivity detail = open(CustomerDetailActivity.class, i);
        // The detail screen opens the duplicate list by itself once its data loads, with no click
        // from the test.
        waitFor("duplicate list", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return open(RepeatCustomerListActivity.class, nextStarted(detail, RepeatCustomerListActivity.class));
    }

    @Test
    public void aDispatchedDuplicateIsAcceptedOrHandedToTheOwnerOfItsTwin() {
        signIn();
        dispatchDuplicateToUser();
        RepeatCustomerListActivity list = openDispatchedDuplicates();
        // In this dispatched case the list shows the transfer tip and relabels the go-on button as
        // accept.
        assertEquals(View.VISIBLE, list.findViewById(R.id.transfer_tip).getVisibility());
        assertEquals("接收", text(list, R.id.tv_goon_create));
        list.findViewById(R.id.tv_goon_create).performClick();
        waitFor("accepted", list::isFinishing);
        assertEquals("您已接收成功！", ShadowToast.getTextOfLatestToast());
        // Accepting sets isAccepted to 1 on the stored customer and closes the list.
        assertEquals(1, customerWithId(103).isAccepted);

        // Clears the store so the second half starts again from a fresh dispatch rather than an
        // accepted customer.
        backend.reset();
        dispatchDuplicateToUser();
        list = openDispatchedDuplicates();
        ListView rows = list.findViewById(R.id.lv_repeat_customer);
        // Builds the first row straight from the adapter and taps its transfer button, which asks
        // for confirmation.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.item_repeate_btn_transfer).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("handed over", list::isFinishing);
        assertEquals("转交成功！", ShadowToast.getTextOfLatestToast());
        // Transfer hands the customer back to the owner of its twin, user 1002.
        assertEquals("1002", customerWithId(103).customerOwnerId);
    }

    /**
     * Same scan as customerNamed, by the backend-assigned id; null when absent.
     */
    private Store.Customer customerWithId(int id) {
        for (Store.Customer c : backend.customers()) {
            if (c.customerId == id) {
                return c;
            }
        }
        return null;
    }

    /** The viewcustomer reply, as CustomerDetailActivity holds it and hands it to the base-info screen. */
    private ReturnData<RESViewCustomer> viewCustomer(int id) {
        // The handler only adds to this list, and the test thread waits until it is non-empty
        // before reading it.
        final List<ReturnData<RESViewCustomer>> got = new ArrayList<>();
        // Goes through the app's own Api call, so the reply has the exact shape the detail screen
        // would pass on.
        Api.getCustomerDetail(id, new SimpleHanlder<ReturnData<RESViewCustomer>>() {
            @Override
            protected void doSuccess(ReturnData<RESViewCustomer> rd, byte[] bytes) {
                got.add(rd);
            }

            @Override
            protected void doFailure(String error, Throwable throwable) {
                // An error reply becomes an AssertionError carrying the server's error text, never
                // a result in got.
                throw new AssertionError(error);
            }
        });
        waitFor("viewcustomer", () -> !got.isEmpty());
        return got.get(0);
    }

    private ActivityController<CustomerBaseInfoActivity> openBaseInfo(int customerId) {
        // The base-info screen gets the whole viewcustomer reply as one extra, the way the detail
        // screen passes it.
        Intent i = new Intent(context(), CustomerBaseInfoActivity.class).putExtra("viewCustomerBean", viewCustomer(customerId));
        // Built through a controller instead of open() so the tests can drive pause, stop, restart
        // and resume later to make the screen reload.
        ActivityController<CustomerBaseInfoActivity> c = Robolectric.buildActivity(CustomerBaseInfoActivity.class, i).setup();
        // Registered in opened next to the screens open() creates.
        opened.add(c);
        return c;
    }

    @Test
    public void baseInfoShowsTheCustomerCallsAndOpensTheEditor() {
        signIn();
        ActivityController<CustomerBaseInfoActivity> base = openBaseInfo(101);
        CustomerBaseInfoActivity b = base.get();
        // These values come from seeded customer 101.
        assertEquals("ST10001", text(b, R.id.tv_stu_num));
        assertEquals("已邀约", text(b, R.id.tv_stage));
        assertEquals("老带新", text(b, R.id.tv_source));
        assertEquals("高意向客户", text(b, R.id.tv_group));
        ListView phones = b.findViewById(R.id.lv_phones);
        // The row is built straight from the adapter, then its buttons are clicked.
        View row = phones.getAdapter().getView(0, null, phones);
        assertEquals("赵爸爸", ((TextView) row.findViewById(R.id.tv_contacts_name)).getText().toString());
        row.findViewById(R.id.rl_call).performClick();
        // Call and message buttons start intents whose data is the contact's phone under the tel:
        // and smsto: schemes.
        assertEquals("tel:13800000001", shadowOf(b).getNextStartedActivity().getData().toString());
        row.findViewById(R.id.rl_mail).performClick();
        assertEquals("smsto:13800000001", shadowOf(b).getNextStartedActivity().getData().toString());

        b.findViewById(R.id.tv_modify_customer).performClick();
        Intent edit = nextStarted(b, CreateCustomerActivityOrder.class);
        // The editor is started in mode 101, carried in the flags as on the create path.
        assertEquals(101, edit.getFlags());
        // an edit of school and grade alone keeps the stage
        CreateCustomerActivityOrder e = open(CreateCustomerActivityOrder.class, edit);
        // The editor preloads the stage, which is why saving without touching it keeps followStage
        // at 2.
        assertEquals("已邀约", text(e, R.id.tv_stage_selected));
        type(e, R.id.et_school, "实验中学");
        pick(e, R.id.rl_grade_select, result("初三"));
        e.findViewById(R.id.tv_save).performClick();
        waitFor("editor to close", e::isFinishing);
        assertEquals("初三", customerWithId(101).stuGrade);
        assertEquals(2, customerWithId(101).followStage);
        // Cycling the lifecycle is what makes the base-info screen fetch the customer again;
        // without it the old school would still show.
        base.pause().stop().restart().start().resume();
        waitFor("base info reloaded", () -> text(b, R.id.tv_school).equals("实验中学"));
        assertEquals("已邀约", text(b, R.id.tv_stage));
    }

    @Test
    public void editFromBaseInfoKeepsDeletesAndAddsPhonesThenBaseInfoReloads() {
        signIn();
        // A customer with three phones is made for user 1001 straight through the backend, so the
        // editor starts with three rows.
        backend.call("action", "createcustomer", "userId", "1001", "stuName", "冯小雪", "stuSex", "2", "group", "中意向客户",
                "customerSource", "地推活动", "customerPhones", "[{\"cusLinkMan\":\"冯妈妈\",\"linkManPhone\":\"13722220001\"},"
                        + "{\"cusLinkMan\":\"冯爸爸\",\"linkManPhone\":\"13722220002\"},"
                        + "{\"cusLinkMan\":\"冯爷爷\",\"linkManPhone\":\"13722220004\"}]");
        // The id is read from the store because the backend assigns it.
        int id = customerNamed("冯小雪").customerId;
        ActivityController<CustomerBaseInfoActivity> base = openBaseInfo(id);
        base.get().findViewById(R.id.tv_modify_customer).performClick();
        CreateCustomerActivityOrder e = open(CreateCustomerActivityOrder.class, nextStarted(base.get(), CreateCustomerActivityOrder.class));
        // The title shows that the screen opened in edit mode with the customer loaded.
        assertEquals("编辑客户资料", text(e, R.id.tv_top_title));
        assertEquals("冯小雪", text(e, R.id.et_name));

        LinearLayout rows = e.findViewById(R.id.ll_phone_group);
        // the middle phone goes; the last one, kept and changed, keeps its own record
        rows.getChildAt(1).findViewById(R.id.ll_disappear_phone).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.cet_phone)).setText("13722220005");
        // The added row goes after the two remaining rows, at index 2.
        e.findViewById(R.id.ll_add_phone).performClick();
        ((EditText) rows.getChildAt(2).findViewById(R.id.cet_contacts)).setText("冯奶奶");
        ((EditText) rows.getChildAt(2).findViewById(R.id.cet_phone)).setText("13722220003");
        type(e, R.id.et_school, "实验中学");
        e.findViewById(R.id.tv_save).performClick();
        waitFor("editor to close", e::isFinishing);

        Store.Customer c = customerWithId(id);
        assertEquals("实验中学", c.stuSchool);
        assertEquals(3, c.resPhones.size());
        // The first phone is untouched; the second keeps the third record's contact with the new
        // number; the added phone comes last: three in all.
        assertEquals("13722220001", c.resPhones.get(0).linkManPhone);
        assertEquals("13722220005", c.resPhones.get(1).linkManPhone);
        assertEquals("冯爷爷", c.resPhones.get(1).cusLinkMan);
        assertEquals("13722220003", c.resPhones.get(2).linkManPhone);

        // Reloading shows the new school, and the phone list has the same three rows as the store.
        base.pause().stop().restart().start().resume();
        waitFor("base info reloaded", () -> text(base.get(), R.id.tv_school).equals("实验中学"));
        ListView phones = base.get().findViewById(R.id.lv_phones);
        assertEquals(3, phones.getAdapter().getCount());
    }

    @Test
    public void anEditThatDuplicatesIsResentWithTheReason() {
        signIn();
        Intent i = new Intent(context(), CreateCustomerActivityOrder.class);
        // setFlags replaces every flag, where the create paths use addFlags.
        i.setFlags(101);
        // The editor is loaded with the viewcustomer reply for customer 102 under customerBean, as
        // the base-info screen hands it over.
        i.putExtra("customerBean", viewCustomer(102));
        CreateCustomerActivityOrder e = open(CreateCustomerActivityOrder.class, i);
        pick(e, R.id.rl_groping_select, result("低意向客户"));
        // With this name the save is held for the duplicate list instead of finishing.
        type(e, R.id.et_name, "赵一鸣");
        e.findViewById(R.id.tv_save).performClick();
        waitFor("duplicate list", () -> shadowOf(e).peekNextStartedActivity() != null);

        Intent toList = nextStarted(e, RepeatCustomerListActivity.class);
        // operate is "edit", so going on from the list resends the edit rather than a create.
        assertEquals("edit", toList.getStringExtra("operate"));
        RepeatCustomerListActivity list = open(RepeatCustomerListActivity.class, toList);
        list.findViewById(R.id.tv_goon_create).performClick();
        RepeatCustomerReasonActivity reason = open(RepeatCustomerReasonActivity.class, nextStarted(list, RepeatCustomerReasonActivity.class));
        type(reason, R.id.et_reason, "同名不同人");
        reason.findViewById(R.id.tv_goon_create).performClick();
        // Giving the reason resends the edit and closes all three screens.
        waitFor("edit resent and screens closed", () -> e.isFinishing() && list.isFinishing() && reason.isFinishing());

        Store.Customer c = customerWithId(102);
        // The name, reason and new group are all stored together, not just the reason.
        assertEquals("赵一鸣", c.stuName);
        assertEquals("同名不同人", c.dupReason);
        assertEquals("低意向客户", c.group);
    }

    @Test
    public void anOldStudentPickedOnTheCreateScreenIsSavedWithItsCode() {
        signIn();
        CreateCustomerActivityOrder a = openCreate();
        fillRequired(a, "钱小雨", "钱妈妈", "13766667777");
        // The old-student row starts the student-code screen for a result; that request intent is
        // then opened as a real screen.
        a.findViewById(R.id.rl_select_old_student).performClick();
        Intent request = startedForResult(a);
        DistinguishStudentActivity d = open(DistinguishStudentActivity.class, request);
        type(d, R.id.et_snumber, "ST10002");
        d.findViewById(R.id.tv_confirm).performClick();
        // The lookup waits for the server; a known code shows the ll_yes_student panel.
        waitFor("student found", () -> d.findViewById(R.id.ll_yes_student).getVisibility() == View.VISIBLE);
        assertEquals("钱小雨", text(d, R.id.tv_name));
        d.findViewById(R.id.tv_ok).performClick();
        // Here tv_ok finishes at once with RESULT_OK, without a dialog.
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());

        // Passes the student-code screen's real result back to the create screen instead of a
        // made-up one.
        shadowOf(a).receiveResult(request, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        // The picked code is shown with a linked marker.
        assertEquals("ST10002(已关联)", text(a, R.id.tv_number));
        // a name other than the student's is questioned, whatever was picked after the student
        type(a, R.id.et_name, "钱小羽");
        pick(a, R.id.rl_stage_select, result("已到访"));
        // Saving with a name that differs from the student's shows a confirmation dialog at once,
        // before any server call.
        a.findViewById(R.id.tv_save).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView(), R.id.widget_cancel_title).startsWith("录入学员姓名与待关联的老学员"));
        // The second button goes on with the save despite the name difference.
        ask.findViewById(R.id.widget_cancel_button2).performClick();
        waitFor("create screen to close", a::isFinishing);
        Store.Customer c = customerNamed("钱小羽");
        assertEquals("ST10002", c.studentCode);
        // The code is stored and oldStuStatus is 2, against 1 for a new student.
        assertEquals(2, c.oldStuStatus);
    }

    /** An order create (mode 103) of a customer then said to be an old student: the student-code screen it opens. */
    private DistinguishStudentActivity oldStudentCodeAfterAnOrderCreate(String name, String contact, String phone) {
        Intent i = new Intent(context(), CreateCustomerActivityOrder.class);
        i.addFlags(103);
        i.putExtra(PaymentFragment.TAG, PaymentFragment.TAG);
        CreateCustomerActivityOrder a = open(CreateCustomerActivityOrder.class, i);
        fillRequired(a, name, contact, phone);
        a.findViewById(R.id.tv_save).performClick();
        waitFor("new/old student dialog", () -> ShadowDialog.getLatestDialog() instanceof StudentSelectDialogBuilder);
        Dialog choose = ShadowDialog.getLatestDialog();
        // Choosing old student and confirming starts the student-code screen instead of sign-up.
        choose.findViewById(R.id.widget_student_old).performClick();
        choose.findViewById(R.id.tv_ok).performClick();
        return open(DistinguishStudentActivity.class, nextStarted(a, DistinguishStudentActivity.class));
    }

    /** Looks a student code up and waits for the panel that answers it. */
    private static void lookUp(DistinguishStudentActivity d, String code, int panel) {
        type(d, R.id.et_snumber, code);
        d.findViewById(R.id.tv_confirm).performClick();
        // The code goes into the wait message so a timeout names which lookup stalled.
        waitFor(code + " looked up", () -> d.findViewById(panel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOldStudentChosenAfterAnOrderCreateIsLinkedThenSignedUp() {
        signIn();
        DistinguishStudentActivity d = oldStudentCodeAfterAnOrderCreate("王小川", "王妈妈", "13788889999");

        type(d, R.id.et_snumber, "ST99999");
        d.findViewById(R.id.tv_confirm).performClick();
        // An unknown code shows the ll_no_student panel.
        waitFor("no student panel", () -> d.findViewById(R.id.ll_no_student).getVisibility() == View.VISIBLE);
        type(d, R.id.et_snumber, "ST10003");
        d.findViewById(R.id.tv_confirm).performClick();
        // Waits on the shown name rather than on a panel, since one panel is already visible from
        // the first lookup.
        waitFor("student found", () -> text(d, R.id.tv_name).equals("孙浩"));
        d.findViewById(R.id.tv_ok).performClick();
        // This student's name differs from the customer's, so confirming asks first; the dialog's
        // second button goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_cancel_button2).performClick();
        waitFor("linked", d::isFinishing);

        // Linking ends by starting sign-up with the stored customer, now carrying the student
        // code, under customerBean.
        ResCustomer linked = (ResCustomer) nextStarted(d, SignUpPayActivity.class).getSerializableExtra("customerBean");
        assertEquals("ST10003", linked.getStudentCode());
        Store.Customer c = customerNamed("王小川");
        assertEquals("ST10003", c.studentCode);
        assertEquals(2, c.oldStuStatus);
    }

    @Test
    public void anOldStudentOfTheSameNameIsLinkedAtOnceButACodeThenNotFoundIsNot() {
        signIn();
        DistinguishStudentActivity d = oldStudentCodeAfterAnOrderCreate("钱小雨", "钱妈妈", "13788880000");

        // A found code, then one not found: after the failed lookup tv_ok is no longer clickable,
        // so it cannot link the earlier result.
        lookUp(d, "ST10002", R.id.ll_yes_student);
        lookUp(d, "ST99999", R.id.ll_no_student);
        assertFalse(d.findViewById(R.id.tv_ok).isClickable());
        // Looking the matching code up again re-enables tv_ok; with the same name it links without
        // a dialog.
        lookUp(d, "ST10002", R.id.ll_yes_student);
        d.findViewById(R.id.tv_ok).performClick();
        waitFor("linked", d::isFinishing);
        // nextStarted checks that sign-up was started; its intent is not read further.
        nextStarted(d, SignUpPayActivity.class);
        assertEquals("ST10002", customerNamed("钱小雨").studentCode);
    }

    @Test
    public void aStudentCodeFoundByNameAndPhoneIsHandedBackToTheCreateScreen() {
        signIn();
        CreateCustomerActivityOrder a = openCreate();
        fillRequired(a, "钱小雨", "钱妈妈", "13800000002");
        // The relate row asks new or old first; old leads to the search screen.
        a.findViewById(R.id.hs_relate_number).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.widget_student_old).performClick();
        choose.findViewById(R.id.tv_ok).performClick();

        NumberRelateActivity search = open(NumberRelateActivity.class, nextStarted(a, NumberRelateActivity.class));
        // The search screen is prefilled with the phone typed on the create screen.
        assertEquals("13800000002", text(search, R.id.et_student_phone));
        // Searches by name and phone; a hit starts the result list screen.
        search.findViewById(R.id.btn_check).performClick();
        waitFor("search result", () -> shadowOf(search).peekNextStartedActivity() != null);
        NumberRelateInfoActivity found = open(NumberRelateInfoActivity.class, nextStarted(search, NumberRelateInfoActivity.class));
        ListView rows = found.findViewById(R.id.lv_relateinfo);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        // One match, showing the seeded student's code.
        assertEquals("ST10002", ((TextView) row.findViewById(R.id.tv_student_number)).getText().toString());
        // Relating closes the list and the search screen and hands the code back to the create
        // screen, which shows it.
        row.findViewById(R.id.rl_relate).performClick();
        waitFor("relate screens closed", () -> found.isFinishing() && search.isFinishing());
        assertEquals("ST10002", text(a, R.id.tv_relate_number));

        a.findViewById(R.id.tv_save).performClick();
        waitFor("create screen to close", a::isFinishing);
        // Saving then stores the handed-back code with the new customer.
        assertEquals("ST10002", customerNamed("钱小雨").studentCode);
    }

    @Test
    public void aStudentCodeFoundFromTheDetailScreenIsLinkedAtOnce() {
        signIn();
        // The bean carries what the detail screen would pass: id, name, sex and parent phone.
        CustomerInfoBean who = new CustomerInfoBean();
        who.setCustomerId(102);
        who.setStudentName("李想");
        who.setStudentSex(2);
        who.setParentPhone("13900000002");
        // transferFlag marks the detail screen as the caller, so relating is sent to the server at
        // once instead of returning a code.
        Intent i = new Intent(context(), NumberRelateActivity.class).putExtra("transferFlag", "CustomerDetailActivity")
                .putExtra("CustomerInfoBean", who);
        NumberRelateActivity search = open(NumberRelateActivity.class, i);
        // Switches the search to look up by student code.
        search.findViewById(R.id.tv_search_number).performClick();
        type(search, R.id.et_student_number, "ST77777");
        search.findViewById(R.id.btn_check1).performClick();
        waitFor("not found toast", () -> "学员信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code only toasts; the screen stays open for another try.
        assertFalse(search.isFinishing());
        type(search, R.id.et_student_number, "ST10002");
        search.findViewById(R.id.btn_check1).performClick();
        waitFor("search result", () -> shadowOf(search).peekNextStartedActivity() != null);

        NumberRelateInfoActivity found = open(NumberRelateInfoActivity.class, nextStarted(search, NumberRelateInfoActivity.class));
        ListView rows = found.findViewById(R.id.lv_relateinfo);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.rl_relate).performClick();
        waitFor("linked", found::isFinishing);
        assertEquals("ST10002", customerWithId(102).studentCode);
        // Linked from the detail screen, customer 102 keeps oldStuStatus 1, while the
        // create-screen links above store 2.
        assertEquals(1, customerWithId(102).oldStuStatus);
    }
}
