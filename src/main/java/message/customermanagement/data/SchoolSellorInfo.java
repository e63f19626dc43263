/*
 * Holds one colleague as the reply gives it: userId identifies the colleague, and userName and
 * headIconUrl are for display.
 */
package message.customermanagement.data;

import java.io.Serializable;

/**
 * A counsellor of the same school (sellorinfoofschool), a target for handing customers over.
 */
public class SchoolSellorInfo implements Serializable {

	private String userId; //用户编号
	private String userName; //姓名
	private String headIconUrl; //头像地址

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getHeadIconUrl() {
		return headIconUrl;
	}
}
