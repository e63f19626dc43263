// Stand-in for WeChat's open SDK (see ConstantsAPI). No WeChat app is on the host: a sent request is kept
// (lastSent) so a test can see it, and an answer that arrives by intent is handed to the handler.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class IWXAPI {
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_TYPE = "_wxapi_command_type";
    public static BaseReq lastSent;
    public final String appId;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    /**
     * Always succeeds, whatever appId is passed.
     */
    public boolean registerApp(String appId) {
        return true;
    }

    /**
     * Always true and only kept in lastSent; the SDK opens WeChat and can fail.
     */
    public boolean sendReq(BaseReq req) {
        lastSent = req;
        return true;
    }

    /** An intent carrying an error code is WeChat's answer; one carrying a command type is its request. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null) {
            return false;
        }
        final int type = intent.getIntExtra(EXTRA_TYPE, 0);
        if (intent.hasExtra(EXTRA_ERR_CODE)) {
            BaseResp resp = new BaseResp() {
                @Override
                public int getType() {
                    return type;
                }
            };
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            handler.onResp(resp);
            return true;
        }
        if (intent.hasExtra(EXTRA_TYPE)) {
            handler.onReq(new BaseReq() {
                @Override
                public int getType() {
                    return type;
                }
            });
            return true;
        }
        return false;
    }
}
