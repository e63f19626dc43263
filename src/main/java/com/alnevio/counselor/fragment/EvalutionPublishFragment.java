/*
 * Shows the papers already published to one customer as a flat list and opens the share screen for
 * the tapped paper. onCreateView reads userId, customerId and customerName from the arguments and
 * calls getInfo, which also runs again each time the fragment is unhidden. getInfo sends a request
 * tagged with id 1, with this fragment as the callback. onCallback parses the reply, flattens its
 * grade-to-paper tree with getRecombinationBean, stores the rows in listBeanMyList and passes them
 * to setData. onItemClick reads the same rows by position, so it depends on the last successful
 * reply.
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
import com.alnevio.counselor.activity.EvaluationShareActivity;
import com.alnevio.counselor.adapter.EvaluationPublisAdapter;
import com.alnevio.counselor.bean.QueryTpsPaperListBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.frame.IEnActivity;
import com.alnevio.counselor.mybean.QueryTpsPaperListBeanMy;
import com.alnevio.counselor.network.ActivityUtils;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.utils.TLog;

import java.util.ArrayList;
import java.util.List;

import message.tpspapper.data.TpsGradePapper;
import message.tpspapper.data.TpsPapper;
import message.tpspapper.msg.REQQueryTpsPaperList;

/**
 * =========省略版功能说明==========
 * <p/>
 * 我 的 测 评:已发布
 * <p/>
 * ====================
 */
