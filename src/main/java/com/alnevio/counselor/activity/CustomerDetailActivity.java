/*
 * Shows one customer's detail screen. A schedule tab lists the customer's remarks, and an info tab
 * shows name, phone, gender, intention and student-code status with rows that open related
 * screens. Each resume loads the customer through Api.getCustomerDetail and stores the reply in
 * bean. The views are then refreshed directly or, for a customer not yet accepted, after a
 * duplicate check that may hand off to a duplicate list. Text, image and voice remarks, revokes,
 * processing and student-code linking go out through Controler or upload threads, and their
 * replies come back to onCallback.
 */
package com.alnevio.counselor.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.ScheduleProcessAdapter;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.CancelBean;
import com.alnevio.counselor.bean.Process91customersBean;
import com.alnevio.counselor.bean.RecorderBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.event.AcceptCustomerEvent;
import com.alnevio.counselor.event.NoDealRepeateEvent;
import com.alnevio.counselor.event.TransferCustomerEvent;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.ExitOrderReceiVer;
import com.alnevio.counselor.mybean.CustomerInfoBean;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.record.MediaManager;
import com.alnevio.counselor.record.view.AudioRecordButton;
import com.alnevio.counselor.selectpic.imageloader.SelectPicActivity;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.utils.HttpFileUtil;
import com.alnevio.counselor.utils.SharedPreferenceUtil;
import com.alnevio.counselor.view.PasteEditText;
import com.alnevio.counselor.widget.AddPopWindow;
import com.alnevio.counselor.widget.StudentSelectDialogBuilder;
import com.alnevio.counselor.widget.dialog.ActionSheetDialog;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.KVPair;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomer;
import message.customer.data.ResCustomerPhone;
import message.customer.data.ResCustomerRemark;
import message.customer.msg.REQCancelRemarks;
import message.customer.msg.REQCreateRemark;
import message.customer.msg.REQCustomerLinkStucode;
import message.customer.msg.REQViewCustomer;
import message.customer.msg.RESViewCustomer;
import message.customermanagement.msg.RESCheckCustomerDuplicate;
import message.followup.msg.REQProcess91customers;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 客户信息
 */

