/*
 * Carries the five fields of a cancel-order notification and turns them into loopj RequestParams
 * for an HTTP call. A caller fills the fields through the full constructor or the setters, then
 * calls getRequestParams, which reads the fields at that moment. Changing a field afterwards does
 * not alter params that were already built.
 */
package message.qianke.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * 通知Android取消预下单信息(REQ)
 */
public class REQNotifyCancelOrder implements Serializable {
	private String MessageId;// ：char(32) 消息ID（发送方自动生成）
	private String RouteKey;// ：varchar(255)消息队列路由标识（非空，“-”分割，例如：cellect-sendsms）
	private int ReplyTimes;// ：int消息尝试发送次数（首次发送为0）
	private int ReplyMax;// ：int消息最多可尝试发送次数（例如：10）
	private String BodyJson;// ：varchar(1024) 消息内容（Json对象）
	
	public REQNotifyCancelOrder() {
		super();
	}

	public REQNotifyCancelOrder(String MessageId, String RouteKey,
			int ReplyTimes, int ReplyMax, String BodyJson) {
		super();
		this.MessageId = MessageId;
		this.RouteKey = RouteKey;
		this.ReplyTimes = ReplyTimes;
		this.ReplyMax = ReplyMax;
		this.BodyJson = BodyJson;
	}
	
	/**
	 * This literal is a separate copy of the "action" value written in getRequestParams, so the
	 * two must be edited together.
	 */
	public String getActionName() {
		return "notifycancelorder";
	}
	
	public String getMessageId() {
		return MessageId;
	}
	public void setMessageId(String messageId) {
		MessageId = messageId;
	}
	public String getRouteKey() {
		return RouteKey;
	}
	public void setRouteKey(String routeKey) {
		RouteKey = routeKey;
	}
	public int getReplyTimes() {
		return ReplyTimes;
	}
	public void setReplyTimes(int replyTimes) {
		ReplyTimes = replyTimes;
	}
	public int getReplyMax() {
		return ReplyMax;
	}
	public void setReplyMax(int replyMax) {
		ReplyMax = replyMax;
	}
	public String getBodyJson() {
		return BodyJson;
	}
	public void setBodyJson(String bodyJson) {
		BodyJson = bodyJson;
	}
	
	/**
	 * Every value goes out as text. ReplyTimes 0 becomes "0", and a null String becomes the four
	 * letters "null" through string concatenation rather than being left out.
	 */
	public RequestParams getRequestParams(){
		RequestParams mreqRequestParams = new RequestParams();
		mreqRequestParams.put("action", "notifycancelorder");
		mreqRequestParams.put("MessageId", "" + MessageId);
		mreqRequestParams.put("RouteKey", "" + RouteKey);
		mreqRequestParams.put("ReplyTimes", "" + ReplyTimes);
		mreqRequestParams.put("ReplyMax", "" + ReplyMax);
		mreqRequestParams.put("BodyJson", "" + BodyJson);
		return mreqRequestParams;
	}

	
	
}
