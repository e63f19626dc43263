/*
 * Drives the class sign-up flow screen by screen. Each test opens an activity with the extras an
 * earlier screen would hand it, clicks through, and then opens the next screen from the Intent
 * that screen started. Customer data comes straight from backend.call: the reply's data object is
 * read by Gson into the app's own types, so the inputs match what the app itself receives. The
 * with-class path runs chooser, contact picker, order screen, and the without-class path runs
 * chooser, picker, order confirm. The edit path runs picker, editor, back to chooser, and then
 * checks the saved field on the backend too.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.OrderConfirmActivity;
import com.alnevio.counselor.activity.SignUpOrderActivity;
import com.alnevio.counselor.activity.SignUpPayActivity;
import com.alnevio.counselor.activity.SignUpPayClassActivity;
import com.alnevio.counselor.activity.SignUpPayNoClassActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import message.customer.data.ResCustomer;
import message.customer.msg.RESCreateCustomer;
import message.order.msg.RESQueryClassDetail;

/** The class sign-up chooser and its two contact screens, and the edit they offer (mode 102). */
public class SignUpTest extends AppTestBase {

    /** The data of a reply of the stand-in, as the app's Gson reads it. */
    private <T> T data(Class<T> type, String... request) {
        // Parses the raw JSON reply and converts only its data member. If the reply has no data
        // member, Gson gets null and the result is null.
        return new Gson().fromJson(JsonParser.parseString(backend.call(request)).getAsJsonObject().get("data"), type);
    }

    /** The chooser as the customer detail screen opens it, with a ResCustomer of the customer. */
    private SignUpPayActivity openChooserFor(int customerId) {
        // The request names user 1001 explicitly; it is not taken from the signed-in session.
        ResCustomer c = data(ResCustomer.class, "action", "viewcustomer", "userId", "1001", "customerId", "" + customerId);
        // An existing customer goes in under customerBean. A freshly created one goes under modle
        // instead (see the no-class test).
        return open(SignUpPayActivity.class, new Intent(context(), SignUpPayActivity.class).putExtra("customerBean", c));
    }

    @Test
    public void withAClassNumberTheContactIsPickedAndTheOrderScreenOpens() {
        signIn();
        SignUpPayActivity pay = openChooserFor(101);
        // Selects the with-class option before a class number is typed and searched.
        pay.findViewById(R.id.class_num).performClick();
        ((EditText) pay.findViewById(R.id.class_num_input)).setText("SX2401");
        pay.findViewById(R.id.search_class).performClick();
        // The search answers asynchronously, so the test waits for a started activity instead of
        // asserting straight away.
        waitFor("class detail", () -> shadowOf(pay).peekNextStartedActivity() != null);

        // The picker is built from the intent the chooser started, so it sees exactly the extras
        // the chooser put in.
        SignUpPayClassActivity pick = open(SignUpPayClassActivity.class, nextStarted(pay, SignUpPayClassActivity.class));
        assertEquals("初二数学提高班", text(pick, R.id.class_name));
        assertEquals("3800.00", text(pick, R.id.class_money));
        assertEquals("赵一鸣", text(pick, R.id.stu_name));
        // Exactly one contact is listed for this customer.
        assertEquals(1, ((ListView) pick.findViewById(R.id.custom_list)).getAdapter().getCount());
        pick.findViewById(R.id.pay_com).performClick();
        waitFor("order screen", () -> shadowOf(pick).peekNextStartedActivity() != null);

        Intent order = nextStarted(pick, SignUpOrderActivity.class);
        // The order intent carries the number typed on the chooser under num, and the class detail
        // under modle2.
        assertEquals("ST10001", order.getStringExtra("stunum"));
        assertEquals("SX2401", order.getStringExtra("num"));
        assertEquals("20", ((RESQueryClassDetail) order.getSerializableExtra("modle2")).getLessonCount());
    }

