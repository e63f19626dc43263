// Stand-in for WeChat's open SDK (see ConstantsAPI): a request to or from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
