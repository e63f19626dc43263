/*
 * Shows orders fetched with the userId and accessToken from preferences in one list under three
 * checkbox tabs: all, completed (cb_gone) and waiting (cb_wait). Each tab owns its own list and
 * adapter; switching tabs swaps the adapter and requests orders only when that list is empty or
 * marked stale. The public OrderClose and getPatDetail cancel an order or fetch its payment
 * details. Every request is sent through a Controler with this fragment as callback, and
 * onCallback switches on the reply's view id and id, matching what each request passed:
 * payment_list with a list id, cb_gone with a row position, cb_wait for payment details.
 * setContext must be called with a PayHistoryActivity before the view is created.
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
import com.alnevio.counselor.adapter.ClassPayAdapter;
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
import message.order.msg.REQPayDetail;
import message.order.msg.REQQueryOrders;
import message.order.msg.RESCancelOrder;
import message.order.msg.RESPayDetail;
import message.order.msg.RESQueryOrders;

public class ClassPayFragment extends Fragment implements Callback.ICallback, View.OnClickListener,
        XListView.OnXListViewListener {

    private CheckBox cb_all, cb_gone, cb_wait;

    /**
     * Backing lists for the three adapters; onCallback clears and refills them in place, so each
     * adapter keeps seeing the same list object.
     */
    private List<OrderItem> allLists = new ArrayList<>();
    private List<OrderItem> completeLists = new ArrayList<>();
    private List<OrderItem> noCompleteLists = new ArrayList<>();
    private XListView payment_list;
    private Context context;
    private LayoutInflater inflater;
    private String userId, accessToken;
    private REQQueryOrders reqQueryOrders;
    /**
     * pageIndex 0 with pageCount 5000 asks for a single page; load-more is disabled, so nothing
     * beyond that page is ever fetched.
     */
    private int pageIndex, pageCount, orderType;
    private RESQueryOrders resQueryOrders;
    private int fargment = 0;
    private int index = 0;
    private REQCancelOrder reqCancelOrder;
    private ClassPayAdapter noCompleteAdapter;
    private ClassPayAdapter completeAdapter;
    private ClassPayAdapter allAdapter;
    /**
     * Order state sent with each query: 2 all, 1 completed, 0 waiting, the same values as
     * ALLORDER, COMPLETEORDER and NOTCOMPLETEORDER, which lets onXListViewRefresh pass it as the
     * reply id.
     */
    private int orderSate;
    private final int ALLORDER = 2;
    private final int COMPLETEORDER = 1;
    private final int NOTCOMPLETEORDER = 0;
    private REQPayDetail reqPayDetail;
    /**
     * Set after a successful cancel reply so the all and waiting tabs reload even when their lists
     * are not empty; the next such reload clears it.
     */
    private boolean isgetData = false;


    public ClassPayFragment() {
    }

    /**
     * Must be called before onCreateView: inflation, preferences and every dialog call use this
     * context, and the dialog calls cast it to PayHistoryActivity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fram_faster_pay, null);
        initViews(view);
        // initViews runs first because initData hands payment_list to the Controler as the reply's
        // routing view.
        initData();
        return view;
    }

    private void initData() {
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // Missing keys give empty strings, which are still sent with the request.
        userId = sp.getString("userId", "");
        accessToken = sp.getString("accessToken", "");
        pageIndex = 0;
        pageCount = 5000;
        orderType = 1;
        orderSate = 2;
        reqQueryOrders = new REQQueryOrders(
                userId,
                accessToken,
                pageIndex,
                pageCount,
                orderType,
                orderSate);
        ((PayHistoryActivity) context).showloadDialog();
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryOrders.getRequestParams()));
        // The first load always fetches all orders (orderSate 2) under id ALLORDER, so the reply
        // fills allLists.
        new Controler(getActivity(), payment_list, ALLORDER, param, this);

    }

    private void initViews(View view) {
        inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.order_list_header, null);
        cb_all = (CheckBox) v.findViewById(R.id.cb_all);
        cb_gone = (CheckBox) v.findViewById(R.id.cb_gone);
        cb_wait = (CheckBox) v.findViewById(R.id.cb_wait);


        cb_all.setOnClickListener(this);
        cb_gone.setOnClickListener(this);
        cb_wait.setOnClickListener(this);

        payment_list = (XListView) view.findViewById(R.id.payment_list);
        // The tab checkboxes live in a list header, so they scroll with the rows instead of
        // sitting in a separate view.
        payment_list.addHeaderView(v);
        allAdapter = new ClassPayAdapter(getActivity(), allLists);
        allAdapter.setFragment(this);
        payment_list.setAdapter(allAdapter);

        completeAdapter = new ClassPayAdapter(getActivity(), completeLists);
        completeAdapter.setFragment(this);

        noCompleteAdapter = new ClassPayAdapter(getActivity(), noCompleteLists);
        noCompleteAdapter.setFragment(this);
        // index starts at 0, so the all tab is checked and its adapter shown before any data
        // arrives.
        pressSwitchBg(index);


        payment_list.setPullLoadEnable(false);
        payment_list.setOnXListViewListener(this);

    }

    /**
     * Keeps the three checkboxes acting as one radio group and shows the adapter for index; any
     * value other than 0 or 1 selects the waiting tab.
     */
    private void pressSwitchBg(int index) {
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

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // The refresh indicator is stopped for every reply, whatever request it belongs to.
        payment_list.stopRefresh();
        GsonUtils gsonUtils = new GsonUtils();
        Gson gson = new Gson();
        try {
            // A code of 1 means success; any other code only shows the server message as a toast.
            if (gsonUtils.getCode(result) == 1) {

                switch (view.getId()) {
                    case R.id.payment_list:
                        // The id is the list id given to loadOrderList or initData, so a reply
                        // refills only the list it was requested for, even if the user has since
                        // switched tabs.
                        if (id == ALLORDER) {
                            resQueryOrders = new RESQueryOrders();
                            resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                            allLists.clear();
                            allLists.addAll(resQueryOrders.getOrderItems());
                            allAdapter.notifyDataSetChanged();
                        } else if (id == COMPLETEORDER) {
                            resQueryOrders = new RESQueryOrders();
                            resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                            completeLists.clear();
                            completeLists.addAll(resQueryOrders.getOrderItems());
                            completeAdapter.notifyDataSetChanged();
                        } else if (id == NOTCOMPLETEORDER) {

                            resQueryOrders = new RESQueryOrders();
                            resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                            noCompleteLists.clear();
                            noCompleteLists.addAll(resQueryOrders.getOrderItems());
                            noCompleteAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Reply to OrderClose: here id is the tapped row position, not a list id.
                    case R.id.cb_gone: {
                        Constants.UserData.ISDIALOG = true;
                        isgetData = true;
                        RESCancelOrder resCancelOrder = new RESCancelOrder();
                        resCancelOrder = gson.fromJson(gsonUtils.getData(result), RESCancelOrder.class);
                        // Only isCanceled 1 removes the row, and only from the list of the current
                        // tab; on the completed tab (orderSate 1) nothing is removed. The size
                        // check skips a position that no longer exists, e.g. position 3 in a list
                        // of 3.
                        if (resCancelOrder.getIsCanceled() == 1) {
                            if (orderSate == 2) {
                                if (allLists.size() > id) {
                                    allLists.remove(id);
                                    allAdapter.notifyDataSetChanged();
                                }
                            } else if (orderSate == 0) {
                                if (noCompleteLists.size() > id) {
                                    noCompleteLists.remove(id);
                                    noCompleteAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }
                    break;
                    // Reply to getPatDetail: the parsed detail is passed to WXEntryActivity1 under
                    // the key modle.
                    case R.id.cb_wait: {
                        RESPayDetail resPayDetail = new RESPayDetail();
                        resPayDetail = gson.fromJson(gsonUtils.getData(result), RESPayDetail.class);
                        Intent intent = new Intent(context, WXEntryActivity1.class);
                        intent.putExtra("modle", resPayDetail);
                        ((PayHistoryActivity) context).closeloadDialog();
                        startActivity(intent);
                    }
                    break;
                }
            } else {
                Toast.makeText(context, gsonUtils.getMsg(result), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
        }
        ((PayHistoryActivity) context).closeloadDialog();

    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // On failure the list content stays as it was; only the refresh indicator and dialog are
        // cleared.
        payment_list.stopRefresh();
        ((PayHistoryActivity) context).closeloadDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_all:
                // A CheckBox toggles itself on click, so tapping the active tab would uncheck it;
                // re-checking and returning keeps the tab selected without a reload.
                if (index == 0) {
                    cb_all.setChecked(true);
                    return;
                }
                index = 0;
                fargment = 0;
                orderSate = 2;
                // The list is fetched only when empty or stale after a cancel; loadOrderList reads
                // orderSate, so it is set first.
                if (allLists.size() < 1 || isgetData) {
                    loadOrderList(ALLORDER, true);
                    if (isgetData) {
                        isgetData = false;
                    }
                }
                break;
            case R.id.cb_gone:
                if (index == 1) {
                    cb_gone.setChecked(true);
                    return;
                }
                index = 1;
                fargment = 1;
                orderSate = 1;
                // The completed tab ignores isgetData, so it reloads only while its list is empty.
                if (completeLists.size() < 1) {
                    loadOrderList(COMPLETEORDER, true);
                }
                break;
            case R.id.cb_wait:
                if (index == 2) {
                    cb_wait.setChecked(true);
                    return;
                }
                index = 2;
                fargment = 2;
                orderSate = 0;
                if (noCompleteLists.size() < 1 || isgetData) {
                    loadOrderList(NOTCOMPLETEORDER, true);
                    if (isgetData) {
                        isgetData = false;
                    }
                }
                break;
            default:
                break;
        }
        // The adapter is swapped at once; a pending load fills the list later in onCallback.
        pressSwitchBg(index);
    }

    /**
     * Builds the query from the current orderSate and sends it with payment_list as view and id as
     * reply id; the caller must set orderSate first.
     */
    private void loadOrderList(int id, boolean isShowDialog) {
        if (isShowDialog) {
            ((PayHistoryActivity) context).showloadDialog();
        }
        ((PayHistoryActivity) context).showloadDialog();
        reqQueryOrders = new REQQueryOrders(
                userId,
                accessToken,
                pageIndex,
                pageCount,
                orderType,
                orderSate);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryOrders.getRequestParams()));
        new Controler(getActivity(), payment_list, id, param, this);
    }

    //刷新
    @Override
    public void onXListViewRefresh(View view) {
        // orderSate doubles as the reply id, e.g. on the waiting tab orderSate 0 equals
        // NOTCOMPLETEORDER, so the reply refills noCompleteLists.
        loadOrderList(orderSate, false);
    }

    //加载更多
    @Override
    public void onXListViewLoadMore(View view) {

    }

    /*
    * 订单关闭
    * */
    public void OrderClose(int positon, OrderItem itemBean) {
        ((PayHistoryActivity) context).showloadDialog();
        // The cancel request is sent with cb_gone as routing view and the row position as id,
        // which onCallback uses to drop that row on success.
        reqCancelOrder = new REQCancelOrder(
                itemBean.getOrderId(),
                userId,
                accessToken,
                itemBean.getOrderNo()
        );

        CacheParams param = new CacheParams(ApiUtils.NetParams(reqCancelOrder.getRequestParams()));
        new Controler(getActivity(), cb_gone, positon, param, this);

    }

    /*
    * 订单支付
    * */
    public void getPatDetail(OrderItem itemBean) {
        ((PayHistoryActivity) context).showloadDialog();
        reqPayDetail = new REQPayDetail(
                userId,
                accessToken,
                itemBean.getOrderId(),
                itemBean.getOrderNo(),
                "",
                itemBean.getClassCode()
        );
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqPayDetail.getRequestParams()));
        // cb_wait routes the reply to the payment-detail branch; the id 0 is not read there.
        new Controler(getActivity(), cb_wait, 0, param, this);


    }

}
