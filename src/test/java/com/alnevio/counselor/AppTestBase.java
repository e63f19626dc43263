package com.alnevio.counselor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Store;

/**
 * Tests run the app under Robolectric against the stand-in backend, started in-process and reset
 * before each test. Replies reach the app on the paused main looper, so tests wait with waitFor.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        backend.reset();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the seeded counsellor as logged in, under the keys LoginActivity writes. */
    protected Store.Account signIn() {
        Store.Account a = backend.account("demo");
        context().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("userId", a.userId)
                .putString("accessToken", a.accessToken)
                .putString("userName", a.name)
                .putString("headIcon", a.headIcon.startsWith("/") ? backend.getBaseUrl() + a.headIcon : a.headIcon)
                .putString("alias", a.userId)
                .commit();
        return a;
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies arrive for a while, for checks that something did NOT happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
