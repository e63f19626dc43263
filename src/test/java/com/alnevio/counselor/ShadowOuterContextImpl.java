/*
 * Wraps every receiver registered through a ContextImpl so that its onReceive is handed the
 * ContextImpl's outer context, not the ContextImpl itself. registerReceiver builds the wrapper,
 * records it in forwards under the caller's receiver and registers the wrapper. unregisterReceiver
 * looks that wrapper up and removes it, so callers keep unregistering with the receiver they
 * passed in.
 */
package com.alnevio.counselor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Android hands a receiver that an Activity registered that Activity (its context's outer context), and the
 * pay screens' ExitOrderReceiVer casts it to Activity; Robolectric hands it the ContextImpl. This passes the
 * outer context on, as Android does (with robolectric.createActivityContexts each Activity has its own).
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowOuterContextImpl extends ShadowContextImpl {
    @RealObject
    private Context real;
    /**
     * Maps each caller's receiver to the wrapper that was really registered. A receiver registered
     * twice keeps only its latest wrapper here.
     */
    private final Map<BroadcastReceiver, BroadcastReceiver> forwards = new HashMap<>();

    @Implementation
    @Override
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Read once, at registration. Every later broadcast to this receiver gets the outer
        // context as it was at that moment.
        Context outer = ReflectionHelpers.callInstanceMethod(real, "getOuterContext");
        if (receiver == null) {
            // A null receiver has nothing to wrap, so it goes straight to the superclass.
            return super.registerReceiver(receiver, filter);
        }
        BroadcastReceiver forward = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receiver.onReceive(outer, intent);
            }
        };
        forwards.put(receiver, forward);
        return super.registerReceiver(forward, filter);
    }

    @Implementation
    @Override
    protected void unregisterReceiver(BroadcastReceiver receiver) {
        BroadcastReceiver forward = forwards.remove(receiver);
        // When no wrapper is recorded for this receiver, the receiver itself is unregistered.
        super.unregisterReceiver(forward != null ? forward : receiver);
    }
}
