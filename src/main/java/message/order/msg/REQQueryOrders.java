/*
 * Builds the form parameters for one page of the counsellor's orders. The page, the two filters
 * and the caller's identity all go as text, the state filter under the key orderSate exactly as
 * written.
 */
package message.order.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * Lists the counsellor's orders (action "queryorders"). orderType 0 store, 1 class, 2 all;
 * orderSate 0 unpaid, 1 paid, 2 all.
 */
public class REQQueryOrders implements Serializable {

    private String userId;
    private String accessToken;
    private int pageIndex;
    private int pageCount;
    private int orderType;
    private int orderSate;

    public REQQueryOrders(String userId, String accessToken, int pageIndex, int pageCount, int orderType, int orderSate) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.orderType = orderType;
        this.orderSate = orderSate;
    }

    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put("action", "queryorders");
        params.put("userId", "" + userId);
        params.put("accessToken", "" + accessToken);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageCount", "" + pageCount);
        // Filters go as numbers: orderType 2 with orderSate 0 asks for unpaid orders of every
        // type.
        params.put("orderType", "" + orderType);
        params.put("orderSate", "" + orderSate);
        return params;
    }
}
