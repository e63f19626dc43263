/*
 * Extends NetworkPath with a request type tag that defaults to TYPE_API. Each shorter constructor
 * fills in one default and calls the next longer one: cache policy, one hour of cache validity, no
 * post values, no extra data, API type and a sign flag of true. Only the last constructor calls
 * the superclass and stores the type.
 */
package com.alnevio.counselor.network;

import com.loopj.android.http.RequestParams;

public class Netpath extends NetworkPath {

    /**
     * Type codes held in the type field. The values 3, 4 and 6 to 9 are not assigned here.
     */
    public static final int TYPE_API = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_BINARY = 2;
    public static final int TYPE_WEBVIEW = 5;
    public static final int TYPE_SECURITY = 10;

    /**
     * Not included in the inherited equals or hashCode, so two paths that differ only by type
     * compare equal.
     */
    public final int type;

    public Netpath(String url) {
        this(url, API_POLICY_CACHE);
    }

    public Netpath(String url, int apiPolicy) {
        this(url, apiPolicy, API_CACHE_VALID_HOUR, null);
    }

    public Netpath(String url, int apiPolicy, RequestParams postValues) {
        this(url, apiPolicy, API_CACHE_VALID_HOUR, postValues);
    }

    public Netpath(String url, int apiPolicy, long apiValidTime) {
        this(url, apiPolicy, apiValidTime, null);
    }

    public Netpath(String url, int apiPolicy, long apiValidTime, RequestParams postValues) {
        this(url, apiPolicy, apiValidTime, postValues, null);
    }

    public Netpath(String url, int apiPolicy, long apiValidTime, RequestParams postValues, Object extraData) {
        this(url, apiPolicy, apiValidTime, postValues, extraData, TYPE_API);
    }

    public Netpath(String url, int apiPolicy, long apiValidTime, RequestParams postValues, Object extraData,
            int type) {
        this(url, apiPolicy, apiValidTime, postValues, extraData, type, true);
    }

    public Netpath(String url, int apiPolicy, long apiValidTime, RequestParams postValues, Object extraData,
            int type, boolean needSign) {
        super(url, apiPolicy, apiValidTime, postValues, extraData);
        this.type = type;
    }
}
