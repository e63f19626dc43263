/*
 * Holds query parameter names and fixed values for request URLs. Classes that implement the
 * interface, such as ApiUtils, use these constants without a prefix.
 */
package com.alnevio.counselor.network;

/**
 * URL参数名等常量
 */
public interface UrlAttr {

	interface Action {
		/**
		 * Path that getUri appends to the base URL for the third-party login request.
		 */
		String User_loginPlug = "sellorlogin";
	}

	String DEBUG = "debug";
	String DEBUGVALUE = "12345";

	String SCHEME = "http";
	String Timestamp = "timestamp";
	String Android ="Android";
	String Token ="token";
	String AppId ="appId";
	/**登录设备类型，如“Android”*/
	String Device = "device";
	/**登录用户类型*/
	String Utype = "utype";
	/*用户id*/
	String Uid = "uid";

	String Utoken = "utoken";
	/**用户昵称*/
	String Nickname = "nickname";
	String Userface = "userface";
	String Type="type";
	String ACTION = "action";
	String sign ="sign";
	/**
	 * Value that ApiUtils.checkPageSize returns when no page size is given.
	 */
	String defaultPageSize = "20";

}
