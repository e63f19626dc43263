/*
 * Covers the app's start: the splash screen's checks and delayed jump, and the login screen with
 * its empty-field, wrong-password and no-network refusals. It also covers the hidden switch to the
 * test server and the main screen's tabs, back dialog, version check and centre button. Screens
 * are built directly with Robolectric. Timing is handled either by idling the main looper or by
 * waitFor on a visible effect such as a toast, a saved preference or a request the backend logged.
 * The @After hook resets the server choice that the switch test changes through AppConfig.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevio.counselor.activity.CreateCustomerActivityOrder;
import com.alnevio.counselor.activity.LoginActivity;
import com.alnevio.counselor.activity.MainActivity;
import com.alnevio.counselor.activity.SearchCustomerActivity;
import com.alnevio.counselor.activity.SplashActivity;
import com.alnevio.counselor.application.AppConfig;
import com.alnevio.counselor.fragment.CustomerFragment;
import com.alnevio.counselor.fragment.HomeFragment;
import com.alnevio.counselor.fragment.MyFragment;
import com.alnevio.counselor.utils.ConstantsBase;
import com.drasato.uplanner.fragment.SignFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** The splash, login and the server switch, the main screen and its centre button. */
public class StartTest extends AppTestBase {

    @After
    public void backToTheWorkAddress() {
        // Runs after every test, so a test that switched to the test address cannot leave later
        // tests sending there.
        AppConfig.setIsWork(true);
    }

