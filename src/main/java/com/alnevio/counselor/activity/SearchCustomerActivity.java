/*
 * Searches the counselor's customers by keyword and shows the matches as name-and-phone rows. The
 * starting intent decides two things: the "searchGroup" extra (customerFlag) picks which server
 * query search() sends, and the intent flags (FLAGS) pick what a tap on a row does. Each request
 * method clears the shared namePhonelist, attaches a fresh CustomerAdapter and sends a request.
 * onCallback parses the reply by view and request id, turns the customers into NamePhoneBean rows,
 * and shows either the list or the empty text. Row taps open a customer detail screen, return the
 * chosen ResCustomer with result code 11, or open a new/old student dialog that leads to sign-up
 * or linking. A RefreshCustomerEvent reruns the current search.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.adapter.CustomerAdapter;
import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.bean.AppSearchCustomersBean;
import com.alnevio.counselor.bean.CustomerLinkStucodeBean;
import com.alnevio.counselor.bean.NamePhoneBean;
import com.alnevio.counselor.bean.QueryIntentCustomersBean;
import com.alnevio.counselor.bean.QueryLearningCustomersBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.ExitOrderReceiVer;
import com.alnevio.counselor.interfaces.CustomerItemLongClickListener;
import com.alnevio.counselor.mybean.CustomerInfoBean;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.sortlistview.SortModel;
import com.alnevio.counselor.utils.CommonUtils;
import com.alnevio.counselor.utils.TLog;
import com.alnevio.counselor.widget.StudentSelectDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import message.customer.data.ResCustomer;
import message.customer.msg.REQAppSearchCustomers;
import message.customer.msg.REQCustomerLinkStucode;
import message.followup.data.CustomerLearnSimpleInfo;
import message.followup.data.CustomerSimpleInfo;
import message.followup.msg.REQQueryIntentCustomers;
import message.followup.msg.REQQueryLearningCustomers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索客户界面
 */
