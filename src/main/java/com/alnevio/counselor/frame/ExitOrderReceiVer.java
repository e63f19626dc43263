/*
 * Finishes the receiving context; the cast needs that context to be an Activity, so an activity
 * must register it.
 */
package com.alnevio.counselor.frame;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ExitOrderReceiVer extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Activity act = (Activity) context;
        act.finish();
    }
}