    private static Activity launch() {
        // Built with the launcher's action and category, so the splash gets the same intent as at
        // a real start.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Lets the splash's delayed jump run and returns the screen it opened. */
    private static Intent afterSplashDelay(Activity splash) {
        // Advances the main looper by 1600 ms so the delayed jump has run. A test that cancelled
        // the jump gets null back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static LoginActivity typeLogin(String user, String password) {
        // Each call builds a fresh LoginActivity, fills both fields and presses login at once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartClearsTheCalendarCacheAndOpensLogin() {
        // The leftover entry must already be gone when the splash has only been set up, before any
        // delay has passed.
        prefs("calendarDates").edit().putString("2024-05", "[]").commit();
        Activity splash = launch();
        assertTrue(prefs("calendarDates").getAll().isEmpty());
        Intent next = afterSplashDelay(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedAccountLogsInAgainAndOpensMainAndSixTapsShowTheServer() {
        // A saved user name and password make the splash log in by itself.
        ConstantsBase.setUserData(context(), "demo", "demo123");
        Activity splash = launch();
        // The re-login counts as done once a userId is stored. The token stored with it is then
        // compared with the backend's.
        waitFor("re-login", () -> !prefs("userInfo").getString("userId", "").isEmpty());
        assertEquals(backend.account("demo").accessToken, prefs("userInfo").getString("accessToken", ""));
        // Six taps on the logo show the current server as a toast, and the work address is set
        // here.
        for (int i = 0; i < 6; i++) {
            splash.findViewById(R.id.splash_logo).performClick();
        }
        assertEquals("正式环境", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), afterSplashDelay(splash).getComponent().getClassName());
    }

    @Test
    public void savedAccountWhosePasswordNoLongerWorksOpensLogin() {
        ConstantsBase.setUserData(context(), "demo", "old-password");
        Activity splash = launch();
        // A refused login stores nothing, so the wait is on the backend having logged the request.
        waitFor("re-login", () -> backend.requests().contains("POST /api sellorlogin"));
        settle();
        assertEquals(LoginActivity.class.getName(), afterSplashDelay(splash).getComponent().getClassName());
        // The refused re-login leaves no userId stored, and the splash falls back to the login
        // screen.
        assertEquals("", prefs("userInfo").getString("userId", ""));
    }

    @Test
    public void loginSavesTheUserAndOpensMain() {
        LoginActivity login = typeLogin("demo", "demo123");
        // Login finishes its activity once a successful reply has been handled, so isFinishing
        // marks that point.
        waitFor("login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.account("demo").userId, prefs("userInfo").getString("userId", ""));
        // The alias preference is stored as the same value as the user id.
        assertEquals(backend.account("demo").userId, prefs("userInfo").getString("alias", ""));
        assertEquals("demo", ConstantsBase.getUserData(context(), "user_name"));
        assertEquals("demo123", ConstantsBase.getUserData(context(), "psd"));
        // the next start logs in by itself
        Activity splash = launch();
        // Passes once a sellorlogin entry sits after index 0. With the typed login first in the
        // log, that entry is the splash's own re-login.
        waitFor("re-login", () -> backend.requests().lastIndexOf("POST /api sellorlogin") > 0);
        settle();
        assertEquals(MainActivity.class.getName(), afterSplashDelay(splash).getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        typeLogin("", "demo123");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        typeLogin("demo", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both empty-field refusals happen before any request is sent, so the backend log is still
        // empty.
        assertTrue(backend.requests().isEmpty());

        LoginActivity login = typeLogin("demo", "wrong");
        // A wrong password is refused only after the reply, hence the wait on the toast.
        waitFor("refusal", () -> "账号或密码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even the correct login is refused with the network toast and the
        // screen stays open.
        shadowOf(cm).setActiveNetworkInfo(null);
        login = typeLogin("demo", "demo123");
        waitFor("no network", () -> "请检查网络是否正常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aKeyPressDuringTheSplashCancelsTheJump() {
        Activity splash = launch();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(afterSplashDelay(splash));
    }

    @Test
    public void hiddenServerSwitchMovesEveryRequestToTheTestAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Six taps on the hidden area open a password dialog.
        for (int i = 0; i < 6; i++) {
            login.findViewById(R.id.rl_showchangeserver).performClick();
        }
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        ((EditText) confirm.findViewById(R.id.et_password)).setText("CHANGE_SERVER_PASSWORD");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets any posted work run before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The popup names the current address, which is the work address that @After restores.
        assertEquals("当前:正式地址", ((TextView) menu.getContentView().findViewById(R.id.tv_develop_address)).getText().toString());
        // Choosing the test address closes the popup. Every later request must then use the
        // /api-test path.
        menu.getContentView().findViewById(R.id.tv_test_address).performClick();
        assertFalse(menu.isShowing());

        ((EditText) login.findViewById(R.id.et_login_user)).setText("demo");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("demo123");
        login.findViewById(R.id.tv_login).performClick();
        waitFor("login", login::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.main_rb1).performClick();
        // The customer tab sends querycustomers, which shows that a request made after login also
        // goes to the test address.
        waitFor("customer list", () -> backend.requests().contains("POST /api-test querycustomers"));
        for (String r : backend.requests()) {
            // Every logged request, the login included, must go to /api-test or be an image fetch.
            // The request string serves as the failure message.
            assertTrue(r, r.startsWith("POST /api-test ") || r.startsWith("GET /img/"));
        }
    }

    @Test
    public void fourTabsSwitchFragmentsAndColoursAndThePushAliasIsTheUser() {
        // Cleared first, so that the wait below only passes on a value set during this test.
        JPushInterface.alias = null;
        signIn();
        MainActivity main = main();
        int selected = main.getResources().getColor(R.color.font_color_E9614B);
        // The three arrays line up by index: clicking tabs[i] must show shown[i] and colour
        // labels[i].
        int[] tabs = {R.id.main_rb1, R.id.main_rb2, R.id.main_rb3, R.id.main_rb0};
        int[] labels = {R.id.tv_main_customer, R.id.tv_main_payment, R.id.tv_main_myself, R.id.tv_main_home};
        Class<?>[] shown = {CustomerFragment.class, SignFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Every added fragment is visible exactly when it is of the expected class. Its
                // simple name labels a failure.
                assertEquals(f.getClass().getSimpleName(), shown[i].isInstance(f), f.isVisible());
            }
            for (int label : labels) {
                int colour = ((TextView) main.findViewById(label)).getCurrentTextColor();
                // Only the selected tab's label has the selected colour; all the others must
                // differ from it.
                assertEquals(label == labels[i], colour == selected);
            }
        }
        waitFor("push alias", () -> backend.account("demo").userId.equals(JPushInterface.alias));
        // A notification builder must also be registered under id 2.
        assertNotNull(JPushInterface.builders.get(2));
    }

    @Test
    public void backAsksBeforeExiting() {
        signIn();
        MainActivity main = main();
        // Back on the main screen opens a confirmation dialog instead of finishing at once.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("确定要退出？", ((TextView) ask.findViewById(R.id.widget_cancel_title)).getText().toString());
        // The first button closes the dialog and leaves the main screen running.
        ask.findViewById(R.id.widget_cancel_button1).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void versionCheckOffersAnUpdateOnlyWhenTheServerHasANewerOne() {
        signIn();
        main();
        waitFor("version check", () -> backend.requests().contains("POST /api checkappversion"));
        settle();
        // With the backend's starting versions, no dialog appears once the check has been
        // answered.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With these values the offer is an optional one, with a visible negative button.
        backend.setAppVersion("1.5.0", "1.0.0");
        main();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级提醒", shadowOf(offer).getTitle().toString());
        assertEquals("以后再说", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());

        backend.setAppVersion("2.0.0", "2.0.0");
        // Clearing the last dialog makes the wait below catch a new one, not the earlier offer.
        ShadowAlertDialog.reset();
        MainActivity main = main();
        waitFor("forced update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // The forced offer cannot be cancelled and hides its negative button.
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting starts an ACTION_VIEW intent from the main screen, pointing at the APK
        // download.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/counselor.apk"));
    }

    @Test
    public void centreButtonOpensTheChooserToSearchOrAddTheOrdersCustomer() {
        signIn();
        MainActivity main = main();
        main.findViewById(R.id.main_center).performClick();
        // The centre button shows a popup; its order entry closes it and opens a chooser dialog.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        more.getContentView().findViewById(R.id.widget_more_order).performClick();
        assertFalse(more.isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.widget_order_search).performClick();
        assertFalse(chooser.isShowing());
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCustomerActivity.class.getName(), search.getComponent().getClassName());
        // Search is opened with 103 in the intent's flags, as the mode for finding the order's
        // customer.
        assertEquals(103, search.getFlags());

        main.findViewById(R.id.main_center).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.widget_more_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_order_add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateCustomerActivityOrder.class.getName(), add.getComponent().getClassName());
        // The add path is marked by an extra whose key and value are both PaymentFragment.
        assertEquals("PaymentFragment", add.getStringExtra("PaymentFragment"));
    }
}
