/*
 * Base for fragment activities that send requests through Controler and show their errors and
 * progress. onCreate makes the status bar translucent where supported, sets the subclass layout,
 * loads the saved user id and token, and drops restored fragments. Error dialogs go through
 * showDialog with the ids from Constants: onCreateDialog builds each one once and onPrepareDialog
 * fills in its code and message each time it is shown. A Retry press re-sends the request last
 * stored by notifyReloadByErrDlg, so that call must come before the dialog is shown. One loading
 * dialog is shared by both showloadDialog overloads and closeloadDialog.
 */
package com.alnevio.counselor.frame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alnevio.counselor.R;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.network.NetworkError;
import com.alnevio.counselor.view.LoadingDialog;

import java.util.List;

public abstract class AbsEncFragActivity extends FragmentActivity implements
        IEnActivity, DialogInterface.OnClickListener {

    protected abstract int getContentViewId();

    public abstract void initViews();

    public abstract void initData();

    /**
     * Created on the first showloadDialog call and reused after that, so any text given later is
     * not applied.
     */
    public LoadingDialog netLoadDialog;

    protected View mProgressView;

    /**
     * Both are filled from the "userInfo" preferences in onCreate and stay empty when nothing was
     * saved there.
     */
    public String userId = "";

    public String accessToken = "";


    public LayoutInflater mInflater;

    /**
     * Replaced with a new instance on each retry; the new instance sends its request as it is
     * built.
     */
    public Controler mControler;
    /**
     * The four fields below hold the request parts saved by notifyReloadByErrDlg, and
     * retryLoadData reads them back.
     */
    private CacheParams mCacheParams;
    private com.alnevio.counselor.frame.Callback.ICallback mCallback;
    private int mCallbackId;
    private View mView;
    /**
     * Set at the start of onCreate, before setUserLoginInfo reads preferences through it.
     */
    private Context context;
    private int mfragIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow()
                    .getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        int layout = getContentViewId();
        // Returning 0 skips setContentView, which leaves the subclass to set a view itself.
        if (layout != 0) {
            setContentView(layout);
        }

        // onCreateDialog inflates the dialog panels with this inflater.
        this.mInflater = getLayoutInflater();
        setUserLoginInfo();
        // Each subclass adds its fragments anew, so those that a recreated activity got back are
        // removed at once, before their views are made.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment f : restored) {
                if (f != null) {
                    transaction.remove(f);
                }
            }
            // commit only queues the removal, and executePendingTransactions runs it now, so the
            // restored fragments are gone before a subclass adds new ones.
            transaction.commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }



    /**
     * Empty so that subclasses only override it when they register this activity as a view
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The framework calls this once per id and keeps the result, so only content that never
     * changes is set here.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        AlertDialog dialog = null;
        switch (id) {
            // The loading variant has a title but no buttons, so it can only be closed from code.
            case DLG_NETWORK:
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        this);
                final View dialogView = mInflater.inflate(R.layout.frame_util_err_msg_panel,
                        null);
                builder.setView(dialogView);
                builder.setTitle(R.string.data_loading);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                dialog = builder.create();
                dialog.setOwnerActivity(this);
            }
            break;
            // All three error ids share one layout and buttons; their text is set later in
            // onPrepareDialog.
            case DLG_ERROR_NONETWORK:
            case DLG_ERROR_NETWORK_MISSING_PARAM:
            case DLG_ERROR_NETWORK_ERROR:
            {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        this);
                final View dialogView = mInflater.inflate(R.layout.frame_util_err_msg_panel,
                        null);
                builder.setView(dialogView);
                builder.setTitle(R.string.title_error);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                dialog = builder.create();
                // Retry routes to onClick(DialogInterface, int), which re-sends the stored
                // request; Cancel has no listener and only closes the dialog.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        getText(R.string.btn_retry), this);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        getText(android.R.string.cancel),
                        (DialogInterface.OnClickListener) null);
                dialog.setOwnerActivity(this);
            }
            break;
            // Other ids give null, so no dialog is built for them.
            default:
                break;
        }
        return dialog;
    }

    @Override
    public void onPrepareDialog(int id, Dialog dialog) {
        // Runs before every display. The code shown is the dialog id, for example 0xfa0 + 1 = 4001
        // for DLG_ERROR_NONETWORK.
        switch (id) {
            case DLG_ERROR_NONETWORK:
                NetworkError error = new NetworkError(DLG_ERROR_NONETWORK,
                        getString(R.string.errmsg_nonetwork));
                setDialogError(dialog, error);
                break;
            case DLG_ERROR_NETWORK_ERROR:
                error = new NetworkError(DLG_ERROR_NETWORK_ERROR,
                        getString(R.string.errmsg_network_error));
                setDialogError(dialog, error);
                break;
            case DLG_ERROR_NETWORK_MISSING_PARAM:
                // Here the code shown is 1, not the dialog id.
                error = new NetworkError(1,
                        getString(R.string.errmsg_network_missing_param));
                setDialogError(dialog, error);
                break;
            default:
                super.onPrepareDialog(id, dialog);
                break;
        }
    }

    /**
     * Relies on the dialog holding the errcode and errmsg views from frame_util_err_msg_panel.
     */
    private Dialog setDialogError(Dialog dialog, NetworkError error) {
        TextView errcodeView = (TextView) dialog.findViewById(R.id.errcode);
        TextView errmsgView = (TextView) dialog.findViewById(R.id.errmsg);
        errcodeView.setText(String.valueOf(error.errCode));
        errmsgView.setText(error.errMsg);
        return dialog;
    }

    /**
     * Makes the panel visible in both cases: true shows the spinner and hides the error footer,
     * and false does the reverse.
     */
    protected void showProgress(View mProgressView, final boolean show) {
        if (mProgressView != null) {
            if (mProgressView.getVisibility() != View.VISIBLE)
                mProgressView.setVisibility(View.VISIBLE);
            if (show) {
                mProgressView.findViewById(R.id.error_footer).setVisibility(
                        View.GONE);
                mProgressView.findViewById(R.id.progressBar).setVisibility(
                        View.VISIBLE);
            } else {
                mProgressView.findViewById(R.id.error_footer).setVisibility(
                        View.VISIBLE);
                mProgressView.findViewById(R.id.progressBar).setVisibility(
                        View.GONE);
            }
        }
    }

    /**
     * which is ignored, so any button wired to this listener starts a retry; only the positive one
     * is.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        retryLoadData();
    }

    protected void retryLoadData() {
        mControler = new Controler(this, mView, mCallbackId, mCacheParams,
                mCallback);
    }

    /**
     * Only saves the request; nothing is sent until the user presses Retry.
     */
    @Override
    public void notifyReloadByErrDlg(int callbackId, View v,
                                     CacheParams param,
                                     com.alnevio.counselor.frame.Callback.ICallback callback) {
        mView = v;
        mCallbackId = callbackId;
        mCacheParams = param;
        mCallback = callback;
    }


    /**
     * Back and outside touches do not cancel the dialog (setCancelable(false)); the key listener
     * below lets Back close it.
     */
    @Override
    public void showloadDialog() {
        if (netLoadDialog == null) {
            netLoadDialog = new LoadingDialog(this,
                    R.style.CustomAlertDialog);
            netLoadDialog.setCancelable(false);
            netLoadDialog.setOnKeyListener(onKeyListener);
        }
        netLoadDialog.show();
    }
    /**
     * showCont is used only when the dialog does not exist yet.
     */
    public void showloadDialog(String showCont) {

        if (netLoadDialog == null) {
            netLoadDialog = new LoadingDialog(this,
                    R.style.CustomAlertDialog, showCont);
            netLoadDialog.setCancelable(false);
            netLoadDialog.setOnKeyListener(onKeyListener);
        }
        netLoadDialog.show();
    }

    @Override
    public void closeloadDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (netLoadDialog != null && netLoadDialog.isShowing()) {
            netLoadDialog.dismiss();
        }
    }

    private android.content.DialogInterface.OnKeyListener onKeyListener = new android.content.DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acts only on the press of Back, not its release. Returning false lets the dialog's
            // own key handling continue, which does not cancel it.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (netLoadDialog.isShowing()) {
                    netLoadDialog.dismiss();
                }
            }
            return false;
        }
    };

    /**
     * Missing keys give empty strings rather than null.
     */
    public void setUserLoginInfo() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        accessToken = sharedPreferences.getString("accessToken", "");
    }

}
