/*
 * Base Activity that applies the layout chosen by a subclass, loads the saved login fields, and
 * offers shared loading dialogs and network-error dialogs. Screens call showloadDialog and
 * closeloadDialog around their requests. notifyReloadByErrDlg stores the last request's view, id,
 * params and callback, and a click on an error dialog rebuilds a Controler from those stored
 * values. Lifecycle and touch events are also forwarded to Bugtags and MobclickAgent.
 */
package com.alnevio.counselor.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.alnevio.counselor.R;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.network.NetworkError;
import com.alnevio.counselor.view.LoadingCancelDialog;
import com.alnevio.counselor.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 带完整框架的界面集合类
 */
public abstract class AbsEncActivity extends Activity implements IEnActivity, DialogInterface.OnClickListener {

    /**
     * initData and initMembers are never called from this class; each subclass decides when to run
     * them.
     */
    protected abstract void initData();

    protected abstract void initMembers();

    /**
     * Returning 0 skips setContentView, leaving the subclass to set its own content.
     */
    protected abstract int getLayoutId();

    protected View mProgressView;
    public Activity act;
    protected Context context;
    /**
     * The last request recorded by notifyReloadByErrDlg and replayed by retryLoadData; these
     * fields stay null until the first record.
     */
    private CacheParams mCacheParams;
    private Callback.ICallback mCallback;
    private int mCallbackId;
    private View mView;
    public LayoutInflater mInflater;

    public Controler mControler;

    /**
     * Each dialog is created lazily and then reused, so at most one of each kind exists per
     * activity.
     */
    public LoadingDialog netLoadDialog;
    public LoadingCancelDialog netLoadCancelDialog;

    /** 获取用户数据 **/
    public String userId = "";
    /**
     * Filled in by setUserLoginInfo; each field stays an empty string when its key is missing.
     */
    public String accessToken = "";
    public String userName = "";
    public String headIcon = "";

