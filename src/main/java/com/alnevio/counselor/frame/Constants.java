/*
 * Shared constants that activities pick up by implementing IEnActivity, plus UserData, which holds
 * the current user in static fields and reads and writes the "UserData" and "Advertising"
 * preference files.
 */
package com.alnevio.counselor.frame;

import android.content.Context;
import android.content.SharedPreferences;

public interface Constants {
    String WeCHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    boolean DEBUG = true;
    /**
     * Follows DEBUG, so both switches change together.
     */
    boolean LOGD = DEBUG;

    String LOG_TAG = "xdf";

    String UNKNOW_DEVICE_ID = "UNKNOW";

    String PACKAGE_NAME = "xdf";

    String DEFAULT_VERSION_CODE = "1.0";
    String DEFAULT_USERINFO_VERSION = "0";

    /**
     * 0xfa0 is 4000, so the three error ids are 4001, 4002 and 4003. These are the ids passed to
     * showDialog.
     */
    int DLG_NETWORK = 0xfa0;
    int DLG_ERROR_NONETWORK = DLG_NETWORK + 1;
    int DLG_ERROR_NETWORK_ERROR = DLG_NETWORK + 2;
    int DLG_ERROR_NETWORK_MISSING_PARAM = DLG_NETWORK + 3;

    String EXTRA_TAG = "tag";

    String EXTRA_INTENT = "intent";

    /**
     * Keys for values passed between screens in bundles.
     */
    interface BundleKey {
        String modle = "modle";
        String modle2 = "modle2";
        String num = "num";
        String index = "index";
        String stuNum = "stunum";
        String phone = "phone";
    }

    class UserData {


        /**
         * These statics last only as long as the process and are not saved. InitUserData resets
         * them to null.
         */
        public static String UserID = null;
        public static String UserName = null;
        public static String Userface = null;
        public static String Phone = null;
        public static String Address = null;

        public static String Device_token = null;
        public static String Access_token = null;

        /**
         * InitUserData does not reset this flag, so it survives clearUserData.
         */
        public static boolean ISDIALOG = false;


        public static void InitUserData() {
            UserID = null;
            UserName = null;
            Userface = null;
            Phone = null;
            Address = null;

            Device_token = null;
            Access_token = null;
        }

        /**
         * commit writes synchronously, so the value is on disk when this returns.
         */
        public static void setUserData(Context context, String key) {
            SharedPreferences settings = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("loginResult", key);
            editor.commit();
        }

        /**
         * Returns an empty string when nothing has been stored.
         */
        public static String getUserData(Context context) {
            SharedPreferences settings = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
            String key = settings.getString("loginResult", "");
            return key;
        }

        /**
         * Wipes the whole "UserData" file and the static fields. The "Advertising" file is left
         * alone.
         */
        public static void clearUserData(Context context) {

            SharedPreferences settings = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.clear();
            editor.commit();
            InitUserData();
        }

        public static void setAdvertising(Context context, String key) {
            SharedPreferences settings = context.getSharedPreferences("Advertising", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("advertising", key);
            editor.commit();
        }

        /**
         * Returns an empty string when nothing has been stored.
         */
        public static String geAdvertising(Context context) {
            SharedPreferences settings = context.getSharedPreferences("Advertising", Context.MODE_PRIVATE);
            String key = settings.getString("advertising", "");
            return key;
        }

    }

}
