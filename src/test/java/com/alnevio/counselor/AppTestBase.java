/*
 * Shared base of the app tests. Before each test it turns on per-screen contexts, clears the
 * customer-saved flag, starts and resets the in-process backend, and installs the calendar
 * provider. After each test it tears down every screen that open() started. Helpers read text from
 * views, sign the seeded account in by writing the login preferences, and decode QR images with
 * zxing. Because replies are queued on the paused main looper, waitFor and settle drive that
 * looper themselves.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import com.alnevio.counselor.utils.ConstantsBase;
import com.android.providers.calendar.CalendarProvider;

import backend.Backend;
import backend.Store;

/**
 * Tests run the app under Robolectric against the stand-in backend, started in-process and reset
 * before each test. Replies reach the app on the paused main looper, so tests wait with waitFor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowOuterContextImpl.class)
public abstract class AppTestBase {

    /**
     * Assigned anew in startBackend before each test; tests use it to seed data, call actions
     * directly and inspect stored state.
     */
    protected Backend backend;

    /** The device's calendar, installed as on a phone. */
    protected CalendarProvider calendar;

    /** Screens opened by open(); closed after each test, so none hears the next test's EventBus events. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** Each screen gets its own context, whose receivers are handed the screen (see ShadowOuterContextImpl). */
    @Before
    public void ownContextPerScreen() {
        // Set before any screen is built in the test body, and cleared in closeScreens so it does
        // not carry into other tests.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    @Before
    public void startBackend() {
        // as in a fresh app process: no customer saved yet, so the customer tab loads once
        ConstantsBase.createCustomerSave = false;
        // start runs before every test, and reset then discards what earlier tests stored, so each
        // test begins from the same data.
        backend = Backend.start();
        backend.reset();
        // Registers the provider under the platform calendar authority, so the app's calendar
        // queries reach it.
        calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @After
    public void closeScreens() {
        // Cleared before teardown, so it is gone even if closing a screen fails.
        System.clearProperty("robolectric.createActivityContexts");
        for (ActivityController<?> c : opened) {
            try {
                // Pause, stop and destroy follow the lifecycle order; a screen that the test
                // already finished or destroyed may throw, and that is ignored so the remaining
                // screens still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The screen is created, started and resumed before it is recorded for teardown.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen the activity asked to start, which must be of this class. */
    protected static Intent nextStarted(Activity a, Class<?> cls) {
        // getNextStartedActivity consumes the intent, so a second call returns the next intent or
        // null.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the seeded counsellor as logged in, under the keys LoginActivity writes. */
    protected Store.Account signIn() {
        // The account comes from the backend after reset, so its token matches the one the backend
        // expects.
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

    /** Waits for the image view's picture and reads the QR code in it (zxing). */
    protected static String qrText(ImageView v) throws Exception {
        // The picture may arrive after a load, so the wait comes before the drawable is read.
        waitFor("qr image", () -> v.getDrawable() != null);
        // The cast holds only when the view was given a BitmapDrawable; any other drawable throws
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // One int per pixel in row-major order, width times height; a 200 by 200 image needs 40000
        // entries.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Hybrid binarization turns the luminance into black and white for the QR reader; decode
        // throws when no code is found, and that fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock deadline set once, ten seconds after entry.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each turn runs every task already queued on the paused main looper, so replies
            // posted so far are handled before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that comes true on the
            // last turn still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep gives the backend time to answer before the looper is idled
                // again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies arrive for a while, for checks that something did NOT happen. */
    protected static void settle() {
        // Always runs for the full second with no early exit, so a reply that would break the
        // following check has time to arrive.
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
