// Stand-in for WeChat's open SDK (see ConstantsAPI): the message shown in the chat.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public Bitmap thumb;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * The SDK stores compressed thumbData bytes instead.
     */
    public void setThumbImage(Bitmap bitmap) {
        thumb = bitmap;
    }
}
