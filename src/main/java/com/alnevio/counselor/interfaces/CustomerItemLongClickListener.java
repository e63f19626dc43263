/*
 * On a long press of a list row, this listener records the row position, fetches the school's
 * sellor list through Api and shows a single-choice dialog of those sellors. Confirming a choice
 * sends the row's customer id to the chosen user. On success it reports the stored position to an
 * optional OnTransferSuccessListener and posts a RefreshCustomerEvent on EventBus. Subclasses
 * supply the customer id and student name for a position, and the host activity supplies the
 * loading indicator.
 */
package com.alnevio.counselor.interfaces;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.event.RefreshCustomerEvent;
import com.alnevio.counselor.frame.IEnActivity;
import com.drasato.uplanner.adapter.TransferPersonListAdapter;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.interfaces.OnClickListener;
import com.drasato.uplanner.common.utils.DialogUtils;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.customermanagement.data.SchoolSellorInfo;
import message.customermanagement.msg.RESDispatchCustomerToSchoolSellor;
import message.customermanagement.msg.RESSellorInfoOfSchool;

import org.greenrobot.eventbus.EventBus;

/**
 * ListView长按item的监听器
 */
public abstract class CustomerItemLongClickListener implements AdapterView.OnItemLongClickListener {

    /**
     * Host screen. It is cast to Context for the adapter and to Activity for the dialog, so the
     * object passed in must be both, not only an IEnActivity.
     */
    private IEnActivity act;
    /**
     * Set on every long press and read only when a dispatch succeeds, so the listener gets
     * whatever position was stored last.
     */
    public int lastLongClickPosition;
    /**
     * Shared by the confirm handler, the row-click handler and the dispatch callback, which
     * dismiss it or update its tip text.
     */
    private AlertDialog mTransferListDialog;
    /**
     * Optional; while it is null a successful transfer only shows a toast and posts the refresh
     * event.
     */
    private OnTransferSuccessListener listener;

    public void setListener(OnTransferSuccessListener listener) {
        this.listener = listener;
    }

    public CustomerItemLongClickListener(IEnActivity activity, ListView listview) {
        this.act = activity;
        mLv = listview;
    }

