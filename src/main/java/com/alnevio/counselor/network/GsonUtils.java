/*
 * Reads the top-level "code", "data" and "msg" fields from a JSON response string using org.json.
 * Each getter parses the whole string again. On malformed JSON or a missing field it prints the
 * stack trace and returns a default: 0 for code, an empty string for data and msg. Callers
 * therefore cannot tell a missing field from a real 0 or empty value.
 */
package com.alnevio.counselor.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据格式化工具
 */
public class GsonUtils {

    /**
     * 获取返回码
     */
    public int getCode(String response) {
        int code = 0;
        try {
            //读取code字段
            JSONObject json = new JSONObject(response);
            // getInt also accepts a numeric string such as "200". A non-numeric value throws, and
            // the method then returns 0.
            code = json.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取返回值
     */
    public String getData(String response) {
        String data = "";
        try {
            //读取data字段
            JSONObject json = new JSONObject(response);
            // getString coerces a non-string value to text, so a nested object or array under
            // "data" comes back as its JSON text.
            data = json.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * 获取信息
     */
    public String getMsg(String response) {
        String msg = "";
        try {
            //读取msg字段
            JSONObject json = new JSONObject(response);
            msg = json.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }


}
