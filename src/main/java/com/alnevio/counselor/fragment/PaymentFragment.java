/*
 * Shows a list of orders fetched from the server and lets the user cancel one, change its class,
 * or open its payment detail. Every request goes through a new Controler with this fragment as the
 * callback. onCallback tells the replies apart by the id of the view that was handed to Controler:
 * the list for the order query, tv_top_right for cancel, rl_top_back for payment detail, and any
 * other view (waiting_pay) for a class change. dataList is shared with PaymentFragmentAdapter, so
 * it is changed in place and then followed by notifyDataSetChanged. The host activity must be a
 * MainActivity, because loading dialogs are shown and closed through a cast to it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.PayHistoryActivity;
import com.alnevio.counselor.activity.SearchCustomerActivity;
import com.alnevio.counselor.activity.WXEntryActivity1;
import com.alnevio.counselor.adapter.PaymentFragmentAdapter;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Constants;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.view.XListView;
import com.alnevio.counselor.widget.OrderDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import message.order.data.OrderItem;
import message.order.msg.REQCancelOrder;
import message.order.msg.REQChangeStoreOrderClass;
import message.order.msg.REQPayDetail;
import message.order.msg.REQQueryOrders;
import message.order.msg.RESCancelOrder;
import message.order.msg.RESChangeStoreOrderClass;
import message.order.msg.RESPayDetail;
import message.order.msg.RESQueryOrders;

public class PaymentFragment extends Fragment implements Callback.ICallback, View.OnClickListener, XListView.OnXListViewListener {
    /**
     * TAG is also used as both the key and the value of an extra when CreateCustomerActivityOrder
     * is opened.
     */
    public static String TAG = "PaymentFragment";
    private TextView tv_top_right;
    private RelativeLayout rl_top_back;

    private String userId;
    private String accessToken;

    /**
     * Query paging and filter values, set once in initData and reused unchanged by every list
     * request, including pull-to-refresh.
     */
    private int pageIndex;
    private int pageCount;
    private int orderType;
    private int orderSate;

    private Context context;
    /**
     * The adapter receives this same list object, so the list must be cleared and refilled rather
     * than replaced.
     */
    private List<OrderItem> dataList = new ArrayList<>();
    private PaymentFragmentAdapter adapter;
    private REQQueryOrders reqQueryOrders;
    private REQCancelOrder reqCancelOrder;
    private REQChangeStoreOrderClass reqChangeStoreOrderClass;
    private REQPayDetail reqPayDetail;
    private TextView waiting_pay;
    private XListView waiting_pay_list;
    private LinearLayout waiting_fram;

    /**
     * Whatever context is stored here is overwritten with getActivity() in onCreateView.
     */
    public void setPaymentFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // initViews must run before initData, which binds the adapter to waiting_pay_list and
        // starts the first load.
        View view = LayoutInflater.from(context).inflate(R.layout.fram_payment, null);

        // ====初始化===
        initViews(view);

        // ========初始数据并获取最新的===
        initData();

        return view;
    }

    // ===初始化控件===
    private void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_top_title)).setText(getResources().getString(R.string.fragment_pay));
        ((ImageView) view.findViewById(R.id.iv_left_image)).setBackgroundResource(R.drawable.icon_title_back);
        rl_top_back = (RelativeLayout) view.findViewById(R.id.rl_top_back);
        // rl_top_back is hidden but kept, because it is the view that marks payment-detail
        // requests in onCallback.
        rl_top_back.setVisibility(View.GONE);
        tv_top_right = (TextView) view.findViewById(R.id.tv_top_right);
        tv_top_right.setOnClickListener(this);
        tv_top_right.setText(getResources().getString(R.string.fragment_pay_right));

        view.findViewById(R.id.add_order).setOnClickListener(this);

        waiting_pay = (TextView) view.findViewById(R.id.waiting_pay);

        waiting_pay_list = (XListView) view.findViewById(R.id.waiting_pay_list);
        // Only pull-to-refresh is active; onXListViewLoadMore is empty.
        waiting_pay_list.setPullLoadEnable(false);
        waiting_pay_list.setOnXListViewListener(this);

        waiting_fram = (LinearLayout) view.findViewById(R.id.waiting_fram);

    }

    private void initData() {
        adapter = new PaymentFragmentAdapter(getActivity(), dataList);
        waiting_pay_list.setAdapter(adapter);
        // The adapter holds this fragment; OrderClass, OrderClose and getPatDetail are public and
        // take an OrderItem, so they are the entry points it can reach.
        adapter.setFragment(this);

        // Reads the same userInfo preferences as AbsEncActivity.setUserLoginInfo; a missing key
        // yields an empty string, which is sent as-is.
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        accessToken = sp.getString("accessToken", "");

        // With pageIndex 0 and pageCount 1000, only the first page is requested, and no later page
        // follows because load-more is disabled.
        pageIndex = 0;
        pageCount = 1000;
        orderType = 2;
        orderSate = 0;

        // The first load shows the blocking dialog; onCallback or onFailureCallback closes it.
        loadData(true);
    }

    /**
     * Fragemnt隐藏显示生命周期
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        if (!hidden) {
            // The static Constants.UserData.ISDIALOG flag asks for a reload. Clearing it after use
            // means that if both onHiddenChanged and onResume fire, only the first one reloads.
            if (Constants.UserData.ISDIALOG) {
                loadData(true);
                Constants.UserData.ISDIALOG = false;
            }
        }
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        // Same check as onHiddenChanged, covering the case where the fragment returns together
        // with its activity rather than through show/hide.
        if (Constants.UserData.ISDIALOG) {
            loadData(true);
            Constants.UserData.ISDIALOG = false;
        }
        super.onResume();
    }

    // ===获取数据===
    private void loadData(boolean isShowDialog) {
        // Pull-to-refresh and the reload after a class change pass false; in the second case the
        // dialog opened by OrderClass is still up until the list reply closes it.
        if (isShowDialog) {
            ((MainActivity) context).showloadDialog();
        }
        // The request is rebuilt from the stored fields on every call, and its parameters are
        // wrapped by ApiUtils.NetParams into CacheParams for Controler.
        reqQueryOrders = new REQQueryOrders(userId, accessToken, pageIndex, pageCount, orderType, orderSate);

        CacheParams param = new CacheParams(ApiUtils.NetParams(reqQueryOrders.getRequestParams()));

        // Passing waiting_pay_list with id 0 marks this reply as the order list in onCallback.
        new Controler(getActivity(), waiting_pay_list, 0, param, this);

    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {
        // Ends any pull-to-refresh animation, whichever request answered.
        waiting_pay_list.stopRefresh();
        GsonUtils gsonUtils = new GsonUtils();
        Gson gson = new Gson();
        // A code of 1 means success; any other code closes the dialog and shows the server's
        // message in a toast.
        if (gsonUtils.getCode(result) == 1) {
            if (view.getId() == R.id.waiting_pay_list) {
                RESQueryOrders resQueryOrders = new RESQueryOrders();
                resQueryOrders = gson.fromJson(gsonUtils.getData(result), RESQueryOrders.class);
                // Replaces the whole list: for example, 3 rows on screen and a reply with 5 items
                // leaves exactly those 5, and the count label shows 5.
                dataList.clear();
                dataList.addAll(resQueryOrders.getOrderItems());
                waiting_pay.setText(dataList.size() + "");
                waiting_fram.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                ((MainActivity) context).closeloadDialog();
            } else if (view.getId() == R.id.tv_top_right) {
                // Cancel reply. Here id is the row position passed by OrderClose, so remove(int)
                // drops that index, but only when getIsCanceled is 1; the count label is refreshed
                // either way.
                RESCancelOrder resCancelOrder = new RESCancelOrder();
                resCancelOrder = gson.fromJson(gsonUtils.getData(result), RESCancelOrder.class);
                if (resCancelOrder.getIsCanceled() == 1) {
                    dataList.remove(id);
                    adapter.notifyDataSetChanged();
                }
                waiting_pay.setText(dataList.size() + "");
                ((MainActivity) context).closeloadDialog();
            } else if (view.getId() == R.id.rl_top_back) {
                // Payment-detail reply. The parsed RESPayDetail goes into the intent under "modle"
                // together with WEIZHIFU_FLAG, and the dialog is closed before WXEntryActivity1
                // starts.
                RESPayDetail resPayDetail = new RESPayDetail();
                resPayDetail = gson.fromJson(gsonUtils.getData(result), RESPayDetail.class);
                Intent in = new Intent(context, WXEntryActivity1.class);
                in.putExtra("flag", ConstantsBase.WEIZHIFU_FLAG);
                in.putExtra("modle", resPayDetail);
                ((MainActivity) context).closeloadDialog();
                startActivity(in);
            } else {

                // Class-change reply. The whole list is reloaded without showing another dialog.
                RESChangeStoreOrderClass rescsoc = new RESChangeStoreOrderClass();
                rescsoc = gson.fromJson(result, RESChangeStoreOrderClass.class);
                loadData(false);
            }
        } else {
            ((MainActivity) context).closeloadDialog();
            Toast.makeText(context, gsonUtils.getMsg(result), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // On a failure, only the refresh header and the dialog are reset; dataList keeps its
        // previous contents.
        waiting_pay_list.stopRefresh();
        ((MainActivity) context).closeloadDialog();
    }

    @Override
    public void onClick(View v) {
        // A click on tv_top_right opens the payment history; its use as a tag for cancel replies
        // in onCallback is unrelated to this click.
        switch (v.getId()) {
            case R.id.add_order:
                dialogShowPhine();
                break;
            case R.id.tv_top_right:
                Intent in = new Intent(context, PayHistoryActivity.class);
                startActivity(in);
                break;
            default:
                break;
        }
    }

    // ===添加订单弹出框，选择分类===
    public void dialogShowPhine() {
        // The dialog offers three buttons: close, search for an existing customer, or create a new
        // one. The last two dismiss the dialog before starting their activity.
        final OrderDialogBuilder cancel_dialogBuilder = OrderDialogBuilder.getInstance(context);
        cancel_dialogBuilder.isCancelableOnTouchOutside(true).setCloseImg(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
            }
        }).setCustomSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancel_dialogBuilder.dismiss();
                Intent in = new Intent(context, SearchCustomerActivity.class);
                in.addFlags(103);
                startActivity(in);
            }
        }).setAddCustom(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
                Intent in = new Intent(context, CreateCustomerActivityOrder.class);
                in.addFlags(103);
                // Marks the new-customer screen as opened from this fragment.
                in.putExtra(TAG, TAG);
                startActivity(in);
            }
        }).show();
    }

    // ===订单类型===
    public void OrderClass(int positon, OrderItem itemBean, String classCode) {
        ((MainActivity) context).showloadDialog();
        // positon is passed on as the Controler id; the class-change branch of onCallback does not
        // read it.
        reqChangeStoreOrderClass = new REQChangeStoreOrderClass(userId, itemBean.getOrderId(), itemBean.getOrderNo(), classCode,
                accessToken);
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqChangeStoreOrderClass.getRequestParams()));
        // waiting_pay is the tag view here, so the reply falls into the last branch of onCallback.
        new Controler(getActivity(), waiting_pay, positon, param, this);

    }

    // ===删除订单===
    public void OrderClose(int positon, OrderItem itemBean) {
        ((MainActivity) context).showloadDialog();
        // Cancel request; the row is removed only after the server confirms.
        reqCancelOrder = new REQCancelOrder(itemBean.getOrderId(), userId, accessToken, itemBean.getOrderNo());
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqCancelOrder.getRequestParams()));
        // Passing tv_top_right with positon as the id tells onCallback that this is a cancel reply
        // and which row index to remove.
        new Controler(getActivity(), tv_top_right, positon, param, this);
    }

    @Override
    public void onXListViewRefresh(View view) {
        // Refresh reuses loadData without the blocking dialog; stopRefresh in both callbacks ends
        // the header animation.
        loadData(false);
    }

    @Override
    public void onXListViewLoadMore(View view) {

    }

    // ===获取订单详情===
    public void getPatDetail(OrderItem item) {
        ((MainActivity) context).showloadDialog();
        // Payment-detail request, built with an empty string as the fifth argument and the item's
        // class code.
        reqPayDetail = new REQPayDetail(userId, accessToken, item.getOrderId(), item.getOrderNo(), "", item.getClassCode());
        CacheParams param = new CacheParams(ApiUtils.NetParams(reqPayDetail.getRequestParams()));
        // Using rl_top_back as the tag view routes the reply to the branch that opens
        // WXEntryActivity1; id 0 is not read there.
        new Controler(getActivity(), rl_top_back, 0, param, this);
    }
}
