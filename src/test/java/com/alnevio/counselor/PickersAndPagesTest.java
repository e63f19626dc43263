/*
 * Drives the picker screens and several detail pages under Robolectric. Each one is opened through
 * the same tap the app uses, and the test checks both what the screen shows and what it hands
 * back. Picker tests keep a fixed order. tapForResult clicks the opener and captures the intent it
 * started for a result. open builds the picker from that intent. tapRow or touch makes the choice.
 * answer then replays the picker's result into the opener before the opener's label is checked.
 * Page tests read the URL a WebView loaded and fetch it from the test backend to check its
 * content. Share buttons are checked through IWXAPI.lastSent, and what the app sent is read back
 * from backend records such as keptNotes and sentSms.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.CustomerClassInfoActivity;
import com.alnevio.counselor.activity.CustomerDetailActivity;
import com.alnevio.counselor.activity.EvaluationActivity;
import com.alnevio.counselor.activity.EvaluationShareActivity;
import com.alnevio.counselor.activity.FeedbackActivity;
import com.alnevio.counselor.activity.GradeSelectActivity;
import com.alnevio.counselor.activity.IntentionGroupActivity;
import com.alnevio.counselor.activity.NewScheduleActivity;
import com.alnevio.counselor.activity.RateActivity;
import com.alnevio.counselor.activity.RemindActivity;
import com.alnevio.counselor.activity.RemindMessageActivity;
import com.alnevio.counselor.activity.ReservationActivity;
import com.alnevio.counselor.activity.SearchResultActivity;
import com.alnevio.counselor.activity.ShowBigIvActivity;
import com.alnevio.counselor.activity.SourceSelectActivity;
import com.alnevio.counselor.activity.StageSelectActivity;
import com.alnevio.counselor.activity.SweepActivity;
import com.alnevio.counselor.activity.TeacherFeedbackActivity;
import com.alnevio.counselor.activity.WebViewActivity;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.wxapi.WXEntryActivity;
import com.drasato.uplanner.pref.PrefCustomerSourceDict;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/**
 * The pickers, IT feedback, web pages, teacher feedback and class info, each opened the way the
 * app opens it.
 */
public class PickersAndPagesTest extends AppTestBase {

    // ---- helpers ----


    /** Taps the opener's view and opens, for a result, the screen that tap asked for. */
    private static ShadowActivity.IntentForResult tapForResult(Activity opener, int viewId, Class<?> expected) {
        // The click must make the opener start an activity for a result, because the captured
        // record supplies both the intent and the request code that answer later replays.
        opener.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult r = shadowOf(opener).getNextStartedActivityForResult();
        // Comparing class names makes the test fail here, with a clear message, if the tap opened
        // a different screen than expected.
        assertEquals(expected.getName(), r.intent.getComponent().getClassName());
        return r;
    }

    /** Hands the picker's result back to its opener as Android would. */
    private static void answer(Activity opener, ShadowActivity.IntentForResult started, Activity picker) {
        // A picker must call finish once it has chosen, so a picker that sets a result but stays
        // open fails at this point.
        assertTrue(picker.isFinishing());
        // receiveResult looks up the original request by its started intent and delivers the
        // picker's result code and intent to the opener's onActivityResult, as Android does after
        // the picker closes.
        shadowOf(opener).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The row view is built straight from the adapter, so the item click listener fires with the
     * real position and item id even though the list was never laid out.
     */
    private static void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    /**
     * Collects the text of textId from every row the adapter builds, in adapter order. Rows
     * without that view are skipped, and a list with no adapter gives an empty list instead of
     * failing.
     */
    private static List<String> texts(ListView list, int textId) {
        List<String> out = new ArrayList<String>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            if (row != null && row.findViewById(textId) != null) {
                out.add(((TextView) row.findViewById(textId)).getText().toString());
            }
        }
        return out;
    }