    private String TAG = "AbsEncActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above, an extra window flag is ORed into the current attributes before the
        // content view is set.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = localLayoutParams.flags | 67108864;
        }
        // 设置内容布局
        int contentViewId = getLayoutId();
        if (contentViewId != 0) {
            setContentView(contentViewId);
        }

        mInflater = getLayoutInflater();

        act = this;

        // context must be set before setUserLoginInfo runs, because that method reads preferences
        // through it.
        context = this;
        setUserLoginInfo();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids 4000 to 4003 share one error-panel dialog; any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case 4000:
            case 4001:
            case 4002:
            case 4003:
                // 初始化无网络或者网络错误的对话框
                dialog = new Dialog(this, R.style.CustomAlertDialog);
                final View view = mInflater.inflate(R.layout.frame_util_err_msg_panel, null);
                dialog.setContentView(view);
                dialog.setOwnerActivity(this);
                break;

            default:
                break;
        }

        return dialog;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        // Fills in the message for 4001 to 4003; 4000 falls to the default branch, so no message
        // is set for it.
        NetworkError error;
        switch (id) {
            case 4001:
                error = new NetworkError(4001, getString(R.string.errmsg_nonetwork));
                setDialogError(dialog, error);
                break;

            case 4002:
                error = new NetworkError(4002, getString(R.string.errmsg_network_error));
                setDialogError(dialog, error);
                break;

            case 4003:
                // setDialogError reads only errMsg, so the code value passed here does not change
                // what is shown.
                error = new NetworkError(1, getString(R.string.errmsg_network_missing_param));
                setDialogError(dialog, error);
                break;
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    private Dialog setDialogError(Dialog dialog, NetworkError error) {
        // Expects the errmsg TextView from the frame_util_err_msg_panel layout inflated in
        // onCreateDialog.
        TextView errmsgView = (TextView) dialog.findViewById(R.id.errmsg);
        errmsgView.setText(error.errMsg);

        return dialog;
    }

    /***
     * 显示进度条
     * 
     * @param progressLayout
     * @param show
     */
    protected void showProgress(View progressLayout, final boolean show) {
        // A null layout is ignored. Passing true shows the spinner and hides the error footer;
        // passing false swaps them, so one panel serves as both the loading state and the error
        // state.
        if (progressLayout != null) {
            if (progressLayout.getVisibility() != View.VISIBLE) {
                progressLayout.setVisibility(View.VISIBLE);
            }
            if (show) {
                progressLayout.findViewById(R.id.error_footer).setVisibility(View.GONE);
                progressLayout.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            } else {
                progressLayout.findViewById(R.id.error_footer).setVisibility(View.VISIBLE);
                progressLayout.findViewById(R.id.progressBar).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Any button on a dialog that uses this activity as its listener triggers the retry.
        retryLoadData();
    }

    protected void retryLoadData() {
        // Builds a new Controler from the stored request; storing it in mControler keeps the
        // latest one reachable.
        mControler = new Controler(this, mView, mCallbackId, mCacheParams, mCallback);
    }

    @Override
    public void notifyReloadByErrDlg(int id, View view, CacheParams params, Callback.ICallback callback) {
        mView = view;
        mCallbackId = id;
        mCacheParams = params;
        mCallback = callback;
    }

    @Override
    public void showloadDialog() {
        // Built once; later calls show the same dialog again.
        if (netLoadDialog == null) {
            netLoadDialog = new LoadingDialog(this, R.style.CustomAlertDialog);
            netLoadDialog.setCancelable(false);
            netLoadDialog.setOnKeyListener(onKeyListener);
        }

        netLoadDialog.show();
    }

    public void showloadDialog(String showCont) {

        if (netLoadDialog == null) {
            // When the dialog is first created here, the text goes into the constructor and is set
            // again below. On later calls only setNewText changes the text, and if it fails the
            // error is printed while the dialog still shows.
            netLoadDialog = new LoadingDialog(this, R.style.CustomAlertDialog, showCont);
            netLoadDialog.setCancelable(false);
            netLoadDialog.setOnKeyListener(onKeyListener);
        }
        try {
            netLoadDialog.setNewText(showCont);
        } catch (Exception e) {
            e.printStackTrace();
        }

        netLoadDialog.show();
    }

    @Override
    public void closeloadDialog() {
        // Does nothing when no dialog exists or when it is already hidden.
        if (netLoadDialog != null && netLoadDialog.isShowing()) {
            netLoadDialog.dismiss();
        }
    }

    public void showLoadCancelDialog(String showCont) {

        // Unlike showloadDialog(String), the text is updated only when the dialog already exists,
        // because a new one receives the text through its constructor.
        if (netLoadCancelDialog == null) {
            netLoadCancelDialog = new LoadingCancelDialog(context, R.style.CustomAlertDialog, showCont);
            netLoadCancelDialog.setCancelable(false);
            netLoadCancelDialog.setOnKeyListener(onKeyListener);
        } else {
            try {

                netLoadCancelDialog.setNewText(showCont);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        netLoadCancelDialog.show();
    }

    public void closeloadCancelDialog() {
        if (netLoadCancelDialog != null && netLoadCancelDialog.isShowing()) {
            netLoadCancelDialog.dismiss();
        }
    }

    private DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Both dialogs are non-cancelable, so this listener is what lets the back key close
            // them. It acts on key-down only and returns false, so the key event is not consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (netLoadDialog != null && netLoadDialog.isShowing()) {
                    netLoadDialog.dismiss();
                }
                if (netLoadCancelDialog != null && netLoadCancelDialog.isShowing()) {
                    netLoadCancelDialog.dismiss();
                }
            }
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Bugtags and MobclickAgent are told of each resume here and of each pause in onPause.
        Bugtags.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is passed to Bugtags before normal dispatch; the return value comes only from
        // the standard dispatch.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public void setUserLoginInfo() {
        // Reads four fields from the private userInfo preferences, each defaulting to an empty
        // string; it can be called again to re-read them.
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        accessToken = sp.getString("accessToken", "");
        userName = sp.getString("userName", "");
        headIcon = sp.getString("headIcon", "");
    }
}
