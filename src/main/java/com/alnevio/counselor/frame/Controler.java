/*
 * Sends one HTTP request per instance, starting in the constructor, with the method chosen by
 * param.path.apiPolicy. Results reach the ICallback with the id, view and params given at
 * construction. Cases that stop before sending also report through onFailureCallback: an
 * unsupported policy passes null, no network passes "EROR-2", and any exception passes "". When
 * callback is null, nothing is reported.
 */
package com.alnevio.counselor.frame;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.network.NetworkHelpers;
import com.alnevio.counselor.utils.TLog;

import org.apache.http.Header;

public class Controler {
    private AsyncHttpClient asyncHttpClient;
    private mAsyncHttpResponseHandler asyncHttpResponseHandler;
    final int id;
    final CacheParams param;
    final Callback.ICallback callback;

    private View mView;
    private String response;
    private Context mContext;


    private void getNetWorkData() {
        // Only these five policy values send anything; every other value fails at once.
        switch (param.path.apiPolicy) {
            case 2:
            case 5:
            case 6:
            case 8:
            case 16:
                accessNetwork();
                break;
            default:
                System.out.println("EROR-1");
                response = null;
                handle(id, response);
                break;
        }
    }


    private void accessNetwork() {
        try {
            // The application context is used, so the check does not hold on to the activity.
            boolean isNet = NetworkHelpers.isNetworkAvailable(mContext.getApplicationContext());
            Uri.parse(param.path.url).getLastPathSegment();
            if (isNet) {
                // 8: form post with app key, 16: plain post, 2: get, 5: delete, 6: put
                if(param.path.apiPolicy == 8){
                    // The header goes on this instance's client only, because each Controler
                    // creates its own client.
                    asyncHttpClient.addHeader("appkey","YOUR_APP_KEY");
                    asyncHttpClient.post(mContext,param.path.url,null,param.path.postValues,"application/x-www-form-urlencoded",asyncHttpResponseHandler);
                }else if(param.path.apiPolicy == 16){
                    // This overload lets the library choose how to encode postValues, unlike the
                    // form-encoded call for policy 8.
                    asyncHttpClient.post(param.path.url,param.path.postValues,asyncHttpResponseHandler);
                }else if(param.path.apiPolicy == 2){
                    asyncHttpClient.get(param.path.url,asyncHttpResponseHandler);
                }else if(param.path.apiPolicy == 5){
                    asyncHttpClient.delete(param.path.url,asyncHttpResponseHandler);
                }else if(param.path.apiPolicy == 6){
                    asyncHttpClient.put(param.path.url,param.path.postValues,asyncHttpResponseHandler);
                }
            } else {
                System.out.println("EROR-2");
                response = null;
                handle(id, "EROR-2");
            }
        } catch (Exception e) {
            handle(id, "");
            e.printStackTrace();
        }

    }


    public static class Config {

        public static final boolean DEVELOPER_MODE = false;

    }


    public Controler(Context context, View view, int id, CacheParams param,
                     Callback.ICallback callback) {

        this.callback = callback;
        this.id = id;
        this.mView = view;
        this.param = param;
        mContext = context;

        asyncHttpClient = new AsyncHttpClient();
        asyncHttpResponseHandler = new mAsyncHttpResponseHandler();
        // The library takes milliseconds, so 300000 gives five minutes.
        asyncHttpClient.setTimeout(300000);

        // Runs last, because a failure can call handle at once, and handle reads callback, mView
        // and param.
        getNetWorkData();
    }


    /**
     * The id parameter is passed through unchanged.
     */
    void handle(int id, String errorInfo) {
        if (callback != null) {
            callback.onFailureCallback(id, mView, param, errorInfo);
        }
    }

    class mAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] responseBody, Throwable error) {
            if (callback != null) {
                String msg = "";
                if (responseBody != null && responseBody.length > 0) {
                    msg = new String(responseBody);
                }
                TLog.e("onFailure",msg);
                callback.onFailureCallback(id, mView, param, msg);
            }
        }

        @Override
        public void onSuccess(int arg0, Header[] arg1, byte[] responseBody) {
            if (callback != null) {
                // A null body reaches the callback as an empty string.
                String body = responseBody != null ? new String(responseBody) : "";
                TLog.e("onSuccess",body);
                callback.onCallback(id, mView, param, body);
            }
        }
    }

}
