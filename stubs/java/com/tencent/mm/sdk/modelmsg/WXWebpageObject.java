// Stand-in for WeChat's open SDK (see ConstantsAPI): a web page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
