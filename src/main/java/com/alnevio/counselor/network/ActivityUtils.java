/*
 * Shows short messages through one shared toast and checks connectivity before a screen loads data
 * from the network. showToast keeps a single static Toast built on the application context, so
 * repeated calls replace the visible message instead of stacking toasts. prehandleNetwokdata first
 * registers the reload callback with the activity, then asks NetworkHelpers whether any network is
 * connected and shows dialog 4001 when none is.
 */
package com.alnevio.counselor.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alnevio.counselor.R;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Constants;
import com.alnevio.counselor.frame.IEnActivity;

public class ActivityUtils implements Constants {

    /**
     * Created lazily on the first showToast call and reused by every later call from any activity.
     */
    private static Toast sToast = null;

    /**
     * Resolves the string resource with the given context, then hands the text to the String
     * overload.
     */
    public static void showToast(Context mContext, int messageResourceId, int duration) {
        String text = mContext.getString(messageResourceId);
        showToast(mContext, text, duration);
    }

    public static void showToast(Context mContext, String text, int duration) {
        if (sToast == null) {
            // Built on the application context so that the long-lived static toast keeps no
            // reference to the calling activity.
            sToast = new Toast(mContext.getApplicationContext());
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.network_util_toast, null);
            sToast.setView(v);
        } else {
            // Cancels the toast that may still be showing so that the new text replaces it at
            // once.
            sToast.cancel();
        }
        sToast.setText(text);
        sToast.setDuration(duration);
        sToast.show();
    }

    public static boolean prehandleNetwokdata(IEnActivity ea, View view,
                                              Callback.ICallback callback, int callbackId, CacheParams params, String url) {
        // Registered before the connectivity check, so the error dialog's reload can rerun the
        // request with the same view, params and callback.
        ea.notifyReloadByErrDlg(callbackId, view, params, callback);

        boolean ret = NetworkHelpers.isNetworkAvailable(ea
                .getApplicationContext());
        try {
            if (!ret) {
                // 4001: no-network dialog
                ea.showDialog(4001);
            } else if (url != null && url.length() < 1) {
            }
        } catch (Exception e) {
            // Any exception thrown while handling the result makes the method return false.
            ret = false;
        }
        return ret;
    }

}
