/*
 * Creates a new schedule entry for a customer, or edits one passed in through the intent, sends it
 * to the server and, on success, copies it into the device calendar. onCreate looks up the views
 * and fills default times (start now, end one hour later). When a "ViewUrgentSchedule" extra is
 * present it switches to edit mode and fills the form from that extra. Type, reminder and repeat
 * choices come back from child screens through onActivityResult as display text, and addCalendar
 * maps that text back to numeric codes before building the request. onCallback handles the server
 * reply: it clears the cached month list, then inserts a calendar event and reminder, or in edit
 * mode deletes the old event first, and the screen finishes after the reminder step.
 */
package com.alnevio.counselor.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.CreateCustomerBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.calendar.CalendarEventIdUtils;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CalendarListDateUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.view.pickerview.TimePopupWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import message.customer.data.ResCustomer;
import message.customer.data.ResCustomerPhone;
import message.customer.msg.RESViewCustomer;
import message.schedule.msg.REQCreateUrgentSchedule;
import message.schedule.msg.REQModifyUrgentSchedule;
import message.schedule.msg.RESViewUrgentSchedule;

/**
 * 重要事项 Activity
 */
public class NewScheduleActivity extends AbsEncActivity implements Callback.ICallback {

    /**
     * Holds this activity once onCreate runs; used for toasts, the network controller and calendar
     * inserts.
     */
    private Context context;
    /**
     * Filled from the server reply in onCallback; a local variable of another type in
     * onActivityResult shadows this name.
     */
    private CreateCustomerBean customerBean;
    /**
     * The picker opened most recently; a new one replaces it on every tap of a date or time field.
     */
    private TimePopupWindow pwTime;
    private EditText et_scheduletitle;
    private EditText et_remark_content;
    private TextView tv_stuName;
    private TextView tv_linkManPhone;
    /**
     * The date fields hold "yyyy-MM-dd" text and the time fields hold "HH:mm" text; joined with
     * one space they form the string that getDate parses and createEventWithName splits.
     */
    private TextView tv_start_date1;
    private TextView tv_start_date2;
    private TextView tv_end_date1;
    private TextView tv_end_date2;
    /**
     * These three hold display labels, not codes; addCalendar compares them against fixed strings,
     * so the labels returned by the child screens must match those strings exactly.
     */
    private TextView tv_reservation;
    private TextView tv_remind;
    private TextView tv_rate;
    /**
     * A TextView used as a button that opens customer search rather than an input field.
     */
    private TextView etSearch;

    // 开始日期 结束日期 事件标题 备忘内容
    private String startDate = "", endDate = "", scheduleTitle = "", remarkContent = "", oldRemarkContent = "";
    /**
     * customerId stays 0 until a customer comes from the intent, the edit data or a search. The
     * three reminder fields are recomputed in addCalendar and read later by createEventWithName
     * and addEventTx, so those calendar steps depend on addCalendar having run first.
     */
    private int customerId = 0, advanceRemindType = 0, repeatRemindType = 0, isRepeatRemind = 1;
    /**
     * A non-null value here means the screen is editing an existing schedule.
     */
    private RESViewUrgentSchedule viewUrgentSchedule;
    /**
     * True in edit mode; it selects the modify request in addCalendar and the delete-then-recreate
     * calendar path in onCallback.
     */
    private boolean xgSchedule = false;

    private REQCreateUrgentSchedule reqCreateUrgentSchedule;
    /**
     * Log tag used when the repeat type is logged before the calendar insert.
     */
    private String TAG = "NewScheduleActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is expected to set the layout from getLayoutId, so findViewById calls
        // below only work after super.onCreate.
        super.onCreate(savedInstanceState);
        this.context = this;

