/*
 * Holds shared API constants: business result codes, platform codes, and server domains and
 * service type read from string resources.
 */
package com.drasato.uplanner.api;

import com.alnevio.counselor.R;
import com.drasato.uplanner.common.utils.Utils;

/**
 * API接口常量
 */
public final class APIConstants {

    //API 返回状态
    public static final int BIZ_FAILUR = 0;
    public static final int BIZ_SUCCESS = 1;

    //区分IOS与安卓接口
    public static final int IOS = 1;
    public static final int ANDROID = 2;

    /**
     * Read once at class initialization, so Utils.getContext() must already return a context when
     * APIConstants is first used.
     */
    public static final String DOMAIN_DEBUG = Utils.getContext().getString(R.string.network_text);
    public static final String DOMAIN_NORMAL = Utils.getContext().getString(R.string.network_work);
    /**
     * Api.getUrl picks DOMAIN_NORMAL or DOMAIN_DEBUG by AppConfig's switch, not this.
     */
    public static final String DOMAIN = DOMAIN_NORMAL;
    public static final String API_VERSION = "/";

    public static final String SERVICE_TYPE = Utils.getContext().getString(R.string.service_type_normal);    //正式

}