    @Test
    public void aMissingOrUnknownClassNumberIsRefused() {
        signIn();
        SignUpPayActivity pay = openChooserFor(101);
        pay.findViewById(R.id.class_num).performClick();
        // Searching with the field left empty is refused at once with a toast, with no wait. The
        // unknown number below does need a waitFor, because that refusal only comes after the
        // reply.
        pay.findViewById(R.id.search_class).performClick();
        assertEquals("请输入班号", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.class_num_input)).setText("XX0000");
        pay.findViewById(R.id.search_class).performClick();
        waitFor("refusal", () -> "班号不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity also consumes the intent. Null here means neither search opened a
        // screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    /** A customer just created for an order, as the create screen hands it on ("modle"). */
    private RESCreateCustomer created() {
        // Every call sends a new createcustomer request with the same student and one default
        // contact.
        return data(RESCreateCustomer.class, "action", "createcustomer", "userId", "1001", "stuName", "褚小楠", "stuSex", "2",
                "group", "高意向客户", "customerSource", "到访咨询", "oldStuStatus", "1",
                "customerPhones", "[{\"cusLinkMan\":\"褚妈妈\",\"linkManPhone\":\"13744445555\",\"isDefault\":1}]");
    }

    @Test
    public void withoutAClassTheContactIsPickedAndTheStoreOrderOpensWithANewStudentCode() {
        signIn();
        // A newly created customer is handed to the chooser under modle, with no customerBean
        // extra.
        SignUpPayActivity pay = open(SignUpPayActivity.class, new Intent(context(), SignUpPayActivity.class).putExtra("modle", created()));
        pay.findViewById(R.id.no_class_num).performClick();
        // On the no-class path the picker is started without waiting on a reply, so no waitFor
        // comes before nextStarted.
        pay.findViewById(R.id.next_order).performClick();

        SignUpPayNoClassActivity pick = open(SignUpPayNoClassActivity.class, nextStarted(pay, SignUpPayNoClassActivity.class));
        assertEquals("褚小楠", text(pick, R.id.stu_name));
        pick.findViewById(R.id.pay_com).performClick();
        waitFor("order confirm", () -> shadowOf(pick).peekNextStartedActivity() != null);

        Intent confirm = nextStarted(pick, OrderConfirmActivity.class);
        String code = confirm.getStringExtra("num");
        // The code is not fixed in advance, so the test only checks that it is non-empty.
        assertFalse(code.isEmpty());
        assertEquals("褚小楠", ((RESCreateCustomer) confirm.getSerializableExtra("modle")).getStuName());
    }

    @Test
    public void anEditFromThePayScreenSavesAndReturnsToTheChooser() {
        signIn();
        RESCreateCustomer c = created();
        SignUpPayNoClassActivity pick = open(SignUpPayNoClassActivity.class,
                new Intent(context(), SignUpPayNoClassActivity.class).putExtra("modle", c));
        pick.findViewById(R.id.edit_stu).performClick();
        Intent toEdit = nextStarted(pick, CreateCustomerActivityOrder.class);
        // The editor is opened with 102 in the intent's flags. That is the edit mode named in the
        // class comment, not a set of Android flags.
        assertEquals(102, toEdit.getFlags());

        CreateCustomerActivityOrder e = open(CreateCustomerActivityOrder.class, toEdit);
        ((EditText) e.findViewById(R.id.et_school)).setText("育才中学");
        e.findViewById(R.id.tv_save).performClick();
        // Saving waits on the reply before the chooser is started.
        waitFor("chooser", () -> shadowOf(e).peekNextStartedActivity() != null);

        // Both the picker and the editor must finish after the save. This is waited for on its
        // own, after the chooser has started.
        waitFor("ExitMainApp to close the pay screen and the editor", () -> pick.isFinishing() && e.isFinishing());
        // The chooser gets the edited customer back under modle, with the new school and the same
        // customer id.
        RESCreateCustomer back = (RESCreateCustomer) nextStarted(e, SignUpPayActivity.class).getSerializableExtra("modle");
        assertEquals("育才中学", back.getStuSchool());
        assertEquals(c.getCustomerId(), back.getCustomerId());
        // Reads the customer again from the backend, to show the edit was saved there and not only
        // passed between screens.
        assertEquals("育才中学", data(ResCustomer.class, "action", "viewcustomer", "userId", "1001",
                "customerId", "" + c.getCustomerId()).getStuSchool());
    }
}
