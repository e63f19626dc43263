/*
 * Loads a customer's past test papers, flattens them into one row per paper and shows them in a
 * list; tapping a row opens WebViewActivity with that paper's test URL. getInfo sends the request
 * when the view is created and again whenever the fragment is shown after being hidden, and
 * onCallback handles its reply under id 1. The fragment needs an arguments bundle with userId and
 * customerId, and it must be hosted by an EvaluationActivity because the dialog calls cast the
 * activity to it.
 */
package com.alnevio.counselor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.EvaluationActivity;
import com.alnevio.counselor.activity.WebViewActivity;
import com.alnevio.counselor.adapter.EvaluationOrderAdapter;
import com.alnevio.counselor.bean.QTpsPaperHistoryListBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.IEnActivity;
import com.alnevio.counselor.mybean.QTpsPaperHistoryListBeanMy;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.utils.TLog;

import java.util.ArrayList;
import java.util.List;

import message.tpspapper.data.TpsGradeHistoryPapper;
import message.tpspapper.data.TpsHisoryPapper;
import message.tpspapper.msg.REQTpsPaperHistoryList;

public class EvalutionOrderFragment extends Fragment implements Callback.ICallback, AdapterView.OnItemClickListener {
    private Context context;
    private ListView lv_evaluation_order;
    private EvaluationOrderAdapter orderAdapter;
    private String userId;
    private int customerId;
    private String customerName;
    private String TAG = "EvalutionOrderFragment";
    private TextView tv_label;
    /**
     * Rows from the last successful load, read by onItemClick; a row position indexes straight
     * into it, since the list has no header.
     */
    private List<QTpsPaperHistoryListBeanMy> paperListBeanMy;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refetches the history, so the list is reloaded each time it
        // becomes visible.
        if (!hidden) {
            getInfo();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        Bundle bundle = getArguments();
        // getArguments must not be null here; userId and customerId go into the request built by
        // getInfo.
        userId = bundle.getString("userId");
        customerId = bundle.getInt("customerId");
        customerName = bundle.getString("customerName");


        View contentView = inflater.inflate(R.layout.fram_evaluation_order,null);
        lv_evaluation_order = (ListView)contentView.findViewById(R.id.lv_evaluation_order);
        tv_label = (TextView)contentView.findViewById(R.id.tv_label);
        lv_evaluation_order.setOnItemClickListener(this);
        getInfo();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //获取过往测试列表


    public void getInfo(){
        ((EvaluationActivity)getActivity()).showloadDialog(getString(R.string.load_prompt));
        REQTpsPaperHistoryList paperHistoryList = new REQTpsPaperHistoryList(userId,
                customerId);
        CacheParams param = new CacheParams(ApiUtils.NetParams(paperHistoryList.getRequestParams()));
        TLog.e(TAG, "param---->" + param.path);
        // No view is passed, so onCallback tells the reply apart only by id 1.
        new Controler(getActivity(), null, 1, param, this);
    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // A reply arriving after the fragment has detached is dropped before the activity cast.
        if (getActivity() == null) {
            return;
        }
        ((EvaluationActivity)getActivity()).closeloadDialog();
        ActivityUtils.prehandleNetwokdata((IEnActivity) getActivity(), view, this, id, params, result);
        // The whole reply is parsed as QTpsPaperHistoryListBean and only code 1 updates the list;
        // a parse failure or non-numeric code is caught, leaving earlier rows in place.
        if (!result.isEmpty()) {
            if (id == 1) {
                QTpsPaperHistoryListBean bean = new QTpsPaperHistoryListBean();
                try {
                    Gson gson = new Gson();
                    bean = gson.fromJson(result, QTpsPaperHistoryListBean.class);
                    int code = Integer.parseInt(bean.getCode());

                    switch (code) {
                        case 1:
                            // setData receives a second list built from the same bean, with the
                            // same rows in the same order as paperListBeanMy, so click positions
                            // still match.
                            paperListBeanMy = getRecombinationBean(bean);
                            // With no papers the label is shown and the adapter is emptied, so
                            // no earlier rows stay on screen.
                            if(paperListBeanMy==null || paperListBeanMy.size()==0){
                                tv_label.setVisibility(View.VISIBLE);
                                setData(getRecombinationBean(bean));
                            }else{
                                tv_label.setVisibility(View.GONE);
                                setData(getRecombinationBean(bean));
                            }

                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {}
            }

        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // The dialog is closed only while attached; the list keeps its previous rows.
        if (getActivity() != null) {
            ((EvaluationActivity)getActivity()).closeloadDialog();
        }
    }

    /**
     * Copies each paper of each grade into a flat row tagged with its grade name, e.g. grades with
     * 2 and 3 papers give 5 rows in grade order. A null bean, data or paper list is skipped, so
     * the result is never null.
     */
    public List<QTpsPaperHistoryListBeanMy> getRecombinationBean(QTpsPaperHistoryListBean bean){
        List<QTpsPaperHistoryListBeanMy> paperListBeanMy = new ArrayList<>();
        if (bean != null && bean.getData() != null) {
            List<TpsGradeHistoryPapper> gradeHisoryList = bean.getData().getGradeHisoryPapperList();
            if (gradeHisoryList != null && gradeHisoryList.size() > 0) {
                for (int i = 0; i < gradeHisoryList.size(); i++) {
                    List<TpsHisoryPapper> paperList = gradeHisoryList.get(i).getPaperList();
                    if (paperList != null && paperList.size() > 0) {
                        for (int j = 0; j < paperList.size(); j++) {
                            QTpsPaperHistoryListBeanMy beanMy = new QTpsPaperHistoryListBeanMy();
                            beanMy.setGradeName(gradeHisoryList.get(i).getGradeName());
                            beanMy.setPaperType(paperList.get(j).getPaperType());
                            beanMy.setCreateTime(paperList.get(j).getCreateTime());
                            beanMy.setTestID(paperList.get(j).getTestID());
                            beanMy.setSubjectName(paperList.get(j).getSubjectName());
                            beanMy.setPaperName(paperList.get(j).getPaperName());
                            beanMy.setPaperID(paperList.get(j).getPaperID());
                            beanMy.setPapperTestUrl(paperList.get(j).getPapperTestUrl());
                            paperListBeanMy.add(beanMy);
                        }
                    }
                }
            }
        }
        return paperListBeanMy;
    }

    /**
     * The adapter is created once and refilled on each load, then attached to the list again.
     */
    public void setData(List<QTpsPaperHistoryListBeanMy> list){
        if(orderAdapter==null){
            orderAdapter = new EvaluationOrderAdapter(context);
        }
        orderAdapter.setData(list);
        lv_evaluation_order.setAdapter(orderAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

       Intent intent = new Intent(context,WebViewActivity.class);
       intent.putExtra("flag","EvalutionOrderFragment");
       // The URL comes from paperListBeanMy, the list stored by the last successful load.
       intent.putExtra("papperTestUrl",paperListBeanMy.get(position).getPapperTestUrl());
       intent.putExtra("title_name","过往测试");
       startActivity(intent);
    }
}
