/*
 * Collects a student's details, contact phones, group, grade, courses, follow stage and customer
 * source on one form, and uses it both to create a customer and to edit one passed in through the
 * launching intent. The intent's flags value, read once in initData, picks how phone rows are
 * gathered, whether a save creates or edits, and which screen follows. A save goes from tv_save's
 * click through requestData, which validates the form, builds the request, asks the server for
 * duplicate customers through checkRepeate, and then either shows the duplicates or calls
 * requestCreateCustomer or requestEditCustomer. Choices made on other screens come back through
 * onActivityResult and EventBus events, while the static ConstantsBase fields and AppManager carry
 * state to and from the duplicate-list screens. EventBus and an ExitMainApp broadcast receiver are
 * registered in onCreate and both are removed in onDestroy.
 */
package com.alnevio.counselor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.SelectSubjectAdapter;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.CheckCustomerDuplicateBean;
import com.alnevio.counselor.bean.CreateCustomerBean;
import com.alnevio.counselor.bean.NamePhoneBean;
import com.alnevio.counselor.bean.NamePhoneBean_new;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.event.CreateCustomerFinishEvent;
import com.alnevio.counselor.event.EditCustomerEvent;
import com.alnevio.counselor.event.EditCustomerSuccessEvent;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.ExitOrderReceiVer;
import com.alnevio.counselor.manager.AppManager;
import com.alnevio.counselor.manager.MessageEvent;
import com.alnevio.counselor.mybean.CustomerInfoBean;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.utils.JsonUtil;
import com.alnevio.counselor.view.CancelDialogBuilder;
import com.alnevio.counselor.view.HorizontalSlideLayout;
import com.alnevio.counselor.widget.StudentSelectDialogBuilder;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;
import com.drasato.uplanner.pref.PrefCustomerSourceDict;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import message.customer.data.CustomerChannelType;
import message.customer.data.ResCustomer;
import message.customer.data.ResCustomerPhone;
import message.customer.msg.REQCreateCustomer;
import message.customer.msg.REQCustomerLinkStucode;
import message.customer.msg.REQModifyCustomer;
import message.customer.msg.RESCreateCustomer;
import message.customer.msg.RESCustomerSourceDic;
import message.customer.msg.RESModifyCustomer;
import message.customer.msg.RESViewCustomer;
import message.customermanagement.msg.RESCheckCustomerDuplicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 顾问新建客户接口
 *
 */
public class CreateCustomerActivityOrder extends AbsEncActivity implements com.alnevio.counselor.frame.Callback.ICallback {

    /**
     * Sent as the "flag" extra when DistinguishStudentActivity is opened for an old-student pick.
     */
    private String TAG = "CreateCustomerActivityOrder";
    /**
     * Tag put on phone rows the user adds with ll_add_phone. getAllChildEditViewViews_edit treats
     * rows that carry it as new phones and untagged rows as phones loaded from the record.
     */
    private static final String NEWCREATELAYOUT = "new";
    private RelativeLayout rl_clear_name
            , rl_select_man, rl_select_woman, rl_top_back, rl_top_right, rl_grade_select, rl_groping_select, rl_delete_button;
    /**
     * Channel types from the source dictionary request, also saved through PrefCustomerSourceDict;
     * null until that request succeeds.
     */
    List<CustomerChannelType> channelTypes;


    /**
     * tv_phone is an EditText; with et_contacts it forms the fixed first contact row, which is
     * child 0 of ll_phone_group.
     */
    private EditText et_name, et_contacts, tv_phone, et_school, et_remarks,et_sourse_who,et_sourse_other;
    private GridView gv_subject;
    private ImageView iv_man, iv_woman, iv_select_yes, iv_arrow_right, iv_select_no, iv_left_image;
    private TextView tv_save, tv_group_selected, tv_relate_number, tv_class_name, tv_top_title, tv_no_stunumber, tv_jump, tv_jump_list,
            tv_number, tv_source;
    private SelectSubjectAdapter adapter;
    private LinearLayout ll_add_phone, ll_phone_group, ll_disappear_phone;
    private LinearLayout ll_source_who,ll_source_other;
    /**
     * Copy of the launching intent's flags, assigned only in initData. 100 and 103 are create
     * modes, 101 and 102 edit modes, and 106 is passed on to the old-student picker. It chooses
     * the phone-list builder, the save path and what happens after a save.
     */
    private int valuesFlag = 0;
    /**
     * Result of the last successful create, wrapped from the API reply in requestCreateCustomer.
     * seletNewStudent, addCustomerBean and the et_name reply branch read its data, so they must
     * run only after a create has succeeded.
     */
    private CreateCustomerBean creatBean;
    /**
     * Set from the loaded record or from the source picker's channelType extra, and sent with both
     * create and edit requests.
     */
    private int channelType = 0;// 渠道类型
    /**
     * 0 means no sex chosen, which blocks saving and the number-linking screen; 1 is male and 2
     * female, matching the icons set by rl_select_man and rl_select_woman.
     */
    private int stuSexx = 0;

    /**
     * Contacts read from the form in create modes by getAllChildEditViewViews; only rows with both
     * a name and a phone are kept.
     */
    private ArrayList<NamePhoneBean> namePhoneBeanList = new ArrayList<>();
    /**
     * Filled from the loaded record's phones; index 0 supplies the cusPhoneId for the fixed first
     * row when an edit is saved.
     */
    private ArrayList<NamePhoneBean_new> namePhoneBeanList_new = new ArrayList<>();//新建接口新增key flagOper 默认原始 bean
    /**
     * Rebuilt on every edit-mode save and serialized into customerPhones.
     */
    private ArrayList<NamePhoneBean_new> namePhoneBeanList_new11 = new ArrayList<>();//新建接口新增key flagOper 页面变化 bean
    /**
     * Loaded phones whose rows were deleted, each flagged -1; they are appended to
     * namePhoneBeanList_new11 so the edit request still lists them.
     */
    private ArrayList<NamePhoneBean_new> namePhoneBeanList_delete = new ArrayList<>();//新建接口新增key flagOper 删除电话

    private TextView tv_bitian;
    private RelativeLayout rl_select_new_student, rl_select_old_student, rl_old_cancel, rl_source_select, rl_stage_select, rl_relate, rl_contact, rl_relate_number;
    private ImageView iv_select_new_student, iv_select_old_student;
    private TextView tv_stage_selected;

    private HorizontalSlideLayout hs_relate_number;
    /**
     * Holds the request started by seletNewStudent; its reply reaches onCallback with et_name as
     * the view.
     */
    public Controler mControler;
    /**
     * True only in flag-101 mode; after a successful edit it makes the screen return RESULT_OK to
     * its caller.
     */
    private boolean isCustomerNetail = false;
    /**
     * Record passed in with flag 101. requestData compares its name and phones with the form to
     * decide whether an edit needs a duplicate check.
     */
    private ReturnData<RESViewCustomer> bean;
    /**
     * Edit request built by requestData. requestEditCustomer sends it, and the EditCustomerEvent
     * handler adds a duplicate reason to it before sending it again.
     */
    private REQModifyCustomer resCustomer = null;
    /**
     * 新老学员状态：0 未选择，1 新生，2 老生
     */
    private int oldStuStatus = 0;
    /**
     * Id of the customer being edited, read from the intent in modes 101 and 102; it stays 0 in
     * other modes.
     */
    private int customerId;
    /**
     * JSON text of the contact rows, rebuilt by requestData on every save.
     */
    private String customerPhones;
    private int requestCode;
    /**
     * Request codes for startActivityForResult; onActivityResult matches them to decide which
     * field the returned "result" extra fills.
     */
    private static final int FLAG_GROUP = 1;
    private static final int FLAG_GRADE = 2;
    private static final int FLAG_OlD_STUDENT = 3;
    private static final int FGLA_STAGE = 4;
    private static final int FLAG_SOURCE = 5;
    /**
     * Registered for the ExitMainApp action in onCreate and unregistered in onDestroy.
     */
    private ExitOrderReceiVer exitOrderReceiVer;
    /**
     * Customer rebuilt from the edit request after an edit succeeds under flags 102 or 103, then
     * handed to SignUpPayActivity.
     */
    private RESCreateCustomer customerBean;
    /**
     * Linked student code. It starts from the loaded record and is replaced when an old student is
     * picked in onActivityResult.
     */
    private String studentCode = "";
    /**
     * Name of the linked old student. When it is non-empty and differs from the typed name, a save
     * first asks for confirmation through dialogShowContact1.
     */
    private String stuName1 = "";
    /**
     * The "PaymentFragment" string extra, or "" when it is absent, so the equals calls on it never
     * meet null.
     */
    private String pFlag = "";

    /**
     * Create request built by requestData, kept so requestCreateCustomer can send it and
     * showRepeate can park it in AppManager.
     */
    private REQCreateCustomer reqCreaterCustomer;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the @Subscribe methods below receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
        // The views must be bound by initTopBar and initMembers before initData fills them from
        // the intent.
        initTopBar();
        initMembers();
        initData();

        // Fetches the source dictionary in the background; a failed fetch is ignored.
        requestSourceDic();

