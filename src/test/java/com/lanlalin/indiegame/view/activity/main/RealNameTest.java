/*
 * Tests the real-name identity check and the play-time anti-addiction warnings, driving the app
 * through AppDriver against a fake game server. setChina rewrites the static isChina flag so the
 * China-only behaviour can be switched on inside a test. The @After method sets the flag back to
 * false and drops any Messenger registration made under this test object, so each test starts from
 * the same state. The login test walks the ID form through each validation toast up to a verified
 * account, and the timer test runs 330 ticks and records the minute at which each dialog-text
 * message arrives.
 */
package com.lanlalin.indiegame.view.activity.main;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static com.lanlalin.indiegame.view.dialog.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;
import com.lanlalin.indiegame.view.dialog.AuthenticationDialog;
import com.lanlalin.indiegame.view.dialog.WallowDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gameserver.State;
import sun.misc.Unsafe;
import testing.AppDriver;

/** Real-name check and anti-addiction, which the app runs when AppFlags.isChina is set. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /** Sets the app's own constant flag for this test. */
    public static void setChina(boolean china) throws Exception {
        // Unsafe is fetched through its private singleton field. The write below then goes to the
        // field's static base and offset instead of going through Field.set.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field flag = AppFlags.class.getField("isChina");
        // putObject writes a reference, so this relies on isChina holding a boxed Boolean.
        unsafe.putObject(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), Boolean.valueOf(china));
    }

    /**
     * Runs after every test, failed ones included, so the flag cannot carry over into the next
     * test in the same JVM. unregister(this) removes the listener that the play-time test
     * registers.
     */
    @After
    public void restore() throws Exception {
        setChina(false);
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void aLoginAsksForTheRealNameAndChecksIt() throws Exception {
        setChina(true);
        AppDriver app = AppDriver.home();
        // The fake server account gets the credentials typed below, so the login is made against
        // this account.
        State.Account alice = app.server.state.newAccount("device-2");
        alice.account = "alice";
        alice.password = "secret1";
        tap(app, "Settings");
        tap(app, "Switch account");
        tap(app, "Switch anyway");
        // Field 0 of the login dialog takes the account and field 1 the password.
        type(app.dialog(), 0, "alice");
        type(app.dialog(), 1, "secret1");
        tap(app, "Login");
        app.runUntil(() -> showing(AuthenticationDialog.class) != null, 5000);
        AuthenticationDialog dialog = showing(AuthenticationDialog.class);
        // Gives the identity dialog a moment to finish showing before OK is tapped.
        app.run(100);
        // The toasts trace the local checks in order: an empty ID comes first, then the length
        // check (17 characters are rejected), then an empty name.
        tap(app, "OK");
        assertEquals("Please enter your ID number", AppDriver.toast());
        type(dialog, 1, "11010119900101123");
        tap(app, "OK");
        assertEquals("The ID number needs 18 characters", AppDriver.toast());
        type(dialog, 1, "110101199001011234");
        tap(app, "OK");
        assertEquals("Please enter your name", AppDriver.toast());
        type(dialog, 0, "Li Lei");
        // A 19-character ID passes the local check and is refused only by the server's mismatch
        // reply, so the local length rule rejects only IDs that are too short.
        type(dialog, 1, "1101011990010112345");
        tap(app, "OK");
        app.runUntil(() -> "The name and ID number do not match".equals(AppDriver.toast()), 5000);
        type(dialog, 1, "110101199001011234");
        tap(app, "OK");
        app.runUntil(() -> "Verified".equals(AppDriver.toast()), 5000);
        assertFalse(dialog.isShowing());
        // Success is visible on both sides: AccountCenter stores authentication 1, and the server
        // account records idCardStatus "1".
        assertEquals(1, (int) AccountCenter.newInstance().authentication.get());
        assertEquals("1", alice.idCardStatus);
    }

    @Test
    public void playTimeWarnsAtItsMarksAndLeadsToTheRealNameCheck() throws Exception {
        AppDriver app = AppDriver.home();
        // viewModel is a private field of the activity's base class. It is read by reflection so
        // the test can sample authMinutes.
        Field field = HideNavigationActivity.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        MainViewModel viewModel = (MainViewModel) field.get(app.top());
        List<Integer> marks = new ArrayList<>();
        // Each message on this token records the view model's minute counter at that moment, which
        // builds the list of marks.
        Messenger.getDefault().register(this, "token.authentication.dialog.text", Integer.class, text -> marks.add(viewModel.authMinutes));
        // 330 minutes of the timer's ticks, on a thread of their own as the timer runs them
        AuthenticationTimerTask task = new AuthenticationTimerTask(viewModel);
        Thread timer = new Thread(() -> {
            for (int minute = 0; minute < 330; minute++) {
                task.run();
            }
        });
        timer.start();
        // join makes all 330 ticks finish before the marks are compared.
        timer.join();
        // With one minute per tick, the marks come hourly up to 180, then every 30 minutes up to
        // 300, then every 15 minutes up to 330. That gives nine messages in all.
        assertEquals(Arrays.asList(60, 120, 180, 210, 240, 270, 300, 315, 330), marks);
        // Lets the app's looper catch up so the wallow dialog is on screen.
        app.run(100);
        WallowDialog wallow = showing(WallowDialog.class);
        assertTrue(app.texts().contains("You have played for over five hours; take a rest"));
        // OK on the rest warning closes it and leads straight to the identity dialog.
        tap(app, "OK");
        assertFalse(wallow.isShowing());
        assertTrue(showing(AuthenticationDialog.class) != null);
    }
}
