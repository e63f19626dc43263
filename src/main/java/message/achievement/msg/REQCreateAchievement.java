/*
 * Describes a request whose action name is "createachievement": the constructor or setters fill
 * eight fields, and getRequestParams flattens them into an HTTP RequestParams set.
 */
package message.achievement.msg;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

public class REQCreateAchievement implements Serializable
{
	private String userId;	
	private String scardCode;
	private String classCode;
	private int customerId;
	private int achiveType;
	private int productType;
	private int customerChannelType;
	private String introducer;
	
	
	/**
	 * Fields stay null or 0 here, and getRequestParams sends those as "null" and "0".
	 */
	public REQCreateAchievement()
	{
	}
	/**
	 * Arguments are stored as given, in the same order as the fields, with no validation.
	 */
	public REQCreateAchievement(String userId, String scardCode, String classCode,
			int customerId, int achiveType, int productType,
			int customerChannelType, String introducer) {
		super();
		this.userId = userId;
		this.scardCode = scardCode;
		this.classCode = classCode;
		this.customerId = customerId;
		this.achiveType = achiveType;
		this.productType = productType;
		this.customerChannelType = customerChannelType;
		this.introducer = introducer;
	}
	
	/**
	 * The same literal is put under "action" in getRequestParams, so both places must change
	 * together.
	 */
	public String getActionName()
	{
		return "createachievement";
	}	
	
	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getScardCode() {
		return scardCode;
	}


	public void setScardCode(String scardCode) {
		this.scardCode = scardCode;
	}


	public String getClassCode() {
		return classCode;
	}


	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}


	public int getCustomerId() {
		return customerId;
	}


	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}


	public int getAchiveType() {
		return achiveType;
	}


	public void setAchiveType(int achiveType) {
		this.achiveType = achiveType;
	}


	public int getProductType() {
		return productType;
	}


	public void setProductType(int productType) {
		this.productType = productType;
	}


	public int getCustomerChannelType() {
		return customerChannelType;
	}


	public void setCustomerChannelType(int customerChannelType) {
		this.customerChannelType = customerChannelType;
	}


	public String getIntroducer() {
		return introducer;
	}


	public void setIntroducer(String introducer) {
		this.introducer = introducer;
	}


	/**
	 * Builds a fresh RequestParams on each call holding the action plus all eight fields as
	 * strings; ""+ turns an int such as customerId 42 into "42" and a null String such as
	 * introducer into the text "null", so no field is ever left out.
	 */
	public RequestParams getRequestParams()
	{
		RequestParams p = new RequestParams();
		p.put("action", "createachievement");
		p.put("userId", ""+userId);
		p.put("scardCode", ""+scardCode);
		p.put("classCode", ""+classCode);
		p.put("customerId", ""+customerId);
		p.put("achiveType", ""+achiveType);
		p.put("productType", ""+productType);
		p.put("customerChannelType", ""+customerChannelType);
		p.put("introducer", ""+introducer);
		return p;
	}
}
