/*
 * Screen that lists a customer's teacher feedback entries and opens each one in a web view.
 * initDatas reads customerId from the intent and requests feedback through
 * Api.queryCustomerTeafeedback. On success, recombinationData flattens the year, day and entry
 * groups into listTeaFeBa, which TeacherFeedbackAdapter shows. Tapping a row starts
 * WebViewActivity with the customer id, the student code from shared preferences, and that row's
 * teacher, school and lesson values. A second path, getData through a Controler to onCallback,
 * parses the same reply shape from JSON and fills the list the same way. Both paths share
 * listTeaFeBa and myAdapter.
 */
package com.alnevio.counselor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnevio.counselor.R;
import com.alnevio.counselor.bean.QueryCustomerTeaFeedbacksBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.mybean.TeacherFeedBackMyBean;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.utils.SharedPreferenceUtil;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import message.customerextdata.data.CustomerYearFeedBacks;
import message.customerextdata.data.FeedBackSimpleInfo;
import message.customerextdata.msg.REQQueryCustomerTeaFeedbacks;
import message.customerextdata.msg.RESQueryCustomerTeaFeedbacks;

/*
 * 教师反馈
 */
public class TeacherFeedbackActivity extends BaseActivity {
    // 返回按钮
    private RelativeLayout rl_top_back;
    /**
     * Hidden in initTopBar; its clicks reach onClick, which ignores them.
     */
    private RelativeLayout rl_top_right;
    // 返回图标
    private ImageView iv_left_image;
    // 标题
    private TextView tv_top_title;

    /**
     * Stays 0 when the intent lacks the extra, and that 0 is then sent in the request.
     */
    private int customerId = 0;

    private ListView lv_feedbackinfo;
    private Context context;
    /**
     * Created on the first successful reply and reused for every later one.
     */
    private TeacherFeedbackAdapter myAdapter;
    private String tag = "TeacherFeedbackActivity";
    // 教师反馈
    private List<TeacherFeedBackMyBean> listTeaFeBa;

    /**
     * Sent empty in both requests. The detail screen gets the code CustomerDetailActivity saved in
     * shared preferences instead.
     */
    private String stuCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = TeacherFeedbackActivity.this;
        initView();
        initTopBar();

