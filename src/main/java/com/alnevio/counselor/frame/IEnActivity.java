/*
 * Covers what the frame needs from an activity: dialogs by id, the loading dialog and storing a
 * request for retry. Extending Constants gives the dialog ids unqualified.
 */
package com.alnevio.counselor.frame;

import android.content.Context;
import android.view.View;

import com.alnevio.counselor.cache.CacheParams;

public interface IEnActivity extends Constants, View.OnClickListener {
    public Context getApplicationContext() ;
    public void notifyReloadByErrDlg(int callbackId, View v, CacheParams param, Callback.ICallback callback);
    public void showDialog(int id);
    public void showloadDialog() ;
    public void closeloadDialog() ;
}
