/*
 * Holds the four values of the login reply. Reflective parsing fills them and the getters only
 * read them, so a value missing from the reply stays null.
 */
package message.user.msg;

import java.io.Serializable;

/**
 * Reply data of sellorlogin: the logged-in counsellor, saved to the "userInfo" preferences.
 */
public class RESSellorLogin implements Serializable {

    private String userId; //用户编号
    private String accessToken; //令牌
    private String name; //姓名
    private String headIcon; //头像地址

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getHeadIcon() {
        return headIcon;
    }
}
