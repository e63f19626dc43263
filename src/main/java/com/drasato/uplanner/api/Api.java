/*
 * Wraps each server call as a static method that builds a request message from the caller's
 * arguments, usually plus the current user id from Utils.getUserId() and, for order calls,
 * Utils.getToken(). The message's getRequestParams() result goes to the shared HttpAccesser
 * instance with the URL from getUrl(), so every endpoint targets the same address. Results arrive
 * in the supplied AsyncHttpResponseHandler, and the returned RequestHandle refers to the started
 * request. getOrderList is the only GET; every other call uses POST.
 */
package com.drasato.uplanner.api;

import com.alnevio.counselor.application.AppConfig;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.drasato.uplanner.common.http.HttpAccesser;
import com.drasato.uplanner.common.http.RequestMethod;
import com.drasato.uplanner.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import message.achievement.msg.REQQueryAchievementList;
import message.achievement.msg.REQRemoveAchievement;
import message.customer.msg.REQCreateCustomer;
import message.customer.msg.REQCustomerSourceDic;
import message.customer.msg.REQModifyCustomer;
import message.customer.msg.REQQueryCustomers;
import message.customer.msg.REQViewCustomer;
import message.customerextdata.msg.REQQueryCustomerTeaFeedbacks;
import message.customermanagement.data.DispatchCustomerData;
import message.customermanagement.msg.REQAcceptCustomer;
import message.customermanagement.msg.REQCheckCustomerDuplicate;
import message.customermanagement.msg.REQCommitDupResult;
import message.customermanagement.msg.REQDispatchCustomerFromSelf;
import message.customermanagement.msg.REQDispatchCustomerToSchoolSellor;
import message.customermanagement.msg.REQSellorInfoOfSchool;
import message.followup.msg.REQCustomerGroupList;
import message.followup.msg.REQQueryIntentCustomers;
import message.followup.msg.REQQueryLearningCustomers;
import message.followup.msg.REQQueryNotifycationList;
import message.order.msg.REQCancelOrder;
import message.order.msg.REQPayDetail;
import message.order.msg.REQQueryOrders;
import message.user.msg.REQSellorLogin;

public class Api {

    /**
     * Evaluated on every call, so changing AppConfig's switch affects the next request: true
     * selects DOMAIN_NORMAL, false DOMAIN_DEBUG.
     */
    public static String getUrl() {
        return AppConfig.getIsWork() ? APIConstants.DOMAIN_NORMAL : APIConstants.DOMAIN_DEBUG;
    }

    /**
     * 登陆
     */
    public static RequestHandle login(String account, String password, AsyncHttpResponseHandler handler) {

        // APIConstants.ANDROID (2) marks the login as coming from the Android client, as opposed
        // to IOS (1).
        REQSellorLogin req = new REQSellorLogin(account, password, APIConstants.ANDROID);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 创建客户前查重
     */
    public static RequestHandle checkCustomerDuplicate(List<String> mobiles, String customerName,
                                                       int customerId, AsyncHttpResponseHandler handler) {

        // The current user's id goes first; mobiles, customerName and customerId pass unchanged
        // into the server's duplicate check.
        REQCheckCustomerDuplicate req = new REQCheckCustomerDuplicate(Utils.getUserId(), mobiles, customerName, customerId);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 创建客户
     */
    public static RequestHandle createCustomer(REQCreateCustomer request, AsyncHttpResponseHandler handler) {

        // The caller builds the whole message; unlike most methods here, no user id or token is
        // added before sending.
        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), request.getRequestParams(), handler);
    }