    private static String loadedUrl(WebViewActivity a) {
        // Reads the URL the Robolectric WebView shadow recorded as last loaded. No page is
        // actually rendered.
        return shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole body and decodes it as UTF-8 so the Chinese text checks compare
        // correctly. Try-with-resources closes the stream even when the read fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The customer detail screen as the customer list opens it, after its detail arrived. */
    private CustomerDetailActivity openCustomerDetail(int customerId) {
        // Only the customer id is set on the SortModel, and it is set as a string, the way the
        // customer list passes it.
        SortModel m = new SortModel();
        m.setCustomerId("" + customerId);
        Intent i = new Intent(context(), CustomerDetailActivity.class).putExtra("customerFlag", 0).putExtra("SortModel", m);
        CustomerDetailActivity a = open(CustomerDetailActivity.class, i);
        // A non-empty name shows the detail request has returned and been bound. The tests that
        // tap detail rows rely on that data being present.
        waitFor("customer detail", () -> !text(a, R.id.tv_name).isEmpty());
        return a;
    }

    private CreateCustomerActivityOrder openCreateCustomer() {
        Intent i = new Intent(context(), CreateCustomerActivityOrder.class);
        i.addFlags(100);
        return open(CreateCustomerActivityOrder.class, i);
    }

    // ---- grade and stage pickers ----

    @Test
    public void gradeAndStagePickersFillTheCreateScreen() {
        signIn();
        CreateCustomerActivityOrder create = openCreateCustomer();

        // The grade row on the create screen must start GradeSelectActivity for a result.
        ShadowActivity.IntentForResult g = tapForResult(create, R.id.rl_grade_select, GradeSelectActivity.class);
        GradeSelectActivity grades = open(GradeSelectActivity.class, g.intent);
        ListView gl = (ListView) grades.findViewById(R.id.lv_grade_select);
        // The grade list offers twelve entries.
        assertEquals(12, gl.getAdapter().getCount());
        // Choosing index 7, the eighth grade in the list, must put that grade's label on the
        // create screen.
        tapRow(gl, 7);
        answer(create, g, grades);
        assertEquals("初二", text(create, R.id.tv_class_name));

        ShadowActivity.IntentForResult s = tapForResult(create, R.id.rl_stage_select, StageSelectActivity.class);
        StageSelectActivity stages = open(StageSelectActivity.class, s.intent);
        ListView sl = (ListView) stages.findViewById(R.id.lv_stage_select);
        // The stage picker lists exactly three stages, in this order. Index 1 is picked, and its
        // label must come back to the create screen unchanged.
        assertEquals(List.of("未到访", "已邀约", "已到访"), texts(sl, R.id.tv_grade));
        tapRow(sl, 1);
        answer(create, s, stages);
        assertEquals("已邀约", text(create, R.id.tv_stage_selected));
    }

    // ---- source picker ----

    @Test
    public void sourcePickerListsTheChannelsAndReturnsNameAndType() {
        signIn();
        CreateCustomerActivityOrder create = openCreateCustomer();
        // The create screen fetches the source dictionary when it opens. Waiting until all four
        // entries are saved means they are in place before the picker is opened.
        waitFor("source dictionary saved", () -> PrefCustomerSourceDict.get().size() == 4);

        ShadowActivity.IntentForResult r = tapForResult(create, R.id.rl_source_select, SourceSelectActivity.class);
        SourceSelectActivity picker = open(SourceSelectActivity.class, r.intent);
        ListView list = (ListView) picker.findViewById(R.id.lv_stage_select);
        // The channel list fills in asynchronously, so the test waits for the full count of four
        // rather than asserting at once.
        waitFor("channels", () -> list.getAdapter().getCount() == 4);
        assertEquals(List.of("地推活动", "老带新", "网络咨询", "到访咨询"), texts(list, R.id.tv_grade));
        tapRow(list, 1);
        // Picking the row at index 1 must set channelType 2. Because the default is 0, a missing
        // extra would fail this check.
        assertEquals(2, shadowOf(picker).getResultIntent().getIntExtra("channelType", 0));
        answer(create, r, picker);
        assertEquals("老带新", text(create, R.id.tv_source));
    }

    // ---- intention group picker ----

    private static void touch(View v) {
        // A single ACTION_DOWN is sent at (1,1), with the same down time and event time, and no
        // ACTION_UP follows. The picker rows respond to this touch alone.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void intentionGroupPickerReturnsTheGroupName() {
        signIn();
        CreateCustomerActivityOrder create = openCreateCustomer();
        ShadowActivity.IntentForResult r = tapForResult(create, R.id.rl_groping_select, IntentionGroupActivity.class);
        IntentionGroupActivity picker = open(IntentionGroupActivity.class, r.intent);
        // Touching the appoint row selects that group and finishes the picker.
        touch(picker.findViewById(R.id.rl_groups_appoint_info));
        answer(create, r, picker);
        assertEquals("中意向客户", text(create, R.id.tv_group_selected));
    }

    /** Only an edit (the "flag" extra) may put a customer into the invalid group. */
    @Test
    public void invalidGroupIsOfferedOnlyWhenEditing() {
        signIn();
        // Opened without the "flag" extra, as the create screen opens it, the invalid-group row is
        // hidden.
        IntentionGroupActivity create = open(IntentionGroupActivity.class, new Intent(context(), IntentionGroupActivity.class));
        assertEquals(View.GONE, create.findViewById(R.id.rl_groups_invalid_info).getVisibility());

        // With the "flag" extra set, as an edit opens the picker, the invalid-group row is shown.
        Intent edit = new Intent(context(), IntentionGroupActivity.class).putExtra("flag", "flag");
        IntentionGroupActivity picker = open(IntentionGroupActivity.class, edit);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_groups_invalid_info).getVisibility());
        touch(picker.findViewById(R.id.rl_groups_invalid_info));
        // There is no opener here, so the result is read straight from the picker. The label comes
        // back under the "result" key.
        assertEquals("无效客户", shadowOf(picker).getResultIntent().getStringExtra("result"));
    }

    // ---- reservation, reminder and repeat pickers ----

    @Test
    public void schedulePickersFillTheNewScheduleScreen() {
        signIn();
        NewScheduleActivity schedule = open(NewScheduleActivity.class, new Intent(context(), NewScheduleActivity.class));

        // All three schedule pickers use the same rate_list view id. Rows 1, 3 and 2 are picked,
        // and each label must appear in its own field on the schedule screen.
        ShadowActivity.IntentForResult r1 = tapForResult(schedule, R.id.rl_yuyue, ReservationActivity.class);
        ReservationActivity reservation = open(ReservationActivity.class, r1.intent);
        tapRow((ListView) reservation.findViewById(R.id.rate_list), 1);
        answer(schedule, r1, reservation);
        assertEquals("面谈预约", text(schedule, R.id.tv_reservation));

        ShadowActivity.IntentForResult r2 = tapForResult(schedule, R.id.rl_toast, RemindActivity.class);
        RemindActivity remind = open(RemindActivity.class, r2.intent);
        tapRow((ListView) remind.findViewById(R.id.rate_list), 3);
        answer(schedule, r2, remind);
        assertEquals("15分钟前", text(schedule, R.id.tv_remind));

        ShadowActivity.IntentForResult r3 = tapForResult(schedule, R.id.layout_rate, RateActivity.class);
        RateActivity rate = open(RateActivity.class, r3.intent);
        tapRow((ListView) rate.findViewById(R.id.rate_list), 2);
        answer(schedule, r3, rate);
        assertEquals("每月", text(schedule, R.id.tv_rate));
    }

    /** Leaving a picker by its back button returns "" and keeps the earlier choice. */
    @Test
    public void backFromAPickerKeepsTheEarlierChoice() {
        signIn();
        NewScheduleActivity schedule = open(NewScheduleActivity.class, new Intent(context(), NewScheduleActivity.class));
        // The label is saved before the picker opens, so the test can show it is unchanged after a
        // back press.
        String before = text(schedule, R.id.tv_rate);
        ShadowActivity.IntentForResult r = tapForResult(schedule, R.id.layout_rate, RateActivity.class);
        RateActivity rate = open(RateActivity.class, r.intent);
        rate.findViewById(R.id.rl_top_back).performClick();
        // The back button still sets a result, with an empty Rate value.
        assertEquals("", shadowOf(rate).getResultIntent().getStringExtra("Rate"));
        answer(schedule, r, rate);
        // The opener must ignore the empty value instead of showing a blank label.
        assertEquals(before, text(schedule, R.id.tv_rate));
    }

    // ---- IT feedback ----

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        String userId = signIn().userId;
        FeedbackActivity a = open(FeedbackActivity.class, new Intent(context(), FeedbackActivity.class));
        ((EditText) a.findViewById(R.id.et_content)).setText("客户列表打开很慢");
        a.findViewById(R.id.tv_addComment).performClick();
        // The screen finishes only after the backend replies, so waiting on isFinishing waits for
        // the whole request.
        waitFor("feedback reply", a::isFinishing);
        assertEquals("谢谢你的意见反馈", ShadowToast.getTextOfLatestToast());
        // Exactly one note was kept, and it carries both the typed text and the signed-in user's
        // id.
        assertEquals(1, backend.keptNotes("addcomment").size());
        assertEquals("客户列表打开很慢", backend.keptNotes("addcomment").get(0).content);
        assertEquals(userId, backend.keptNotes("addcomment").get(0).userId);
    }

    @Test
    public void emptyFeedbackIsRefusedAndNothingSent() {
        signIn();
        FeedbackActivity a = open(FeedbackActivity.class, new Intent(context(), FeedbackActivity.class));
        a.findViewById(R.id.tv_addComment).performClick();
        // settle lets any posted work run, so a request sent by mistake would reach the backend
        // before the empty check below.
        settle();
        assertEquals("请输入你想反馈的问题", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the user can type something.
        assertFalse(a.isFinishing());
        assertTrue(backend.keptNotes("addcomment").isEmpty());
    }

    // ---- the location-analysis page and its share button ----

    @Test
    public void locationPageLoadsTheCounsellorsAnalysisAndSharesIt() throws Exception {
        String userId = signIn().userId;
        CustomerDetailActivity detail = openCustomerDetail(101);
        detail.findViewById(R.id.rl_location).performClick();
        // nextStarted checks that the tap started a WebViewActivity and returns its intent, which
        // is then opened as a real activity.
        WebViewActivity web = open(WebViewActivity.class, nextStarted(detail, WebViewActivity.class));
        assertEquals("定位分析", text(web, R.id.tv_top_title));
        String url = loadedUrl(web);
        // The page URL is the network_location string resource with the user id appended directly,
        // with no separator.
        assertEquals(context().getString(R.string.network_location) + userId, url);
        // The fetched page must be the counsellor's analysis, which names a school.
        assertTrue(fetch(url).contains("第一中学"));

        // The right-hand title button shares the page.
        web.findViewById(R.id.rl_top_right_text).performClick();
        SendMessageToWX.Req sent = (SendMessageToWX.Req) IWXAPI.lastSent;
        assertEquals(url, sent.message.mediaObject.webpageUrl);
        // The share goes to a chat session, not to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
    }

    // ---- entry tests, papers to send and past tests ----

    /** The view of the n-th tab fragment in the entry-test screen (0 papers, 1 past tests). */
    private static View tab(EvaluationActivity a, int n) {
        // The tab fragments are added as children of fl_evaluation in tab order. Until a tab has
        // been added, getChildAt returns null for it, which is why the waits check for null first.
        return ((ViewGroup) a.findViewById(R.id.fl_evaluation)).getChildAt(n);
    }

    @Test
    public void entryTestsListPapersAndPastTests() throws Exception {
        String userId = signIn().userId;
        // This backend call is made before the screen opens, so paper P301 already counts as a
        // past test for customer 101.
        backend.call("action", "tpspapperdetail", "userId", userId, "customerId", "101", "paperId", "P301", "paperType", "1");
        CustomerDetailActivity detail = openCustomerDetail(101);
        detail.findViewById(R.id.rl_evaluation).performClick();
        EvaluationActivity a = open(EvaluationActivity.class, nextStarted(detail, EvaluationActivity.class));

        ListView papers = (ListView) a.findViewById(R.id.lv_evaluation_publish);
        waitFor("papers", () -> papers.getAdapter() != null);
        assertEquals(List.of("初二数学入学测试", "初二英语入学测试", "初三物理入学测试"), texts(papers, R.id.tv_paper));
        // Tapping the second paper opens the share screen for P202. customerId arrives as an int,
        // even though the detail screen held the id as a string.
        tapRow(papers, 1);
        Intent share = nextStarted(a, EvaluationShareActivity.class);
        assertEquals("P202", share.getStringExtra("paperId"));
        assertEquals(101, share.getIntExtra("customerId", 0));
        assertEquals("赵一鸣", share.getStringExtra("customerName"));

        // Switching to the past-tests tab can create that list after the click, so the wait covers
        // both the view and its adapter.
        a.findViewById(R.id.tv_evaluation_order).performClick();
        waitFor("past tests", () -> a.findViewById(R.id.lv_evaluation_order) != null
                && ((ListView) a.findViewById(R.id.lv_evaluation_order)).getAdapter() != null);
        ListView tests = (ListView) a.findViewById(R.id.lv_evaluation_order);
        // Only the paper seeded above appears as a past test.
        assertEquals(List.of("初三物理入学测试"), texts(tests, R.id.tv_paper));
        tapRow(tests, 0);
        WebViewActivity web = open(WebViewActivity.class, nextStarted(a, WebViewActivity.class));
        assertEquals("过往测试", text(web, R.id.tv_top_title));
        assertTrue(fetch(loadedUrl(web)).contains("初三物理入学测试"));
        web.findViewById(R.id.rl_top_right_text).performClick();
        // Sharing a past test sends the exact URL the WebView loaded.
        assertEquals(loadedUrl(web), ((SendMessageToWX.Req) IWXAPI.lastSent).message.mediaObject.webpageUrl);
    }

    @Test
    public void noPastTestsShowsTheEmptyLabel() {
        signIn();
        // Customer 102 has no past tests seeded, and the screen is opened directly with the same
        // extras the papers list passes.
        Intent i = new Intent(context(), EvaluationActivity.class).putExtra("customerId", 102).putExtra("customerName", "李想");
        EvaluationActivity a = open(EvaluationActivity.class, i);
        a.findViewById(R.id.tv_evaluation_order).performClick();
        waitFor("empty label", () -> tab(a, 1) != null && tab(a, 1).findViewById(R.id.tv_label).getVisibility() == View.VISIBLE);
        // The adapter is set but holds no rows, so the empty label shows alongside an empty list
        // rather than in place of one.
        assertEquals(0, ((ListView) tab(a, 1).findViewById(R.id.lv_evaluation_order)).getAdapter().getCount());
    }

    // ---- send a paper ----

    @Test
    public void paperIsSharedByWeChatQrAndSmsAndOpenedHere() throws Exception {
        Store.Account me = signIn();
        Bundle b = new Bundle();
        b.putInt("customerId", 101);
        b.putString("paperId", "P201");
        b.putString("paperType", "1");
        b.putString("customerName", "赵一鸣");
        b.putString("subjectName", "数学");
        b.putString("paperName", "初二数学入学测试");
        // The bundle carries the same extras the papers list passes when a paper row is tapped.
        EvaluationShareActivity a = open(EvaluationShareActivity.class, new Intent(context(), EvaluationShareActivity.class).putExtras(b));
        // netLoadDialog closes once the paper detail has arrived. Until then the share buttons
        // have nothing to send.
        waitFor("paper detail", () -> !a.netLoadDialog.isShowing());

        a.findViewById(R.id.rl_weixin).performClick();
        SendMessageToWX.Req sent = (SendMessageToWX.Req) IWXAPI.lastSent;
        // This URL is kept so the QR code, the SMS and the in-app view can all be checked against
        // the same link.
        String paperUrl = sent.message.mediaObject.webpageUrl;
        assertTrue(sent.message.description.contains(me.name));
        assertTrue(fetch(paperUrl).contains("初二数学入学测试"));

        // The QR image is served from the backend's /img/qr/ path.
        a.findViewById(R.id.rl_sweep).performClick();
        Intent qr = nextStarted(a, SweepActivity.class);
        assertTrue(qr.getStringExtra("qrCodeUrl").startsWith(backend.getBaseUrl() + "/img/qr/"));
        SweepActivity sweep = open(SweepActivity.class, qr);
        assertEquals("赵一鸣", text(sweep, R.id.tv_name));
        assertEquals("初二数学入学测试", text(sweep, R.id.tv_test));
        // The text encoded in the QR image must be the same paper URL that was sent over WeChat.
        assertEquals(paperUrl, qrText(sweep.findViewById(R.id.iv_sweep)));

        a.findViewById(R.id.rl_text_message).performClick();
        // The SMS goes out through the backend, so the test waits for the success toast before
        // reading sentSms.
        waitFor("sms reply", () -> "发送短信成功".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS goes to customer 101's phone, and its text includes the paper link.
        assertEquals("13800000001", backend.sentSms().get(0).phone);
        assertTrue(backend.sentSms().get(0).content.contains(paperUrl));

        a.findViewById(R.id.rl_test).performClick();
        WebViewActivity web = open(WebViewActivity.class, nextStarted(a, WebViewActivity.class));
        assertEquals(paperUrl, loadedUrl(web));
    }

    // ---- WeChat's answer ----

    private WXEntryActivity wechatAnswers(int errCode) {
        // Builds the intent the SDK delivers after a send: an error code plus the send-message
        // command type. Opening the activity makes it handle that response during creation.
        Intent i = new Intent(context(), WXEntryActivity.class).putExtra(IWXAPI.EXTRA_ERR_CODE, errCode)
                .putExtra(IWXAPI.EXTRA_TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        return open(WXEntryActivity.class, i);
    }

    @Test
    public void wechatAnswerIsToldAndTheCallbackCloses() {
        // No sign-in is needed, because the callback depends only on the intent.
        WXEntryActivity a = wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The activity shows its toast and then finishes at once.
        assertTrue(a.isFinishing());
    }

    @Test
    public void wechatRefusalsAreToldApart() {
        // Each error code gets its own toast. Every call opens a fresh activity, so the checks do
        // not depend on one another.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED);
        assertEquals("分享被拒绝", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_SENT_FAILED);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    // ---- teacher feedback ----

    @Test
    public void teacherFeedbackListsTheStudentsLessonsAndOpensOne() throws Exception {
        signIn();
        CustomerDetailActivity detail = openCustomerDetail(101);
        detail.findViewById(R.id.rl_teacherfeedback).performClick();
        TeacherFeedbackActivity a = open(TeacherFeedbackActivity.class, nextStarted(detail, TeacherFeedbackActivity.class));
        ListView list = (ListView) a.findViewById(R.id.lv_feedbackinfo);
        waitFor("feedback", () -> list.getAdapter() != null);
        // One row is listed per lesson, so two rows can carry the same subject label.
        assertEquals(List.of("数学课反馈", "数学课反馈", "英语课反馈"), texts(list, R.id.tv_class_content));

        tapRow(list, 0);
        Intent page = nextStarted(a, WebViewActivity.class);
        // The student code is passed to the page, which loads that lesson's feedback.
        assertEquals("ST10001", page.getStringExtra("stuCode"));
        WebViewActivity web = open(WebViewActivity.class, page);
        assertEquals("教师反馈详情", text(web, R.id.tv_top_title));
        assertTrue(fetch(loadedUrl(web)).contains("函数部分掌握较好"));
    }

    @Test
    public void refusedTeacherFeedbackIsToldAndListsNothing() {
        signIn();
        TeacherFeedbackActivity a = open(TeacherFeedbackActivity.class,
                new Intent(context(), TeacherFeedbackActivity.class).putExtra("customerId", 999));
        // The toast shows the backend's refusal message.
        waitFor("refusal", () -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter is never set on a refusal, so the list stays null instead of being set to an
        // empty adapter.
        assertEquals(null, ((ListView) a.findViewById(R.id.lv_feedbackinfo)).getAdapter());
    }

    // ---- class info ----

    @Test
    public void classInfoShowsCurrentClassesAndEndedOnesBelow() {
        signIn();
        CustomerDetailActivity detail = openCustomerDetail(101);
        detail.findViewById(R.id.rl_classinfo).performClick();
        CustomerClassInfoActivity a = open(CustomerClassInfoActivity.class, nextStarted(detail, CustomerClassInfoActivity.class));
        ListView list = (ListView) a.findViewById(R.id.lv_classing);
        waitFor("classes", () -> list.getAdapter() != null);
        // The current class is listed first, followed by the ended one.
        assertEquals(List.of("初二数学提高班", "初一英语基础班"), texts(list, R.id.tv_classname));
        View current = list.getAdapter().getView(0, null, list);
        // A current class row shows the classroom address.
        assertEquals("东城校区301教室", ((TextView) current.findViewById(R.id.tv_address)).getText().toString());
        View ended = list.getAdapter().getView(1, null, list);
        // An ended class row shows a span of two four-digit numbers joined by " - ".
        assertTrue(((TextView) ended.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4} - \\d{4}"));
    }

    // ---- screens nothing opens ----

    @Test
    public void unlinkedScreensOpenAndShowWhatTheySetUp() {
        signIn();
        ShowBigIvActivity big = open(ShowBigIvActivity.class,
                new Intent(context(), ShowBigIvActivity.class).putExtra("url", backend.getBaseUrl() + "/img/head/1001.png"));
        // The image view is the content root's first child, which means the activity sets it
        // directly as its content view.
        ImageView iv = (ImageView) ((ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0);
        // The image loads asynchronously from the backend URL.
        waitFor("big image", () -> iv.getDrawable() != null);

        RemindMessageActivity remind = open(RemindMessageActivity.class, new Intent(context(), RemindMessageActivity.class));
        assertEquals("提醒信息", text(remind, R.id.tv_top_title));

        SearchResultActivity search = open(SearchResultActivity.class, new Intent(context(), SearchResultActivity.class));
        assertEquals("客户查找", text(search, R.id.tv_top_title));
        // Opened with no search, the result screen shows its empty label.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_empty).getVisibility());
        assertEquals("查无此人请重新输入", text(search, R.id.tv_empty));
    }
}
