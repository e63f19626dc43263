/*
 * Lists the user's orders page by page with pull-to-refresh and load-more, and lets each order be
 * cancelled after confirmation or opened for payment. loadData is the single request path: a
 * first-page reply replaces the adapter contents and a later page is appended, while the page
 * field tracks which index load-more asks for next. An empty-state panel shows a loading, no-data
 * or tap-to-retry message, and the retry is offered only when the first page fails. Cancelling
 * removes the order from the adapter without reloading, and tapping the list header opens a dialog
 * that leads to customer search or creation.
 */
package com.drasato.uplanner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.SearchCustomerActivity;
import com.alnevio.counselor.activity.WXEntryActivity1;
import com.alnevio.counselor.fragment.PaymentFragment;
import com.alnevio.counselor.utils.ConstantsBase;
import com.alnevio.counselor.view.CancelDialogBuilder;
import com.alnevio.counselor.view.XListView;
import com.alnevio.counselor.widget.OrderDialogBuilder;
import com.drasato.uplanner.adapter.OrderListAdapter;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.base.BaseFragment;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;

import message.order.data.OrderItem;
import message.order.msg.RESCancelOrder;
import message.order.msg.RESPayDetail;
import message.order.msg.RESQueryOrders;

public class OrderListFragment extends BaseFragment {
    private static final int PAGE_START = 0;
    /**
     * Each request asks for at most 100 orders.
     */
    private static final int PAGE_LIMIT_COUNT = 100;

    View mViewHeader;
    XListView mXlv;
    OrderListAdapter mAdapter;

    //空白提示
    RelativeLayout mRlEmpty;
    /**
     * Text inside the empty-state panel; loadData sets it to the loading text at the start of
     * every request.
     */
    TextView mTvEmpty;

    /**
     * Order type filter values; every request made here uses ORDER_TYPE_ALL.
     */
    public static final int ORDER_TYPE_FAST = 0;
    public static final int ORDER_TYPE_REG_CLASS = 1;
    public static final int ORDER_TYPE_ALL = 2;

    /**
     * Payment state filter values; every request made here uses ORDER_STATE_ALL.
     */
    public static final int ORDER_STATE_UNPAY = 0;
    public static final int ORDER_STATE_PAY = 1;
    public static final int ORDER_STATE_ALL = 2;

