/*
 * Picks server addresses from string resources according to the static isWork switch, true for the
 * production set and false for the test set. getNetUrl also records a label for the chosen
 * environment, which getVersionEnvironment returns; until getNetUrl first runs, that label keeps
 * its initial value.
 */
package com.alnevio.counselor.application;

import com.alnevio.counselor.R;
import com.drasato.uplanner.common.utils.Utils;

public class AppConfig {

    private static final String TAG = "AppConfig";
    private static String version = "";
    // true 是正式环境,false是测试环境
    private static boolean isWork = true;

    private AppConfig() {
    }

    public static String getNetUrl() {

        if (true == isWork) {
            version = "正式环境";
            return Utils.getContext().getString(R.string.network_work);
        } else {
            version = "测试环境";
            return Utils.getContext().getString(R.string.network_text);
        }

    }

    public static String getTeacherDetailsH5() {
        if (true == isWork) {
            return Utils.getContext().getString(R.string.network_teacher_details_h5_work);
        } else {
            return Utils.getContext().getString(R.string.network_teacher_details_h5_text);
        }
    }

    public static String getVersionEnvironment() {

        return version;

    }

    public static String getLocationUrl() {

        return Utils.getContext().getString(R.string.network_location);

    }

    /**
     * Takes effect on the next URL call; getVersionEnvironment keeps the old label until getNetUrl
     * runs again.
     */
    public static void setIsWork(boolean isWork) {
        AppConfig.isWork = isWork;
    }
    public static boolean getIsWork() {
        return isWork;
    }
}
