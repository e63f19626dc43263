/*
 * Shows one customer's payment orders under three tabs (all, completed, waiting) and handles the
 * order actions that the list adapters call back into. Each tab has its own list and
 * QuickPayAdapter; choosing a tab swaps the adapter on the XListView, so the data of the other
 * tabs stays in place. Every network reply returns to onCallback, which uses the view handed to
 * Controler to tell them apart: payment_list for order queries, cb_all after a class change,
 * cb_gone after a cancel, and cb_wait for payment details. setContext must be called with a
 * PayHistoryActivity before onCreateView, because inflation and every dialog call use that
 * context.
 */
package com.alnevio.counselor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.PayHistoryActivity;
import com.alnevio.counselor.activity.WXEntryActivity1;
import com.alnevio.counselor.adapter.QuickPayAdapter;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Constants;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.view.XListView;

import java.util.ArrayList;
import java.util.List;

import message.order.data.OrderItem;
import message.order.msg.REQCancelOrder;
import message.order.msg.REQChangeStoreOrderClass;
import message.order.msg.REQPayDetail;
import message.order.msg.REQQueryOrders;
import message.order.msg.RESCancelOrder;
import message.order.msg.RESPayDetail;
import message.order.msg.RESQueryOrders;

public class FasterPayFragment extends Fragment implements Callback.ICallback, View.OnClickListener, XListView.OnXListViewListener {
    private Context context;
    private XListView payment_list;
    private LayoutInflater inflater;
    private QuickPayAdapter allAdapter;
    private QuickPayAdapter completeAdapter;
    private QuickPayAdapter noCompleteAdapter;
    /**
     * Backing list for allAdapter; cleared and refilled when a reply with ALLORDER arrives, and
     * trimmed when a cancel succeeds on the all tab.
     */
    private List<OrderItem> allLists = new ArrayList<OrderItem>();
    private List<OrderItem> completeLists = new ArrayList<OrderItem>();
    private List<OrderItem> noCompleteLists = new ArrayList<OrderItem>();
    /**
     * Follows index in onClick; nothing in this class reads it.
     */
    private int fargment = 0;
    /**
     * Selected tab: 0 all, 1 completed, 2 waiting. pressSwitchBg uses it to pick the checkbox and
     * adapter.
     */
    private int index = 0;
    /**
     * These values go to the server as the order state, and are also the request ids for list
     * replies. They run the other way from index, so tab 0 uses ALLORDER 2 and tab 2 uses
     * NOTCOMPLETEORDER 0.
     */
    private int ALLORDER = 2;
    private int COMPLETEORDER = 1;
    private int NOTCOMPLETEORDER = 0;
    private CheckBox cb_all;
    private CheckBox cb_gone;
    private CheckBox cb_wait;
    private String userId;
    private String accessToken;
    private REQQueryOrders reqQueryOrders;
    private RESQueryOrders resQueryOrders;
    private REQChangeStoreOrderClass reqChangeStoreOrderClass;
    private REQCancelOrder reqCancelOrder;
    private REQPayDetail reqPayDetail;
    /**
     * orderSate holds the state of the tab last chosen and goes into every order query; pageIndex
     * stays 0 because load-more is turned off.
     */
    private int pageIndex, pageCount, orderType, orderSate;
    /**
     * Set after a class change or a cancel, so the all tab and the waiting tab load again the next
     * time they are chosen, even if they already hold rows.
     */
    private boolean isgetData = false;
    private boolean isgetWaitData = false;
    private String TAG = "FasterPayFragment";

    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated from the context given to setContext, not from the inflater
        // passed in, so setContext must come first.
        View view = LayoutInflater.from(context).inflate(R.layout.fram_faster_pay, null);
        //初始化View
        initViews(view);
        //请求初始化数据
        initData();
        return view;
    }


    /**
     * 初始化基础数据
     */
    private void initData() {
        //获取用户信息
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        accessToken = sp.getString("accessToken", "");
        // The first query fetches state 2 (ALLORDER) with pageIndex 0 and pageCount 5000; no later
        // call changes the page index.
        pageIndex = 0;
        pageCount = 5000;
        orderType = 0;
        orderSate = 2;
        // This request is sent with id ALLORDER and view payment_list, so its reply fills
        // allLists.
        reqQueryOrders = new REQQueryOrders(userId, accessToken, pageIndex, pageCount, orderType, orderSate);
        ((PayHistoryActivity) context).showloadDialog();
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryOrders.getRequestParams()));
        // 从网络上请求
        new Controler(getActivity(), payment_list, ALLORDER, param, this);
    }


    /**
     * 初始View
     *
     * @param view
     */
    private void initViews(View view) {
        inflater = LayoutInflater.from(context);
        // The tab checkboxes are in a header view added to the list, so they scroll with the rows.
        View v = inflater.inflate(R.layout.order_list_header, null);
        cb_all = (CheckBox) v.findViewById(R.id.cb_all);
        cb_gone = (CheckBox) v.findViewById(R.id.cb_gone);
        cb_wait = (CheckBox) v.findViewById(R.id.cb_wait);
        cb_all.setOnClickListener(this);
        cb_gone.setOnClickListener(this);
        cb_wait.setOnClickListener(this);
        payment_list = (XListView) view.findViewById(R.id.payment_list);
        payment_list.addHeaderView(v);
        //全部支付
        allAdapter = new QuickPayAdapter(getActivity(), allLists);
        payment_list.setAdapter(allAdapter);
        allAdapter.setFragment(this);
        //已完成
        completeAdapter = new QuickPayAdapter(getActivity(), completeLists);
        completeAdapter.setFragment(this);
        //待完成
        noCompleteAdapter = new QuickPayAdapter(getActivity(), noCompleteLists);
        noCompleteAdapter.setFragment(this);
        // Runs with index 0, so the all tab starts checked and allAdapter is on the list.
        pressSwitchBg(index);
        // Load-more is disabled, so only onXListViewRefresh starts a reload from the list itself.
        payment_list.setPullLoadEnable(false);
        payment_list.setOnXListViewListener(this);
    }

    /**
     * 切换全部、已完成、待完成订单列表
     */
    private void pressSwitchBg(int index) {
        // Any index other than 0 or 1 selects the waiting tab.
        if (index == 0) {
            cb_all.setChecked(true);
            cb_gone.setChecked(false);
            cb_wait.setChecked(false);
            payment_list.setAdapter(allAdapter);
        } else if (1 == index) {
            cb_all.setChecked(false);
            cb_gone.setChecked(true);
            cb_wait.setChecked(false);
            payment_list.setAdapter(completeAdapter);
        } else {
            cb_all.setChecked(false);
            cb_gone.setChecked(false);
            cb_wait.setChecked(true);
            payment_list.setAdapter(noCompleteAdapter);
        }
    }

    /**
     * 返回处理的数据
     *
     * @param id
     * @param view
     * @param params
     * @param result
     */
    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // Any reply, whether it succeeded or not, ends the pull-to-refresh animation.
        payment_list.stopRefresh();
        GsonUtils gsonUtils = new GsonUtils();
        Gson gson = new Gson();
        try {
            // Only code 1 is read as success; any other code closes the dialog and shows the
            // server message, and any exception shows a parse-failure toast.
            if (gsonUtils.getCode(result) == 1) {
                switch (view.getId()) {
                    case R.id.payment_list:
                        // Here id is the order state the request was tagged with in loadOrderList
                        // or initData, and it chooses which list is replaced.
                        if (id == ALLORDER) {
                            RESQueryOrders resQueryOrders = new RESQueryOrders();
                            resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                            allLists.clear();
                            allLists.addAll(resQueryOrders.getOrderItems());
                            allAdapter.notifyDataSetChanged();
                            ((PayHistoryActivity) context).closeloadDialog();
                        } else if (id == COMPLETEORDER) {
                            RESQueryOrders resQueryOrders = new RESQueryOrders();
                            resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                            completeLists.clear();
                            completeLists.addAll(resQueryOrders.getOrderItems());
                            completeAdapter.notifyDataSetChanged();
                            ((PayHistoryActivity) context).closeloadDialog();
                        } else if (id == NOTCOMPLETEORDER) {
                            RESQueryOrders resQueryOrders = new RESQueryOrders();
                            resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                            noCompleteLists.clear();
                            noCompleteLists.addAll(resQueryOrders.getOrderItems());
                            noCompleteAdapter.notifyDataSetChanged();
                            ((PayHistoryActivity) context).closeloadDialog();
                        }
                        break;
                    // After a successful class change, the current tab is reloaded with no dialog,
                    // and the two flags mark the all and waiting tabs as stale.
                    case R.id.cb_all:
                        Constants.UserData.ISDIALOG = true;
                        isgetData = true;
                        isgetWaitData = true;
                        loadOrderList(orderSate,false);
                        break;
                    // For a cancel, id holds the row position passed to OrderClose.
                    case R.id.cb_gone:
                        Constants.UserData.ISDIALOG = true;
                        isgetData = true;
                        isgetWaitData = true;
                        RESCancelOrder resCancelOrder = new RESCancelOrder();
                        resCancelOrder = gson.fromJson(gsonUtils.getData(result), RESCancelOrder.class);
                        if (resCancelOrder.getIsCanceled() == 1) {
                            if (orderSate == ALLORDER) {
                                // A position out of range removes nothing; on the completed tab no
                                // list is trimmed.
                                if (allLists.size() > id) {
                                    allLists.remove(id);
                                    allAdapter.notifyDataSetChanged();
                                }
                            } else if (orderSate == NOTCOMPLETEORDER) {
                                if (noCompleteLists.size() > id) {
                                    noCompleteLists.remove(id);
                                    noCompleteAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        ((PayHistoryActivity) context).closeloadDialog();
                        break;

                    case R.id.cb_wait:
                        RESPayDetail resPayDetail = new RESPayDetail();
                        resPayDetail = gson.fromJson(gsonUtils.getData(result), RESPayDetail.class);
                        // The decoded payment detail goes to the payment screen as the "modle"
                        // extra.
                        Intent intent = new Intent(context, WXEntryActivity1.class);
                        intent.putExtra("modle", resPayDetail);
                        ((PayHistoryActivity) context).closeloadDialog();
                        startActivity(intent);
                        break;
                }
            } else {
                ((PayHistoryActivity) context).closeloadDialog();
                Toast.makeText(context, gsonUtils.getMsg(result), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ((PayHistoryActivity) context).closeloadDialog();
            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        ((PayHistoryActivity) context).closeloadDialog();
        payment_list.stopRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cb_all:
                // Clicking a checkbox that is already selected would uncheck it, so it is checked
                // again and the method returns without switching.
                if (index == 0) {
                    cb_all.setChecked(true);
                    return;
                } else {
                    index = 0;
                    fargment = 0;
                    orderSate = ALLORDER;
                    // The all tab loads only when it is empty or when isgetData is set; the flag
                    // is cleared once the request has gone out.
                    if (allLists.size() < 1 || isgetData) {
                        loadOrderList(ALLORDER,true);
                        if (isgetData) {
                            isgetData = false;
                        }
                    }
                }
                break;
            case R.id.cb_gone:
                if (index == 1) {
                    cb_gone.setChecked(true);
                    return;
                } else {
                    index = 1;
                    fargment = 1;
                    orderSate = COMPLETEORDER;
                    // The completed tab loads only while its list is empty; no flag forces it to
                    // reload.
                    if (completeLists.size() < 1) {
                        loadOrderList(COMPLETEORDER,true);
                    }
                }
                break;
            case R.id.cb_wait:
                if (index == 2) {
                    cb_wait.setChecked(true);
                    return;
                } else {
                    index = 2;
                    fargment = 2;
                    orderSate = NOTCOMPLETEORDER;
                    if (noCompleteLists.size() < 1 || isgetWaitData) {
                        loadOrderList(NOTCOMPLETEORDER,true);
                        if (isgetWaitData) {
                            isgetWaitData = false;
                        }
                    }
                }
                break;
        }
        // The adapter swap happens after any load has been started, so the reply fills the list
        // that is now on screen.
        pressSwitchBg(index);
    }

    @Override
    public void onXListViewRefresh(View view) {
        // A pull refresh reloads the tab last chosen, without a dialog; its reply, tagged with
        // orderSate, replaces that tab's list.
        loadOrderList(orderSate,false);
    }

    @Override
    public void onXListViewLoadMore(View view) {

    }


    /**
     * 全部 待完成 已完成订单
     *
     * @param id
     */
    private void loadOrderList(int id,boolean isShowDialog) {
        if (isShowDialog){
            ((PayHistoryActivity) context).showloadDialog();
        }
        // The query always uses the orderSate field; the id parameter only tags the reply so
        // onCallback picks the list to refill.
        reqQueryOrders = new REQQueryOrders(userId, accessToken, pageIndex, pageCount, orderType, orderSate);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryOrders.getRequestParams()));
        // 从网络上请求
        new Controler(getActivity(), payment_list, id, param, this);
    }

    /**
     * 修改订单课类型
     *
     * @param positon
     * @param itemBean
     * @param classCode
     */
    public void OrderClass(int positon, OrderItem itemBean, String classCode) {
        ((PayHistoryActivity) context).showloadDialog();
        // Sent with view cb_all so onCallback treats the reply as a class change; positon is the
        // reply id and is not used there.
        reqChangeStoreOrderClass = new REQChangeStoreOrderClass(userId, itemBean.getOrderId(), itemBean.getOrderNo(), classCode, accessToken);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqChangeStoreOrderClass.getRequestParams()));
        // 从网络上请求
        new Controler(getActivity(), cb_all, positon, param, this);
    }

    /**
     * 取消订单
     *
     * @param positon
     * @param itemBean
     */
    public void OrderClose(int positon, OrderItem itemBean) {
        ((PayHistoryActivity) context).showloadDialog();
        // Sent with view cb_gone and the row position as id, so a successful cancel can remove
        // that row from the all or waiting list.
        reqCancelOrder = new REQCancelOrder(itemBean.getOrderId(), userId, accessToken, itemBean.getOrderNo());
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqCancelOrder.getRequestParams()));
        // 从网络上请求
        new Controler(getActivity(), cb_gone, positon, param, this);
    }

    /**
     * 获取订单详情信息
     *
     * @param itemBean
     */
    public void getPatDetail(OrderItem itemBean) {
        ((PayHistoryActivity) context).showloadDialog();
        // Sent with view cb_wait and id 0; the reply opens the payment screen.
        reqPayDetail = new REQPayDetail(userId, accessToken, itemBean.getOrderId(), itemBean.getOrderNo(), "", itemBean.getClassCode());
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqPayDetail.getRequestParams()));
        // 从网络上请求
        new Controler(getActivity(), cb_wait, 0, param, this);
    }


}