    /**
     * Index sent by load-more. Refresh resets it to PAGE_START. A successful first-page reply sets
     * it to the next index, and each later successful reply increments it.
     */
    int page = 0;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    protected void initMember(View rootView) {
        mXlv = (XListView) find(R.id.fragment_orderlist_xlv_showOrders);
        mViewHeader = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.header_sign_orderlist, null);
        mRlEmpty = (RelativeLayout) find(R.id.rl_empty);
        mTvEmpty = (TextView) find(R.id.tv_empty);
        mAdapter = new OrderListAdapter(getHoldingActivity());
        // The adapter reports per-item cancel and pay actions through this callback, not through
        // list item clicks.
        mAdapter.setCallback(new OrderListAdapter.DealCallback() {
            @Override
            public void onCancel(OrderItem item) {
                cancleOrder(item);
            }

            @Override
            public void onPay(OrderItem item) {
                payDetail(item);
            }
        });
        mXlv.addHeaderView(mViewHeader);
        mXlv.setAdapter(mAdapter);
    }

    @Override
    protected void addListener() {
        // The header row acts as a button that opens the customer dialog.
        mViewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShowPhine();
            }
        });
        mXlv.setOnXListViewListener(new XListView.OnXListViewListener() {
            @Override
            public void onXListViewRefresh(View view) {
                page = PAGE_START;
                loadData(PAGE_START, ORDER_TYPE_ALL, ORDER_STATE_ALL);
            }

            @Override
            public void onXListViewLoadMore(View view) {
                // The stored index is sent as-is and advances only on a successful reply, so a
                // failed load-more asks for the same index next time.
                loadData(page, ORDER_TYPE_ALL, ORDER_STATE_ALL);
            }
        });
    }

    @Override
    protected void bizLogic(Bundle savedInstanceState) {
        page = PAGE_START;
        loadData(PAGE_START, ORDER_TYPE_ALL, ORDER_STATE_ALL);
    }

    /**
     * The parameter page shadows the field: the callbacks compare this request's own index and
     * write the field through OrderListFragment.this.page. Example: refresh calls loadData(0) and
     * success sets the field to 1; load-more then calls loadData(1) and success raises it to 2.
     */
    private void loadData(final int page, final int orderType, final int orderState) {
        mTvEmpty.setText("正在加载中...");
        Api.getOrderList(page, PAGE_LIMIT_COUNT, orderType, orderState, new SimpleHanlder<ReturnData<RESQueryOrders>>() {
            @Override
            protected void doSuccess(ReturnData<RESQueryOrders> rd, byte[] data) {
                if (rd.isSuccess()) {
                    // The no-data text appears only for an empty first page; a non-empty page, or
                    // an empty later page, hides the panel instead.
                    if (page == PAGE_START && rd.getData().getOrderItems().size() == 0) {
                        mTvEmpty.setText("暂无数据");
                    } else {
                        mRlEmpty.setVisibility(View.GONE);
                    }
                    // The first page replaces the adapter contents so a refresh does not duplicate
                    // rows; later pages are appended.
                    if (page == PAGE_START) {
                        OrderListFragment.this.page = PAGE_START + 1;
                        mAdapter.resetData(rd.getData().getOrderItems());
                    } else {
                        OrderListFragment.this.page++;
                        mAdapter.add(rd.getData().getOrderItems());
                    }
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String error, Throwable throwable) {
                // Only a failed first page changes the panel: it shows a retry message and makes
                // the panel tappable to request page 0 again with the same filters. A failed later
                // page only has its indicator stopped in onFinish.
                if (page == PAGE_START) {
                    mTvEmpty.setText("加载失败，点击重新加载！");
                    mRlEmpty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderListFragment.this.page = PAGE_START;
                            loadData(PAGE_START, orderType, orderState);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                mXlv.stopRefresh();
                mXlv.stopLoadMore();
            }
        });
    }

    private void cancleOrder(final OrderItem item) {
        // Button 1 only dismisses; button 2 dismisses and sends the cancel request with the
        // order's id and number.
        final CancelDialogBuilder dialog = CancelDialogBuilder.getInstance(getHoldingActivity());
        dialog.setTitleText("确认删除订单？");
        dialog.isCancelableOnTouchOutside(true).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setButton2Click(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Api.cancleOrder(item.getOrderId(), item.getOrderNo(), new SimpleHanlder<ReturnData<RESCancelOrder>>() {
                    @Override
                    protected void doSuccess(ReturnData<RESCancelOrder> rd, byte[] data) {
                        // The item is removed from the adapter directly instead of reloading, so
                        // the page field is left unchanged.
                        if (rd.isSuccess()) {
                            mAdapter.remove(item);
                        } else {
                            Utils.toast(rd.getMsg());
                        }
                    }

                    @Override
                    protected void doFailure(String error, Throwable throwable) {
                        Utils.toast(error);
                    }
                });
            }
        }).show();
    }

    private void payDetail(final OrderItem item) {
        // Sends the order's id, number, student code and class code; on success it opens the
        // payment activity with the reply data as an extra. Extras are found by key name, so the
        // key strings here must match what the receiving activity reads.
        Api.getPayDetail(item.getOrderId(), item.getOrderNo(), item.getStuCode(),
                item.getClassCode(), new SimpleHanlder<ReturnData<RESPayDetail>>() {
                    @Override
                    protected void doSuccess(ReturnData<RESPayDetail> rd, byte[] data) {
                        if (rd.isSuccess()) {
                            //订单详情处理
                            Intent i_payDetail = new Intent(getHoldingActivity(), WXEntryActivity1.class);
                            i_payDetail.putExtra("flag", ConstantsBase.WEIZHIFU_FLAG);
                            i_payDetail.putExtra("modle", rd.getData());
                            getHoldingActivity().startActivity(i_payDetail);
                        } else {
                            Utils.toast(rd.getMsg());
                        }
                    }

                    @Override
                    protected void doFailure(String error, Throwable throwable) {
                        Utils.toast(error);
                    }
                });
    }

    public void dialogShowPhine() {
        // The dialog offers three actions: close, search existing customers, or create one. Each
        // action dismisses the dialog before doing anything else.
        final OrderDialogBuilder cancel_dialogBuilder = OrderDialogBuilder
                .getInstance(getHoldingActivity());

        cancel_dialogBuilder.isCancelableOnTouchOutside(true)
                .setCloseImg(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                    }
                })
                .setCustomSearch(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel_dialogBuilder.dismiss();
                        Intent i = new Intent(getHoldingActivity(), SearchCustomerActivity.class);
                        i.addFlags(103);
                        startActivity(i);
                    }
                }).setAddCustom(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_dialogBuilder.dismiss();
                Intent i1 = new Intent(getHoldingActivity(), CreateCustomerActivityOrder.class);
                i1.addFlags(103);
                i1.putExtra(PaymentFragment.TAG, PaymentFragment.TAG);
                startActivity(i1);
            }
        }).show();

    }
}
