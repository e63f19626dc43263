/*
 * Shows one schedule entry in detail and lets the user edit it, add a new entry, delete it, call
 * the linked phone number, or open the linked customer. onCreate reads the ResSchedule passed in
 * the intent and starts a query with request id 1. Only when that reply arrives does onCallback
 * store the RESViewUrgentSchedule in the viewUrgentSchedule field and call initData to fill the
 * views, so every handler that reads the field depends on the query having returned. The top-right
 * button toggles a menu overlay; deleting uses request id -1. A successful delete also removes the
 * matching system calendar event and calls clearDates for that month's key before the screen
 * closes.
 */
package com.alnevio.counselor.activity;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.DeleUrgentScheduleBean;
import com.alnevio.counselor.bean.ViewUrgentScheduleBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.calendar.CalendarEventIdUtils;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.utils.CalendarListDateUtils;
import com.alnevio.counselor.utils.CallPhoneUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.TLog;

import message.schedule.data.ResSchedule;
import message.schedule.msg.REQDeleUrgentSchedule;
import message.schedule.msg.REQViewUrgentSchedule;
import message.schedule.msg.RESViewUrgentSchedule;

public class GtasksDetailsActivity extends AbsEncActivity implements Callback.ICallback {
    private String TAG = "GtasksDetailsActivity";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initTopBar();
        initMembers();
        viewUrgentSchedule();
    }

    /**
     * Sets the title and the back and menu icons, and wires both top buttons into onClick.
     */
    private void initTopBar() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("日程明细");
        ((ImageView) findViewById(R.id.iv_left_image)).setImageDrawable(getResources().getDrawable(R.drawable.icon_title_back));
        ((ImageView) findViewById(R.id.iv_top_right)).setImageDrawable(getResources().getDrawable(R.drawable.icon_menu));
        findViewById(R.id.rl_top_right).setOnClickListener(this);
        findViewById(R.id.rl_top_back).setOnClickListener(this);
    }


    /**
     * Menu overlay. The top-right button shows or hides it, and each menu entry hides it again
     * after acting.
     */
    private View inclue_gtasks;
    private TextView tv_date;
    private TextView tv_scheduleTitle;
    private TextView tv_scheduleType;
    private TextView tv_remarkContent;
    private TextView tv_advanceRemindType;
    private TextView tv_repeatRemindType;
    private TextView tv_linkManPhone;
    private TextView tv_stuName;
    private ImageView iv_callPhone;

    /**
     * Binds the views and attaches listeners only. Their contents are filled later by initData,
     * once the query reply is stored.
     */
    @Override
    public void initMembers() {
        inclue_gtasks = findViewById(R.id.inclue_gtasks);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_scheduleTitle = (TextView) findViewById(R.id.tv_scheduleTitle);
        tv_scheduleType = (TextView) findViewById(R.id.tv_scheduleType);
        tv_remarkContent = (TextView) findViewById(R.id.tv_remarkContent);
        tv_advanceRemindType = (TextView) findViewById(R.id.tv_advanceRemindType);
        tv_repeatRemindType = (TextView) findViewById(R.id.tv_repeatRemindType);
        tv_linkManPhone = (TextView) findViewById(R.id.tv_linkManPhone);
        tv_stuName = (TextView) findViewById(R.id.tv_stuName);
        iv_callPhone = (ImageView) findViewById(R.id.iv_callPhone);
        iv_callPhone.setOnClickListener(this);

        findViewById(R.id.tv_stuName_click).setOnClickListener(this);
        findViewById(R.id.layout_submint).setOnClickListener(this);
        findViewById(R.id.layout_ys).setOnClickListener(this);
        findViewById(R.id.layout_zjrc).setOnClickListener(this);
        findViewById(R.id.layout_sc).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Called only from onCallback after request 1 parses. The viewUrgentSchedule field is null
        // before that point.
        tv_stuName.setText(viewUrgentSchedule.getStuName());
        tv_linkManPhone.setText(viewUrgentSchedule.getLinkManPhone());
        tv_date.setText(viewUrgentSchedule.getStartDate() + " - " + viewUrgentSchedule.getEndDate());
        tv_scheduleTitle.setText(viewUrgentSchedule.getScheduleTitle() + "");
        // Schedule types 1 to 4 each get a label. Any other value leaves whatever text the layout
        // supplies.
        if (viewUrgentSchedule.getScheduleType() == 1) {
            tv_scheduleType.setText("学员跟访");
        } else if (viewUrgentSchedule.getScheduleType() == 2) {
            tv_scheduleType.setText("面谈预约");
        } else if (viewUrgentSchedule.getScheduleType() == 3) {
            tv_scheduleType.setText("周报");
        } else if (viewUrgentSchedule.getScheduleType() == 4) {
            tv_scheduleType.setText("其他");
        }

        // Advance-reminder codes 0 to 9 map in order from "none" to "one week before"; for
        // example, 4 shows thirty minutes before. Other codes leave the text unchanged.
        if (viewUrgentSchedule.getAdvanceRemindType() == 0) {
            tv_advanceRemindType.setText("无");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 1) {
            tv_advanceRemindType.setText("事件发生时");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 2) {
            tv_advanceRemindType.setText("5分钟前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 3) {
            tv_advanceRemindType.setText("15分钟前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 4) {
            tv_advanceRemindType.setText("30分钟前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 5) {
            tv_advanceRemindType.setText("1小时前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 6) {
            tv_advanceRemindType.setText("2小时前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 7) {
            tv_advanceRemindType.setText("1天前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 8) {
            tv_advanceRemindType.setText("2天前");
        } else if (viewUrgentSchedule.getAdvanceRemindType() == 9) {
            tv_advanceRemindType.setText("1周前");
        }


        // The repeat flag is checked first, and 0 shows "none" whatever the type. Otherwise type
        // 1, 2 or 3 picks daily, weekly or monthly; for example, flag 1 with type 2 shows weekly.
        if (viewUrgentSchedule.getIsRepeatRemind() == 0) {
            tv_repeatRemindType.setText("无");
        } else if (viewUrgentSchedule.getRepeatRemindType() == 1) {
            tv_repeatRemindType.setText("每天");
        } else if (viewUrgentSchedule.getRepeatRemindType() == 2) {
            tv_repeatRemindType.setText("每周");
        } else if (viewUrgentSchedule.getRepeatRemindType() == 3) {
            tv_repeatRemindType.setText("每月");
        }

        // Concatenating with an empty string turns the value into a String. A null remark
        // therefore appears as the literal text null.
        tv_remarkContent.setText(viewUrgentSchedule.getRemarkContent() + "");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Opens the customer detail screen with a fresh SortModel whose only field set here is
            // the customer id, converted to a string.
            case R.id.tv_stuName_click:
                SortModel model = new SortModel();
                model.setCustomerId(viewUrgentSchedule.getCustomerId() + "");
                CustomerDetailActivity.start(this, false, 0, model);

                break;
            case R.id.iv_callPhone:
                // Dials the linked phone number from the loaded reply, not the text currently
                // shown in the view.
                CallPhoneUtils.callPhone(this, viewUrgentSchedule.getLinkManPhone());
                break;
            // Edit from the menu: passes the loaded entry to NewScheduleActivity, hides the menu
            // and closes this screen, so pressing back from the editor skips this detail view.
            case R.id.layout_ys:
                Intent intent1 = new Intent(this, NewScheduleActivity.class);
                intent1.putExtra("ViewUrgentSchedule", viewUrgentSchedule);
                startActivity(intent1);
                inclue_gtasks.setVisibility(View.GONE);
                finish();
                break;
            // Add from the menu: opens NewScheduleActivity with no extra, and this screen stays
            // open underneath.
            case R.id.layout_zjrc:
                startActivity(new Intent(this, NewScheduleActivity.class));
                inclue_gtasks.setVisibility(View.GONE);
                break;
            // Delete from the menu: the screen stays until the reply arrives and closes only
            // through delEvent when the delete succeeds.
            case R.id.layout_sc:
                deleUrgentSchedule();
                inclue_gtasks.setVisibility(View.GONE);
                break;
            // Does the same as the edit menu entry, but from the bottom button, so the overlay is
            // left alone.
            case R.id.layout_submint:
                Intent intent = new Intent(this, NewScheduleActivity.class);
                intent.putExtra("ViewUrgentSchedule", viewUrgentSchedule);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_top_back:
                finish();
                break;
            case R.id.rl_top_right:
                // isShown also accounts for parent visibility, so the overlay counts as hidden
                // whenever it is not actually on screen.
                if (inclue_gtasks.isShown()) {
                    inclue_gtasks.setVisibility(View.GONE);
                } else {
                    inclue_gtasks.setVisibility(View.VISIBLE);
                }


                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gtasks_details;
    }

    /**
     * Needs the "ResSchedule" serializable extra in the launching intent; the cast and
     * getStartTime both depend on it.
     */
    private void viewUrgentSchedule() {
        showloadDialog("正在查询");
        ResSchedule resScheduel = (ResSchedule) getIntent().getSerializableExtra("ResSchedule");
        // Keeps only the part before the first space. For example, a start value shaped "date
        // time" sends just the date part with the query.
        String[] time = resScheduel.getStartTime().split(" ");
        String sonTime = "";
        if (time.length > 0) {
            sonTime = time[0];
        }
        // This local request variable shadows the field of the same name. The field holds the
        // reply type and is assigned only in onCallback.
        REQViewUrgentSchedule viewUrgentSchedule = new REQViewUrgentSchedule(userId, resScheduel.getScheduleId(), sonTime);
        CacheParams param = new CacheParams(ApiUtils.NetParams(viewUrgentSchedule.getRequestParams()));
        // 请求id 1：查询日程
        mControler = new Controler(this, null, 1, param, this);
        // Logs the built request path to help trace which query was sent.
        TLog.e(TAG, "param---->" + param.path);
    }

    private REQDeleUrgentSchedule deleUrgentSchedule;

    private void deleUrgentSchedule() {
        showloadDialog("正在删除");
        // Takes the schedule id from the loaded reply, so a delete works only after the query has
        // returned.
        deleUrgentSchedule = new REQDeleUrgentSchedule(userId, viewUrgentSchedule.getScheduleId());
        CacheParams param = new CacheParams(ApiUtils.NetParams(deleUrgentSchedule.getRequestParams()));
        // 请求id -1：删除日程
        mControler = new Controler(this, null, -1, param, this);
    }

    private RESViewUrgentSchedule viewUrgentSchedule;

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // The pre-check runs before the dialog closes, and a failure shows the progress view.
        // Parsing below still runs for both request ids.
        boolean success = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
        closeloadDialog();
        if (!success) {
            showProgress(mProgressView, true);
        }
        Gson gson = new Gson();
        switch (id) {
            case -1:
                // The server's result text from data is toasted whatever the code. Only code "1"
                // goes on to clean up the calendar.
                DeleUrgentScheduleBean dbean = gson.fromJson(result, DeleUrgentScheduleBean.class);
                CommonUtils.showTextToast(context, dbean.getData().getResult());
                if (dbean.getCode().equals("1")) {
                    // Finds the system calendar event whose start, end, title and remark match the
                    // loaded entry. delEvent then deletes it and finishes the screen.
                    delEvent(CalendarEventIdUtils.selectCalendarEventID(context, viewUrgentSchedule.getStartDate(), viewUrgentSchedule.getEndDate(), viewUrgentSchedule.getScheduleTitle(), viewUrgentSchedule.getRemarkContent()));
                    CalendarListDateUtils dateUtils = new CalendarListDateUtils(context);
                    // The month key is the first two dash-separated parts of the start date. For
                    // example, a "yyyy-MM-dd" value gives "yyyy-MM".
                    String time = viewUrgentSchedule.getStartDate().split("-")[0] + "-" + viewUrgentSchedule.getStartDate().split("-")[1];
                    dateUtils.clearDates(time);
                }
                break;
            case 1:
                TLog.e(TAG, "result--->" + result);
                ViewUrgentScheduleBean bean = gson.fromJson(result, ViewUrgentScheduleBean.class);
                // The reply is stored before initData runs, because initData reads only this
                // field.
                viewUrgentSchedule = bean.getData();
                initData();
                break;
        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // Only closes the dialog. The views keep their layout defaults, and the field stays as it
        // was.
        closeloadDialog();
    }

    /**
     * 删除系统日历中对应的事件并关闭界面
     */
    private void delEvent(long eventID) {
        getContentResolver();
        new ContentValues();
        Uri deleteUri = null;
        // Builds the event's content URI by appending the id to Events.CONTENT_URI. Deleting with
        // a null selection then removes just that event row.
        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
        getContentResolver().delete(deleteUri, null, null);
        // Finishing here means the screen closes after a successful delete, once the calendar row
        // has been removed.
        finish();
    }


}
