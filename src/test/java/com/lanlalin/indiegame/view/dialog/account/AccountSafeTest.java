/*
 * Robolectric tests for the account safety screen (AccountSafeDialog), reached from the
 * switch-account notice on the home page. The first test sets a password through RegisterDialog,
 * then changes it from the set-password page. It checks both the server's stored password and the
 * toasts after each step. The second test recreates the screen and checks that a tab still
 * switches to its page.
 */
package com.lanlalin.indiegame.view.dialog.account;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static com.lanlalin.indiegame.view.dialog.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeTest {

    @Test
    public void setsAndThenChangesThePasswordFromTheSwitchAccountNotice() throws Exception {
        AppDriver app = AppDriver.home();
        // The server's live account object, so password changes are checked right on the server
        // state.
        State.Account account = app.server.state.accounts.get(AccountCenter.newInstance().userId.get());
        tap(app, "Settings");
        tap(app, "Switch account");
        tap(app, "Set password");
        app.runUntil(() -> app.top() instanceof AccountSafeDialog, 2000);
        // The page's own view is captured so later taps and typing stay inside it, since "Set
        // password" also appears outside the page.
        View tab = ((AccountSafeDialog) app.top()).getSupportFragmentManager().findFragmentByTag("setPasswordFragment").getView();
        assertTrue(app.texts().contains("No password set"));
        tap(app, tab, "Set password");
        RegisterDialog dialog = showing(RegisterDialog.class);
        // Field 0 is the password and field 1 its confirmation.
        type(dialog, 0, "pass12");
        type(dialog, 1, "pass12");
        tap(app, "OK");
        app.runUntil(() -> app.texts().contains("Password set"), 5000);
        assertEquals("pass12", account.password);
        app.run(2000); // the login success asks for storage (not granted) from the home page under this screen
        // The bottom activity of the stack, the home page, is expected to have asked for a
        // permission by now.
        assertNotNull(shadowOf(app.stack.get(0).get()).getLastRequestedPermission());
        // A wrong old password must be refused with a toast, leaving the stored password
        // unchanged.
        type(tab, 0, "wrong1");
        type(tab, 1, "pass34");
        tap(app, tab, "Change password");
        app.runUntil(() -> "Wrong password".equals(AppDriver.toast()), 5000);
        assertEquals("pass12", account.password);
        // Only the old-password field is retyped; the new password "pass34" is still in field 1.
        type(tab, 0, "pass12");
        tap(app, tab, "Change password");
        app.runUntil(() -> "Password changed".equals(AppDriver.toast()), 5000);
        assertEquals("pass34", account.password);
    }

    @Test
    public void afterTheScreenIsRecreatedATabStillShowsItsPage() throws Exception {
        AppDriver app = AppDriver.home();
        tap(app, "Settings");
        tap(app, "Switch account");
        tap(app, "Set password");
        app.runUntil(() -> app.top() instanceof AccountSafeDialog, 2000);
        // Recreates the top activity as a configuration change would, so the fragments are
        // restored from saved state.
        app.stack.get(app.stack.size() - 1).recreate();
        tap(app, "Mail: ");
        app.run(100);
        // After the restore, tapping the mail tab must still make its fragment the visible one.
        assertTrue(((AccountSafeDialog) app.top()).getSupportFragmentManager().findFragmentByTag("bindEmailFragment").isVisible());
    }
}