        initTopBar();
        initSearchView();
        // initMembers must run before initData and getViewCustomer because both write into the
        // views it looks up; initData comes later so edit data overwrites the default times.
        initMembers();
        initData();
        // Runs last, so if a customer-detail extra is also present it overrides the customer id
        // and name taken from the edit data.
        getViewCustomer();
    }

    /**
     * Reads the customer handed over from the detail screen and shows the first phone entry; if
     * the phone list is empty or null, the exception is caught and the phone field stays as it
     * was.
     */
    private void getViewCustomer() {
        RESViewCustomer bean = (RESViewCustomer) getIntent().getSerializableExtra(ConstantsBase.CUSTOMER_DATEAIL_FORM_TO_NEW_SCHEDULE);
        if (bean != null) {
            customerId = bean.getCustomerId();
            tv_stuName.setText(bean.getStuName().toString());

            try {
                tv_linkManPhone.setText(((ResCustomerPhone) bean.getResPhones().get(0)).getLinkManPhone().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTopBar() {
        // Hides the default right-hand area and shows a text button instead; that button's id
        // leads to the submit case in onClick.
        findViewById(R.id.rl_top_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_top_title)).setText(getResources().getString(R.string.activity_new_schedule));
        ((ImageView) findViewById(R.id.iv_left_image)).setBackgroundResource(R.drawable.icon_title_back);
        RelativeLayout tv_right = (RelativeLayout) findViewById(R.id.rl_top_right_text);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);

        ((TextView) findViewById(R.id.iv_top_right_text)).setText("提交");
        findViewById(R.id.rl_top_back).setOnClickListener(this);
    }

    private void initSearchView() {
        etSearch = (TextView) findViewById(R.id.et_search);
        etSearch.setOnClickListener(this);
    }

    @Override
    public void initMembers() {
        et_scheduletitle = (EditText) findViewById(R.id.et_scheduletitle);
        et_remark_content = (EditText) findViewById(R.id.et_remark_content);
        tv_stuName = (TextView) findViewById(R.id.tv_stuName);
        tv_linkManPhone = (TextView) findViewById(R.id.tv_linkManPhone);

        tv_start_date1 = (TextView) findViewById(R.id.tv_start_date1);
        tv_start_date2 = (TextView) findViewById(R.id.tv_start_date2);
        tv_end_date1 = (TextView) findViewById(R.id.tv_end_date1);
        tv_end_date2 = (TextView) findViewById(R.id.tv_end_date2);
        initDate();

        tv_reservation = (TextView) findViewById(R.id.tv_reservation);
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_rate = (TextView) findViewById(R.id.tv_rate);

        // Both date fields are set to today here; the hour fields keep the values initDate wrote.
        tv_start_date1.setText(getTimeYMD(new Date()));
        tv_end_date1.setText(getTimeYMD(new Date()));

        tv_start_date1.setOnClickListener(this);
        tv_start_date2.setOnClickListener(this);
        tv_end_date1.setOnClickListener(this);
        tv_end_date2.setOnClickListener(this);

        findViewById(R.id.rl_yuyue).setOnClickListener(this);
        findViewById(R.id.rl_toast).setOnClickListener(this);
        findViewById(R.id.layout_rate).setOnClickListener(this);
    }

    private void initDate() {
        // Start is now and end is now plus 3,600,000 ms; at 14:20 the hour fields show 14:20 and
        // 15:20.
        long curren = System.currentTimeMillis() + 60 * 60 * 1000;
        Date da = new Date(curren);

        tv_start_date1.setText(getTimeYMD(new Date()));
        tv_start_date2.setText(getTimeHM(new Date()));
        tv_end_date1.setText(getTimeYMD(da));
        tv_end_date2.setText(getTimeHM(da));
    }

    @Override
    public void initData() {
        // The edit-mode extra; when absent the form keeps its defaults and the screen creates a
        // new schedule.
        viewUrgentSchedule = (RESViewUrgentSchedule) getIntent().getSerializableExtra("ViewUrgentSchedule");
        if (viewUrgentSchedule != null) {
            xgSchedule = true;
            customerId = viewUrgentSchedule.getCustomerId();

            ((TextView) findViewById(R.id.tv_top_title)).setText("修改日程");

            et_scheduletitle.setText(viewUrgentSchedule.getScheduleTitle());
            tv_stuName.setText(viewUrgentSchedule.getStuName());
            tv_linkManPhone.setText(viewUrgentSchedule.getLinkManPhone());

            // Stored start and end values are split at the first space into date and time parts; a
            // value without a space makes index 1 throw.
            tv_start_date1.setText(viewUrgentSchedule.getStartDate().split(" ")[0]);
            tv_start_date2.setText(viewUrgentSchedule.getStartDate().split(" ")[1]);
            tv_end_date1.setText(viewUrgentSchedule.getEndDate().split(" ")[0]);
            tv_end_date2.setText(viewUrgentSchedule.getEndDate().split(" ")[1]);

            // 日程类型：1-学员跟访 2-面谈预约 3-周报 4-其他
            if (viewUrgentSchedule.getScheduleType() == 1) {
                tv_reservation.setText("学员跟访");
            } else if (viewUrgentSchedule.getScheduleType() == 2) {
                tv_reservation.setText("面谈预约");
            } else if (viewUrgentSchedule.getScheduleType() == 3) {
                tv_reservation.setText("周报");
            } else if (viewUrgentSchedule.getScheduleType() == 4) {
                tv_reservation.setText("其他");
            }

            // 提前提醒：0-无 1-事件发生时 2-5分钟前 3-15分钟前 4-30分钟前 5-1小时前 6-2小时前 7-1天前 8-2天前 9-1周前
            if (viewUrgentSchedule.getAdvanceRemindType() == 0) {
                tv_remind.setText("无");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 1) {
                tv_remind.setText("事件发生时");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 2) {
                tv_remind.setText("5分钟前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 3) {
                tv_remind.setText("15分钟前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 4) {
                tv_remind.setText("30分钟前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 5) {
                tv_remind.setText("1小时前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 6) {
                tv_remind.setText("2小时前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 7) {
                tv_remind.setText("1天前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 8) {
                tv_remind.setText("2天前");
            } else if (viewUrgentSchedule.getAdvanceRemindType() == 9) {
                tv_remind.setText("1周前");
            }

            // 重复提醒：未开启-无 1-每天重复 2-每周重复 3-每月重复
            if (viewUrgentSchedule.getIsRepeatRemind() == 0) {
                tv_rate.setText("无");
            } else if (viewUrgentSchedule.getRepeatRemindType() == 1) {
                tv_rate.setText("每天");
            } else if (viewUrgentSchedule.getRepeatRemindType() == 2) {
                tv_rate.setText("每周");
            } else if (viewUrgentSchedule.getRepeatRemindType() == 3) {
                tv_rate.setText("每月");
            }

            et_remark_content.setText(viewUrgentSchedule.getRemarkContent() + "");
            // Kept unchanged so the calendar event saved with the old remark can still be found
            // after the user edits the text.
            oldRemarkContent = viewUrgentSchedule.getRemarkContent();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Request codes 1 to 4 used below match the cases in onActivityResult: type, reminder,
        // repeat and customer search.
        switch (v.getId()) {
            case R.id.et_search:// 搜索
                Intent searchIntent = new Intent(this.context, SearchCustomerActivity.class);
                searchIntent.setFlags(105);
                startActivityForResult(searchIntent, 4);
                break;

            case R.id.rl_yuyue:
                startActivityForResult(new Intent(this, ReservationActivity.class), 1);
                break;

            case R.id.tv_start_date1:
                // The third argument picks the format (0 for date, 1 for time) and the flag marks
                // a start field, whose selection is copied into the end fields.
                TimePopupWindow(TimePopupWindow.Type.YEAR_MONTH_DAY, tv_start_date1, 0, true);
                break;

            case R.id.tv_start_date2:
                TimePopupWindow(TimePopupWindow.Type.HOURS_MINS, tv_start_date2, 1, true);
                break;

            case R.id.tv_end_date1:
                TimePopupWindow(TimePopupWindow.Type.YEAR_MONTH_DAY, tv_end_date1, 0, false);
                break;

            case R.id.tv_end_date2:
                TimePopupWindow(TimePopupWindow.Type.HOURS_MINS, tv_end_date2, 1, false);
                break;

            case R.id.rl_toast:
                startActivityForResult(new Intent(this, RemindActivity.class), 2);
                break;

            case R.id.layout_rate:
                startActivityForResult(new Intent(this, RateActivity.class), 3);
                break;

            case R.id.rl_top_back:
                finish();
                break;

            case R.id.rl_top_right_text:
                // Both strings have the form "yyyy-MM-dd HH:mm" that getDate expects.
                String starT = tv_start_date1.getText().toString() + " " + tv_start_date2.getText().toString().trim();
                String endT = tv_end_date1.getText().toString() + " " + tv_end_date2.getText().toString().trim();
                // Only an end strictly after the start proceeds; start 09:00 and end 09:00 on the
                // same day shows the toast instead.
                if (getDate(endT).after(getDate(starT))) {
                    addCalendar();
                } else {
                    Toast.makeText(act, "结束时间应大于等于开始时间", 1000).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_schedule;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone and returns null if parsing fails, since
     * the exception is swallowed.
     */
    public Date getDate(String dateStr) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Builds a picker preset to now, or for end fields to the current start, writes the chosen
     * value into the tapped field, and for start fields copies both start fields into the end
     * fields so end equals start until changed.
     */
    private void TimePopupWindow(TimePopupWindow.Type time, final TextView tv, final int inputType, final boolean b) {
        pwTime = new TimePopupWindow(this, time);
        pwTime.setTime(new Date());

        if (!b) {
            // For end fields the picker opens at the currently shown start time.
            pwTime.setTime(getDate(tv_start_date1.getText().toString() + " " + tv_start_date2.getText().toString()));
        }
        pwTime.setCyclic(true);
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (inputType == 1) {
                    tv.setText(getTimeHM(date));
                } else {
                    tv.setText(getTimeYMD(date));
                }
                if (b) {
                    long curren = date.getTime() + 60 * 60 * 1000;
                    Date da = new Date(curren);
                    tv_end_date1.setText("" + tv_start_date1.getText().toString());
                    tv_end_date2.setText("" + tv_start_date2.getText().toString());
                }
            }
        });
        // Shows the picker centred on screen, anchored to the tapped view.
        pwTime.showAtLocation(tv, Gravity.CENTER, 0, 0, new Date());
    }

    /**
     * 时分的转换
     */
    public static String getTimeHM(Date date) {
        // 24-hour format, so 2:05 pm becomes "14:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * 年月日的转换
     */
    public static String getTimeYMD(Date date) {
        // Produces the date half of the combined string, e.g. "2024-05-07" style with zero-padded
        // month and day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 添加日程 日程时间 日程标题（必填） 备忘内容
     */
    private void addCalendar() {
        // Checks the customer name, then the title, shows a toast for the first one missing, maps
        // the labels to codes and sends a create or modify request through Controler with id 1,
        // which onCallback checks.
        scheduleTitle = et_scheduletitle.getText().toString();

        if (tv_stuName.getText().toString().isEmpty()) {
            Toast.makeText(context, "请查找相关学员姓名或电话", 1000).show();
        } else if (scheduleTitle.isEmpty()) {
            Toast.makeText(context, "请输入事件标题", 1000).show();
        } else {
            //开始添加
            int scheduleType;
            if (tv_reservation.getText().toString().equals("学员跟访")) {
                scheduleType = 1;
            } else if (tv_reservation.getText().toString().equals("面谈预约")) {
                scheduleType = 2;
            } else if (tv_reservation.getText().toString().equals("周报")) {
                scheduleType = 3;
            } else {
                // Any other label, including the layout's initial text, counts as type 4.
                scheduleType = 4;
            }

            startDate = tv_start_date1.getText().toString() + " " + tv_start_date2.getText().toString().trim();
            endDate = tv_end_date1.getText().toString() + " " + tv_end_date2.getText().toString().trim();

            // Reset before mapping so a label that matches nothing means no reminder.
            advanceRemindType = 0;
            String remind = tv_remind.getText().toString();
            if (remind.equals("无")) {
                advanceRemindType = 0;
            } else if (remind.equals("事件发生时")) {
                advanceRemindType = 1;
            } else if (remind.equals("5分钟前")) {
                advanceRemindType = 2;
            } else if (remind.equals("15分钟前")) {
                advanceRemindType = 3;
            } else if (remind.equals("30分钟前")) {
                advanceRemindType = 4;
            } else if (remind.equals("1小时前")) {
                advanceRemindType = 5;
            } else if (remind.equals("2小时前")) {
                advanceRemindType = 6;
            } else if (remind.equals("1天前")) {
                advanceRemindType = 7;
            } else if (remind.equals("2天前")) {
                advanceRemindType = 8;
            } else if (remind.equals("1周前")) {
                advanceRemindType = 9;
            }

            // Only the repeat type is reset; if the label matches none of the four strings,
            // isRepeatRemind keeps its previous value, initially 1.
            repeatRemindType = 0;
            String rate = tv_rate.getText().toString();
            if (rate.equals("无")) {
                isRepeatRemind = 0;
                repeatRemindType = 0;
            } else if (rate.equals("每天")) {
                isRepeatRemind = 1;
                repeatRemindType = 1;
            } else if (rate.equals("每周")) {
                isRepeatRemind = 1;
                repeatRemindType = 2;
            } else if (rate.equals("每月")) {
                isRepeatRemind = 1;
                repeatRemindType = 3;
            }

            // userId is supplied by the base class.
            String createUserId = userId;
            remarkContent = et_remark_content.getText().toString();

            if (xgSchedule) {//修改日程
                showloadDialog("正在修改");
                REQModifyUrgentSchedule reqModifyUrgentSchedule = new REQModifyUrgentSchedule(viewUrgentSchedule.getScheduleId(), customerId, scheduleTitle, scheduleType, startDate, endDate, advanceRemindType, isRepeatRemind, repeatRemindType, createUserId, remarkContent);
                CacheParams params = new CacheParams(ApiUtils.CreateUrgent(reqModifyUrgentSchedule.getRequestParams()));
                // Id 1 is the value onCallback tests for; the Controler is stored in the inherited
                // field.
                mControler = new Controler(context, null, 1, params, this);
            } else {//新增日程
                showloadDialog("正在提交");
                this.reqCreateUrgentSchedule = new REQCreateUrgentSchedule(customerId, scheduleTitle, scheduleType, startDate, endDate, advanceRemindType, isRepeatRemind, repeatRemindType, createUserId, remarkContent);
                CacheParams params = new CacheParams(ApiUtils.CreateUrgent(reqCreateUrgentSchedule.getRequestParams()));
                mControler = new Controler(context, null, 1, params, this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when a child screen returns without data, so cancelling keeps the
        // current labels.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // Cases 1 to 3 copy the returned label only when it is non-empty.
                    String Reservation = data.getExtras().getString("Reservation");
                    if (!Reservation.isEmpty()) {
                        tv_reservation.setText(Reservation);
                    }
                    break;

                case 2:
                    String Remind = data.getExtras().getString("Remind");
                    if (!Remind.isEmpty()) {
                        tv_remind.setText(Remind);
                    }
                    break;

                case 3:
                    String Rate = data.getExtras().getString("Rate");
                    if (!Rate.isEmpty()) {
                        tv_rate.setText(Rate);
                    }
                    break;

                case 4: //查询
                    // The search screen returns the chosen customer; its id replaces customerId
                    // and the first phone is shown if one exists.
                    ResCustomer customerBean = (ResCustomer) data.getSerializableExtra("customerBean");
                    customerId = customerBean.getCustomerId();
                    tv_stuName.setText(customerBean.getStuName().toString());
                    try {
                        tv_linkManPhone.setText(((ResCustomerPhone) customerBean.getResPhones().get(0)).getLinkManPhone().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // Shared network preprocessing runs first; an empty result then only closes the loading
        // dialog.
        ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
        if (result.isEmpty()) {
            closeloadDialog();
        } else if (1 == id) {
            Gson gson = new Gson();
            GsonUtils gsonUtils = new GsonUtils();
            // Success needs code 1 from the quick check and code "1" again in the parsed bean.
            if (gsonUtils.getCode(result) == 1) {
                customerBean = gson.fromJson(result, CreateCustomerBean.class);
                if (customerBean.getCode().equals("1")) {
                    Toast.makeText(context, customerBean.getData().getResult(), 1000).show();

                    CalendarListDateUtils dateUtils = new CalendarListDateUtils(context);
                    // Builds a "year-month" key from startDate: a start of "YYYY-MM-DD HH:mm"
                    // gives "YYYY-MM".
                    String time = (startDate.split("-")[0]) + "-" + (startDate.split("-")[1]);
                    // Clears the cached list for that month so the calendar list reloads it with
                    // the new entry.
                    dateUtils.clearDates(time);
                    closeloadDialog();
                    if (xgSchedule) {
                        long calEventId; //日历事件id，
                        // The event is looked up with the title and remark it was saved with.
                        calEventId = CalendarEventIdUtils.selectCalendarEventID(this, startDate, endDate, viewUrgentSchedule.getScheduleTitle(), oldRemarkContent);
                        // delEvent removes the found event and then creates a new one with the
                        // edited values.
                        delEvent(calEventId, tv_stuName.getText().toString(), startDate, endDate, scheduleTitle, remarkContent);
                    } else {
                        // New schedule: inserts a calendar event and reminder, which also finishes
                        // the screen.
                        createEventWithName(context, tv_stuName.getText().toString(), startDate, endDate, scheduleTitle, remarkContent);
                    }
                }
            } else {
                Toast.makeText(context, gsonUtils.getMsg(result), 1000).show();
                closeloadDialog();
            }
        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // On failure only the dialog closes; the form stays filled so the user can submit again.
        closeloadDialog();
    }

    /**
     * 创建一个日历事件，beginDate 和 endDate 格式为 yyyy-MM-dd HH:mm
     */
    public void createEventWithName(Context ctx, String name, String beginDate, String endDate, String title, String description) {
        // Events are written into the calendar with id 1.
        long calId = 1;

        Calendar beginTime = Calendar.getInstance();
        String[] begin = beginDate.split(" ");
        // Parses the string by hand; the month is reduced by 1 because Calendar months are
        // zero-based, e.g. "…-05-… 14:05" sets month 4, hour 14, minute 5. Seconds and
        // milliseconds are kept from the current time.
        beginTime.set(Integer.parseInt(begin[0].split("-")[0]), Integer.parseInt(begin[0].split("-")[1]) - 1,
                Integer.parseInt(begin[0].split("-")[2]), Integer.parseInt(begin[1].split(":")[0]),
                Integer.parseInt(begin[1].split(":")[1]));
        long startMillis = beginTime.getTimeInMillis();

        Calendar endTime = Calendar.getInstance();
        String[] end = endDate.split(" ");
        endTime.set(Integer.parseInt(end[0].split("-")[0]), Integer.parseInt(end[0].split("-")[1]) - 1,
                Integer.parseInt(end[0].split("-")[2]), Integer.parseInt(end[1].split(":")[0]), Integer.parseInt(end[1].split(":")[1]));
        long endMillis = endTime.getTimeInMillis();

        ContentResolver cr = ctx.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        //重复事件
        if (isRepeatRemind != 0)
            if (repeatRemindType == 1) {
                //每天：不设置重复规则
            } else if (repeatRemindType == 2) {
                values.put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;COUNT=2147483647;WKST=MO");//每周
            } else if (repeatRemindType == 3) {
                values.put(CalendarContract.Events.RRULE, "FREQ=MONTHLY;COUNT=2147483647");//每月
            }
        // The calendar provider requires a time zone on inserted events; the device default
        // matches how the times were parsed.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Log.e(TAG, "repeatRemindType--->" + repeatRemindType);
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        // The inserted URI ends with the new event's id, which the reminder row needs.
        long eventID = Long.parseLong(uri.getLastPathSegment());

        addEventTx(cr, eventID);
    }

    /***
     * 日历事件提醒方法
     */
    private void addEventTx(ContentResolver cr2, long eventID) {
        ContentValues values1 = new ContentValues();

        if (advanceRemindType == 0) {
            values1.put(CalendarContract.Reminders.MINUTES, 0);
            finish();
        } else if (advanceRemindType == 1) {
            values1.put(CalendarContract.Reminders.MINUTES, 0);
        } else if (advanceRemindType == 2) {
            values1.put(CalendarContract.Reminders.MINUTES, 5);
        } else if (advanceRemindType == 3) {
            values1.put(CalendarContract.Reminders.MINUTES, 15);
        } else if (advanceRemindType == 4) {
            values1.put(CalendarContract.Reminders.MINUTES, 30);
        } else if (advanceRemindType == 5) {
            values1.put(CalendarContract.Reminders.MINUTES, (1 * 60));
        } else if (advanceRemindType == 6) {
            values1.put(CalendarContract.Reminders.MINUTES, (2 * 60));
        } else if (advanceRemindType == 7) {
            values1.put(CalendarContract.Reminders.MINUTES, (1 * 24 * 60));
        } else if (advanceRemindType == 8) {
            values1.put(CalendarContract.Reminders.MINUTES, (2 * 24 * 60));
        } else if (advanceRemindType == 9) {
            values1.put(CalendarContract.Reminders.MINUTES, (7 * 24 * 60));
        }

        // 提醒方式
        values1.put(CalendarContract.Reminders.EVENT_ID, eventID);
        // Uses the alert method, so the reminder appears as an on-device alert.
        values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (advanceRemindType != 0) {
            cr2.insert(CalendarContract.Reminders.CONTENT_URI, values1);
        }
        finish();
    }

    /**
     * 删除事件，再按新内容重新创建
     */
    private void delEvent(long eventID, String name, String beginDate, String endDate, String title, String description) {
        // Deletes the event by id through the calendar provider, then recreates it from the new
        // values via createEventWithName.
        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        Uri deleteUri = null;
        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
        int rows = getContentResolver().delete(deleteUri, null, null);
        createEventWithName(context, name, beginDate, endDate, title, description);
    }


}
