/*
 * Defines the result interface for requests: the body on success or error text on failure, with
 * the request's id, view and params.
 */
package com.alnevio.counselor.frame;

import android.view.View;

import com.alnevio.counselor.cache.CacheParams;

public class Callback {
    public ICallback callback = null;

    public interface ICallback {
        void onCallback(int callbackId, View v, CacheParams param, String value);

        void onFailureCallback(int callbackId, View v, CacheParams param, String errorInfo);
    }


}