public class SearchCustomerActivity extends AbsEncActivity implements
        com.alnevio.counselor.frame.Callback.ICallback, AdapterView.OnItemClickListener {

    private CustomerAdapter mAdapter;
    private ListView mListView;
    private EditText et_search_customer;
    private String TAG = "SearchCustomerActivity";
    private RelativeLayout rl_search_button, rl_search, rl_clear_content;
    private RelativeLayout rl_top_back, rl_top_right;
    private ImageView iv_left_image;
    private TextView tv_top_title;
    private TextView tv_no_contacts;
    /**
     * Backing list shared by every request method and every set* converter: requests clear it,
     * converters append to it, and the adapter is handed this same instance, so the list must be
     * cleared before new rows are added or old results would stay on screen.
     */
    private ArrayList<NamePhoneBean> namePhonelist = new ArrayList<NamePhoneBean>();
    /**
     * Last parsed reply of the general customer search (request ids 0 and 3). onItemClick's
     * default branch looks up the tapped customer in it, and seletNewStudent logs it, so it must
     * have been filled by a search before those run.
     */
    private AppSearchCustomersBean bean;
    /**
     * Holds the raw intent flags; onItemClick compares it with 103, 104 and 105, and any other
     * value behaves like 105.
     */
    private int FLAGS = 0;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The top bar and list views are looked up before initData reads the intent. Nothing here
        // sends a request, so the list stays empty until the user searches or a refresh event
        // arrives.
        initTopBar();
        initMembers();
        initData();

        // 注册销毁Activity的广播
        exitOrderReceiVer = new ExitOrderReceiVer();
        // The broadcast receiver and the EventBus registration made here are both undone in
        // onDestroy; the pairs must stay matched, or the second unregister call fails or the
        // activity leaks.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ExitMainApp");
        registerReceiver(exitOrderReceiVer, intentFilter);
        // EventBus requires at least one @Subscribe method on the registered object; onEvent below
        // satisfies this and reruns the search on each RefreshCustomerEvent.
        EventBus.getDefault().register(this);
    }

    private void initTopBar() {

        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = ((TextView) findViewById(R.id.tv_top_title));
        tv_top_title.setText("客户搜索");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);

        // 设置监听
        rl_top_back.setOnClickListener(this);
        // The right button is hidden above, and onClick has no case for its id, so a click on it
        // would fall into the default branch and do nothing.
        rl_top_right.setOnClickListener(this);
    }

    @Override
    public void initMembers() {
        mListView = (ListView) findViewById(R.id.lv_customer);
        et_search_customer = (EditText) findViewById(R.id.et_search_customer);
        rl_search_button = (RelativeLayout) findViewById(R.id.rl_search_button);
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_clear_content = (RelativeLayout) findViewById(R.id.rl_clear_content);

        tv_no_contacts = (TextView) findViewById(R.id.tv_no_contacts);
        // mTextWatcher is a field initializer, so it already exists when onCreate reaches this
        // call.
        et_search_customer.addTextChangedListener(mTextWatcher);

        // 设置监听
        rl_clear_content.setOnClickListener(this);
        rl_search_button.setOnClickListener(this);
        mListView.setOnItemClickListener(this);

        //客户长按事件监听
        CustomerItemLongClickListener listener = new CustomerItemLongClickListener(this, mListView) {

            // Both overrides read the NamePhoneBean at the pressed position, so they work for
            // every search type, whatever reply the rows came from.
            @Override
            public String getCustomerId(AdapterView<?> parent, int position) {
                NamePhoneBean bean = (NamePhoneBean) parent.getItemAtPosition(position);
                return bean.getCustomerId();
            }

            @Override
            public String getStudentName(AdapterView<?> parent, int position) {
                NamePhoneBean bean = (NamePhoneBean) parent.getItemAtPosition(position);
                return bean.getCusLinkMan();
            }
        };

        listener.setListener(new CustomerItemLongClickListener.OnTransferSuccessListener() {

            @Override
            public void transferSuccess(int position) {
                // Reads the mAdapter field when the transfer succeeds, not when the listener was
                // built, so it removes the row from whichever adapter the latest search installed.
                mAdapter.remove(position);
            }
        });
        mListView.setOnItemLongClickListener(listener);
    }

    // 获取添加联系人时的前一页传入的Flag参数
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getFlags returns the launch flags of the intent, so callers pass the mode
            // 103/104/105 as flags, not as an extra.
            FLAGS = intent.getFlags();
            // Missing extras default to 0; customerFlag 0 matches no branch in search() or
            // onItemClick and so takes the general search (request id 3) and the FLAGS-based tap
            // handling.
            customerFlag = intent.getIntExtra("searchGroup", 0);
            serverIntentState= intent.getIntExtra("customerIntentState", 0);
        }

    }

    /**
     * Selects the query in search() and the tap handler in onItemClick; the two methods must be
     * kept in step when a new group value is added.
     */
    private int customerFlag = 0;
    /**
     * Used only when customerFlag is 10000, where it is sent as the intent state string, e.g. 5
     * becomes "5".
     */
    private int serverIntentState = 0; 
    // 添加EditTextWatcher
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Swaps the search icon for the clear button as soon as the field holds any text,
            // including only spaces; clearing the text swaps them back.
            if (s != null && s.length() > 0) {
                rl_search.setVisibility(View.GONE);
                rl_clear_content.setVisibility(View.VISIBLE);
            } else {
                rl_search.setVisibility(View.VISIBLE);
                rl_clear_content.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private ResCustomer itembean;
    private QueryIntentCustomersBean intentCustomersBean;

    private QueryLearningCustomersBean learningCustomersBean;
    /**
     * Set by the new/old student dialog to 1 (new) or 2 (old) and read by its OK button. Nothing
     * here resets it to 0, so a later dialog starts with the previous choice still stored.
     */
    private int oldStuStatus = 0;//老学员状态
    private ExitOrderReceiVer exitOrderReceiVer;

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate before the superclass tears the activity
        // down.
        unregisterReceiver(exitOrderReceiVer);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Registers with BaseApplication on each resume and deregisters in onStop, so the activity
        // is listed there only while it is visible.
        BaseApplication.getInstance().addActivity(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        BaseApplication.getInstance().exitActivity(this);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_back:
                finish();
                break;
            // 清空EditText
            case R.id.rl_clear_content:
                // Only clears the field; the watcher then restores the search icon, but the list
                // keeps the last results until the next search.
                et_search_customer.setText("");
                break;
            case R.id.rl_search_button:
                // The keyword is trimmed before sending, so "  Li " is searched as "Li" and an
                // all-space entry becomes an empty keyword.
                search(et_search_customer.getText().toString().trim());
                break;
            default:
                break;
        }

    }

    private void search(String searchContent) {
        // These same paging values are sent by every paged query this method starts.
        int pageIndex = -1;
        int pageCount = 0;
        // Maps customerFlag to a query: 10 sends the general search as request id 0; 16, 17, 18,
        // 23 and 15 send the intention query with states "0", "1", "2", "4" and "6" (id 1); 19 to
        // 22 send the learning query with states 0 to 3 (id 2); anything else sends the general
        // search as id 3. For example, flag 18 sends intent state "2".
        if (customerFlag == 10) {
            requestDataCustomerAll(userId, searchContent);
        } else if(customerFlag == 16){
            requestDataCustomerIntention(userId, "0",searchContent,pageIndex,pageCount);
        } else if(customerFlag == 17){
            requestDataCustomerIntention(userId, "1",searchContent, pageIndex, pageCount);
        } else if(customerFlag == 18){
            requestDataCustomerIntention(userId, "2",searchContent,pageIndex,pageCount);
        } else if(customerFlag == 23){
            requestDataCustomerIntention(userId, "4",searchContent,pageIndex,pageCount);
        } else if(customerFlag == 15){
            requestDataCustomerIntention(userId, "6",searchContent,pageIndex,pageCount);
        } else if(customerFlag == 10000){
            // The state comes from the "customerIntentState" extra instead of a fixed value, so
            // this group can query any state the caller names.
            requestDataCustomerIntention(userId, ""+ serverIntentState,searchContent,pageIndex,pageCount);
        } else if(customerFlag == 19){
            requestDataCustomerReading(userId, 0, searchContent, pageIndex, pageCount);
        } else if(customerFlag == 20){
            requestDataCustomerReading(userId, 1, searchContent, pageIndex, pageCount);
        } else if(customerFlag == 21){
            requestDataCustomerReading(userId, 2, searchContent, pageIndex, pageCount);
        } else if(customerFlag == 22){
            requestDataCustomerReading(userId, 3, searchContent, pageIndex, pageCount);
        } 
        
        else {
            // Same request as flag 10 but tagged id 3, so onCallback builds the rows with
            // setNamePhoneBean instead of setNamePhoneBeanAll.
            requestData(userId, searchContent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_customer;
    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // When the pre-check fails, only the progress view is hidden; parsing below still runs on
        // the same result.
        boolean safe = ActivityUtils.prehandleNetwokdata(this,view, this, id, params, result);
        if (!safe) {
            showProgress(mProgressView, false);
        }
        // 请求接口,获取数据展示
        if (new GsonUtils().getData(result).length() == 0) {

            // A reply whose data part is empty shows the "no contacts" text and hides the list
            // before any typed parsing is tried.
            tv_no_contacts.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            closeloadDialog();
        } else if (result != null && result.length() > 0) {
            // Replies are told apart by the view and id given to the Controler: mListView with ids
            // 0 to 3 comes from the four search requests, and et_search_customer with id 0 comes
            // from seletNewStudent.
            if (view.getId() == mListView.getId()) {
                Gson gson = new Gson();
                // The id 0 reply fills the bean field as well, so the flag 10 search also feeds
                // the default tap branch of onItemClick.
                if (id == 0) {
                    try {
                        bean = new AppSearchCustomersBean();
                        bean = gson.fromJson(result, AppSearchCustomersBean.class);
                        if (bean != null) {
                            // Server code 0 shows the server's message as a toast and code 1 fills
                            // the list; any other code, or a non-numeric code that throws here,
                            // leaves the list as it was. A parse failure is only logged.
                            int code = Integer.parseInt(bean.getCode());
                            switch (code) {
                                case 0:// 服务器处理失败
                                    closeloadDialog();
                                    CommonUtils.showTextToast(context, bean.getMsg());
                                    break;
                                case 1:// 服务器处理成功
                                    closeloadDialog();
                                    if (bean.getData().getCustomers() != null) {
                                        setNamePhoneBeanAll(bean.getData().getCustomers());
                                    }
                                    // namePhonelist was cleared when the request was sent, so an
                                    // empty list here means no customer produced a row and the
                                    // empty text is shown.
                                    if (namePhonelist != null && namePhonelist.size() > 0) {
                                        tv_no_contacts.setVisibility(View.GONE);
                                        mListView.setVisibility(View.VISIBLE);
                                        mAdapter.setListData(namePhonelist);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        tv_no_contacts.setVisibility(View.VISIBLE);
                                        mListView.setVisibility(View.GONE);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        } else {
                            closeloadDialog();
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.toString());
                    }
                } else if(id == 1){
                    try {
                        // Built the same way as the id 0 case, but it reads getCustomerSimpleInfo
                        // and turns each entry into exactly one row.
                        intentCustomersBean = new QueryIntentCustomersBean();
                        intentCustomersBean = gson.fromJson(result, QueryIntentCustomersBean.class);
                        Log.e(TAG, "intentCustomersBean------------>"+intentCustomersBean.toString());
                        if (intentCustomersBean != null) {
                            int code = Integer.parseInt(intentCustomersBean.getCode());
                            switch (code) {
                                case 0:// 服务器处理失败
                                    closeloadDialog();
                                    CommonUtils.showTextToast(context,  intentCustomersBean.getMsg());
                                    break;
                                case 1:// 服务器处理成功
                                    closeloadDialog();
                                    if (intentCustomersBean.getData().getCustomerSimpleInfo()!= null) {
                                        setNamePhoneBeanIntention(intentCustomersBean.getData().getCustomerSimpleInfo());
                                    }
                                    if (namePhonelist != null && namePhonelist.size() > 0) {
                                        tv_no_contacts.setVisibility(View.GONE);
                                        mListView.setVisibility(View.VISIBLE);
                                        mAdapter.setListData(namePhonelist);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        tv_no_contacts.setVisibility(View.VISIBLE);
                                        mListView.setVisibility(View.GONE);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        } else {
                            closeloadDialog();
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.toString());
                    }
                } else if(id == 2){
                    try {
                        learningCustomersBean = new QueryLearningCustomersBean();
                        learningCustomersBean = gson.fromJson(result, QueryLearningCustomersBean.class);
                        if (learningCustomersBean != null) {
                            int code = Integer.parseInt(learningCustomersBean.getCode());
                            switch (code) {
                                case 0:// 服务器处理失败
                                    closeloadDialog();
                                    CommonUtils.showTextToast(context, learningCustomersBean.getMsg());
                                    break;
                                case 1:// 服务器处理成功
                                    closeloadDialog();
                                    if (learningCustomersBean.getData().getCustomerLearnSimpleInfo()  != null) {
                                        setNamePhoneBeanReading(learningCustomersBean.getData().getCustomerLearnSimpleInfo() );
                                    }
                                    if (namePhonelist != null && namePhonelist.size() > 0) {
                                        tv_no_contacts.setVisibility(View.GONE);
                                        mListView.setVisibility(View.VISIBLE);
                                        mAdapter.setListData(namePhonelist);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        tv_no_contacts.setVisibility(View.VISIBLE);
                                        mListView.setVisibility(View.GONE);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        } else {
                            closeloadDialog();
                        }
                    } catch (Exception e) {
                        TLog.e(TAG, e.toString());
                    }
                } else if (id == 3) {
                    try {
                        // Parsed into the same bean field as id 0, so the default branch of
                        // onItemClick sees the result of whichever general search ran last.
                        bean = new AppSearchCustomersBean();
                        bean = gson.fromJson(result, AppSearchCustomersBean.class);
                        if (bean != null) {
                            int code = Integer.parseInt(bean.getCode());
                            switch (code) {
                                case 0:// 服务器处理失败
                                    closeloadDialog();
                                    CommonUtils.showTextToast(context, bean.getMsg());
                                    break;
                                case 1:// 服务器处理成功
                                    closeloadDialog();
                                    if (bean.getData().getCustomers() != null) {
                                        // setNamePhoneBean applies the same default-phone rule as
                                        // setNamePhoneBeanAll.
                                        setNamePhoneBean(bean.getData().getCustomers());
                                    }
                                    if (namePhonelist != null && namePhonelist.size() > 0) {
                                        tv_no_contacts.setVisibility(View.GONE);
                                        mListView.setVisibility(View.VISIBLE);
                                        mAdapter.setListData(namePhonelist);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        tv_no_contacts.setVisibility(View.VISIBLE);
                                        mListView.setVisibility(View.GONE);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (view.getId() == et_search_customer.getId()) {
                // Reply to the link request from seletNewStudent: on code 1 the server's
                // ResCustomer is passed on to SignUpPayActivity under "customerBean".
                if (id == 0) {
                    GsonUtils gsonUtils = new GsonUtils();
                    // The outer check reads the code through GsonUtils; a non-1 code shows the
                    // server message and skips parsing, so the inner switch only ever sees code 1.
                    if (gsonUtils.getCode(result) == 1) {
                        Gson gson = new Gson();
                        CustomerLinkStucodeBean customerLinkStucodeBean = new CustomerLinkStucodeBean();
                        try {
                            customerLinkStucodeBean = gson.fromJson(result, CustomerLinkStucodeBean.class);
                            if (customerLinkStucodeBean != null) {
                                int code = Integer.parseInt(customerLinkStucodeBean.getCode());
                                switch (code) {
                                    case 1:// 服务器处理成功
                                        Intent intent = new Intent(this, SignUpPayActivity.class);
                                        intent.putExtra("customerBean", customerLinkStucodeBean.getData().getResCustomer());
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            closeloadDialog();
                        }
                        closeloadDialog();
                    } else {
                        closeloadDialog();
                        CommonUtils.showTextToast(context, gsonUtils.getMsg(result));
                    }
                }
            }

        }

    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // A failed request only closes the loading dialog; the list and the empty text keep their
        // last state.
        closeloadDialog();
    }


    public void requestDataCustomerAll(String userId, String keyWords) {
        showloadDialog(getString(R.string.load_prompt));
        // Clearing first and then wrapping the same list in a new adapter means the screen empties
        // at once while the request is in flight.
        namePhonelist.clear();
        mAdapter = new CustomerAdapter(context, namePhonelist);
        mListView.setAdapter(mAdapter);
        /******************* 发送页面请求 ******************************/
        REQAppSearchCustomers reqQueryCustomers = new REQAppSearchCustomers(userId, keyWords);
        CacheParams param = new CacheParams(ApiUtils.Login(reqQueryCustomers.getRequestParams()));
        // The Controler gets mListView and id 0 so the reply is routed to the id 0 branch of
        // onCallback and parsed as AppSearchCustomersBean.
        mControler = new Controler(context, mListView, 0, param, this);
    }
    
    public void requestDataCustomerIntention(String userId,String intentState, String keyWords,
                                         int pageIndex, int pageCount) {
        showloadDialog(getString(R.string.load_prompt));
        namePhonelist.clear();
        mAdapter = new CustomerAdapter(context, namePhonelist);
        mListView.setAdapter(mAdapter);
        /******************* 发送页面请求 ******************************/
        REQQueryIntentCustomers reqQueryCustomers = new REQQueryIntentCustomers(userId, intentState, keyWords,
                pageIndex, pageCount);
        CacheParams param = new CacheParams(ApiUtils.Login(reqQueryCustomers.getRequestParams()));
        // The response is stored in intentCustomersBean.
        mControler = new Controler(context, mListView, 1, param, this);
    }
    
    public void requestDataCustomerReading(String userId,int learnState, String keyWords,
                                         int pageIndex, int pageCount) {
        showloadDialog(getString(R.string.load_prompt));
        namePhonelist.clear();
        mAdapter = new CustomerAdapter(context, namePhonelist);
        mListView.setAdapter(mAdapter);
        /******************* 发送页面请求 ******************************/
        REQQueryLearningCustomers reqQueryCustomers = new REQQueryLearningCustomers(userId, learnState, keyWords,
                pageIndex, pageCount);
        CacheParams param = new CacheParams(ApiUtils.Login(reqQueryCustomers.getRequestParams()));
        // The response is stored in learningCustomersBean.
        mControler = new Controler(context, mListView, 2, param, this);
    }


    public void requestData(String userId, String keyWords) {
        showloadDialog(getString(R.string.load_prompt));
        namePhonelist.clear();
        mAdapter = new CustomerAdapter(context, namePhonelist);
        mListView.setAdapter(mAdapter);
        /******************* 发送页面请求 ******************************/
        REQAppSearchCustomers reqQueryCustomers = new REQAppSearchCustomers(userId, keyWords);
        CacheParams param = new CacheParams(ApiUtils.Login(reqQueryCustomers.getRequestParams()));
        // Id 3 routes the reply to the branch that uses setNamePhoneBean; it is otherwise the same
        // request as requestDataCustomerAll.
        mControler = new Controler(context, mListView, 3, param, this);
    }
    
    /**
     * Returns false at the first non-digit character and true otherwise, so "123" gives true,
     * "12a" stops at 'a' and gives false, and a string with no characters gives true. Each checked
     * character is printed to standard output.
     */
    public boolean isNumeric(String value) {
        for(int i = 0; i < value.length(); i++) {
        System.out.println(value.charAt(i));
            if(false == Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void setNamePhoneBeanAll(List<ResCustomer> resCustomer) {
        // A customer adds its row once for each phone whose isDefault is 1, and that phone's
        // number is set on the row. A customer with no phone flagged 1 adds no row, and two
        // flagged phones add the same row object twice.
        for (int i = 0; i < resCustomer.size(); i++) {

            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getStuName());
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId() + "");

            for (int j = 0; j < resCustomer.get(i).getResPhones().size(); j++) {

                // getResPhones is read without a null check, so a customer without a phone list
                // throws; in onCallback that exception is caught and logged.
                if (resCustomer.get(i).getResPhones().get(j).getIsDefault() == 1) {
                    namePhoneBean.setLinkManPhone(resCustomer.get(i).getResPhones().get(j).getLinkManPhone());
                    // 将获取到的客户姓名，手机号添加到集合
                    namePhonelist.add(namePhoneBean);
                }
            }
        }

    }
    /**
     * Adds exactly one row per customer, in server order.
     */
    public void setNamePhoneBeanIntention(List<CustomerSimpleInfo> resCustomer) {
        for (int i = 0; i < resCustomer.size(); i++) {

            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId());
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getCustomerName());
            namePhoneBean.setLinkManPhone(resCustomer.get(i).getCustomerPhone());
            // 将获取到的客户姓名，手机号添加到集合
            namePhonelist.add(namePhoneBean);
        }

    }
    /**
     * Adds exactly one row per customer, in server order.
     */
    public void setNamePhoneBeanReading(List<CustomerLearnSimpleInfo> resCustomer) {
        for (int i = 0; i < resCustomer.size(); i++) {

            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId());
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getCustomerName());
            namePhoneBean.setLinkManPhone(resCustomer.get(i).getCustomerPhone());
            // 将获取到的客户姓名，手机号添加到集合
            namePhonelist.add(namePhoneBean);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
        // Intention groups (16, 17, 18, 23, 10000, 15) and learning groups (19 to 22) open the
        // customer detail screen with the tapped row's id. Every other group, including 10 and 0,
        // uses the parsed general search reply and FLAGS.
        if(customerFlag == 16){
            intentSearchCustomerIntention(customerFlag, positon);
        } else if(customerFlag == 17){
            intentSearchCustomerIntention(customerFlag, positon);
        } else if(customerFlag == 18){
            intentSearchCustomerIntention(customerFlag, positon);
        } else if(customerFlag == 23){
            intentSearchCustomerIntention(customerFlag, positon);
        } else if(customerFlag == 10000){
            intentSearchCustomerIntention(customerFlag, positon);
        } else if(customerFlag == 15){
            intentSearchCustomerIntention(customerFlag, positon);
        } else if(customerFlag == 19){
            intentSearchCustomerReading(customerFlag, positon);
        } else if(customerFlag == 20){
            intentSearchCustomerReading(customerFlag, positon);
        } else if(customerFlag == 21){
            intentSearchCustomerReading(customerFlag, positon);
        } else if(customerFlag == 22){
            intentSearchCustomerReading(customerFlag, positon);
        }  else {
            // Here the tapped row's customer id is looked up in bean.getData().getCustomers(), the
            // raw server list.
            if (bean != null) {
                if (bean.getData() != null) {
                    NamePhoneBean row = (NamePhoneBean) parent.getItemAtPosition(positon);
                    itembean = null;
                    // The loop compares ids as strings, since rows store the id with + "". If no
                    // customer matches, itembean stays null.
                    for (ResCustomer customer : bean.getData().getCustomers()) {
                        if ((customer.getCustomerId() + "").equals(row.getCustomerId())) {
                            itembean = customer;
                            break;
                        }
                    }
                    // 105 and any unlisted flag return the match to the caller with result code 11
                    // and close the screen; 103 goes on to sign-up; 104 opens the detail screen.
                    if (FLAGS == 105) {
                        Intent intent = new Intent();
                        intent.putExtra("customerBean", itembean);
                        setResult(11, intent);
                        finish();
                    } else if (FLAGS == 103) {
                        // An oldStuStatus of 0 on the customer opens the new/old student dialog;
                        // any other value, or no match, opens SignUpPayActivity directly with
                        // itembean.
                        if (itembean != null && itembean.getOldStuStatus() == 0) {
                            dialogSelectStudent();
                        } else {
                            Intent intentNor = new Intent(context, SignUpPayActivity.class);
                            intentNor.putExtra("customerBean", itembean);
                            startActivity(intentNor);
                        }

                    } else if (FLAGS == 104) {
                        SortModel model = new SortModel();
                        // Only the customer id is copied into the SortModel passed to the detail
                        // screen, together with the current customerFlag.
                        model.setCustomerId(itembean.getCustomerId() + "");
                        CustomerDetailActivity.start(this, false, customerFlag, model);

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("customerBean", itembean);
                        setResult(11, intent);
                        finish();
                    }
                }
            }
        }
        
    }
    
    /**
     * Reads the customer id from the tapped row of the list.
     */
    public void intentSearchCustomerIntention(int customerFlag, int positon) {
        SortModel model = new SortModel();
        model.setCustomerId(((NamePhoneBean) mListView.getItemAtPosition(positon)).getCustomerId());
        CustomerDetailActivity.start(this, false, customerFlag, model);
    }
    
    public void intentSearchCustomerReading(int customerFlag, int positon) {
        SortModel model = new SortModel();
        model.setCustomerId(((NamePhoneBean) mListView.getItemAtPosition(positon)).getCustomerId());
        CustomerDetailActivity.start(this, false, customerFlag, model);
    }

    public void dialogSelectStudent(){

        // Each button handler stores its choice in the oldStuStatus field and swaps the two radio
        // images; OK acts on the stored choice and then dismisses, so pressing OK with no choice
        // made only closes the dialog.
        final StudentSelectDialogBuilder cancel_dialogBuilder = StudentSelectDialogBuilder.getInstance(context);

        final ImageView iv_new_student = (ImageView) cancel_dialogBuilder.findViewById(R.id.iv_new_student);
        final ImageView iv_old_student = (ImageView) cancel_dialogBuilder.findViewById(R.id.iv_old_student);
        TextView view = (TextView) cancel_dialogBuilder.findViewById(R.id.tv_ok);

        cancel_dialogBuilder
                .isCancelableOnTouchOutside(true)
                .setCloseImg(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                }).setNewStudent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_new_student.setImageResource(R.drawable.gray_radio_checked);
                iv_old_student.setImageResource(R.drawable.icon_white_wait);
                // Value 1 makes OK call seletNewStudent, which sends it to the server as the link
                // status.
                oldStuStatus = 1;
            }
        }).setOldStudent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldStuStatus = 2;
                iv_new_student.setImageResource(R.drawable.icon_white_wait);
                iv_old_student.setImageResource(R.drawable.gray_radio_checked);
            }
        }).setOk(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only 1 and 2 trigger an action; both paths rely on itembean having been set by
                // the tap that opened the dialog.
                if (oldStuStatus == 1) {
                    seletNewStudent();
                } else if (oldStuStatus == 2) {
                    selectOldStudent();
                }
                cancel_dialogBuilder.dismiss();
            }
        })
                .show();


    }


    public void seletNewStudent() {
        /******************* 发送页面请求 ******************************/
        showloadDialog();
        // bean and itembean are both dereferenced here, so this path must only run after a general
        // search reply and a matched row tap.
        Log.e(TAG, "bean--->"+bean.toString());
        // Sends the customer id as a string, the chosen status (1 on this path) and the customer's
        // student code.
        REQCustomerLinkStucode reqCustomerLinkStucode = new REQCustomerLinkStucode(userId, itembean.getCustomerId() + "",oldStuStatus,itembean.getStudentCode());
        CacheParams param = new CacheParams(ApiUtils.Login(reqCustomerLinkStucode.getRequestParams()));
        // et_search_customer is passed as the view and 0 as the id so that onCallback handles the
        // reply in its link branch, not as a list reply.
        mControler = new Controler(context, et_search_customer, 0, param, this);
        TLog.e(TAG, "param.path---=-=-=--------->" + param.path);

    }


    public void selectOldStudent() {
        //       跳转到关联学员页面，学员基本信息
        CustomerInfoBean bean = new CustomerInfoBean();
        // Builds the student info for the linking screen; sex is copied only when it is 1 or 2, so
        // any other value leaves the bean's default.
        bean.setStudentName(itembean.getStuName());
        bean.setCustomerId(itembean.getCustomerId());
        if(itembean.getStuSex() == 1){
            bean.setStudentSex(1);
        } else if(itembean.getStuSex() == 2){
            bean.setStudentSex(2);
        }

        String cutomerPhone="";
        // Uses the first phone in the list, whatever its default flag, and an empty string when
        // there are no phones.
        if(itembean.getResPhones() != null && itembean.getResPhones().size() > 0){
            cutomerPhone = itembean.getResPhones().get(0).getLinkManPhone();
        }
        bean.setParentPhone(cutomerPhone);
        // A copy is sent instead of itembean, so marking it as old student below does not change
        // the customer still held in bean's list.
        ResCustomer customer1 = addCustomerBean();
        Intent intent1 = new Intent(context, NumberRelateActivity.class);
        intent1.putExtra("CustomerInfoBean", bean);
        // The copy is marked 2, matching the dialog's old-student choice, and sent with
        // transferFlag "selectOldStudent".
        customer1.setOldStuStatus(2);
        intent1.putExtra("transferFlag", "selectOldStudent");
        intent1.putExtra("customerBean", customer1);
        startActivity(intent1);
    }

    public void setNamePhoneBean(List<ResCustomer> resCustomer) {
        for (int i = 0; i < resCustomer.size(); i++) {

            NamePhoneBean namePhoneBean = new NamePhoneBean();
            namePhoneBean.setCusLinkMan(resCustomer.get(i).getStuName());
            namePhoneBean.setCustomerId(resCustomer.get(i).getCustomerId() + "");

            for (int j = 0; j < resCustomer.get(i).getResPhones().size(); j++) {

                if (resCustomer.get(i).getResPhones().get(j).getIsDefault() == 1) {
                    namePhoneBean.setLinkManPhone(resCustomer.get(i).getResPhones().get(j).getLinkManPhone());
                    // 将获取到的客户姓名，手机号添加到集合
                    namePhonelist.add(namePhoneBean);
                }
            }
        }

    }

    /**
     * Copies each field of itembean one by one into a new ResCustomer; the phone and remark lists
     * are passed through the setters rather than rebuilt here. itembean must not be null.
     */
    public ResCustomer addCustomerBean() {
        ResCustomer customer1 = new ResCustomer();
        customer1.setCreateTime(itembean.getCreateTime());
        customer1.setCreateUserId(itembean.getCreateUserId());
        customer1.setCustomerId(itembean.getCustomerId());
        customer1.setCustomerOwnerId(itembean.getCustomerOwnerId());
        customer1.setCustomerOwnerName(itembean.getCustomerOwnerName());
        customer1.setGroup(itembean.getGroup());
        customer1.setPermitDele(itembean.getPermitDele());
        customer1.setResPhones(itembean.getResPhones());
        customer1.setResRemarks(itembean.getResRemarks());
        customer1.setStuCourse(itembean.getStuCourse());
        customer1.setStuGrade(itembean.getStuGrade());
        customer1.setStuName(itembean.getStuName());
        customer1.setStuSchool(itembean.getStuSchool());
        customer1.setStuSex(itembean.getStuSex());
        customer1.setUpdateTime(itembean.getUpdateTime());
        customer1.setStudentCode(itembean.getStudentCode());
        customer1.setOldStuStatus(itembean.getOldStuStatus());
        return customer1;
    }

    /**
     * 刷新当前数据
     */
    @Subscribe
    public void onEvent(RefreshCustomerEvent event) {
        // Reruns whatever search the current group and trimmed field text select, which clears and
        // rebuilds the list from a new server reply.
        search(et_search_customer.getText().toString().trim());
    }
}
