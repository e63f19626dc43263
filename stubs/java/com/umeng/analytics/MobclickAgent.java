// Stand-in for Umeng's analytics client, which no registry serves: page reports are counted, not sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static int resumes;
    public static int pauses;

    public static void onResume(Context context) {
        resumes++;
    }

    public static void onPause(Context context) {
        pauses++;
    }
}