        // Listens for the same ExitMainApp action that this activity broadcasts after a successful
        // edit under flags 102 or 103.
        exitOrderReceiVer = new ExitOrderReceiVer();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ExitMainApp");
        registerReceiver(exitOrderReceiVer, filter);
    }

    /**
     * Binds the title bar. The right button is hidden but still gets the click listener.
     */
    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("创建客户");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
    }

    /**
     * Binds every form view and sends their clicks to onClick, which switches on the view id.
     */
    @Override public void initMembers() {

        rl_source_select = (RelativeLayout) findViewById(R.id.rl_source_select);
        tv_stage_selected = (TextView) findViewById(R.id.tv_stage_selected);
        rl_stage_select = (RelativeLayout) findViewById(R.id.rl_stage_select);
        rl_delete_button = (RelativeLayout) findViewById(R.id.rl_delete_button);
        hs_relate_number = (HorizontalSlideLayout) findViewById(R.id.hs_relate_number);
        tv_relate_number = (TextView) findViewById(R.id.tv_relate_number);
        iv_arrow_right = (ImageView) findViewById(R.id.iv_arrow_right);

        et_name = (EditText) findViewById(R.id.et_name);
        rl_clear_name = (RelativeLayout) findViewById(R.id.rl_clear_name);
        iv_select_yes = (ImageView) findViewById(R.id.iv_select_yes);
        iv_man = (ImageView) findViewById(R.id.iv_man);
        iv_select_no = (ImageView) findViewById(R.id.iv_select_no);
        iv_woman = (ImageView) findViewById(R.id.iv_woman);
        rl_select_man = (RelativeLayout) findViewById(R.id.rl_select_man);
        rl_select_woman = (RelativeLayout) findViewById(R.id.rl_select_woman);

        tv_save = (TextView) findViewById(R.id.tv_save);
        rl_grade_select = (RelativeLayout) findViewById(R.id.rl_grade_select);
        gv_subject = (GridView) findViewById(R.id.gv_subject);
        rl_groping_select = (RelativeLayout) findViewById(R.id.rl_groping_select);
        ll_add_phone = (LinearLayout) findViewById(R.id.ll_add_phone);
        ll_phone_group = (LinearLayout) findViewById(R.id.ll_phone_group);
        et_contacts = (EditText) findViewById(R.id.et_contacts);
        tv_phone = (EditText) findViewById(R.id.tv_phone);
        tv_group_selected = (TextView) findViewById(R.id.tv_group_selected);
        tv_class_name = (TextView) findViewById(R.id.tv_class_name);
        et_school = (EditText) findViewById(R.id.et_school);
        tv_bitian = (TextView) findViewById(R.id.tv_bitian);
        rl_select_new_student = (RelativeLayout) findViewById(R.id.rl_select_new_student);
        iv_select_new_student = (ImageView) findViewById(R.id.iv_select_new_student);
        rl_select_old_student = (RelativeLayout)findViewById(R.id.rl_select_old_student);
        iv_select_old_student = (ImageView) findViewById(R.id.iv_select_old_student);
        rl_old_cancel = (RelativeLayout) findViewById(R.id.rl_old_cancel);
        rl_contact = (RelativeLayout) findViewById(R.id.rl_contact);
        tv_number = (TextView) findViewById(R.id.tv_number);

        rl_relate_number = (RelativeLayout) findViewById(R.id.rl_relate_number);

        tv_source = (TextView) findViewById(R.id.tv_source);
        et_remarks = (EditText) findViewById(R.id.et_remarks);
        tv_no_stunumber = (TextView) findViewById(R.id.tv_no_stunumber);

        rl_relate = (RelativeLayout) findViewById(R.id.rl_relate);
        tv_jump = (TextView) findViewById(R.id.tv_jump);
        tv_jump_list = (TextView) findViewById(R.id.tv_jump_list);

        ll_source_who = (LinearLayout) findViewById(R.id.ll_sourse_who);
        et_sourse_who = (EditText) findViewById(R.id.et_sourse_who);

        ll_source_other = (LinearLayout) findViewById(R.id.ll_sourse_other);
        et_sourse_other = (EditText) findViewById(R.id.et_sourse_other);


        rl_source_select.setOnClickListener(this);
        rl_stage_select.setOnClickListener(this);
        rl_select_new_student.setOnClickListener(this);
        rl_select_old_student.setOnClickListener(this);
        rl_old_cancel.setOnClickListener(this);
        rl_select_man.setOnClickListener(this);
        rl_select_woman.setOnClickListener(this);
        rl_clear_name.setOnClickListener(this);
        ll_add_phone.setOnClickListener(this);
        // The subject grid's adapter holds the chosen courses: showCourseInfo fills it and
        // getStuGrade joins its contents for the request.
        adapter = new SelectSubjectAdapter(this);
        gv_subject.setAdapter(adapter);
        tv_save.setOnClickListener(this);
        rl_grade_select.setOnClickListener(this);
        rl_groping_select.setOnClickListener(this);
        rl_delete_button.setOnClickListener(this);

        et_school.clearFocus();
        rl_relate.setOnClickListener(this);
        tv_jump.setOnClickListener(this);
        tv_jump_list.setOnClickListener(this);


        // Tapping the student-number row asks new-or-old first when there is neither a student
        // code nor a status; otherwise it opens the number-linking screen directly.
        hs_relate_number.setOnclickListenerr(new HorizontalSlideLayout.OnClickListenerr() {
            @Override public void setOnclickListenerr() {
                if(TextUtils.isEmpty(studentCode) && oldStuStatus == 0){
                    dialogSelectStudent(true);
                }else {
                    jumpToReleateNumber();
                }
            }
        });
    }

    @Override public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The mode travels in the intent's flags rather than in an extra.
            valuesFlag = intent.getFlags();
            pFlag = intent.getStringExtra("PaymentFragment");
            if (pFlag == null) {
                pFlag = "";
            }
            // Flag 101 brings a ReturnData-wrapped RESViewCustomer and flag 102 a bare
            // RESCreateCustomer, so each has its own view filler.
            if (valuesFlag == 101) {
                tv_top_title.setText("编辑客户资料");
                bean = (ReturnData<RESViewCustomer>) intent.getSerializableExtra("customerBean");
                customerId = bean.getData().getCustomerId();
                studentCode = bean.getData().getStudentCode();
                channelType = bean.getData().getChannelType();
                isCustomerNetail = true;
                showBaseView(bean);
            } else if (valuesFlag == 102)// 跳转编辑客户详情资料
            {
                tv_top_title.setText("编辑客户资料");
                RESCreateCustomer bean1 = (RESCreateCustomer) intent.getSerializableExtra("customerBean");
                customerId = bean1.getCustomerId();
                studentCode = bean1.getStudentCode();
                channelType = bean1.getChannelType();
                showBaseView1(bean1);
            }

        }
        // Sets the static ConstantsBase.CUSTOMERPOSITION to -1 each time the screen opens, in
        // every mode.
        ConstantsBase.CUSTOMERPOSITION = -1;
    }

    /**
     * Fills the form from a RESViewCustomer for flag 101. Any sex value other than 1 is shown and
     * stored as 2, so an edited record never leaves stuSexx at 0.
     */
    public void showBaseView(ReturnData<RESViewCustomer> bean) {
        if (bean != null) {
            et_name.setText(bean.getData().getStuName());
            if (bean.getData().getStuSex() == 1) {
                iv_select_yes.setImageResource(R.drawable.icon_red_yes);
                iv_select_no.setImageResource(R.drawable.icon_white_wait);
                iv_man.setImageResource(R.drawable.icon_manhead_active);
                iv_woman.setImageResource(R.drawable.icon_womanhead);
                stuSexx = 1;
            } else {
                iv_select_yes.setImageResource(R.drawable.icon_white_wait);
                iv_select_no.setImageResource(R.drawable.icon_red_yes);
                iv_man.setImageResource(R.drawable.icon_manhead);
                iv_woman.setImageResource(R.drawable.icon_womanhead_active);
                stuSexx = 2;
            }
            // Status 2 shows the linked-code row. For a status outside 0 to 2 no branch runs, but
            // oldStuStatus is still overwritten with the raw value further down.
            if(bean.getData().getOldStuStatus() == 0){
                rl_contact.setVisibility(View.GONE);
                iv_select_new_student.setImageResource(R.drawable.icon_white_wait);
                iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                oldStuStatus = 0;
            }else if(bean.getData().getOldStuStatus() == 1){
                rl_contact.setVisibility(View.GONE);
                iv_select_new_student.setImageResource(R.drawable.icon_red_yes);
                iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                oldStuStatus = 1;
            }else if(bean.getData().getOldStuStatus() == 2){
                rl_contact.setVisibility(View.VISIBLE);
                iv_select_new_student.setImageResource(R.drawable.icon_white_wait);
                iv_select_old_student.setImageResource(R.drawable.icon_red_yes);
                tv_number.setText(bean.getData().getStudentCode() + "(已关联)");
                oldStuStatus = 2;
            }


            if (!TextUtils.isEmpty(bean.getData().getStudentCode())) {
                tv_relate_number.setText(bean.getData().getStudentCode());
                iv_arrow_right.setVisibility(View.GONE);
            } else {
                iv_arrow_right.setVisibility(View.VISIBLE);
            }
            // An empty group leaves the required-field hint in tv_bitian.
            if (!TextUtils.isEmpty(bean.getData().getGroup())){
                tv_bitian.setText("");
                tv_group_selected.setText(bean.getData().getGroup());
            }

            tv_class_name.setText(bean.getData().getStuGrade());
            showStage(bean.getData().getFollowStage());
            // 设置联系人 电话
            setPhonesLayout(bean.getData().getResPhones());
            // 设置课程
            showCourseInfo(bean.getData().getStuCourse());

            et_school.setText(bean.getData().getStuSchool());

            ll_source_who.setVisibility(View.GONE);
            ll_source_other.setVisibility(View.GONE);

            // Both checks here use contains, so any source text that includes "转介绍" shows the
            // introducer field and any that includes "其他" shows the free-text field;
            // onActivityResult instead requires "其他" exactly.
            String source = bean.getData().getCustomerSource();
            if(source != null && source.contains("转介绍")){
                tv_source.setText(bean.getData().getCustomerSource());
                ll_source_who.setVisibility(View.VISIBLE);
                et_sourse_who.setText(bean.getData().getIntroducer());
            }else if(source != null && source.contains("其他")){
                ll_source_other.setVisibility(View.VISIBLE);
                et_sourse_other.setText(bean.getData().getIntroducer());
            }

            tv_source.setText(bean.getData().getCustomerSource());

            et_remarks.setText(bean.getData().getCustomerRemark());
            oldStuStatus = bean.getData().getOldStuStatus();
            // Repeats the code display above; for an empty code, status 1 shows the no-number note
            // and the relate row, status 2 hides the relate row, and status 0 leaves both as laid
            // out.
            if (!TextUtils.isEmpty(bean.getData().getStudentCode())){
                tv_relate_number.setText(bean.getData().getStudentCode());
                iv_arrow_right.setVisibility(View.GONE);
            }else{
                if(oldStuStatus == 1){
                    tv_no_stunumber.setText("(暂无学员号)");
                    iv_arrow_right.setVisibility(View.GONE);
                    rl_relate.setVisibility(View.VISIBLE);
                }else if(oldStuStatus == 2){
                    tv_no_stunumber.setText("");
                    rl_relate.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the form from a RESCreateCustomer for flag 102. Unlike showBaseView, it sets the group
     * text even when empty and leaves the remark, relate number and required-field hint untouched.
     */
    public void showBaseView1(RESCreateCustomer bean1) {

        if (bean1 != null) {
            et_name.setText(bean1.getStuName());
            if(bean1.getOldStuStatus() == 0){
                rl_contact.setVisibility(View.GONE);
                iv_select_new_student.setImageResource(R.drawable.icon_white_wait);
                iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                oldStuStatus = 0;
            }else if(bean1.getOldStuStatus() == 1){
                rl_contact.setVisibility(View.GONE);
                iv_select_new_student.setImageResource(R.drawable.icon_red_yes);
                iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                oldStuStatus = 1;
            }else if(bean1.getOldStuStatus() == 2){
                rl_contact.setVisibility(View.VISIBLE);
                iv_select_new_student.setImageResource(R.drawable.icon_white_wait);
                iv_select_old_student.setImageResource(R.drawable.icon_red_yes);
                tv_number.setText(bean1.getStudentCode() + "(已关联)");
                oldStuStatus = 2;
            }

            if (bean1.getStuSex() == 1) {
                iv_select_yes.setImageResource(R.drawable.icon_red_yes);
                iv_select_no.setImageResource(R.drawable.icon_white_wait);
                iv_man.setImageResource(R.drawable.icon_manhead_active);
                iv_woman.setImageResource(R.drawable.icon_womanhead);
                stuSexx = 1;
            } else {
                iv_select_yes.setImageResource(R.drawable.icon_white_wait);
                iv_select_no.setImageResource(R.drawable.icon_red_yes);
                iv_man.setImageResource(R.drawable.icon_manhead);
                iv_woman.setImageResource(R.drawable.icon_womanhead_active);
                stuSexx = 2;
            }
            tv_group_selected.setText(bean1.getGroup());
            tv_class_name.setText(bean1.getStuGrade());
            showStage(bean1.getFollowStage());
            // 设置联系人 电话
            setPhonesLayout(bean1.getResPhones());
            // 设置课程
            showCourseInfo(bean1.getStuCourse());
            et_school.setText(bean1.getStuSchool());


            ll_source_who.setVisibility(View.GONE);
            ll_source_other.setVisibility(View.GONE);

            String source = bean1.getCustomerSource();
            if(source != null && source.contains("转介绍")){
                tv_source.setText(bean1.getCustomerSource());
                ll_source_who.setVisibility(View.VISIBLE);
                et_sourse_who.setText(bean1.getIntroducer());
            }else if(source != null && source.contains("其他")){
                ll_source_other.setVisibility(View.VISIBLE);
                et_sourse_other.setText(bean1.getIntroducer());
            }

            tv_source.setText(bean1.getCustomerSource());


        }
    }

    /** The record's follow stage, in the texts the stage picker gives and requestData maps (1 to 3). */
    private void showStage(int followStage) {
        if (followStage >= 1 && followStage <= 3) {
            tv_stage_selected.setText(new String[] {"未到访", "已邀约", "已到访"}[followStage - 1]);
        }
    }

    /**
     * A null course string yields a null array from getEachCourse, which is handed to the adapter
     * unchanged.
     */
    public void showCourseInfo(String stuCourse) {
        String[] eachCourse = getEachCourse(stuCourse);
        adapter.setCourseData(eachCourse);
    }

    /**
     * Puts the first phone into the fixed et_contacts/tv_phone row and inflates one removable row
     * for each further phone. Each extra row's delete button carries that phone's
     * NamePhoneBean_new as its tag, which getAllChildEditViewViews_edit reads later for the
     * cusPhoneId.
     */
    private void setPhonesLayout(List<ResCustomerPhone> phones) {
        // copyListToNamePhoneBean_new appends without clearing, and initData calls this once per
        // screen.
        namePhoneBeanList_delete.clear();

        copyListToNamePhoneBean_new(phones);

        if (namePhoneBeanList_new != null && namePhoneBeanList_new.size() > 0) {

            for (int i = 0; i < namePhoneBeanList_new.size(); i++) {

                if (i == 0) {
                    et_contacts.setText(namePhoneBeanList_new.get(i).getCusLinkMan());
                    tv_phone.setText(namePhoneBeanList_new.get(i).getLinkManPhone());
                } else {

                    final RelativeLayout view = (RelativeLayout) View.inflate(context, R.layout.group_item_phones, null);
                    view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.x100)));
                    EditText et_contacts = (EditText) view.findViewById(R.id.cet_contacts);
                    EditText et_phone = (EditText) view.findViewById(R.id.cet_phone);
                    et_contacts.setText(namePhoneBeanList_new.get(i).getCusLinkMan());
                    et_phone.setText(namePhoneBeanList_new.get(i).getLinkManPhone());
                    ll_disappear_phone = (LinearLayout) view.findViewById(R.id.ll_disappear_phone);
                    ll_disappear_phone.setTag(namePhoneBeanList_new.get(i));
                    ll_disappear_phone.setOnClickListener(new View.OnClickListener() {
                        // Deleting a loaded phone marks its bean with flagOper -1 and isDefault 0
                        // and queues it in namePhoneBeanList_delete, so the edit request still
                        // lists it; the row leaves the layout at once.
                        @Override public void onClick(View view2) {
                            NamePhoneBean_new nowBean = (NamePhoneBean_new) view2.getTag();
                            nowBean.setFlagOper(-1);
                            nowBean.setCusPhoneId(nowBean.getCusPhoneId());
                            nowBean.setIsDefault(0);
                            namePhoneBeanList_delete.add(nowBean);
                            ll_phone_group.removeView(view);
                        }
                    });
                    ll_phone_group.addView(view);
                }

            }

        }

    }

    /**
     * Turns the record's phones into NamePhoneBean_new entries with flagOper 0, with only index 0
     * marked default. Example: three phones give beans with isDefault 1, 0 and 0. A null or empty
     * list adds nothing.
     */
    public void copyListToNamePhoneBean_new(List<ResCustomerPhone> phone) {
        if (phone != null && phone.size() > 0) {

            for (int i = 0; i < phone.size(); i++) {

                NamePhoneBean_new bean = new NamePhoneBean_new();

                if (i == 0) {
                    bean.setCusLinkMan(phone.get(i).getCusLinkMan());
                    bean.setLinkManPhone(phone.get(i).getLinkManPhone());
                    bean.setCusPhoneId(phone.get(i).getCusPhoneId());
                    bean.setIsDefault(1);
                    bean.setFlagOper(0);
                } else {
                    bean.setCusLinkMan(phone.get(i).getCusLinkMan());
                    bean.setLinkManPhone(phone.get(i).getLinkManPhone());
                    bean.setCusPhoneId(phone.get(i).getCusPhoneId());
                    bean.setIsDefault(0);
                    bean.setFlagOper(0);
                }

                namePhoneBeanList_new.add(bean);

            }

        }
    }

    @Override protected void onResume() {
        // addActivity on each resume is paired with exitActivity on each stop.
        BaseApplication.getInstance().addActivity(this);
        super.onResume();
    }

    @Override protected void onStop() {
        BaseApplication.getInstance().exitActivity(this);
        super.onStop();
    }

    @Override protected void onDestroy() {
        // Undoes both registrations made in onCreate. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, but onCreate always
        // registers one.
        unregisterReceiver(exitOrderReceiVer);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Dispatches every click registered in initTopBar and initMembers by view id.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_clear_name:
                et_name.setText("");
                break;
            case R.id.rl_select_man:
                iv_select_yes.setImageResource(R.drawable.icon_red_yes);
                iv_select_no.setImageResource(R.drawable.icon_white_wait);
                iv_man.setImageResource(R.drawable.icon_manhead_active);
                iv_woman.setImageResource(R.drawable.icon_womanhead);
                stuSexx = 1;
                break;
            case R.id.rl_select_woman:
                iv_select_yes.setImageResource(R.drawable.icon_white_wait);
                iv_select_no.setImageResource(R.drawable.icon_red_yes);
                iv_man.setImageResource(R.drawable.icon_manhead);
                iv_woman.setImageResource(R.drawable.icon_womanhead_active);
                stuSexx = 2;
                break;

            case R.id.ll_add_phone:// 添加联系人和电话的layout

                // A new row is refused while any existing row lacks a name or a phone.
                if (contactsOrphoneIsEmpty(ll_phone_group)) {
                    CommonUtils.showTextToast(context, "联系人或手机号码有为空，请填写");
                } else {
                    final RelativeLayout view = (RelativeLayout) View.inflate(context, R.layout.group_item_phones, null);

                    view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.x100)));
                    // The tag marks this row as user-added. Its delete button only removes the
                    // view and queues nothing for the edit request.
                    view.setTag(NEWCREATELAYOUT);
                    view.findViewById(R.id.ll_disappear_phone).setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            ll_phone_group.removeView(view);
                        }
                    });
                    ll_phone_group.addView(view);
                }

                break;
            // From status 0 this just sets 1, from status 2 it asks to unlink first, and at status
            // 1 nothing changes.
            case R.id.rl_select_new_student:
                if(oldStuStatus == 0){
                    oldStuStatus = 1;
                    iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                    iv_select_new_student.setImageResource(R.drawable.icon_red_yes);
                }else if(oldStuStatus == 2){
                    dialogShowContact();
                }
                break;
            case R.id.rl_select_old_student:
                // Opens the picker whatever the current status, passing flag 106 on when this
                // screen has it.
                Intent intent = new Intent(context, DistinguishStudentActivity.class);
                if (valuesFlag == 106) {
                    intent.setFlags(106);
                }
                intent.putExtra("flag", TAG);
                startActivityForResult(intent, FLAG_OlD_STUDENT);
                break;
            case R.id.rl_old_cancel:// 取消关联号码
                dialogShowContact();
                break;
            case R.id.rl_groping_select:
                intent = new Intent(context, IntentionGroupActivity.class);
                // In edit modes the picker gets a "flag" extra both in the intent and as the
                // options bundle.
                if (valuesFlag == 101 || valuesFlag == 102) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "flag");  // value 是在编辑客户 和客户列表那里
                    intent.putExtras(bundle);
                    startActivityForResult(intent, FLAG_GROUP, bundle);
                } else {
                    startActivityForResult(intent, FLAG_GROUP);
                }
                break;
            case R.id.rl_relate:
                jumpToReleateNumber();
                break;
            case R.id.rl_delete_button:
                dialogShowContactDelete();
                break;
            case R.id.rl_stage_select:
                intent = new Intent(context, StageSelectActivity.class);
                startActivityForResult(intent, FGLA_STAGE);
                break;
            case R.id.rl_grade_select:
                intent = new Intent(this, GradeSelectActivity.class);
                startActivityForResult(intent, FLAG_GRADE);
                break;
            case R.id.rl_source_select:
                intent = new Intent(context, SourceSelectActivity.class);
                startActivityForResult(intent, FLAG_SOURCE);
                break;
            case R.id.tv_save://点击保存
                // goOnCreateCustomer tells requestData whether to create or edit. It stays true
                // for flags 100 and 103 or a PaymentFragment extra and is cleared for every other
                // flag. Example: flag 101 gives false and an edit; flag 100 gives true and a
                // create.
                ConstantsBase.goOnCreateCustomer = true;
                String stuName = et_name.getText().toString().trim();

                if (this.valuesFlag == 100 ||
                        pFlag.equals("PaymentFragment") || this.valuesFlag == 103) {//客户列表新建客户
                    if (oldStuStatus == 1) {
                        requestData();
                    } else if (oldStuStatus == 2) {
                        // On a mismatch dialogShowContact1 asks first and calls requestData only
                        // when confirmed.
                        if (!TextUtils.isEmpty(stuName1) && !stuName.equals(stuName1)) {//关联老生姓名不一致
                            dialogShowContact1();
                        } else {
                            requestData();
                        }
                    } else if (oldStuStatus == 0) {
                        requestData();
                    }

                } else {
                    ConstantsBase.goOnCreateCustomer = false;
                    if (oldStuStatus == 1) {
                        requestData();
                    } else if (oldStuStatus == 2) {
                        if (!TextUtils.isEmpty(stuName1) && !stuName.equals(stuName1)) {//关联老生姓名不一致
                            dialogShowContact1();
                        } else {
                            requestData();
                        }
                    } else if (oldStuStatus == 0) {
                        requestData();
                    }
                }

                break;
            case R.id.tv_jump:
                intent = new Intent(context,RepeatCustomerReasonActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_jump_list:
                intent = new Intent(context,RepeatCustomerListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_top_back:
                // Back asks for confirmation; confirming runs endWork, which also clears the
                // create data parked in AppManager.
                dialogShowFinish();
                break;
            default:
                break;
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_creat_customer;
    }

    /**
     * -1 is RESULT_OK. stuName1 is set only by the old-student pick, which sends the student's name.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK is ignored. Every branch reads the "result" string
        // extra, so each picker has to return one. The requestCode parameter shadows the field of
        // the same name.
        if (resultCode == -1) {
            String result = data.getExtras().getString("result");
            if (requestCode == FLAG_GROUP) {
                tv_bitian.setText("");
                tv_group_selected.setText(result.trim());
            } else if (requestCode == FLAG_GRADE) {
                tv_class_name.setText(result.trim());
            } else if (requestCode == FLAG_OlD_STUDENT) {
                // The picked student's name is kept for the name-mismatch check on save.
                stuName1 = data.getStringExtra("stuName");
                oldStuStatus = 2;
                studentCode = result.toString().trim();
                rl_contact.setVisibility(View.VISIBLE);
                tv_number.setText(result.toString() + "(已关联)");
                iv_select_old_student.setImageResource(R.drawable.icon_red_yes);
                iv_select_new_student.setImageResource(R.drawable.icon_white_wait);
            } else if(requestCode == FGLA_STAGE){
                String stageSelected = result.toString().trim();
                tv_stage_selected.setText(stageSelected);
            }else if(requestCode == FLAG_SOURCE){
                ll_source_who.setVisibility(View.GONE);
                ll_source_other.setVisibility(View.GONE);
                String sourceSelected = result.toString().trim();
                // A missing channelType extra gives 0.
                channelType = data.getIntExtra("channelType",0);
                // Example: a returned text containing "转介绍" shows the introducer field, exactly
                // "其他" shows the free-text field, and any other source keeps both hidden.
                if (!TextUtils.isEmpty(sourceSelected) && sourceSelected.contains("转介绍")){
                    ll_source_who.setVisibility(View.VISIBLE);
                }else if(TextUtils.equals(sourceSelected,"其他")){
                    ll_source_other.setVisibility(View.VISIBLE);
                }
                tv_source.setText(sourceSelected);
            }
        }
    }

    /**
     * Handles replies to Controler requests. The view that started the request picks the branch
     * (tv_save, rl_grade_select or et_name); for tv_save, id 0 is a create reply and id 1 a
     * duplicate-check reply.
     */
    @Override public void onCallback(int id, View view, CacheParams params, String result) {
        // When prehandleNetwokdata returns false the loading dialog is closed, but the reply is
        // still parsed below.
        boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);

        if (!safe) {
            closeloadDialog();
        }
        GsonUtils gu = new GsonUtils();
        // An empty data field counts as failure: the dialog closes and the server message, if
        // there is one, is shown.
        if (TextUtils.isEmpty(gu.getData(result))) {
            closeloadDialog();
            if (!TextUtils.isEmpty(gu.getMsg(result))) {
                CommonUtils.showTextToast(context, gu.getMsg(result));
            }
        } else {
            if (result != null && result.length() > 0) {
                // Any non-empty reply sets the static createCustomerSave flag, whichever branch
                // follows.
                ConstantsBase.createCustomerSave = true;

                if (view.getId() == tv_save.getId()) {
                    if (id == 0) {
                        //添加客户
                        try {
                            Gson gson = new Gson();

                            creatBean = new CreateCustomerBean();
                            creatBean = gson.fromJson(result, CreateCustomerBean.class);
                            if (creatBean != null) {
                                // The code string is parsed as an int: 1 is success, 0 closes the
                                // dialog, and any other value does nothing. A non-numeric code
                                // throws NumberFormatException, which the catch below prints.
                                int code = Integer.parseInt(creatBean.getCode());
                                switch (code) {
                                    case 0:
                                        closeloadDialog();
                                        break;
                                    case 1:
                                        closeloadDialog();
                                        // After success, flag 100 just ends the screen; flag 103
                                        // with a PaymentFragment extra and any flag other than 100
                                        // and 103 open SignUpPayActivity with the new customer;
                                        // flag 103 without that extra stays on this screen.
                                        if (valuesFlag == 100) {
                                            endWork();
                                        } else if (valuesFlag == 103) {
                                            if (pFlag.equals("PaymentFragment")) {
                                                oldStuStatus = 1;
                                                if (oldStuStatus == 0) {
                                                    dialogSelectStudent(false);
                                                } else {
                                                    Intent intent = new Intent(context, SignUpPayActivity.class);
                                                    intent.putExtra("modle", creatBean.getData());
                                                    startActivity(intent);
                                                    endWork();
                                                }
                                            }

                                        } else {
                                            Intent intent = new Intent(context, SignUpPayActivity.class);
                                            intent.putExtra("modle", creatBean.getData());
                                            startActivity(intent);
                                            endWork();
                                        }

                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (id == 1) {
                        //重复客户校验
                        try {
                            Gson gson = new Gson();

                            CheckCustomerDuplicateBean duplicateBean = new CheckCustomerDuplicateBean();

                            duplicateBean = gson.fromJson(result, CheckCustomerDuplicateBean.class);
                            if (duplicateBean != null) {
                                int code = Integer.parseInt(duplicateBean.getCode());
                                switch (code) {
                                    case 0:
                                        closeloadDialog();
                                        break;
                                    case 1:
                                        RESCheckCustomerDuplicate duplicate = duplicateBean.getData();
                                        // If duplicates are found, the request, phones and this
                                        // activity are parked in AppManager and state is copied to
                                        // ConstantsBase before the list opens. If none are found,
                                        // goOnCreateCustomer is cleared and requestData runs
                                        // again, now taking the edit path.
                                        if (duplicate != null && duplicate.getDupCustomerInfo() != null && duplicate.getDupCustomerInfo().size() > 0) {
                                            AppManager.getAppManager().saveCreateCustomerData(reqCreaterCustomer);
                                            AppManager.getAppManager().saveCustomerMobiles(getCustomerNamePhones(1));
                                            AppManager.getAppManager().addActivityList(this);
                                            setData();

                                            Intent intent1 = new Intent(context, RepeatCustomerListActivity.class);
                                            intent1.putExtra("vo", duplicate);
                                            startActivity(intent1);

                                            closeloadDialog();
                                        } else {
                                            ConstantsBase.goOnCreateCustomer = false;
                                            requestData();
                                        }

                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (view.getId() == rl_grade_select.getId()) {
                    try {
                        Gson gson = new Gson();
                        CreateCustomerBean bean = new CreateCustomerBean();
                        bean = gson.fromJson(result, CreateCustomerBean.class);
                        if (bean != null) {
                            int code = Integer.parseInt(bean.getCode());
                            switch (code) {
                                case 0:
                                    closeloadDialog();
                                    break;
                                case 1:
                                    closeloadDialog();
                                    if (valuesFlag == 103
                                            || valuesFlag == 102) {
                                        Gson gsonP = new Gson();
                                        // Parses customerPhones one element at a time. A malformed
                                        // array throws JSONException, which the empty catch below
                                        // drops along with any other exception.
                                        JSONArray objectA = new JSONArray(resCustomer.getCustomerPhones());
                                        List<ResCustomerPhone> resPhones = new ArrayList<ResCustomerPhone>();
                                        for (int i = 0; i < objectA.length(); i++) {
                                            ResCustomerPhone resCustomerPhone = new ResCustomerPhone();
                                            resCustomerPhone = gsonP.fromJson(objectA.getString(i), ResCustomerPhone.class);
                                            resPhones.add(resCustomerPhone);
                                        }
                                        // Fields that the edit request does not carry are filled
                                        // with "" or 0.
                                        customerBean = new RESCreateCustomer(resCustomer.getCustomerId(), resCustomer.getStuName(),
                                                resCustomer.getStuSex(), resCustomer.getGroup(), resCustomer.getStuGrade(), resCustomer.getStuCourse(),
                                                resCustomer.getStuSchool(), resPhones, "", resCustomer.getOldStuStatus(),
                                                resCustomer.getStudentCode(), resCustomer.getIsShowNew(), resCustomer.getCustomerSource(),
                                                resCustomer.getCustomerRemark(), 0, "", 0, resCustomer.getFollowStage(),resCustomer.getIntroducer(),resCustomer.getChannelType());

                                        // Broadcasts ExitMainApp to every receiver registered for
                                        // it, including the one this activity registered in
                                        // onCreate.
                                        Intent intentBroad = new Intent();
                                        intentBroad.setAction("ExitMainApp");
                                        context.sendBroadcast(intentBroad);

                                        Intent intent1 = new Intent(context, SignUpPayActivity.class);
                                        intent1.putExtra("modle", customerBean);
                                        startActivity(intent1);
                                    } else {
                                        if (isCustomerNetail) {
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                        }//创建客户也走这里
                                        endWork();
                                    }

                                    break;
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (view.getId() == et_name.getId()) {//再次填写过学员号
                    // Reply to the link request from seletNewStudent. On code 1 the created
                    // customer is stamped with the current oldStuStatus and handed to
                    // SignUpPayActivity before the screen ends.
                    closeloadDialog();
                    GsonUtils gson = new GsonUtils();
                    switch (gson.getCode(result)) {
                        case 1:
                            creatBean.getData().setOldStuStatus(oldStuStatus);
                            Intent intent = new Intent(context, SignUpPayActivity.class);
                            intent.putExtra("modle", creatBean.getData());

                            startActivity(intent);
                            endWork();
                        default:
                            break;
                    }
                }
            }
        }

    }

    /**
     * On a network failure the dialog closes, and mProgressView is hidden when prehandleNetwokdata
     * returns false.
     */
    @Override public void onFailureCallback(int id, View view, CacheParams params, String result) {

        closeloadDialog();
        boolean safe = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);
        if (!safe) {
            showProgress(mProgressView, false);
        }
    }

    /**
     * Joins the adapter's chosen courses with ";" between them and none after the last. Example:
     * ["A", "B"] gives "A;B", and a null or empty list gives "". The loop leaves i at size minus
     * one, which indexes the last item.
     */
    public String getStuGrade() {
        String stuGrades = "";
        ArrayList<String> lists = adapter.getLists();
        if (lists != null && lists.size() > 0) {
            int i;
            for (i = 0; i < lists.size() - 1; i++) {
                stuGrades += lists.get(i) + ";";
            }
            stuGrades += lists.get(i);
        }
        return stuGrades;
    }

    /**
     * 获取所有孩子的 editview
     */
    private void getAllChildEditViewViews(LinearLayout view) {
        // Rebuilds namePhoneBeanList from the rows in layout order. Child 0 is the fixed row with
        // et_contacts/tv_phone, and later children are inflated rows with cet_contacts/cet_phone.
        // Rows missing a name or a phone are skipped, so blank rows never reach the JSON.
        namePhoneBeanList.clear();
        for (int i = 0; i < view.getChildCount(); i++) {

            View v = view.getChildAt(i);
            EditText cet_contacts1 = null;
            EditText cet_phone1 = null;
            String contact = null;
            String phone = null;
            if (i == 0) {
                cet_contacts1 = (EditText) v.findViewById(R.id.et_contacts);
                cet_phone1 = (EditText) v.findViewById(R.id.tv_phone);

                contact = cet_contacts1.getText().toString();
                phone = cet_phone1.getText().toString();
            } else {
                cet_contacts1 = (EditText) v.findViewById(R.id.cet_contacts);
                cet_phone1 = (EditText) v.findViewById(R.id.cet_phone);

                contact = cet_contacts1.getText().toString();
                phone = cet_phone1.getText().toString();
            }

            if (!TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone)) {
                NamePhoneBean namePhoneBean = new NamePhoneBean();
                namePhoneBean.setCusLinkMan(contact);
                namePhoneBean.setLinkManPhone(phone);
                namePhoneBeanList.add(namePhoneBean);
            }

        }

    }

    /**
     * 获取所有孩子的 editview  新接口用
     */
    private void getAllChildEditViewViews_edit(LinearLayout view) {
        // Rebuilds the edit-mode phone list on every save. Rows tagged NEWCREATELAYOUT become new
        // entries (cusPhoneId 0, flagOper 1). Untagged rows keep the cusPhoneId of the bean
        // tagged on their delete button (child 0 uses the first namePhoneBeanList_new entry),
        // with flagOper 0. Child 0 is the
        // default row (isDefault 1). A bean is added even when its fields stay empty. That is
        // allowed because requestData rejects any empty row before sending.
        namePhoneBeanList_new11.clear();
        for (int i = 0; i < view.getChildCount(); i++) {

            NamePhoneBean_new bean = new NamePhoneBean_new();

            View v = view.getChildAt(i);
            EditText cet_contacts1;
            EditText cet_phone1;
            String contact;
            String phone;

            if (v.getTag() != null) {//新建布局
                // The tag is the NEWCREATELAYOUT constant itself, and String.toString returns the
                // same object, so this reference comparison matches rows added through
                // ll_add_phone.
                if (v.getTag().toString() == NEWCREATELAYOUT) {
                    if (i == 0) {
                        cet_contacts1 = (EditText) v.findViewById(R.id.et_contacts);
                        cet_phone1 = (EditText) v.findViewById(R.id.tv_phone);

                        contact = cet_contacts1.getText().toString();
                        phone = cet_phone1.getText().toString();

                    } else {
                        cet_contacts1 = (EditText) v.findViewById(R.id.cet_contacts);
                        cet_phone1 = (EditText) v.findViewById(R.id.cet_phone);

                        contact = cet_contacts1.getText().toString();
                        phone = cet_phone1.getText().toString();
                    }
                    if (i == 0) {
                        if (!TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone)) {
                            bean.setCusLinkMan(contact);
                            bean.setLinkManPhone(phone);
                            bean.setCusPhoneId(0);
                            bean.setIsDefault(1);
                            bean.setFlagOper(1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone)) {
                            bean.setCusLinkMan(contact);
                            bean.setLinkManPhone(phone);
                            bean.setCusPhoneId(0);
                            bean.setIsDefault(0);
                            bean.setFlagOper(1);
                        }
                    }

                }
            } else {//旧布局
                if (i == 0) {
                    cet_contacts1 = (EditText) v.findViewById(R.id.et_contacts);
                    cet_phone1 = (EditText) v.findViewById(R.id.tv_phone);

                    contact = cet_contacts1.getText().toString();
                    phone = cet_phone1.getText().toString();
                } else {
                    cet_contacts1 = (EditText) v.findViewById(R.id.cet_contacts);
                    cet_phone1 = (EditText) v.findViewById(R.id.cet_phone);

                    contact = cet_contacts1.getText().toString();
                    phone = cet_phone1.getText().toString();
                }

                if (i == 0) {
                    if (namePhoneBeanList_new != null && namePhoneBeanList_new.size() > 0) {

                        bean.setCusLinkMan(contact);
                        bean.setLinkManPhone(phone);
                        bean.setCusPhoneId(namePhoneBeanList_new.get(i).getCusPhoneId());
                        bean.setIsDefault(1);
                        bean.setFlagOper(0);
                    }
                } else {
                    if (namePhoneBeanList_new != null && namePhoneBeanList_new.size() > 0) {

                        bean.setCusLinkMan(contact);
                        bean.setLinkManPhone(phone);
                        // Reads the bean that setPhonesLayout tagged on this row's delete button;
                        // only rows inflated there carry one.
                        bean.setCusPhoneId(((NamePhoneBean_new) v.findViewById(R.id.ll_disappear_phone).getTag()).getCusPhoneId());
                        bean.setIsDefault(0);
                        bean.setFlagOper(0);
                    }
                }
            }
            namePhoneBeanList_new11.add(bean);

        }

        // Deleted phones go last, so the request lists kept and new rows first and then the
        // removals with flagOper -1.
        namePhoneBeanList_new11.addAll(namePhoneBeanList_delete);
    }

    /**
     * 按分号拆分课程
     */
    public String[] getEachCourse(String stuCourse) {

        // Returns null when stuCourse is null, because the NullPointerException from split is
        // caught. Example: "A;B" gives {"A", "B"}, and "" gives {""}.
        String[] str = null;
        try {
            str = stuCourse.split(";");

        } catch (Exception e) {
        }

        return str;
    }

    /**
     * 点击返回弹窗
     */
    public void dialogShowFinish() {
        // Cancel only closes the dialog; confirm discards the form through endWork.
        final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder.getInstance(CreateCustomerActivityOrder.this);

        cancel_dialogBuilder.setTitleText("返回上一级页面，将不保存当前信息");
        cancel_dialogBuilder.setDetermineText("确定");
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).
                setButton1Click((new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                })).
                setButton2Click(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                        endWork();
                    }
                }).show();
    }

    /**
     * 删除关联号码的dialog
     */
    public void dialogShowContactDelete() {
        // Confirm clears the shown relate number, shows the arrow and resets the slide layout with
        // clickToPosition; oldStuStatus and studentCode keep their values.
        final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder.getInstance(context);

        cancel_dialogBuilder.setTitleText("当前该生已绑定为老生，\n是否解除关联");
        cancel_dialogBuilder.setDetermineText("确认");
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).
                setButton1Click((new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                })).
                setButton2Click(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                        tv_relate_number.setText("");
                        iv_arrow_right.setVisibility(View.VISIBLE);
                        hs_relate_number.clickToPosition();
                    }

                }).show();
    }

    /**
     * 弹出框：录入学员与待关联生姓名不一致
     */
    public void dialogShowContact1() {
        // Shown on save when the typed name differs from the linked old student's name. Confirm
        // sends the save through requestData; cancel leaves the form as it is.
        final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder.getInstance(context);
        cancel_dialogBuilder.setTitleText("录入学员姓名与待关联的老学员\n姓名不一致，请确认是否继续关联？");
        cancel_dialogBuilder.setDetermineText("确认");
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).
                setButton1Click((new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();

                    }
                })).
                setButton2Click(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                        requestData();
                    }

                }).show();
    }

    /**
     * On confirm it unlinks the old student: the linked-code row is hidden and oldStuStatus
     * becomes 1, while studentCode and stuName1 keep their values.
     */
    public void dialogShowContact() {
        final CancelDialogBuilder cancel_dialogBuilder = CancelDialogBuilder.getInstance(CreateCustomerActivityOrder.this);

        cancel_dialogBuilder.setTitleText("当前该生已绑定老生，\n是否解除关联？");
        cancel_dialogBuilder.setDetermineText("确认");
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).
                setButton1Click((new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                })).
                setButton2Click(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                        tv_number.setText("");
                        iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                        rl_contact.setVisibility(View.GONE);
                        oldStuStatus = 1;
                        iv_select_old_student.setImageResource(R.drawable.icon_white_wait);
                        iv_select_new_student.setImageResource(R.drawable.icon_red_yes);
                    }

                }).show();
    }

    /**
     * 判断联系人,或者电话是否有为空的
     */
    public boolean contactsOrphoneIsEmpty(LinearLayout view) {
        // Returns true at the first row whose name or phone is empty; an empty layout returns
        // false. Fields are not trimmed, so a lone space counts as filled.
        for (int i = 0; i < view.getChildCount(); i++) {

            View v = view.getChildAt(i);
            EditText cet_contacts1 = null;
            EditText cet_phone1 = null;
            String contact = null;
            String phone = null;

            if (i == 0) {
                cet_contacts1 = (EditText) v.findViewById(R.id.et_contacts);
                cet_phone1 = (EditText) v.findViewById(R.id.tv_phone);

                contact = cet_contacts1.getText().toString();
                phone = cet_phone1.getText().toString();

                if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(phone)) {
                    return true;
                }
            } else {
                cet_contacts1 = (EditText) v.findViewById(R.id.cet_contacts);
                cet_phone1 = (EditText) v.findViewById(R.id.cet_phone);

                contact = cet_contacts1.getText().toString();
                phone = cet_phone1.getText().toString();

                if (TextUtils.isEmpty(contact) || TextUtils.isEmpty(phone)) {
                    return true;
                }
            }

        }
        return false;

    }

    /**
     * 判断新建联系人  新名称 电话位数不够六位
     */
    public boolean phoneFormatIsNotOk(LinearLayout view) {
        // Returns true when any row's phone has fewer than 6 characters, counted before trimming.
        // Example: "12345" (5) fails and "123456" passes. Contact fields are looked up but not
        // checked.
        for (int i = 0; i < view.getChildCount(); i++) {

            View v = view.getChildAt(i);
            EditText cet_contacts1 = null;
            EditText cet_phone1 = null;
            String contact = null;
            String phone = null;

            if (i == 0) {
                cet_contacts1 = (EditText) v.findViewById(R.id.et_contacts);
                cet_phone1 = (EditText) v.findViewById(R.id.tv_phone);

                phone = cet_phone1.getText().toString();

                if (phone.length() < 6) {
                    return true;
                }
            } else {
                cet_contacts1 = (EditText) v.findViewById(R.id.cet_contacts);
                cet_phone1 = (EditText) v.findViewById(R.id.cet_phone);

                phone = cet_phone1.getText().toString();

                if (phone.length() < 6) {
                    return true;
                }
            }

        }
        return false;

    }

    /**
     * releateNumber true comes from the student-number row: new student shows the no-number note
     * and old student opens the linking screen. false comes after a create: new student sends the
     * link request and old student opens DistinguishStudentActivity.
     */
    public void dialogSelectStudent(final boolean releateNumber) {
        final StudentSelectDialogBuilder cancel_dialogBuilder = StudentSelectDialogBuilder.getInstance(context);
        final ImageView iv_new_student = (ImageView) cancel_dialogBuilder.findViewById(R.id.iv_new_student);
        final ImageView iv_old_student = (ImageView) cancel_dialogBuilder.findViewById(R.id.iv_old_student);
        TextView view = (TextView) cancel_dialogBuilder.findViewById(R.id.tv_ok);
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).
                setCloseImg(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                }).setNewStudent(new View.OnClickListener() {
            // Each radio sets oldStuStatus at once, so closing the dialog with the close image
            // keeps the last choice.
            @Override public void onClick(View v) {
                iv_new_student.setImageResource(R.drawable.gray_radio_checked);
                iv_old_student.setImageResource(R.drawable.icon_white_wait);
                oldStuStatus = 1;
            }
        }).setOldStudent(new View.OnClickListener() {
            @Override public void onClick(View v) {
                oldStuStatus = 2;
                iv_new_student.setImageResource(R.drawable.icon_white_wait);
                iv_old_student.setImageResource(R.drawable.gray_radio_checked);

            }
        }).setOk(new View.OnClickListener() {
            // With neither choice made, OK only closes the dialog.
            @Override public void onClick(View v) {
                if (releateNumber) {
                    if (oldStuStatus == 1) {
                        tv_no_stunumber.setText("(暂无学员号)");
                        iv_arrow_right.setVisibility(View.GONE);
                        rl_relate.setVisibility(View.VISIBLE);
                    } else if (oldStuStatus == 2) {
                        tv_no_stunumber.setText("");
                        rl_relate.setVisibility(View.GONE);
                        jumpToReleateNumber();
                        cancel_dialogBuilder.dismiss();
                    }
                } else {
                    if (oldStuStatus == 1) {
                        seletNewStudent();
                    } else if (oldStuStatus == 2) {
                        selectOldStudent();
                    }
                }
                cancel_dialogBuilder.dismiss();
            }
        }).show();
    }

    /**
     * Needs creatBean from a successful create. It sends a link request of type 1 for the new
     * customer's id and student code, and the reply reaches onCallback with et_name as the view.
     */
    public void seletNewStudent() {
        showloadDialog();

        int oldType = 1;
        REQCustomerLinkStucode reqCustomerLinkStucode;
        reqCustomerLinkStucode = new REQCustomerLinkStucode(userId, creatBean.getData().getCustomerId() + "", oldType, creatBean.getData().getStudentCode());
        CacheParams param = new CacheParams(ApiUtils.Login(reqCustomerLinkStucode.getRequestParams()));
        mControler = new Controler(context, et_name, 1, param, this);
    }

    /**
     * Hands the new customer to DistinguishStudentActivity and finishes this screen without
     * waiting for any reply.
     */
    public void selectOldStudent() {
        ResCustomer customer1 = null;
        customer1 = addCustomerBean();

        Intent intent = new Intent(context, DistinguishStudentActivity.class);
        intent.putExtra("customerBean", customer1);
        startActivity(intent);

        finish();
    }

    /**
     * Copies the created customer's fields from creatBean, taking oldStuStatus from this screen
     * rather than from the reply.
     */
    public ResCustomer addCustomerBean() {
        ResCustomer customer1 = new ResCustomer();
        customer1.setCustomerId(creatBean.getData().getCustomerId());
        customer1.setGroup(creatBean.getData().getGroup());
        customer1.setResPhones(creatBean.getData().getResPhones());
        customer1.setStuCourse(creatBean.getData().getStuCourse());
        customer1.setStuGrade(creatBean.getData().getStuGrade());
        customer1.setStuName(creatBean.getData().getStuName());
        customer1.setStuSchool(creatBean.getData().getStuSchool());
        customer1.setStuSex(creatBean.getData().getStuSex());
        customer1.setStudentCode(creatBean.getData().getStudentCode());
        customer1.setOldStuStatus(oldStuStatus);
        return customer1;
    }

    /**
     * 数据请求：区分新建客户与编辑客户，并先做重复客户校验
     */
    public void requestData() {

        // Reads the form and rebuilds the phone list and its JSON before validating, because the
        // digit check on contact names reads the lists rebuilt here.
        String stuName = et_name.getText().toString().trim();

        int stuSex = stuSexx;

        String group = tv_group_selected.getText().toString().trim();
        String stuGrade = tv_class_name.getText().toString().trim();
        String stuCourse = getStuGrade();
        String stuSchool = et_school.getText().toString().trim();
        String stuStage = tv_stage_selected.getText().toString().trim();

        // Fixed value sent as the customerSource argument; the chosen source text is sent
        // separately as customerSource1.
        int customerSource = 2;

        //电话相关
        if (valuesFlag != 100 && valuesFlag != 103) {
            getAllChildEditViewViews_edit(ll_phone_group);
            customerPhones = JsonUtil.buildJson_new(namePhoneBeanList_new11);
        } else {
            getAllChildEditViewViews(ll_phone_group);
            customerPhones = JsonUtil.buildJson(namePhoneBeanList);
        }


        // Checks run in order and stop at the first failure, each with its own toast: name, sex,
        // empty rows, phone length, group, then digits in contact names.
        if (TextUtils.isEmpty(stuName)) {
            CommonUtils.showTextToast(context, "请输入姓名");
        } else if (stuSex == 0) {
            CommonUtils.showTextToast(context, "请选择性别");
        } else if (contactsOrphoneIsEmpty(ll_phone_group)) {
            CommonUtils.showTextToast(context, "姓名或者电话号码有为空，请再次填写");
        } else if (phoneFormatIsNotOk(ll_phone_group)) {
            CommonUtils.showTextToast(context, "电话号码位数不够，请再次填写");
        } else if (TextUtils.isEmpty(group)){
            CommonUtils.showCustomToast(context,"请选择分组");
        } else if (checkCustomerName(getCustomerNamePhones(2))){
            CommonUtils.showTextToast(context,"联系人姓名中不能包括数字");
        } else {//以上判断通过
            if (TextUtils.isEmpty(tv_source.getText())){
                CommonUtils.showTextToast(context,"客户来源不能为空");
                return;
            }
            // The other-source text is required only while its field is visible.
            if (ll_source_other.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_sourse_other.getText())){
                CommonUtils.showTextToast(context,"请填写其他来源具体内容");
                return;
            }

            int isShowNew = 0;
            int followStage = 0;
            // Maps the stage text back to the numbers showStage uses: "未到访" is 1, "已邀约" 2, "已到访"
            // 3, and anything else, such as no stage chosen, 0.
            if (stuStage.equals("未到访")){
                followStage = 1;
            }
            if (stuStage.equals("已邀约")){
                followStage = 2;
            }
            if (stuStage.equals("已到访")){
                followStage = 3;
            }

            String customerSource1 = tv_source.getText().toString().trim();
            String customerSourceWho = et_sourse_who.getText() + "";
            customerSourceWho = customerSourceWho.trim();

            String customerSourceOther = et_sourse_other.getText() + "";
            customerSourceOther = customerSourceOther.trim();

            String customerRemark = et_remarks.getText().toString().trim();
            String stuCode = tv_relate_number.getText().toString().trim();

            // An old student picked on DistinguishStudentActivity keeps its code in studentCode.
            if (TextUtils.isEmpty(stuCode) && oldStuStatus == 2) {
                stuCode = studentCode;
            }

            // For the "其他" source the free text replaces the referrer, so the introducer argument
            // carries whichever of the two applies.
            if ("其他".equals(customerSource1)){
                customerSourceWho = customerSourceOther;
            }

            // Create path: the request is stored in reqCreaterCustomer, then a duplicate check
            // with customer id 0 decides between creating and showing the duplicates.
            if (ConstantsBase.goOnCreateCustomer) {
                reqCreaterCustomer = new REQCreateCustomer(stuName, stuSex, group, stuGrade, stuCourse, stuSchool,
                        userId, customerSource, followStage, customerPhones, oldStuStatus, stuCode, isShowNew, customerSource1,
                        customerRemark, "", customerSourceWho,channelType);
                checkRepeate(0, new AfterCheckRepeate() {
                    @Override public void after(ReturnData<RESCheckCustomerDuplicate> rd) {
                        if (Utils.isListEmpty(rd.getData().getDupCustomerInfo())) {
                            requestCreateCustomer();
                        } else {
                            showRepeate(rd.getData(), "create");
                        }
                    }
                });//是新建走重复判断
            } else {
                //编辑客户接口
                resCustomer = new REQModifyCustomer(customerId, stuName, stuSex, group, stuGrade, stuCourse,
                        stuSchool, userId, customerPhones, oldStuStatus, stuCode, isShowNew, customerSource1, customerRemark,
                        followStage, "", customerSourceWho,channelType);
                {
                    // Edit path: phone numbers are compared as sets, so order and repeats do not
                    // matter. Old numbers come only from the flag-101 record; with flag 102 bean
                    // is null, oldPhones stays empty and any phone makes the sets differ. Example:
                    // record {"111111"} and form {"111111", "222222"} differ, so the duplicate
                    // check runs.
                    Set<String> newPhones = new HashSet<>();
                    Set<String> oldPhones = new HashSet<>();

                    if (bean != null) {
                        for (int i = 0; i < bean.getData().getResPhones().size(); i++) {
                            oldPhones.add(bean.getData().getResPhones().get(i).getLinkManPhone());
                        }
                    }

                    // customerPhones is parsed back into ResCustomerPhone objects, so newPhones
                    // covers every entry sent, queued deletions included; a parse error leaves tmp
                    // empty.
                    List<ResCustomerPhone> tmp = new ArrayList<>();
                    try {
                        tmp = new Gson().fromJson(customerPhones, new TypeToken<List<ResCustomerPhone>>() {
                        }.getType());
                    } catch (Exception e) {

                    }
                    for (int i = 0; i < tmp.size(); i++) {
                        newPhones.add(tmp.get(i).getLinkManPhone());
                    }

                    // A changed name (flag 101 only) or a changed phone set triggers a duplicate
                    // check that excludes this customer's id; otherwise the edit is sent at once.
                    if ((bean != null && !TextUtils.equals(stuName, bean.getData().getStuName()))
                            || !newPhones.equals(oldPhones)) {
                        //假设编辑客户之前姓名一样，其实发现电话有变
                        checkRepeate(customerId, new AfterCheckRepeate() {
                            @Override public void after(ReturnData<RESCheckCustomerDuplicate> rd) {
                                if (Utils.isListEmpty(rd.getData().getDupCustomerInfo())) {
                                    requestEditCustomer();
                                } else {
                                    showRepeate(rd.getData(), "edit");
                                }
                            }
                        });
                    } else {
                        requestEditCustomer();
                    }

                }
            }
        }

    }

    /**
     * Receives the student number chosen on the linking screen. With no threadMode, EventBus
     * delivers on the posting thread, so the event must be posted from the main thread because
     * this changes views. stuName1 is set even when the code is empty.
     */
    @Subscribe public void onEventMainThread(MessageEvent event) {
        String stuCode = event.getStuCode();
        stuName1 = event.getStuName();
        if (!TextUtils.isEmpty(stuCode)) {
            tv_relate_number.setText(stuCode);
            iv_arrow_right.setVisibility(View.GONE);
        } else {
            iv_arrow_right.setVisibility(View.VISIBLE);
        }
    }

    public void jumpToReleateNumber() {
        // Checks the name, the sex and the fixed first contact row, then opens
        // NumberRelateActivity with a CustomerInfoBean built from the form, using the first row's
        // phone as the parent phone.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())){
            CommonUtils.showTextToast(context,"请输入学员姓名");
        }else if (stuSexx == 0){
            CommonUtils.showTextToast(context,"请选择学员性别");
        }else if (TextUtils.isEmpty(et_contacts.getText().toString().trim())
                || TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
            CommonUtils.showTextToast(context,"请输入联系人和手机号码");
        } else{
            if (TextUtils.isEmpty(studentCode)) {
            }

            CustomerInfoBean bean = new CustomerInfoBean();
            bean.setStudentName(et_name.getText().toString().trim());
            bean.setCustomerId(customerId);
            // stuSexx 0 was rejected above, so only 1 or 2 reach this point.
            if(stuSexx == 1){
                bean.setStudentSex(1);
            }else if(stuSexx == 2){
                bean.setStudentSex(2);
            }
            bean.setParentPhone(tv_phone.getText().toString().trim());

            Intent intent5 = new Intent(context, NumberRelateActivity.class);

            // Flag 101 is passed on as the intent's flags so the linking screen sees the edit
            // mode.
            if (valuesFlag == 101) {
                intent5.putExtra("CustomerInfoBean", bean);
                intent5.setFlags(101);
            } else {
                intent5.putExtra("CustomerInfoBean", bean);
            }
            startActivity(intent5);
        }
    }

    /**
     * True when any name contains a digit according to CommonUtils.hasDigit. Example: ["Li",
     * "Li2"] gives true; a null or empty list gives false.
     */
    public boolean checkCustomerName(List<String> nameList){
        if (nameList != null && nameList.size() > 0){
            for (int i=0;i<nameList.size();i++){
                if (CommonUtils.hasDigit(nameList.get(i))){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * flag 为 1 时取电话，为 2 时取联系人姓名
     */
    public List<String> getCustomerNamePhones(int flag){
        // flag 1 gives phones, 2 gives contact names, and any other value an empty list. Both
        // lists are read, but because valuesFlag never changes after initData only one of them is
        // ever filled; edit-mode results end with the queued deletions.
        List<String> namePhonesList = new ArrayList<>();
        if (namePhoneBeanList != null && namePhoneBeanList.size() > 0){
            for (int i=0;i<namePhoneBeanList.size();i++){
                if (flag == 1){
                    namePhonesList.add(namePhoneBeanList.get(i).getLinkManPhone());
                }else if (flag == 2){
                    namePhonesList.add(namePhoneBeanList.get(i).getCusLinkMan());
                }
            }
        }

        if (namePhoneBeanList_new11 != null && namePhoneBeanList_new11.size() > 0){
            for (int i=0;i<namePhoneBeanList_new11.size();i++){
                if (flag == 1){
                    namePhonesList.add(namePhoneBeanList_new11.get(i).getLinkManPhone());
                }else if (flag == 2){
                    namePhonesList.add(namePhoneBeanList_new11.get(i).getCusLinkMan());
                }
            }
        }
        return namePhonesList;
    }

    public void endWork(){
        // Clears the create data and mobile list parked in AppManager and calls its removeActivity
        // before finishing.
        AppManager.getAppManager().clearCreateCustomerData();
        AppManager.getAppManager().removeActivity();
        AppManager.getAppManager().clearCustomerMobiles();
        finish();
    }

    public void setData(){
        // Copies the mode flags and the typed name into ConstantsBase statics; both duplicate-list
        // paths call it just before opening RepeatCustomerListActivity.
        String stuName = et_name.getText().toString().trim();
        ConstantsBase.valuesFlag = valuesFlag;
        ConstantsBase.pFlag = pFlag;
        ConstantsBase.isCustomerNetail = isCustomerNetail;
        ConstantsBase.userName = stuName;
    }

    /**
     * customerId is 0 for a new customer and the edited customer's id otherwise. It sends the
     * current phones and the trimmed name; acr runs only when the reply reports success, and any
     * failure shows a toast and stops the save there.
     */
    private void checkRepeate(int customerId, AfterCheckRepeate acr) {
        showloadDialog();
        Api.checkCustomerDuplicate(getCustomerNamePhones(1),
                et_name.getText().toString().trim(), customerId, new SimpleHanlder<ReturnData<RESCheckCustomerDuplicate>>() {
                    @Override protected void doSuccess(ReturnData<RESCheckCustomerDuplicate> rd, byte[] bytes) {
                        closeloadDialog();
                        if (rd.isSuccess()) {
                            acr.after(rd);
                        } else {
                            Utils.toast(rd.getMsg());
                        }
                    }

                    @Override protected void doFailure(String s, Throwable throwable) {
                        closeloadDialog();
                        Utils.toast(s);
                    }
                });
    }

    /**
     * 显示重复客户详情
     */
    private void showRepeate(RESCheckCustomerDuplicate duplicate, String createOrEdit) {
        // Parks the create request, the phones and this activity in AppManager and copies state to
        // ConstantsBase, then opens the duplicate list with "create" or "edit".
        AppManager.getAppManager().saveCreateCustomerData(reqCreaterCustomer);
        AppManager.getAppManager().saveCustomerMobiles(getCustomerNamePhones(1));
        AppManager.getAppManager().addActivityList(this);
        setData();

        RepeatCustomerListActivity.start(this, duplicate, 0, false, createOrEdit);
    }

    private void requestCreateCustomer() {
        // goOnCreateCustomer is cleared before sending. On success the reply is wrapped in a
        // CreateCustomerBean with its code as a string, the shape the rest of the screen reads
        // from creatBean.
        showloadDialog();
        ConstantsBase.goOnCreateCustomer = false;//新建接口用 不走校验
        Api.createCustomer(reqCreaterCustomer,
                new SimpleHanlder<ReturnData<RESCreateCustomer>>() {
                    @Override protected void doSuccess(ReturnData<RESCreateCustomer> rd, byte[] bytes) {
                        closeloadDialog();
                        if (rd.isSuccess()) {
                            creatBean = new CreateCustomerBean();
                            creatBean.setCode(rd.getCode() + "");
                            creatBean.setMsg(rd.getMsg());
                            creatBean.setData(rd.getData());
                            requestCreateCustomerSuccess();
                        } else {
                            Utils.toast(rd.getMsg());
                        }
                    }

                    @Override protected void doFailure(String s, Throwable throwable) {
                        closeloadDialog();
                        Utils.toast(s);
                    }
                });
    }

    private void requestCreateCustomerSuccess() {
        // Flag 100 ends the screen and posts RefreshCustomerEvent. Flag 103 with the
        // PaymentFragment extra asks new-or-old when no status is set and otherwise opens
        // SignUpPayActivity; flag 103 without that extra stays here. Other flags open
        // SignUpPayActivity directly.
        if (valuesFlag == 100) {
            endWork();
            // Posted after endWork; finish does not stop the running method, so the event is still
            // sent.
            EventBus.getDefault().post(new RefreshCustomerEvent());
        } else if (valuesFlag == 103) {
            if (pFlag.equals("PaymentFragment")) {
                if (oldStuStatus == 0) {
                    dialogSelectStudent(false);
                } else {
                    Intent intent = new Intent(context, SignUpPayActivity.class);
                    if (creatBean != null) {
                        intent.putExtra("modle", creatBean.getData());
                    }
                    startActivity(intent);
                    endWork();
                }

            }
        } else {
            Intent intent = new Intent(context, SignUpPayActivity.class);
            intent.putExtra("modle", creatBean.getData());
            startActivity(intent);
            endWork();
        }
    }

    private void requestEditCustomer() {
        // Sends resCustomer, built by requestData or amended by the EditCustomerEvent handler; a
        // JSONException from the completion step is only printed.
        showloadDialog();
        Api.editCustomer(resCustomer,
                new SimpleHanlder<ReturnData<RESModifyCustomer>>() {
                    @Override protected void doSuccess(ReturnData<RESModifyCustomer> rd, byte[] bytes) {
                        closeloadDialog();
                        if (rd.isSuccess()) {
                            try {
                                requestEditCustomerComplete();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.toast(rd.getMsg());
                        }
                    }

                    @Override protected void doFailure(String s, Throwable throwable) {
                        closeloadDialog();
                        Utils.toast(s);
                    }
                });
    }

    private void requestEditCustomerComplete() throws JSONException {
        // Posts the refresh and edit-success events. Flags 102 and 103 then rebuild a
        // RESCreateCustomer from the request and open SignUpPayActivity without finishing this
        // screen; other flags end the screen, returning RESULT_OK in flag-101 mode.
        EventBus.getDefault().post(new RefreshCustomerEvent());
        EventBus.getDefault().post(new EditCustomerSuccessEvent());

        if (valuesFlag == 103 ||
                valuesFlag == 102) {
            Gson gsonP = new Gson();
            // Throws JSONException when customerPhones is not a JSON array; requestEditCustomer
            // catches it.
            JSONArray objectA = new JSONArray(resCustomer.getCustomerPhones());

            List<ResCustomerPhone> resPhones = new ArrayList<ResCustomerPhone>();
            for (int i = 0; i < objectA.length(); i++) {
                ResCustomerPhone resCustomerPhone = new ResCustomerPhone();
                resCustomerPhone = gsonP.fromJson(objectA.getString(i), ResCustomerPhone.class);
                resPhones.add(resCustomerPhone);
            }

            customerBean = new RESCreateCustomer(resCustomer.getCustomerId(), resCustomer.getStuName(), resCustomer.getStuSex(),
                    resCustomer.getGroup(), resCustomer.getStuGrade(), resCustomer.getStuCourse(),
                    resCustomer.getStuSchool(), resPhones, "", resCustomer.getOldStuStatus(), resCustomer.getStudentCode(),
                    resCustomer.getIsShowNew(), resCustomer.getCustomerSource(), resCustomer.getCustomerRemark(),0,
                    "",0, resCustomer.getFollowStage(),resCustomer.getIntroducer(),resCustomer.getChannelType());

            Intent intentBroad = new Intent();
            intentBroad.setAction("ExitMainApp");
            context.sendBroadcast(intentBroad);

            Intent intent1 = new Intent(context, SignUpPayActivity.class);
            intent1.putExtra("modle", customerBean);
            startActivity(intent1);

        } else {
            if (isCustomerNetail) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
            }
            endWork();
        }
    }

    /**
     * Continuation that checkRepeate runs after a successful duplicate check.
     */
    public interface AfterCheckRepeate {
        void after(ReturnData<RESCheckCustomerDuplicate> rd);
    }

    @Subscribe public void onEvent(CreateCustomerFinishEvent event) {
        // Ends this screen when CreateCustomerFinishEvent is posted; the isFinishing check avoids
        // finishing twice.
        if (!isFinishing()) {
            finish();
        }
    }

    @Subscribe public void onEvent(EditCustomerEvent event) {
        // Sends the edit again with the duplicate reason given elsewhere. resCustomer must already
        // hold the edit request from requestData when this event arrives.
        if (event != null) {
            resCustomer.setDupReason(event.getRepeatReson());
            requestEditCustomer();
        }
    }

    private void requestSourceDic() {
        // Runs once from onCreate; on success it stores the channel types in the field and in
        // PrefCustomerSourceDict, and a failure leaves channelTypes null.
        Api.getCustomerSourceDic(new SimpleHanlder<ReturnData<RESCustomerSourceDic>>() {
            @Override protected void doSuccess(ReturnData<RESCustomerSourceDic> rd, byte[] bytes) {
                if (rd.isSuccess()) {
                    channelTypes = rd.getData().getCustomerChannelType();
                    PrefCustomerSourceDict.save(channelTypes);

                    isLoadchannelTypesSuccess = true;
                }
            }

            @Override protected void doFailure(String s, Throwable throwable) {

            }
        });
    }

    /**
     * Set true when requestSourceDic gets a successful reply.
     */
    boolean isLoadchannelTypesSuccess = false;
}