public class CustomerDetailActivity extends AbsEncActivity implements
        com.alnevio.counselor.frame.Callback.ICallback, AdapterView.OnItemLongClickListener {
    /**
     * context and act both point to this activity and are set in onCreate. act is what the popup
     * window receives; context is used everywhere else.
     */
    private Context context;
    private Activity act;
    /**
     * 顶部标题栏
     */
    private ImageView iv_left_image;
    private RelativeLayout rl_top_back, rl_top_right;
    private TextView tv_top_title;
    /**
     * 顶部标题栏右侧文字按钮
     */
    private RelativeLayout rl_top_right_text;
    private TextView iv_top_right_text;
    // 列表
    private ListView lv_customer_calendar;
    /**
     * 客户日程&信息模块
     */
    private RelativeLayout rl_schedule_module, rl_info_module, rl_baseinfo, rl_achievementinfo,
            rl_teacherfeedback, rl_classinfo, rl_learninfo, rl_evaluation,rl_location,rl_revoke,rl_duplicate;
    private TextView tv_info, tv_schedule, tv_name, tv_phone_number, tv_intention, tv_student, tv_maintain, tv_student_number, tv_stucode;
    private ScrollView sl_info_module;
    private String TAG = "CustomerDetailActivity";
    /**
     * Group name from the last loaded detail, set in refresh. showBaseInfo and the top-right click
     * compare it with "待处理" to choose between processing and ordering. It stays null until the
     * first load completes.
     */
    private String group;
    /**
     * 底部输入框
     */
    private PasteEditText et_sendmessage;
    private ImageView iv_keyboard_img, iv_keyboard_date, iv_voice;
    private RelativeLayout rl_voice, rl_send, rl_bbzf;
    private LinearLayout ll_schedule;
    private TextView tv_input_voice;
    private ImageView iv_gender;
    /**
     * 标签指示线
     */
    private View view_left, view_right;
    /**
     * 录音按钮
     */
    private AudioRecordButton button;
    /**
     * 0 while the text input is showing and 1 while the record button is showing; the rl_voice
     * click flips it.
     */
    private int flag_voice_visible = 0;
    /**
     * Holds only the last finished recording: the recorder callback clears the list before adding,
     * and onLoadAMR reads entry 0 for the duration.
     */
    private List<RecorderBean> mDatas = new ArrayList<RecorderBean>();
    /**
     * customerId is parsed from the SortModel extra and stays 0 if that fails. cusRemarkId is the
     * remark chosen by the latest long press and is what a revoke sends.
     */
    private int customerId = 0,cusRemarkId=0;
    private ScheduleProcessAdapter myAdapter;
    /**
     * Wrapper of the last successful detail response, assigned only in requestCustomerDetail. It
     * is null until then, which is why click handlers check it and its data before use.
     */
    private ReturnData<RESViewCustomer> bean;
    /**
     * 注销广播
     */
    private ExitOrderReceiVer exitOrderReceiVer;
    /**
     * Copied from SortModel only when customerFlag is not 0. For a pending customer, 0 opens
     * not91handle and 1 opens is91handle; any other value makes the processing button do nothing.
     */
    private int canFallBack;
    /**
     * Content of the long-pressed remark, copied to the clipboard by the rl_duplicate case.
     */
    private String duplicateTextView="";

    /**
     * Replaced on every long press; the rl_revoke and rl_duplicate cases dismiss the current one.
     */
    private AddPopWindow addPopWindow;
    /**
     * Request code for SelectPicActivity, matched in onActivityResult to start an image upload.
     */
    private static final int FLAG_SELECT_PIC = 0x2;
    /**
     * Set to 1 when a revoke is sent, and none of the shown paths set it back to 0. After a
     * revoke, every later failed reply in onCallback therefore uses the custom toast instead of
     * the text toast.
     */
    private int loadCancelDialogFlag = 0;//类型（0：加载进度条,1:撤回弹出窗）
    /**
     * Choice made in the student dialog, with 0 meaning none yet. Because it is a field, a choice
     * carries over into the next opening of the dialog.
     */
    private int oldStuStatus = 0;//学员状态（1：新学员，2：老学员）
    /**
     * Row index of the long-pressed remark, -1 until one is chosen. A successful revoke edits the
     * remark at this index inside bean.
     */
    public int listPosition = -1;
    private int learnlingState=0;//学习状态
    /**
     * Read from the customerFlag extra. With 23 or 10000 the top-right button starts as "处理", with
     * any other value as "新建订单". showBaseInfo later relabels it from group.
     */
    private int customerFlag = 0;//客户列表标识
    /**
     * Student sex from the last showBaseInfo call; selectOldStudent copies it only when it is 1 or
     * 2.
     */
    private int stuSexx =0 ;//学生性别
    /**
     * Customer entry passed in through start. Its id drives every detail load, and
     * requestCustomerDetail parses it again each time.
     */
    SortModel sortModel;

    /**
     * Resets the shared ConstantsBase.createCustomerSave flag, which onCallback sets after a
     * successful processing reply. View setup happens once here, while data loading waits for
     * onResume. The "ExitMainApp" receiver and the EventBus registration are undone only in
     * onDestroy, so both stay active while the activity is stopped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        act = this;
        ConstantsBase.createCustomerSave=false;
        initTopBar();
        initMembers();
        exitOrderReceiVer = new ExitOrderReceiVer();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ExitMainApp");
        registerReceiver(exitOrderReceiVer, intentFilter);
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("客户信息");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        lv_customer_calendar = (ListView) findViewById(R.id.lv_customer_calendar);
        rl_top_right_text = (RelativeLayout) findViewById(R.id.rl_top_right_text);
        iv_top_right_text = (TextView) findViewById(R.id.iv_top_right_text);
        rl_top_right_text.setVisibility(View.VISIBLE);
        rl_top_right.setVisibility(View.GONE);
        // Each top-bar control, like the views bound in initMembers, routes clicks to this
        // activity's onClick, which switches on the view id.
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
        rl_top_right_text.setOnClickListener(this);
    }

    @Override
    public void initMembers() {
        tv_stucode = (TextView) findViewById(R.id.tv_stucode); //学生code号
        tv_student = (TextView) findViewById(R.id.tv_student); //是否是新生
        tv_maintain = (TextView) findViewById(R.id.tv_maintain); //关联学生号
        tv_student_number = (TextView) findViewById(R.id.tv_student_number); //学工号
        tv_intention = (TextView) findViewById(R.id.tv_intention); //当前意向
        rl_baseinfo = (RelativeLayout) findViewById(R.id.rl_baseinfo);
        rl_achievementinfo = (RelativeLayout) findViewById(R.id.rl_achievementinfo);
        rl_teacherfeedback = (RelativeLayout) findViewById(R.id.rl_teacherfeedback);
        rl_classinfo = (RelativeLayout) findViewById(R.id.rl_classinfo);
        rl_learninfo = (RelativeLayout) findViewById(R.id.rl_learninfo);
        rl_evaluation = (RelativeLayout) findViewById(R.id.rl_evaluation);
        rl_location = (RelativeLayout) findViewById(R.id.rl_location);

        rl_baseinfo.setOnClickListener(this);
        rl_achievementinfo.setOnClickListener(this);
        rl_teacherfeedback.setOnClickListener(this);
        rl_classinfo.setOnClickListener(this);
        rl_learninfo.setOnClickListener(this);
        rl_evaluation.setOnClickListener(this);
        rl_location.setOnClickListener(this);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_phone_number = (TextView) findViewById(R.id.tv_phone_number);
        rl_schedule_module = (RelativeLayout) findViewById(R.id.rl_schedule_module);
        rl_info_module = (RelativeLayout) findViewById(R.id.rl_info_module);
        sl_info_module = (ScrollView) findViewById(R.id.sl_info_module);
        rl_schedule_module.setOnClickListener(this);
        rl_info_module.setOnClickListener(this);
        et_sendmessage = (PasteEditText) findViewById(R.id.et_sendmessage);
        iv_keyboard_img = (ImageView) findViewById(R.id.iv_keyboard_img);
        iv_keyboard_date = (ImageView) findViewById(R.id.iv_keyboard_date);
        rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        ll_schedule = (LinearLayout) findViewById(R.id.ll_schedule);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_schedule = (TextView) findViewById(R.id.tv_schedule);
        rl_send = (RelativeLayout) findViewById(R.id.rl_send);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        view_left = findViewById(R.id.view_left);
        view_right = findViewById(R.id.view_right);
        rl_voice.setOnClickListener(this);
        iv_keyboard_img.setOnClickListener(this);
        iv_keyboard_date.setOnClickListener(this);
        rl_send.setOnClickListener(this);
        tv_maintain.setOnClickListener(this);
        et_sendmessage.addTextChangedListener(textWatcher);

        rl_bbzf = (RelativeLayout) findViewById(R.id.rl_bbzf);
        rl_bbzf.setOnClickListener(this);


        iv_gender = (ImageView) findViewById(R.id.iv_gender);

        Intent intent = getIntent();
        if (intent != null) {
            customerFlag = intent.getIntExtra("customerFlag",0);
            sortModel=(SortModel) intent.getSerializableExtra("SortModel");
            // A missing or non-numeric customer id is caught and printed, which leaves customerId
            // at 0.
            try{
                customerId= Integer.parseInt(sortModel.getCustomerId());
            }catch(Exception expection){
                expection.printStackTrace();
            }
            // learnlingState and canFallBack are taken from SortModel only for a non-zero
            // customerFlag; with flag 0 both keep their initial 0.
            if(customerFlag!=0) {
                learnlingState=sortModel.getLearnState();
                canFallBack = sortModel.getCanFallBack();
            }
            if(customerFlag==23||customerFlag==10000){
                iv_top_right_text.setText("处理");
            }else {
                iv_top_right_text.setText("新建订单");
            }
        }
    }

    @Override
    public void initData() {
        myAdapter = new ScheduleProcessAdapter(context);
        lv_customer_calendar.setAdapter(myAdapter);
        lv_customer_calendar.setOnItemLongClickListener(this);

        /**
         * 录音按钮
         */
        button = (AudioRecordButton) findViewById(R.id.recordButton);
        button.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                mDatas.clear();
                RecorderBean recorder = new RecorderBean(seconds, filePath);
                mDatas.add(recorder);
                // 网络传输
                onLoadAMR();
            }
        });
    }

    @Override
    protected void onPause() {
        /**
         * 暂停播放
         */
        MediaManager.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getInstance().addActivity(this);
        /**
         * 恢复播放
         */
        MediaManager.resume();
        /**
         * 重新生成列表
         */
        requestCustomerDetail();
        initData();
    }

    @Override
    protected void onStop() {
        BaseApplication.getInstance().exitActivity(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //注销广播
        unregisterReceiver(exitOrderReceiVer);
        EventBus.getDefault().unregister(this);
        MediaManager.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens number linking for a customer without a student code; showBaseInfo shows this
            // view only in that case. It passes name, id, sex and the displayed phone. Sex is
            // copied only for 1 or 2, otherwise the bean keeps its default.
            case R.id.tv_maintain:
                if (getBaseInfo() != null) {
                    CustomerInfoBean bean = new CustomerInfoBean();
                    bean.setStudentName(getBaseInfo().getData().getStuName());
                    bean.setCustomerId(getBaseInfo().getData().getCustomerId());
                    if (getBaseInfo().getData().getStuSex() == 1)
                        bean.setStudentSex(1);
                    else if (getBaseInfo().getData().getStuSex() == 2)
                        bean.setStudentSex(2);
                    bean.setParentPhone(tv_phone_number.getText().toString().trim());
                    Intent intent5 = new Intent(context, NumberRelateActivity.class);
                    intent5.putExtra("transferFlag", "CustomerDetailActivity");
                    intent5.putExtra("CustomerInfoBean", bean);
                    startActivity(intent5);
                }
                break;
            // With a known student status (non-zero) this goes straight to payment with a copy of
            // the customer. With status 0 the student dialog first asks whether the customer is a
            // new or old student.
            case R.id.rl_bbzf:
                if (bean == null || bean.getData() == null) break;
                if(bean.getData().getOldStuStatus() != 0) {
                    ResCustomer customerBean = addCustomerBean();
                    Intent intent3 = new Intent(this, SignUpPayActivity.class);
                    intent3.putExtra("customerBean", customerBean);
                    startActivity(intent3);
                }else {
                    dialogSelectStudent();
                }
                break;
            // Switching tabs toggles the scroll view against the schedule list, swaps the
            // highlight colour between the two labels and moves the indicator line. The
            // rl_info_module case is the mirror image.
            case R.id.rl_schedule_module:
                sl_info_module.setVisibility(View.GONE);
                ll_schedule.setVisibility(View.VISIBLE);
                tv_schedule.setTextColor(getResources().getColor(R.color.color_ea614c));
                tv_info.setTextColor(getResources().getColor(R.color.font_color_666666));

                view_left.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.GONE);

                break;
            case R.id.rl_info_module:
                sl_info_module.setVisibility(View.VISIBLE);
                ll_schedule.setVisibility(View.GONE);
                tv_schedule.setTextColor(getResources().getColor(R.color.font_color_666666));
                tv_info.setTextColor(getResources().getColor(R.color.color_ea614c));

                view_left.setVisibility(View.GONE);
                view_right.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_baseinfo:
                Intent intent = new Intent(context, CustomerBaseInfoActivity.class);
                intent.putExtra("viewCustomerBean", getBaseInfo());
                startActivity(intent);
                break;
            // These rows pass only the parsed customerId, which is 0 if the SortModel id failed to
            // parse.
            case R.id.rl_teacherfeedback:
                Intent intent4 = new Intent(context, TeacherFeedbackActivity.class);
                intent4.putExtra("customerId", customerId);

                startActivity(intent4);
                break;
            case R.id.rl_classinfo: {
                Intent intent3 = new Intent(context, CustomerClassInfoActivity.class);
                intent3.putExtra("customerId", customerId);
                startActivity(intent3);
                break;
            }
            case R.id.rl_evaluation:
                Intent intent6 = new Intent(context, EvaluationActivity.class);
                intent6.putExtra("customerId", customerId);
                intent6.putExtra("customerName", tv_name.getText().toString().trim());
                startActivity(intent6);
                break;
            // Opens a web view flagged with this activity's name; no customer data is attached.
            case R.id.rl_location:
                Intent intent7 = new Intent(context, WebViewActivity.class);
                intent7.putExtra("flag", "CustomerDetailActivity");
                intent7.putExtra("title_name", "定位分析");
                startActivity(intent7);
                break;
            // Voice mode hides the text field and send button and shows the record button with the
            // picture and date shortcuts. Text mode reverses this and shows the send button even
            // if the field is empty, until the text watcher next runs.
            case R.id.rl_voice:
                if (flag_voice_visible == 0) {
                    iv_voice.setImageResource(R.drawable.icon_keyboard);
                    flag_voice_visible = 1;
                    et_sendmessage.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                    rl_send.setVisibility(View.GONE);
                    iv_keyboard_img.setVisibility(View.VISIBLE);
                    iv_keyboard_date.setVisibility(View.VISIBLE);
                } else {
                    iv_voice.setImageResource(R.drawable.icon_voice);
                    flag_voice_visible = 0;
                    et_sendmessage.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                    rl_send.setVisibility(View.VISIBLE);
                    iv_keyboard_img.setVisibility(View.GONE);
                    iv_keyboard_date.setVisibility(View.GONE);
                }
                // The keyboard is hidden whichever way the toggle goes.
                hideKeyboard();
                break;
            case R.id.iv_keyboard_img:
                Intent intent1 = new Intent(context, SelectPicActivity.class);
                // The picked image paths come back in onActivityResult under the "result" extra.
                startActivityForResult(intent1, FLAG_SELECT_PIC);
                break;
            case R.id.iv_keyboard_date:
                // Needs the loaded detail, which is passed whole to NewScheduleActivity.
                if (bean == null || bean.getData() == null) break;
                Intent intent2 = new Intent(context, NewScheduleActivity.class);
                intent2.putExtra(ConstantsBase.CUSTOMER_DATEAIL_FORM_TO_NEW_SCHEDULE,bean.getData());
                startActivity(intent2);
                break;
            // Sends a text remark with schedule id, type and duration all 0. Because the content
            // is trimmed, input of only spaces goes out as an empty string. The tag et_sendmessage
            // is how onCallback recognises the reply and reloads. Clearing the field afterwards
            // makes the text watcher hide the send button again.
            case R.id.rl_send:
                showloadDialog(getString(R.string.load_prompt));
                int scheduleId = 0;
                int remarkType = 0;
                int voiceDuration = 0;
                String remarkContent;
                remarkContent = et_sendmessage.getText().toString().trim();
                REQCreateRemark reqCreateRemark = new REQCreateRemark(userId, customerId, scheduleId, remarkType, voiceDuration, remarkContent);
                CacheParams param = new CacheParams(ApiUtils.NetParams(reqCreateRemark.getRequestParams()));
                mControler = new Controler(context, et_sendmessage, 0, param, this);
                et_sendmessage.setText("");
                break;
            // Revokes the remark chosen by the last long press, using cusRemarkId. The reply is
            // tagged with iv_keyboard_img, which is how onCallback finds it. Its parameters are
            // built with ApiUtils.Login, not NetParams.
            case R.id.rl_revoke:
                showLoadCancelDialog(context.getResources().getString(R.string.load_cancel));
                loadCancelDialogFlag = 1;
                REQCancelRemarks reqCancelRemark = new REQCancelRemarks(userId, cusRemarkId);
                CacheParams param1 = new CacheParams(ApiUtils.Login(reqCancelRemark.getRequestParams()));
                new Controler(context, iv_keyboard_img, 0, param1, this);
                addPopWindow.dismiss();
                break;
            // Copies the long-pressed remark's text, then closes the popup.
            case R.id.rl_duplicate:
                ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cbm.setText(duplicateTextView);
                addPopWindow.dismiss();
                break;
            case R.id.rl_top_back:
                finish();
                break;
            // In group "待处理" this opens the processing sheet, which includes the two return
            // options only when canFallBack is 1. For any other group it behaves like rl_bbzf.
            // Before the first load group is null, so it takes the order path, which does nothing
            // while bean is null.
            case R.id.rl_top_right_text:
                if (!TextUtils.isEmpty(group) && group.equals("待处理")){
                    //处理客户该用哪个接口
                    if(canFallBack==0){
                        //不可退回
                        not91handle();
                    }else if(canFallBack==1){
                        is91handle();
                    }
                }else {
                    if (bean!=null&&bean.getData()!=null) {
                        if(bean.getData().getOldStuStatus() != 0){
                            ResCustomer customerBean = addCustomerBean();
                            Intent intent3 = new Intent(this, SignUpPayActivity.class);
                            intent3.putExtra("customerBean", customerBean);
                            startActivity(intent3);
                        }else {
                            dialogSelectStudent();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void onCallback(int id, View view, CacheParams param, String response) {
        boolean ok = ActivityUtils.prehandleNetwokdata(this, view, this, id, param, response);
        if (!ok) {
            closeloadDialog();
            showProgress(mProgressView, true);
        }

        // 11：上传图片，12：上传录音
        if (11 == id) {
            closeloadDialog();
            requestCustomerDetail();
        } else if (id == 12) {
            closeloadDialog();
            requestCustomerDetail();
        } else {
            GsonUtils su = new GsonUtils();
            if (su.getCode(response) == 1) {
                if (response != null && response.length() > 0) {
                    //日程&进展
                    if (view.getId() == rl_schedule_module.getId()) {
                        if (id == 1) {
                            try {
                                Gson gson = new Gson();
                                Process91customersBean process91customersBean = gson.fromJson(response, Process91customersBean.class);
                                if (process91customersBean != null) {
                                    // The bean's own code string is parsed again. Any parse or
                                    // mapping exception lands in the empty catch below and is
                                    // ignored.
                                    int intCode = Integer.parseInt(process91customersBean.getCode());
                                    switch (intCode) {
                                        // Code 0 closes the dialog and shows the server message if
                                        // one is present.
                                        case 0:
                                            closeloadDialog();
                                            if (process91customersBean.getMsg() != null)
                                                CommonUtils.showTextToast(context, process91customersBean.getMsg());
                                            break;
                                        // Code 1 sets ConstantsBase.createCustomerSave and reloads
                                        // the detail, so group and the button label update from
                                        // the server.
                                        case 1:
                                            if (process91customersBean.getMsg() != null) ;
                                            ConstantsBase.createCustomerSave = true;
                                            CommonUtils.showTextToast(context, "处理成功");
                                            requestCustomerDetail();
                                            closeloadDialog();
                                            break;
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                        //发送备注
                    } else if (view.getId() == et_sendmessage.getId()) {
                        requestCustomerDetail();
                    } else if (view.getId() == iv_keyboard_img.getId()) {
                        CancelBean cancelBean = new CancelBean();
                        try {
                            Gson gson = new Gson();
                            cancelBean = gson.fromJson(response, CancelBean.class);
                            if (cancelBean != null) {
                                // On code 1 the server's replacement text is shown and written
                                // into the cached remark at listPosition. That remark is set to
                                // type 4, so onItemLongClick ignores it from then on, and the
                                // adapter receives the updated list. Code 0 only closes the cancel
                                // dialog.
                                int code = Integer.parseInt(cancelBean.getCode());
                                switch (code) {
                                    case 0:
                                        closeloadCancelDialog();
                                        break;
                                    case 1:
                                        CommonUtils.showCustomToast(context, cancelBean.getData().getCurrentResCustomerRemark().getRemarkContent());
                                        if (listPosition != -1) {
                                            bean.getData().getResRemarks().get(listPosition).setRemarkType(4);
                                            bean.getData().getResRemarks().get(listPosition).setRemarkContent(cancelBean.getData().getCurrentResCustomerRemark().getRemarkContent());
                                            myAdapter.setList(bean.getData().getResRemarks());
                                        }
                                        closeloadCancelDialog();
                                        break;
                                }
                            }
                        } catch (Exception ex) {
                        }


                    } else if (view.getId() == rl_bbzf.getId()) {
                        // Linking reply from seletNewStudent. The copy sent to payment is marked
                        // as a new student (1), whatever status is cached.
                        if (id == 1) {
                            closeloadDialog();
                            ResCustomer customerBean = addCustomerBean();
                            customerBean.setOldStuStatus(1);
                            Intent intent3 = new Intent(this, SignUpPayActivity.class);
                            intent3.putExtra("customerBean", customerBean);
                            startActivity(intent3);
                        }
                    }
                }
            } else {
                // A code other than 1 closes both dialogs and shows the server message, using the
                // toast style chosen by loadCancelDialogFlag.
                closeloadDialog();
                closeloadCancelDialog();
                if (loadCancelDialogFlag == 1) {
                    CommonUtils.showCustomToast(context, su.getMsg(response));
                } else {
                    loadCancelDialogFlag = 0;
                    CommonUtils.showTextToast(context, su.getMsg(response));
                }
            }
        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams param, String response) {
        closeloadDialog();
        closeloadCancelDialog();
        boolean ok = ActivityUtils.prehandleNetwokdata(this, view, this, id, param, response);
        if (!ok) showProgress(mProgressView, false);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_sendmessage.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 输入框监听事件
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Length is checked untrimmed, so spaces alone still show the send button.
            if (s.length() > 0) {
                rl_send.setVisibility(View.VISIBLE);
                iv_keyboard_img.setVisibility(View.GONE);
                iv_keyboard_date.setVisibility(View.GONE);
            } else {
                rl_send.setVisibility(View.GONE);
                iv_keyboard_img.setVisibility(View.VISIBLE);
                iv_keyboard_date.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Returns the raw wrapper, which is null before the first successful load. Callers still need
     * getData() to reach the customer.
     */
    public ReturnData<RESViewCustomer> getBaseInfo() {
        return bean;
    }

    /**
     * The parameter bean shadows the field: here it is the customer payload, not the ReturnData
     * wrapper. The method reads group, which is why refresh sets group first. Views update only
     * for recognised values, so an unknown sex or student status leaves the previous icon or text
     * in place.
     */
    public void showBaseInfo(RESViewCustomer bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(group) && group.equals("待处理")){
                iv_top_right_text.setText("处理");
            }else {
                iv_top_right_text.setText("新建订单");
            }
            stuSexx = bean.getStuSex();
            tv_name.setText(bean.getStuName());
            // Only the four listed group names set an intention label; for any other group the
            // text stays as it was.
            if (!TextUtils.isEmpty(group) && group.equals("高意向客户")) {
                tv_intention.setText("高意向");
            } else if (!TextUtils.isEmpty(group) && group.equals("中意向客户")) {
                tv_intention.setText("中意向");
            } else if (!TextUtils.isEmpty(group) && group.equals("低意向客户")) {
                tv_intention.setText("低意向");
            } else if (!TextUtils.isEmpty(group) && group.equals("待处理")) {
                tv_intention.setText("待处理");
            } else if (!TextUtils.isEmpty(group) && group.equals("已签约客户") || TextUtils.isEmpty(group) || !group.equals("无效客户")) {
            }
            //显示学生的第一个电话号码
            if (bean.getResPhones() != null && bean.getResPhones().size() > 0) {
                setNamePhoneInfo(bean.getResPhones());
            }
            if (bean.getStuSex() == 1) {
                iv_gender.setImageResource(R.drawable.iconfont_nan);
            } else if (bean.getStuSex() == 2) {
                iv_gender.setImageResource(R.drawable.iconfont_nv);
            }
            // With a student code, the code is shown in brackets and the linking view is hidden.
            // Without one, the linking view appears so tv_maintain can start number linking.
            if (!TextUtils.isEmpty(bean.getStudentCode())) {
                tv_stucode.setText("(" + bean.getStudentCode() + ")");
                tv_maintain.setVisibility(View.GONE);
                tv_student_number.setVisibility(View.VISIBLE);
            } else {
                tv_student_number.setVisibility(View.GONE);
                tv_stucode.setText("");
                tv_maintain.setVisibility(View.VISIBLE);
            }
            if (bean.getOldStuStatus() == 0) {
                tv_student.setText("未知");
            } else if (bean.getOldStuStatus() == 1) {
                tv_student.setText("新学员");
            } else if (bean.getOldStuStatus() == 2) {
                tv_student.setText("老学员");
            }
            // Stores the code under "stucode" on every successful display, whether or not it is
            // empty.
            SharedPreferenceUtil.putString("stucode", bean.getStudentCode());
        }
    }

    /**
     * 设置学生的第一个电话
     */
    public void setNamePhoneInfo(List<ResCustomerPhone> customerPhone) {
        if (customerPhone != null && customerPhone.size() > 0) {
            String linkManPhone = customerPhone.get(0).getLinkManPhone();
            tv_phone_number.setText(linkManPhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 99) {
                requestCustomerDetail();
            }
            if (requestCode == FLAG_SELECT_PIC) {
                final ArrayList<String> result = data.getStringArrayListExtra("result");
                showloadDialog(getString(R.string.load_prompt));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String urlStr = "";
                        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                        for (int i = 0; i < result.size(); i++) {
                            nvps.add(new BasicNameValuePair("file", result.get(i)));
                        }
                        urlStr = ApiUtils.getUri("").toString() + "?action=createremark&userId=" + userId + "&customerId=" + bean.getData().getCustomerId()
                                + "&scheduleId=1&remarkType=1&voiceDuration=0&remarkContent=&debug=12345";

                        final String result = HttpFileUtil.postDataToUrl(urlStr, nvps);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(result)) {
                                    onCallback(11, null, null, result);
                                }
                            }
                        });
                    }
                }).start();

            }
        }

    }

    /**
     * Same upload path as the picture branch of onActivityResult, but with remarkType 2 and the
     * recording length cast to whole seconds. For example, 3.8 s becomes voiceDuration=3. The
     * reply reaches onCallback as id 12 on the UI thread. mDatas is read on the worker thread
     * after the recorder callback has filled it.
     */
    private void onLoadAMR() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urlStr = "";
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                for (int i = 0; i < mDatas.size(); i++) {
                    nvps.add(new BasicNameValuePair("file", mDatas.get(i).filePathString));
                }
                urlStr = ApiUtils.getUri("").toString() + "?action=createremark&userId=" + userId + "&customerId=" + bean.getData().getCustomerId()
                        + "&scheduleId=2&remarkType=2&voiceDuration=" + (int) mDatas.get(0).time
                        + "&remarkContent=&debug=12345";

                final String result = HttpFileUtil.postDataToUrl(urlStr, nvps);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(result)) {
                            onCallback(12, null, null, result);
                        }
                    }
                });
            }
        }).start();

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ResCustomerRemark resCustomerRemark = (ResCustomerRemark) parent.getItemAtPosition(position);
        if (resCustomerRemark.getRemarkType() != 4) {
            itemLongClick(resCustomerRemark, position, view);
        }
        return true;
    }

    /**
     * Records the position, id and content of the pressed remark before showing the popup. The
     * rl_revoke and rl_duplicate clicks reach onClick with only the view and read these fields.
     * Each call inflates new popup views, so the fields always hold the latest popup's buttons.
     */
    public void itemLongClick(final ResCustomerRemark resCustomerRemark,int position, View view) {
        listPosition = position;
        cusRemarkId=resCustomerRemark.getCusRemarkId();
        duplicateTextView=resCustomerRemark.getRemarkContent();
        View conentView = View.inflate(context, R.layout.add_popup_dialog, null);
        rl_revoke = (RelativeLayout) conentView.findViewById(R.id.rl_revoke);
        rl_duplicate = (RelativeLayout) conentView.findViewById(R.id.rl_duplicate);

        rl_revoke.setOnClickListener(this);
        rl_duplicate.setOnClickListener(this);
        addPopWindow = new AddPopWindow(act, conentView);
        addPopWindow.showPopupWindow(view);
    }

    /**
     * Each choice updates the two radio icons and the OK colour and stores 1 or 2 in oldStuStatus.
     * OK then links a new student or opens old-student linking, and always dismisses the dialog.
     * If no choice has been made in this activity, oldStuStatus is 0 and OK only closes the
     * dialog.
     */
    public void dialogSelectStudent() {
        final StudentSelectDialogBuilder cancel_dialogBuilder = StudentSelectDialogBuilder.getInstance(context);
        final ImageView iv_new_student = (ImageView) cancel_dialogBuilder.findViewById(R.id.iv_new_student);
        final ImageView iv_old_student = (ImageView) cancel_dialogBuilder.findViewById(R.id.iv_old_student);
        final TextView tv_ok = (TextView) cancel_dialogBuilder.findViewById(R.id.tv_ok);
        cancel_dialogBuilder
                .isCancelableOnTouchOutside(true)
                .setCloseImg(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                })
                .setNewStudent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_new_student.setImageResource(R.drawable.gray_radio_checked);
                        iv_old_student.setImageResource(R.drawable.icon_white_wait);
                        oldStuStatus = 1;
                        tv_ok.setTextColor(context.getResources().getColor(R.color.bg_color_EA642C));
                    }
                })
                .setOldStudent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oldStuStatus = 2;
                        iv_new_student.setImageResource(R.drawable.icon_white_wait);
                        iv_old_student.setImageResource(R.drawable.gray_radio_checked);
                        tv_ok.setTextColor(context.getResources().getColor(R.color.bg_color_EA642C));
                    }
                })
                .setOk(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(oldStuStatus == 1){
                            seletNewStudent();
                        }else if (oldStuStatus == 2) {
                            selectOldStudent();
                        }
                        cancel_dialogBuilder.dismiss();
                    }
                })
                .show();
    }

    /**
     * Links the customer as a new student (type 1) with its current student code, so bean must be
     * loaded. The reply returns to onCallback tagged rl_bbzf with id 1, which then opens payment.
     */
    public void seletNewStudent(){
        showloadDialog();
        int oldType = 1;
        REQCustomerLinkStucode newStudent = new REQCustomerLinkStucode(userId, (customerId+ ""), oldType,bean.getData().getStudentCode());
        CacheParams param = new CacheParams(ApiUtils.Login(newStudent.getRequestParams()));
        mControler = new Controler(context, rl_bbzf, 1, param, this);
    }

    /**
     * Takes the name and phone from the displayed views, not from bean, and adds a customer copy
     * marked as an old student (2). Both go to NumberRelateActivity with transferFlag
     * "selectOldStudent". The tv_maintain case instead passes "CustomerDetailActivity" and no
     * customer copy.
     */
    public void selectOldStudent(){
        CustomerInfoBean bean2 = new CustomerInfoBean();
        bean2.setStudentName(tv_name.getText().toString().trim());
        bean2.setCustomerId(customerId);
        if (stuSexx == 1)
            bean2.setStudentSex(1);
        else if (stuSexx == 2)
            bean2.setStudentSex(2);
        bean2.setParentPhone(tv_phone_number.getText().toString().trim());
        ResCustomer customerBean1 = addCustomerBean();
        Intent intent5 = new Intent(context, NumberRelateActivity.class);
        intent5.putExtra("CustomerInfoBean", bean2);
        customerBean1.setOldStuStatus(2);
        intent5.putExtra("transferFlag", "selectOldStudent");
        intent5.putExtra("customerBean", customerBean1);
        startActivity(intent5);
    }

    /**
     * Copies the listed fields of the loaded customer into a new ResCustomer for the payment and
     * linking screens; callers may then override oldStuStatus. It reads bean.getData() directly,
     * so it must only run after a successful load, which the guarded click paths ensure.
     */
    public ResCustomer addCustomerBean(){
        ResCustomer customerBean = new ResCustomer();
        customerBean.setCreateTime(bean.getData().getCreateTime());
        customerBean.setCreateUserId(bean.getData().getCreateUserId());
        customerBean.setCustomerId(bean.getData().getCustomerId());
        customerBean.setCustomerOwnerId(bean.getData().getCustomerOwnerId());
        customerBean.setCustomerOwnerName(bean.getData().getCustomerOwnerName());
        customerBean.setGroup(bean.getData().getGroup());
        customerBean.setPermitDele(bean.getData().getPermitDele());
        customerBean.setResPhones(bean.getData().getResPhones());
        customerBean.setResRemarks(bean.getData().getResRemarks());
        customerBean.setStuCourse(bean.getData().getStuCourse());
        customerBean.setStuGrade(bean.getData().getStuGrade());
        customerBean.setStuName(bean.getData().getStuName());
        customerBean.setStuSchool(bean.getData().getStuSchool());
        customerBean.setStuSex(bean.getData().getStuSex());
        customerBean.setUpdateTime(bean.getData().getUpdateTime());
        customerBean.setStudentCode(bean.getData().getStudentCode());
        customerBean.setOldStuStatus(bean.getData().getOldStuStatus());
        customerBean.setIntroducer(bean.getData().getIntroducer());
        customerBean.setChannelType(bean.getData().getChannelType());
        customerBean.setCustomerSource(bean.getData().getCustomerSource());
        return customerBean;
    }

    /**
     * Processing choices for a pending customer whose canFallBack is 0. The items send
     * processState 0, 1, 2 or 5 to getProcess91customers, and the sheet cannot be dismissed by
     * touching outside.
     */
    public void not91handle(){
        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高意向", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,0);
                            }
                        })
                .addSheetItem("中意向", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,1);
                            }
                        })
                .addSheetItem("低意向", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,2);
                            }
                        })
                .addSheetItem("已签约", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,5);
                            }
                        })
                .show();
    }

    /**
     * Same four choices as not91handle plus the two return options, which send states 3 and 4.
     */
    public void is91handle(){
        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("高意向", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,0);
                            }
                        })
                .addSheetItem("中意向", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,1);
                            }
                        })
                .addSheetItem("低意向", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,2);
                            }
                        })
                .addSheetItem("已签约", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,5);
                            }
                        })
                .addSheetItem("退回该生（重复）", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,3);
                            }
                        })
                .addSheetItem("退回该生（无效）", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                getProcess91customers(userId,customerId,4);
                            }
                        })
                .show();
    }

    /**
     * 获取客户详情信息
     */
    public void getCustomerDetailData(String userId, int customerId) {
        showloadDialog(getString(R.string.load_prompt));
        REQViewCustomer reqViewCustomerDetail = new REQViewCustomer(userId, customerId);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqViewCustomerDetail.getRequestParams()));
        mControler = new Controler(context, rl_schedule_module, 0, param, this);
    }

    /**
     * 处理待处理客户
     * @param processState 0:高意向；1：中意向；2：低意向；3：退回（重复）；4：退回（无效）；5：已签约
     */
    public void getProcess91customers(String userId, int customerId, int processState) {
        showloadDialog(getString(R.string.load_prompt));
        REQProcess91customers reqViewCustomerDetail = new REQProcess91customers(userId, customerId,processState);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqViewCustomerDetail.getRequestParams()));
        mControler = new Controler(context, rl_schedule_module, 1, param, this);
    }

    /**
     * Writes the customerFlag and SortModel extras under the keys initMembers reads; isFinish is
     * passed through to Utils.gotoActivity.
     */
    public static void start(Activity from, boolean isFinish, int customerFlag, SortModel sortModel) {
        Utils.gotoActivity(from, CustomerDetailActivity.class, isFinish, new KVPair("customerFlag", customerFlag), new KVPair("SortModel", sortModel));
    }

    /**
     * Loads the customer by the SortModel id. A successful reply is stored in bean first, so click
     * handlers see the new data even while a duplicate check is still running. A failed reply
     * keeps the previous bean and only shows a toast.
     */
    private void requestCustomerDetail() {
        showloadDialog();
        Api.getCustomerDetail(Integer.parseInt(sortModel.getCustomerId()), new SimpleHanlder<ReturnData<RESViewCustomer>>() {
            @Override
            protected void doSuccess(ReturnData<RESViewCustomer> rd, byte[] response) {
                closeloadDialog();
                if (rd.isSuccess()) {
                    bean = rd;
                    requestCustomerDetailSuccess(rd.getData());
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String message, Throwable throwable) {
                closeloadDialog();
                Utils.toast(message);
            }
        });
    }

    /**
     * Customers with isAccepted 0 are checked for duplicates before display; any other value shows
     * the customer at once.
     */
    private void requestCustomerDetailSuccess(RESViewCustomer data) {
        if (data.getIsAccepted() == 0) {
            requestCheckRepeate(data);
        } else {
            refresh(data);
        }
    }

    /**
     * Sends every phone number, the student name and the customer id. On success the result
     * decides between the duplicate list and a normal refresh.
     */
    private void requestCheckRepeate(final RESViewCustomer data) {
        showloadDialog();
        Api.checkCustomerDuplicate(getMobiles(data.getResPhones()), data.getStuName(), data.getCustomerId(), new SimpleHanlder<ReturnData<RESCheckCustomerDuplicate>>() {
            @Override
            protected void doSuccess(ReturnData<RESCheckCustomerDuplicate> rd, byte[] response) {
                closeloadDialog();
                if (rd.isSuccess()) {
                    requestCheckRepeateSuccess(rd.getData(), data);
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String message, Throwable throwable) {
                closeloadDialog();
                Utils.toast(message);
            }
        });
    }

    /**
     * A non-empty duplicate list opens RepeatCustomerListActivity and leaves this screen's views
     * unrefreshed. With no duplicates the customer is displayed.
     */
    private void requestCheckRepeateSuccess(RESCheckCustomerDuplicate data, RESViewCustomer vc) {
        if (!Utils.isListEmpty(data.getDupCustomerInfo())) {
            RepeatCustomerListActivity.start(this, data, vc.getCustomerId(), true, null);
        } else {
            refresh(vc);
        }
    }

    /**
     * Keeps the order of the phone records; for example, two records give a two-element list of
     * their link-man phones.
     */
    private List<String> getMobiles(List<ResCustomerPhone> res) {
        List<String> mobiles = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
            mobiles.add(res.get(i).getLinkManPhone());
        }
        return mobiles;
    }

    /**
     * group must be set before showBaseInfo, which reads it; the remark list then replaces the
     * adapter's contents.
     */
    private void refresh(RESViewCustomer data) {
        group = data.getGroup();
        showBaseInfo(data);
        myAdapter.setList(data.getResRemarks());
    }

    @Subscribe
    public void onEvent(NoDealRepeateEvent event) {
        finish();
    }

    @Subscribe
    public void onEvent(TransferCustomerEvent e) {
        finish();
    }

    @Subscribe
    public void onEvent(AcceptCustomerEvent event) {
    }
}