    private ListView mLv;

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored here because the network callbacks later in the flow have no access to the
        // position.
        lastLongClickPosition = position;
        getTransferableSellorInSchool(getCustomerId(parent, position), getStudentName(parent, position));
        return true;
    }//事件消费

    /**
     * Subclasses map the pressed position to the customer id that is sent in the dispatch request.
     */
    public abstract String getCustomerId(AdapterView<?> parent, int position);
    /**
     * The returned name is placed in the dialog tip text built by getDialogTip.
     */
    public abstract String getStudentName(AdapterView<?> parent, int position);

    private void getTransferableSellorInSchool(final String customerId, final String name) {
        showloadDialog();
        // Blocks further long presses while the request is pending; both doSuccess and doFailure
        // turn them back on.
        mLv.setLongClickable(false);
        Api.getSellorListOfSchool(new SimpleHanlder<ReturnData<RESSellorInfoOfSchool>>() {

            @Override
            protected void doSuccess(ReturnData<RESSellorInfoOfSchool> rd, byte[] bytes) {
                closeloadDialog();
                mLv.setLongClickable(true);
                if(rd.isSuccess()) {
                    getTransferableSellorInSchoolSuccess(rd, customerId, name);
                } else {
                    // The server answered with a failure flag, so its own message is shown instead
                    // of the dialog.
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                closeloadDialog();
                mLv.setLongClickable(true);
                Utils.toast(s);
            }
        });
    }

    private void showloadDialog() {
        if(this.act != null) this.act.showloadDialog();
    }

    private void closeloadDialog() {
        if(this.act != null) this.act.closeloadDialog();
    }

    private TransferPersonListAdapter mTpAdapter;
    private void getTransferableSellorInSchoolSuccess(ReturnData<RESSellorInfoOfSchool> rd,
                                                      final String customerId, final String name) {
        mTpAdapter = new TransferPersonListAdapter((Context)act);
        List<SchoolSellorInfo> sellors = rd.getData().getSchoolSellorInfo();
        // With no sellors the method returns without a dialog; the loading indicator has already
        // been closed by the caller.
        if(Utils.isListEmpty(sellors)) {
            return;
        }
        // Entries with an empty user name are removed in place, and i-- makes the element that
        // shifts into slot i get checked too. For example, with names [a, "", "", b], both blanks
        // at index 1 are removed and [a, b] remains.
        for(int i = 0; i < sellors.size(); i++) {
            if(TextUtils.isEmpty(sellors.get(i).getUserName())) {
                sellors.remove(i);
                i--;
            }
        }
        mTpAdapter.resetData(sellors);
        // The confirm callback gets the selected model, or null when no row has been picked yet.
        // The second click listener is a deliberate no-op.
        mTransferListDialog = DialogUtils.singleCheck((Activity)act, mTpAdapter, getDialogTip(name), "转交", new OnClickListener<SchoolSellorInfo>() {
            @Override
            public void onClick(View v, SchoolSellorInfo model, int position) {
                // The dispatch API takes a list of ids, so the single customer is wrapped in one.
                List<String> list = new ArrayList<String>();
                list.add(customerId);
                if(null != model) {
                    dispatchCustomersToSchoolSellor(list, model.getUserId());
                    // The dialog closes as soon as the request is sent, before its result is
                    // known.
                    mTransferListDialog.dismiss();
                } else {
                    Utils.toast("请先选择一个转交对象！");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolSellorInfo item = (SchoolSellorInfo) parent.getItemAtPosition(position);
                // Marks the row as selected and appends the sellor's name to the tip. For example,
                // name "A" and sellor "B" give "将A学员转交给：B".
                mTpAdapter.refreshSelected(position);
                ((TextView)mTransferListDialog.findViewById(R.id.dialog_tv_tip)).setText(getDialogTip(name) + item.getUserName());
            }
        });
    }

    private String getDialogTip(String name){
        return "将" + name + "学员转交给：";
    }

    private void dispatchCustomersToSchoolSellor(List<String> customerIds, String targetUserId) {
        showloadDialog();
        Api.dispatchCustomerToSchoolSellor(customerIds, targetUserId, new SimpleHanlder<ReturnData<RESDispatchCustomerToSchoolSellor>>() {
            @Override
            protected void doSuccess(ReturnData<RESDispatchCustomerToSchoolSellor> rd, byte[] bytes) {
                closeloadDialog();
                if(rd.isSuccess()){
                    // The dialog is usually already gone after the confirm click, hence the null
                    // and isShowing check.
                    if(null!= mTransferListDialog && mTransferListDialog.isShowing()) mTransferListDialog.dismiss();
                    // Falls back to the fixed success text when the server message is empty.
                    Utils.toast(TextUtils.isEmpty(rd.getMsg()) ? "转交成功！" : rd.getMsg());
                    if(null != listener) {
                        listener.transferSuccess(lastLongClickPosition);
                    }
                    // The event carries the host activity's simple class name, so receivers can
                    // tell which screen caused the refresh.
                    EventBus.getDefault().post(new RefreshCustomerEvent(act.getClass().getSimpleName()));
                } else {
                    Utils.toast(rd.getMsg());
                }
            }

            @Override
            protected void doFailure(String s, Throwable throwable) {
                closeloadDialog();
                Utils.toast(s);
            }
        });
    }

    public interface OnTransferSuccessListener {
        void transferSuccess(int position);
    }

    /**
     * Declares the same two loading methods that this class calls on its host through IEnActivity.
     */
    public interface DialogListener{
        void showloadDialog();
        void closeloadDialog();
    }
}