public class EvalutionPublishFragment extends Fragment implements Callback.ICallback,AdapterView.OnItemClickListener{
    private ListView lv_evaluation_publish;
    /**
     * Tag for the TLog line that records the request path.
     */
    private String TAG ="EvalutionPublishFragment";
    private Context context;
    private String userId;
    private int customerId;
    private TextView tv_label;
    /**
     * Flattened rows from the last successful reply; onItemClick indexes it with the ListView
     * position, which works because this list has no header view.
     */
    private List<QueryTpsPaperListBeanMy> listBeanMyList;
    /**
     * Created on the first setData call and reused for every later refresh.
     */
    private EvaluationPublisAdapter publisAdapter;
    private String customerName;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown again with show() gets no new onCreateView, so the list is
        // reloaded here instead.
        if(!hidden) {
            getInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // getArguments() must have been set before the fragment is attached, or the getString call
        // below throws a NullPointerException.
        Bundle bundle = getArguments();
        userId = bundle.getString("userId");
        customerId = bundle.getInt("customerId");
        customerName = bundle.getString("customerName");
        View  contentView= inflater.inflate(R.layout.fram_evaluation_publish, null);
        lv_evaluation_publish = (ListView) contentView.findViewById(R.id.lv_evaluation_publish);
        tv_label = (TextView) contentView.findViewById(R.id.tv_label);
        // The listener is set and the first load started here, after both views are found, because
        // onCallback and onItemClick use them.
        lv_evaluation_publish.setOnItemClickListener(this);
        getInfo();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求已发布数据
     */
    public void getInfo() {
        ((EvaluationActivity)getActivity()).showloadDialog(getString(R.string.load_prompt));
        // The request is built from the userId and customerId read in onCreateView; the last
        // argument to Controler, 1, is the id that onCallback checks.
        REQQueryTpsPaperList sellorInfo = new REQQueryTpsPaperList(userId,customerId);
        CacheParams param = new CacheParams(ApiUtils.NetParams(sellorInfo.getRequestParams()));
        TLog.e(TAG, "param---->" + param.path);
        new Controler(getActivity(), null, 1, param, this);
    }

    /**
     * 已发布列表点击进入
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, EvaluationShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("customerId",customerId);
        bundle.putString("paperId",listBeanMyList.get(position).getPaperID());
        bundle.putString("paperType",listBeanMyList.get(position).getPaperType());
        bundle.putString("customerName",customerName);
        bundle.putString("subjectName",listBeanMyList.get(position).getSubjectName());
        bundle.putString("paperName",listBeanMyList.get(position).getPaperName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // A reply that arrives after the fragment has been detached is dropped, because the casts
        // below need a host activity.
        if (getActivity() == null) {
            return;
        }
        ((EvaluationActivity)getActivity()).closeloadDialog();
        // The common network pre-handling runs before the empty check, so an empty reply still
        // closes the dialog and goes through it.
        ActivityUtils.prehandleNetwokdata((IEnActivity) getActivity(), view, this, id, params, result);
        if (result.isEmpty()) {
            return;
        }
        if (id == 1) {
            QueryTpsPaperListBean queryTpsPaperListBean = new QueryTpsPaperListBean();
            try {
                Gson gson = new Gson();
                queryTpsPaperListBean = gson.fromJson(result, QueryTpsPaperListBean.class);
                // The reply code comes as a string; only code 1 changes the list, and any other
                // code leaves the screen as it was.
                int code = Integer.parseInt(queryTpsPaperListBean.getCode());
                switch (code) {
                    case 1:
                        listBeanMyList = getRecombinationBean(queryTpsPaperListBean);
                        // getRecombinationBean never returns null, so this branch runs when the
                        // reply held no papers; the label becomes visible and the adapter gets an
                        // empty list.
                        if(listBeanMyList==null||listBeanMyList.size()==0){
                            tv_label.setVisibility(View.VISIBLE);
                            setData(new ArrayList<QueryTpsPaperListBeanMy>());
                        }else{
                            tv_label.setVisibility(View.GONE);
                            setData(listBeanMyList);
                        }
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // Only the loading dialog is closed here; the list keeps its old contents.
        if (getActivity() != null) {
            ((EvaluationActivity)getActivity()).closeloadDialog();
        }
    }

    /**
     * 重新封装数据
     */
    public List<QueryTpsPaperListBeanMy> getRecombinationBean(QueryTpsPaperListBean queryTpsPaperListBean){
        // Turns the grade to paper tree into one row per paper, and copies the grade's name into
        // each row; for example, grades with 3 and 0 papers give 3 rows.
        List<QueryTpsPaperListBeanMy> listBeanMyList = new ArrayList<>();
        if(queryTpsPaperListBean!=null&& queryTpsPaperListBean.getData()!=null){
            List<TpsGradePapper> gradePapperList = queryTpsPaperListBean.getData().getGradePapperList();
            // Grades and paper lists that are null or empty add no rows, so the result is empty
            // but never null.
            if(gradePapperList!=null&&gradePapperList.size()>0){
                for(int i = 0;i<gradePapperList.size();i++){
                    List<TpsPapper> paperList = gradePapperList.get(i).getPaperList();
                    if(paperList!=null&&paperList.size()>0){
                        for(int j = 0;j<paperList.size(); j++){
                            QueryTpsPaperListBeanMy queryTpsPaperListBeanMy = new QueryTpsPaperListBeanMy();
                            queryTpsPaperListBeanMy.setGradeName(gradePapperList.get(i).getGradeName()); //年级
                            queryTpsPaperListBeanMy.setPaperName(paperList.get(j).getPaperName());  //问卷名字
                            queryTpsPaperListBeanMy.setPaperID(paperList.get(j).getPaperID());      //问卷ID
                            queryTpsPaperListBeanMy.setPaperType(paperList.get(j).getPaperType());  //问卷类型
                            queryTpsPaperListBeanMy.setSubjectName(paperList.get(j).getSubjectName());  //科目
                            listBeanMyList.add(queryTpsPaperListBeanMy);
                        }
                    }

                }
            }
        }
        return listBeanMyList;
    }

    /**
     * 获取数据进行展示
     */
    public void setData(List<QueryTpsPaperListBeanMy> list){
        // The adapter needs context, which is set in onCreateView before any reply can arrive.
        if(publisAdapter==null){
            publisAdapter= new EvaluationPublisAdapter(context);
        }
        publisAdapter.setData(list);
        // The adapter is set again after each refresh so that the list shows the new rows.
        lv_evaluation_publish.setAdapter(publisAdapter);
    }




}