    /**
     * 编辑客户
     */
    public static RequestHandle editCustomer(REQModifyCustomer request, AsyncHttpResponseHandler handler) {

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), request.getRequestParams(), handler);
    }

    /**
     * 客户来源
     */
    public static RequestHandle getCustomerSourceDic(AsyncHttpResponseHandler handler) {
        REQCustomerSourceDic req = new REQCustomerSourceDic(Utils.getUserId());
        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 发送重复比对理由
     */
    public static RequestHandle submitRepeateReason(List<String> phones, String name, String reason, AsyncHttpResponseHandler handler) {

        // Argument order differs from this method's parameters: the message takes the name before
        // the phone list.
        REQCommitDupResult req = new REQCommitDupResult(Utils.getUserId(), name, phones, reason);
        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 获取我的客户中各分组信息
     */
    public static RequestHandle getCustomerGroupInfo(AsyncHttpResponseHandler handler) {

        REQCustomerGroupList req = new REQCustomerGroupList(Utils.getUserId());

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 根据检索条件获取我的客户数据
     */
    public static RequestHandle getCustomerListByKey(String key, AsyncHttpResponseHandler handler) {

        // The search key is sent in the group-name field, and no paging values are set here.
        REQQueryCustomers req = new REQQueryCustomers();
        req.setUserId(Utils.getUserId());
        req.setGroupName(key);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 根据意向阶段获取我的客户数据
     */
    public static RequestHandle getCustomerByIntent(int intention, String searchKey, int pagIndex, int pageSize, AsyncHttpResponseHandler handler) {

        // intention + "" turns the int into text for the message, e.g. 3 becomes "3"; paging
        // values pass through unchanged.
        REQQueryIntentCustomers req = new REQQueryIntentCustomers(Utils.getUserId(), intention + "", searchKey, pagIndex, pageSize);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 根据学习阶段获取我的客户数据
     */
    public static RequestHandle getCustomerByStudyState(int studyState, String searchKey, int pagIndex, int pageSize, AsyncHttpResponseHandler handler) {

        // Unlike getCustomerByIntent, the stage is passed as an int.
        REQQueryLearningCustomers req = new REQQueryLearningCustomers(Utils.getUserId(), studyState, searchKey, pagIndex, pageSize);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 分配自己的客户
     */
    public static RequestHandle dispatchCustomer(int customerId, String ownerId, int dispatchToCustomerId, AsyncHttpResponseHandler handler) {

        // ownerId and dispatchToCustomerId pass through as given, after the current user id.
        REQDispatchCustomerFromSelf req = new REQDispatchCustomerFromSelf(Utils.getUserId(), customerId, ownerId, dispatchToCustomerId);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 接受客户
     */
    public static RequestHandle acceptCustomer(int customerId, AsyncHttpResponseHandler handler) {

        REQAcceptCustomer req = new REQAcceptCustomer(Utils.getUserId(), customerId);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }


    /**
     * 获取客户详情信息
     */
    public static RequestHandle getCustomerDetail(int customerId, AsyncHttpResponseHandler hanlder) {

        REQViewCustomer req = new REQViewCustomer(Utils.getUserId(), customerId);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), hanlder);
    }

    /**
     * 获取通知信息列表
     */
    public static RequestHandle getNoticeList(AsyncHttpResponseHandler hanlder) {

        REQQueryNotifycationList req = new REQQueryNotifycationList(Utils.getUserId());

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), hanlder);
    }

    /**
     * 获取 同校区的销售列表
     */
    public static RequestHandle getSellorListOfSchool(AsyncHttpResponseHandler handler) {
        REQSellorInfoOfSchool req = new REQSellorInfoOfSchool(Utils.getUserId());

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 将客户 转交给同校区的销售
     */
    public static RequestHandle dispatchCustomerToSchoolSellor(List<String> userIds, String dispatchToUserId, AsyncHttpResponseHandler handler) {
        // With no ids, onFailure is called at once on the calling thread with BIZ_FAILUR as
        // status, null headers and error, and a fixed message's bytes. The method then returns
        // null, so callers must accept a null handle.
        if (Utils.isListEmpty(userIds)) {
            handler.onFailure(APIConstants.BIZ_FAILUR, null, "\u672a\u63d0\u4ea4\u9700\u8f6c\u4ea4\u7684\u5ba2\u6237\uff01".getBytes(), null);
            return null;
        }
        ArrayList<DispatchCustomerData> dispatchCustomerDataArrayList = new ArrayList<DispatchCustomerData>();
        for (int i = 0; i < userIds.size(); i++) {
            DispatchCustomerData dispatchCustomerData = new DispatchCustomerData();
            // Each id must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise, before anything is sent. For ["12", "15"] the list
            // holds two entries with customer ids 12 and 15.
            dispatchCustomerData.setCustomerId(Integer.parseInt(userIds.get(i)));
            dispatchCustomerDataArrayList.add(dispatchCustomerData);
        }
        new REQDispatchCustomerToSchoolSellor(Utils.getUserId(), dispatchCustomerDataArrayList, dispatchToUserId);
        // The parameters are assembled by hand: the action name, the current user id, the entries
        // serialized by Gson as a JSON array, and the target user id.
        RequestParams param = new RequestParams();
        param.put("action", "dispatchcustomertoschoolsellor");
        param.put("userId", Utils.getUserId());
        Gson gson = new Gson();
        param.put("dispatchCustomerData",gson.toJson(dispatchCustomerDataArrayList));
        param.put("dispatchToUserId",dispatchToUserId);
        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(),param, handler);
    }

    public static RequestHandle queryCustomerTeafeedback(int customerId, String studentCode,String schoolId, AsyncHttpResponseHandler handler) {

        // Sends customer id, student code and school id along with the current user id.
        REQQueryCustomerTeaFeedbacks req = new REQQueryCustomerTeaFeedbacks(Utils.getUserId(), customerId, studentCode,schoolId);
        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 获取订单列表
     */
    public static RequestHandle getOrderList(int pageIndex, int pageSize, int orderType, int orderState, AsyncHttpResponseHandler handler) {

        // Order calls also carry the session token from Utils.getToken().
        REQQueryOrders req = new REQQueryOrders(Utils.getUserId(), Utils.getToken(), pageIndex, pageSize, orderType, orderState);

        // The only call here sent with RequestMethod.GET.
        return HttpAccesser.getInstance().request(RequestMethod.GET, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 取消订单
     */
    public static RequestHandle cancleOrder(int orderId, String orderNO, AsyncHttpResponseHandler handler) {

        // The message takes orderId first, then user id and token, then the order number.
        REQCancelOrder req = new REQCancelOrder(orderId, Utils.getUserId(), Utils.getToken(), orderNO);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 获取支付明细
     */
    public static RequestHandle getPayDetail(int orderId, String orderNo, String stuCode, String classCode,
                                             AsyncHttpResponseHandler hanlder) {

        REQPayDetail req = new REQPayDetail(Utils.getUserId(), Utils.getToken(), orderId, orderNo, stuCode, classCode);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), hanlder);
    }

    /**
     * 获取业绩认领列表
     */
    public static RequestHandle getAchievementList(String beginTime, String endTime, String schoolTime, int pageIdex,
                                                   int pageSize, AsyncHttpResponseHandler handler) {

        // Utils.getUserId() fills two argument slots and the others get null or 0; only the time
        // range, schoolTime and paging come from the caller.
        REQQueryAchievementList req = new REQQueryAchievementList(Utils.getUserId(),
                null, Utils.getUserId(), null, null,
                beginTime, endTime, 0, 0, schoolTime, null, pageIdex, pageSize, 0, 0);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }

    /**
     * 解除业绩关联
     */
    public static RequestHandle unbindAchievement(int achievementId, String cardNo, AsyncHttpResponseHandler handler) {

        // The achievement id and card number are sent with the current user id.
        REQRemoveAchievement req = new REQRemoveAchievement(Utils.getUserId(), achievementId, cardNo);

        return HttpAccesser.getInstance().request(RequestMethod.POST, getUrl(), req.getRequestParams(), handler);
    }
}
