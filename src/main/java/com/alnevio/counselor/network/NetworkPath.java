/*
 * Describes one network request: a URL, optional form params, a request policy, a cache validity
 * period and optional extra data. All fields are final. Identity for equals and hashCode comes
 * from the URL, post values and extra data only, so the policy and validity time do not affect
 * matching. Shorter constructors default to the cache policy, one hour of validity and null params
 * and extra data.
 */
package com.alnevio.counselor.network;

import com.loopj.android.http.RequestParams;

import org.apache.http.util.LangUtils;

/**
 * 网络请求重要信息的封装类
 */
public class NetworkPath {

    /**
     * All durations are in milliseconds. MINUTE is 60,000, HOUR is 3,600,000 and DAY is
     * 86,400,000. MONTH is 30 days, or 2,592,000,000, which is above the int range and is computed
     * in long because DAY is a long.
     */
    public static final long API_CACHE_VALID_NONE = 0;
    public static final long API_CACHE_VALID_MINUTE = API_CACHE_VALID_NONE + 60 * 1000;
    public static final long API_CACHE_VALID_HOUR = API_CACHE_VALID_MINUTE * 60;
    public static final long API_CACHE_VALID_DAY = API_CACHE_VALID_HOUR * 24;
    public static final long API_CACHE_VALID_MONTH = API_CACHE_VALID_DAY * 30;

    //请求方式：优先从缓存中加载数据，不行才从网络获取
    public static final int API_POLICY_CACHE = 1;
    //请求方式：仅仅从网络获取数据
    public static final int API_POLICY_NET_ONLY = 1 << 1;
    //请求方式：先从缓存获取数据，接着再从网络获取数据，用于及时更新缓存
    public static final int API_POLICY_CACHE_AFTER_NET = 1 << 2;
    //请求方式：比NET_ONLY多了个先删除后从网络获取数据
    public static final int API_POLICY_NET_DELETE = 1 << 2 | 1;
    //请求方式：比NET_ONLY多了个从网络put数据功能
    public static final int API_POLICY_NET_PUT = 1 << 2 | 1 << 1;
    /**
     * SUBMIT is 8 and UPLOAD is 16. Above them, CACHE is 1, NET_ONLY 2, CACHE_AFTER_NET 4,
     * NET_DELETE 4|1 = 5 and NET_PUT 4|2 = 6. A bitwise test such as (policy & API_POLICY_CACHE)
     * != 0 therefore also matches NET_DELETE.
     */
    public static final int API_POLICY_SUBMIT = 1 << 3;

    /**
     * 在API_POLICY_NET_ONLY的基础上增加的上传功能
     */
    public static final int API_POLICY_UPLOAD = 1 << 4;
    public static final String NAME_PAIR_FILE_IMAGE = "ShopPic";
    public static final String NAME_PAIR_FILE_PATH = "file";

    public final String url;
    /**
     * May be null. toString, equals and hashCode all handle a null value.
     */
    public final RequestParams postValues;
    public final int apiPolicy;

    /**
     * Stored in milliseconds, usually as one of the API_CACHE_VALID constants, and not part of
     * equals.
     */
    public final long apiValidTime;

    /**
     * extra data, part of equals() and hashCode()
     */
    public final Object extraData;

    /**
     * hash of additional info; 0 by default
     */
    public int getExtraHash() {
        return 0;
    }

    public NetworkPath(String url) {
        this(url, API_POLICY_CACHE);
    }

    public NetworkPath(String mUrl, int apiPolicy) {
        this(mUrl, apiPolicy, API_CACHE_VALID_HOUR, null, null);
    }

    public NetworkPath(String mUrl, int apiPolicy, RequestParams postValues) {
        this(mUrl, apiPolicy, API_CACHE_VALID_HOUR, postValues, null);
    }

    public NetworkPath(String mUrl, int apiPolicy, long apiValidTime) {
        this(mUrl, apiPolicy, apiValidTime, null, null);
    }

    public NetworkPath(String mUrl, int apiPolicy, long apiValidTime, RequestParams postValues) {
        this(mUrl, apiPolicy, apiValidTime, postValues, null);
    }

    /**
     * The only constructor that assigns the fields; every other overload ends here. Nothing is
     * checked, but toString needs a non-null url, because it builds its StringBuilder from url.
     */
    public NetworkPath(String mUrl, int apiPolicy, long apiValidTime, RequestParams postValues, Object extraData) {
        this.url = mUrl;
        this.postValues = postValues;
        this.extraData = extraData;
        this.apiPolicy = apiPolicy;
        this.apiValidTime = apiValidTime;
    }

    @Override
    public String toString() {
        // Output is the url, then "[Post:(...)]" and "[Extra:(...)]" parts when those fields are
        // set, each text coming from the object's own toString.
        StringBuilder sb = new StringBuilder(url);
        if (this.postValues != null) {
            sb.append("[Post:(");
            sb.append(this.postValues);
            sb.append(")]");
        }
        if (this.extraData != null) {
            sb.append("[Extra:(");
            sb.append(this.extraData);
            sb.append(")]");
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NetworkPath) {
            NetworkPath other = (NetworkPath) o;
            // LangUtils.equals treats two nulls as equal, so paths without params or extra data
            // match on URL alone. The instanceof check also lets a Netpath equal a plain
            // NetworkPath with the same three fields.
            return LangUtils.equals(url, other.url) && LangUtils.equals(postValues, other.postValues)
                    && LangUtils.equals(extraData, other.extraData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal paths hash alike. A null
        // field contributes 0 to the hash.
        int hash = LangUtils.HASH_SEED;
        hash = LangUtils.hashCode(hash, url);
        hash = LangUtils.hashCode(hash, postValues);
        hash = LangUtils.hashCode(hash, extraData);
        return hash;
    }
}