        // Exceptions raised while reading the intent or starting the request become a toast;
        // exceptions later inside the asynchronous handlers are not caught here.
        try {
            initDatas();
        } catch (Exception e) {
            Utils.toast("" + e);
        }
    }

    /**
     * 初始化头部
     */
    private void initTopBar() {
        iv_left_image = (ImageView) findViewById(R.id.iv_left_image);
        rl_top_back = (RelativeLayout) findViewById(R.id.rl_top_back);
        rl_top_right = (RelativeLayout) findViewById(R.id.rl_top_right);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText("教师反馈");
        iv_left_image.setBackgroundResource(R.drawable.icon_title_back);
        rl_top_right.setVisibility(View.GONE);
        rl_top_back.setOnClickListener(this);
        rl_top_right.setOnClickListener(this);
    }

    public void initView() {
        lv_feedbackinfo = (ListView) findViewById(R.id.lv_feedbackinfo);
    }

    public void initDatas() {
        // 获取数据

        Intent intent = getIntent();
        // Without an intent no request is sent, but the item listener below is still installed.
        if (intent != null) {
            customerId = intent.getIntExtra("customerId", 0);
            requestTeacherFeedback();
        }


        // The listener reads listTeaFeBa, which is set only when a reply fills the adapter, so any
        // tappable row has a matching entry.
        lv_feedbackinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击跳转
                TeacherFeedBackMyBean bean = listTeaFeBa.get(position);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("stuCode", SharedPreferenceUtil.getString("stucode", ""));
                intent.putExtra("teacherCode", bean.getTeacherCode());
                intent.putExtra("schoolCode", bean.getSchoolCode());
                intent.putExtra("lessonId", bean.getLessonId());
                intent.putExtra("title_name", "教师反馈详情");
                startActivity(intent);
            }
        });

    }

    private void requestTeacherFeedback() {
        // The dialog opened here is closed in both doSuccess and doFailure, so every finished
        // request closes it.
        showloadDialog();

        // schoolId and stuCode are sent empty; customerId is the only value that changes between
        // requests.
        String schoolId = "";
        Api.queryCustomerTeafeedback(customerId, stuCode, schoolId, new SimpleHanlder<ReturnData<RESQueryCustomerTeaFeedbacks>>() {
            @Override
            protected void doSuccess(ReturnData<RESQueryCustomerTeaFeedbacks> rd, byte[] bytes) {
                closeloadDialog();
                // When the reply arrives but is not a success, the server message is shown and the
                // current rows stay as they are.
                if (rd.isSuccess()) {
                    requestTeacherFeedbackSuccess(rd.getData());
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                // 服务器异常
                closeloadDialog();
                Utils.toast(s);
            }
        });
    }

    private void requestTeacherFeedbackSuccess(RESQueryCustomerTeaFeedbacks data) {

        // Replaces the whole list, so row taps index into the same list that the adapter receives
        // below.
        listTeaFeBa = recombinationData(data.getCustomerYearFeedBacks());

        if (myAdapter == null) {
            myAdapter = new TeacherFeedbackAdapter(context);
        }
        // setAdapter runs on every reply, even when the adapter already exists; setList and
        // notifyDataSetChanged then refresh its rows.
        lv_feedbackinfo.setAdapter(myAdapter);
        myAdapter.setList(listTeaFeBa);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 请求数据方法
     */
    public void getData() {
        // The same query through the Controler framework. lv_feedbackinfo is passed as the view,
        // so onCallback can recognise this reply by that view's id; 1 is the request id.
        showloadDialog();

        String schoolId = "";
        REQQueryCustomerTeaFeedbacks queryStuInfos = new REQQueryCustomerTeaFeedbacks(
                userId, customerId, stuCode, schoolId);
        CacheParams param = new CacheParams(ApiUtils.NetParams(queryStuInfos
                .getRequestParams()));
        new Controler(context, lv_feedbackinfo,
                1, param, this);
        Log.e(tag, "param----->" + param.path);

    }

    @Override
    public void onCallback(int id, View v, CacheParams params, String result) {
        // An empty result only closes the dialog. The inner isEmpty check repeats the outer one,
        // so its branch always has text.
        super.onCallback(id, v, params, result);
        // 服务器没有返回
        if (TextUtils.isEmpty(result)) {
            closeloadDialog();

        } else {
            // 服务器返回数据
            if (!TextUtils.isEmpty(result)) {
                closeloadDialog();

                // Only replies tied to lv_feedbackinfo are parsed; replies for any other view are
                // ignored after the dialog closes.
                if (v.getId() == lv_feedbackinfo.getId()) {
                    QueryCustomerTeaFeedbacksBean qcfb = new QueryCustomerTeaFeedbacksBean();
                    Gson gson = new Gson();
                    // Parse errors are swallowed, and qcfb then keeps the empty bean created
                    // above.
                    try {
                        Type type = new TypeToken<QueryCustomerTeaFeedbacksBean>() {
                        }.getType();
                        qcfb = gson.fromJson(result, type);
                    } catch (Exception e) {
                    }

                    if (qcfb != null) {
                        // Only code 1 rebuilds the list; every other code leaves the current rows
                        // untouched.
                        int code = Integer.parseInt(qcfb.getCode());
                        switch (code) {
                            case 1:
                                // The same rebuild as requestTeacherFeedbackSuccess: flatten,
                                // create the adapter once, then set and refresh it.
                                listTeaFeBa = recombinationData(qcfb.getData().getCustomerYearFeedBacks());

                                if (myAdapter == null) {
                                    myAdapter = new TeacherFeedbackAdapter(context);
                                }
                                lv_feedbackinfo.setAdapter(myAdapter);
                                myAdapter.setList(listTeaFeBa);
                                myAdapter.notifyDataSetChanged();
                                break;
                            default:
                                break;
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this switch then adds the back action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_top_back:
                // 返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_feedback;
    }

    @Override
    public void onFailureCallback(int id, View v, CacheParams params,
                                  String result) {
        super.onFailureCallback(id, v, params, result);
        // The dialog closes before prehandleNetwokdata decides whether the failure can be handled
        // further.
        closeloadDialog();
        boolean safe = ActivityUtils.prehandleNetwokdata(this, v, this, id,
                params, result);
        if (!safe) {
            showProgress(mProgressView, false);
            return;
        }
    }


    // 将按年、日分组的反馈展开为列表项
    public List<TeacherFeedBackMyBean> recombinationData(List<CustomerYearFeedBacks> list) {
        // Walks years, then days, then entries, so the output keeps the server's order, and each
        // entry copies its year and day labels. For example, one year whose two days hold 2 and 1
        // entries gives 3 beans, the first two sharing the first day's label.
        List<TeacherFeedBackMyBean> listBean = new ArrayList<>();
        // A null or empty input gives an empty list, never null.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String year = list.get(i).getYearDate();
                // Null day lists, null day groups and null entry lists are skipped, so a partial
                // reply still yields the entries that are present.
                if (list.get(i).getCustomerDayFeedBacks() != null) {
                    for (int j = 0; j < list.get(i).getCustomerDayFeedBacks().size(); j++) {
                        if (list.get(i).getCustomerDayFeedBacks().get(j) != null
                                && list.get(i).getCustomerDayFeedBacks().get(j).getFeedBackSimpleInfos() != null) {
                            String day = list.get(i).getCustomerDayFeedBacks().get(j).getDayDate();
                            for (int k = 0; k < list.get(i).getCustomerDayFeedBacks().get(j).getFeedBackSimpleInfos().size(); k++) {
                                FeedBackSimpleInfo simpleInfo = list.get(i).getCustomerDayFeedBacks().get(j).getFeedBackSimpleInfos().get(k);
                                TeacherFeedBackMyBean bean = new TeacherFeedBackMyBean();
                                bean.setYearDate(year);
                                bean.setDayDate(day);
                                bean.setFeedBackDate(simpleInfo.getFeedBackDate());
                                bean.setIsNew(simpleInfo.getIsNew());
                                bean.setLessonTypeName(simpleInfo.getLessonTypeName());
                                bean.setTeacherName(simpleInfo.getTeacherName());
                                bean.setLessonId(simpleInfo.getLessonId());
                                bean.setSchoolCode(simpleInfo.getSchoolCode());
                                bean.setTeacherCode(simpleInfo.getTeacherCode());
                                listBean.add(bean);
                            }
                        }
                    }
                }
            }
        }
        return listBean;
    }
}
