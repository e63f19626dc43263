/*
 * Shared base for the app's screens: it points the inherited context at itself, gives empty
 * defaults for the setup, click and success hooks, and handles network failures in one place. Each
 * screen registers itself with BaseApplication in onResume and is removed through exitActivity in
 * onDestroy.
 */
package com.alnevio.counselor.activity;

import android.os.Bundle;
import android.view.View;

import com.alnevio.counselor.application.BaseApplication;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.AbsEncActivity;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.network.ActivityUtils;

public abstract class BaseActivity extends AbsEncActivity implements Callback.ICallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void initMembers() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCallback(int id, View view, CacheParams params, String result) {

    }

    @Override
    public void onFailureCallback(int id, View view, CacheParams params, String result) {
        // prehandleNetwokdata gets the failed request's id, view and params; only a false return
        // hides the top progress view here.
        boolean islogin = ActivityUtils.prehandleNetwokdata(this, view, this, id, params, result);

        if (!islogin) {
            // 关闭顶部进度条
            showProgress(mProgressView, false);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only the first, so addActivity is called again each time the
        // screen comes back to the foreground.
        BaseApplication.getInstance().addActivity(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BaseApplication.getInstance().exitActivity(this);
        super.onDestroy();
    }

   
}
