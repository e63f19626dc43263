/*
 * Shows a customer's basic profile: student code, contacts with call and text buttons, group,
 * grade, courses, school, source, remarks and follow-up stage. The first data arrives as a
 * serialized ReturnData extra from the launching screen; showBaseInfo fills the labels and the
 * contact list, and the customer id taken from that data is used to refetch the detail through
 * Api.getCustomerDetail when the screen restarts. The edit label opens CreateCustomerActivityOrder
 * with the current bean, and that bean is replaced after each successful refetch, so the next edit
 * gets the newer data.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.view.ScrollViewListView;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomerPhone;
import message.customer.msg.RESViewCustomer;

public class CustomerBaseInfoActivity extends BaseActivity implements Callback.ICallback {
    private ImageView iv_left_image;
    private RelativeLayout rl_top_back;
    private RelativeLayout rl_top_right;
    private TextView tv_top_title;
    private String tag = "CustomerBaseInfoActivity";
    private TextView tv_modify_customer;
    private TextView tv_stage;
    private TextView tv_stu_num;
    private TextView tv_source;
    private TextView tv_remarks;
    private ScrollViewListView lv_phones;
    private TextView tv_group;
    private TextView tv_grade;
    private TextView tv_subject;
    private TextView tv_school;
    /**
     * Stays 0 when no bean came with the intent; requestCustomerDetail then asks for id 0.
     */
    private int customerId = 0;
    private PhonesAdapter adapter;

    /**
     * Latest customer data: set from the intent extra, replaced after each successful refetch, and
     * handed to the edit screen.
     */
    ReturnData<RESViewCustomer> viewCustomerBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initTopBar();
        // Views must be looked up before initDatas, because showBaseInfo writes into them.
        initDatas();
    }

    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("客户信息-基本资料");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
    }

    public void initView() {
        tv_stage = (TextView) findViewById(R.id.tv_stage);
        tv_stu_num = (TextView) findViewById(R.id.tv_stu_num);
        tv_modify_customer = (TextView) findViewById(R.id.tv_modify_customer);
        tv_source = (TextView) findViewById(R.id.tv_source);
        tv_remarks = (TextView) findViewById(R.id.tv_remarks);
        lv_phones = (ScrollViewListView) findViewById(R.id.lv_phones);
        tv_group = (TextView) findViewById(R.id.tv_group);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_school = (TextView) findViewById(R.id.tv_school);
        tv_modify_customer.setOnClickListener(this);
    }

    public void initDatas() {
        //通过Intent接收传来的客户信息
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the serialized extra; a missing extra gives null and the labels
            // keep their layout defaults.
            viewCustomerBean = (ReturnData<RESViewCustomer>) intent.getSerializableExtra("viewCustomerBean");
            if (viewCustomerBean != null) {
                showBaseInfo(viewCustomerBean);
                customerId = viewCustomerBean.getData().getCustomerId();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart fires when the screen returns after being stopped, such as coming back from
        // the edit screen, so the detail is fetched again; the first showing uses only the intent
        // data.
        requestCustomerDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_top_back:
                finish();
                break;

            case R.id.tv_modify_customer:
                Intent intent = new Intent(context, CreateCustomerActivityOrder.class);//跳转到编辑客户
                intent.setFlags(101);
                // Passes the current bean, which after a refetch is the server's latest copy.
                intent.putExtra("customerBean", viewCustomerBean);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baseinfo;
    }

    public void showBaseInfo(ReturnData<RESViewCustomer> bean) {
        // With no data nothing on screen is touched.
        if (bean.getData() != null) {
            tv_stu_num.setText(bean.getData().getStudentCode());
            // The contact list is rebound only when there is at least one phone; an empty phone
            // list keeps whatever adapter was set before.
            if (bean.getData().getResPhones() != null && bean.getData().getResPhones().size() > 0) {
                List<ResCustomerPhone> resCustomerPhone = bean.getData().getResPhones();
                setNamePhoneInfo(resCustomerPhone);
            }
            tv_group.setText(bean.getData().getGroup());
            tv_grade.setText(bean.getData().getStuGrade());
            setStuCourse(bean.getData().getStuCourse());
            tv_school.setText(bean.getData().getStuSchool());
            tv_source.setText(bean.getData().getCustomerSource());
            tv_remarks.setText(bean.getData().getCustomerRemark());
            int stage = bean.getData().getFollowStage();

            // Maps the follow stage to its label: 0 unknown, 1 not visited, 2 invited, 3 visited;
            // any other value leaves the label's current text.
            if (stage == 0) {
                tv_stage.setText("未知");
            } else if (stage == 1) {
                tv_stage.setText("未到访");
            } else if (stage == 2) {
                tv_stage.setText("已邀约");
            } else if (stage == 3) {
                tv_stage.setText("已到访");
            }
        }
    }

    public void setNamePhoneInfo(List<ResCustomerPhone> customerPhone) {
        // A new adapter is built on each call, so after a refetch the list is bound to the fresh
        // phone list.
        adapter = new PhonesAdapter(context, customerPhone);
        lv_phones.setAdapter(adapter);
    }

    public void setStuCourse(String stuCoure) {
        String course = "";
        String[] courseList = getEachCourse(stuCoure);
        if (courseList != null && courseList.length > 0) {
            for (int i = 0; i < courseList.length; i++) {
                // Each course gets a trailing semicolon, e.g. "math;art" splits into two parts and
                // rebuilds as "math;art;".
                course = course + courseList[i] + ";";
            }
            tv_subject.setText(course);
        }

        tv_subject.setText(stuCoure);
    }

    public String[] getEachCourse(String course) {
        // Returns null for a null or empty string, otherwise the parts split on ';'; split drops
        // trailing empty parts, so "a;b;" gives two entries.
        String[] array = null;
        try {
            if (!TextUtils.isEmpty(course)) {
                array = course.split(";");
            }
        } catch (Exception e) {

        }
        return array;
    }

    class PhonesAdapter extends BaseAdapter {

        /**
         * Holds the list passed in by reference; the initial empty list is replaced in the
         * constructor.
         */
        private List<ResCustomerPhone> customerPhoneInside = new ArrayList<>();
        private Context context;

        public PhonesAdapter(Context context, List<ResCustomerPhone> phoness) {
            this.context = context;
            customerPhoneInside = phoness;
        }

        @Override
        public int getCount() {
            return customerPhoneInside.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Rows are inflated once and reused; the holder kept in the tag saves repeated
            // findViewById calls.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_list_phones, null);

                vh.tv_contacts_name = (TextView) convertView.findViewById(R.id.tv_contacts_name);
                vh.tv_contacts_phone = (TextView) convertView.findViewById(R.id.tv_contacts_phone);
                vh.rl_call = (RelativeLayout) convertView.findViewById(R.id.rl_call);
                vh.rl_mail = (RelativeLayout) convertView.findViewById(R.id.rl_mail);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv_contacts_name.setText(customerPhoneInside.get(position).getCusLinkMan());
            vh.tv_contacts_phone.setText(customerPhoneInside.get(position).getLinkManPhone());

            // Listeners are set on every bind because a reused row must act on the phone of its
            // new position.
            vh.rl_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    call(customerPhoneInside.get(position).getLinkManPhone());
                }
            });

            vh.rl_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSendSMSTo(customerPhoneInside.get(position).getLinkManPhone(), "");
                }
            });
            return convertView;
        }
    }

    class ViewHolder {
        TextView tv_contacts_name;
        TextView tv_contacts_phone;
        RelativeLayout rl_call;
        RelativeLayout rl_mail;
    }

    /**
     * Starts a direct CALL intent; if the call permission is not granted, the SecurityException is
     * caught and the tap does nothing.
     */
    private void call(String phone) {
        try {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (SecurityException e) {
        }
    }

    public void doSendSMSTo(String phoneNumber, String message) {
        // Opens the SMS app only when the number passes isGlobalPhoneNumber, such as digits with
        // an optional leading plus; otherwise the tap is ignored. The body is prefilled with the
        // given message, which the list rows pass as empty.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {

    }

    private void requestCustomerDetail() {
        // The loading dialog is closed on both the success and the failure path.
        showloadDialog();
        Api.getCustomerDetail(customerId, new SimpleHanlder<ReturnData<RESViewCustomer>>() {

            @Override
            protected void doSuccess(ReturnData<RESViewCustomer> returnData, byte[] rawData) {
                closeloadDialog();
                // A reply that arrives but reports failure keeps the old data on screen and shows
                // the server's message.
                if (returnData.isSuccess()) {
                    viewCustomerBean = returnData;
                    showBaseInfo(returnData);
                } else {
                    Utils.toast(returnData.getMsg());
                }
            }

            @Override
            protected void doFailure(String error, Throwable e) {
                closeloadDialog();
                // Transport errors show the error text and leave the screen data as it was.
                Utils.toast(error);
            }
        });
    }
}
