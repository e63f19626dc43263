/*
 * Runs the app the way a device launcher would, inside a single Robolectric test method. It starts
 * the backend, installs the calendar provider, resolves the launcher activity through the package
 * manager and builds it. It then advances the main looper in 100 ms steps, and after each step
 * builds whatever activity was requested: first from the application, then from the current
 * activity, so the app moves through its own screens. The last screen reached is printed as text
 * and rendered to a PNG.
 */
package com.alnevio.counselor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.android.providers.calendar.CalendarProvider;

import backend.Backend;

/**
 * The program's start (not a test; the README's start command runs it): the stand-in backend and
 * the device's calendar, then the app from its launcher activity under Robolectric, the app's host here. It does the host's
 * part only: launch what the launcher names, start each activity the app asks for, let time pass.
 * It prints the text of the screen reached and writes that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        // The device's calendar, installed as on a phone.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching launcher activity. get(0) throws if the manifest declares none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Setting the class name makes the intent explicit, which launch needs in order to read
        // getComponent.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity current = launch(launch);
        // Let the app run its own course for a few seconds of its time; start what it asks for.
        for (int step = 0; step < 50; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real-time pause gives background threads a chance to post their results to the
            // main looper before the next idle.
            Thread.sleep(20);
            // The application is checked first. If it has an intent, one left on the current
            // activity is picked up on a later step.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next != null) {
                // Only the newest activity is tracked; earlier ones are left as they are.
                current = launch(next);
            }
        }
        View root = current.getWindow().getDecorView();
        System.out.println("== Screen reached: " + current.getClass().getSimpleName());
        printTexts(root);
        // Uses the decor view's laid-out size. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // Creates the target directory if it is missing. The path is relative to the working
        // directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screen written to " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. The class is loaded by name, and asSubclass throws if
        // it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible before it
        // is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses. With no hint this becomes (null),
            // which the next check drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!"(null)".equals(shown)) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
