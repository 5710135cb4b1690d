/*
 * Robolectric tests for the login dialog and the flows around it: switching account, the field
 * checks and server refusals, a visitor login, a profile refresh answered 1002, register and
 * forgotten password. They drive the UI through UserSteps and check the server's account state,
 * AccountCenter and the toasts. A test counts logins through the shared Messenger's login-success
 * token. Each test builds its own AppDriver; the default Messenger is shared, so its registrations
 * are dropped after each test.
 */
package com.lanlalin.indiegame.view.dialog.login;

import static com.lanlalin.indiegame.view.dialog.UserSteps.field;
import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static com.lanlalin.indiegame.view.dialog.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.view.activity.main.MainActivity;
import com.lanlalin.indiegame.view.activity.start.StartActivity;
import com.lanlalin.indiegame.view.dialog.forgetpassword.ForgetPasswordDialog;
import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    /**
     * Bumped by the login-success callback, for a test that registers it.
     */
    private int logins;

    private AppDriver homeCountingLogins() throws Exception {
        AppDriver app = AppDriver.home();
        Messenger.getDefault().register(this, "token.login.success", () -> logins++);
        return app;
    }

    @After
    public void unregister() {
        // The default Messenger outlives the test, so a leftover registration would count logins
        // from later tests.
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void switchAccountLogsInWithAccountAndPassword() throws Exception {
        AppDriver app = homeCountingLogins();
        // A second account, owned by another device, that the test logs into by account name and
        // password.
        State.Account alice = app.server.state.newAccount("device-2");
        alice.account = "alice";
        alice.password = "secret1";
        alice.nickName = "Alice";
        tap(app, "Settings");
        tap(app, "Switch account");
        // Without a password the switch asks for confirmation first; "Switch anyway" leads on to
        // the login dialog.
        tap(app, "Switch anyway");
        LoginDialog dialog = showing(LoginDialog.class);
        type(dialog, 0, "alice");
        type(dialog, 1, "secret1");
        tap(app, "Login");
        app.runUntil(() -> logins == 1, 5000);
        assertFalse(dialog.isShowing());
        // The logged-in user must now be the second account, with its nickname.
        assertEquals(alice.userId, (long) AccountCenter.newInstance().userId.get());
        assertEquals("Alice", AccountCenter.newInstance().nickName.get());
        assertTrue(app.server.log.contains("POST /user/api/v1/user/details/info"));
        // the next start: the session comes back from its store, and the device login answers alice
        AccountCenter.setInstance(null);
        AccountCenter.getAccountInfo();
        app.launch(StartActivity.class, null);
        // The user-info request is expected twice in all, once for the first start and once for
        // this one, before the main screen is on top.
        app.runUntil(() -> Collections.frequency(app.server.log, "GET /user/api/v1/app/user/info") == 2
                && app.top() instanceof MainActivity, 15000);
        app.run(300);
        assertEquals(alice.userId, (long) AccountCenter.newInstance().userId.get());
        assertEquals("Alice", AccountCenter.newInstance().nickName.get());
        // A new login dialog should prefill the account name last used.
        assertEquals("alice", new LoginDialog(app.top()).accountField.get());
    }

    @Test
    public void loginChecksTheFieldsAndShowsWhatTheServerRefuses() throws Exception {
        AppDriver app = homeCountingLogins();
        State.Account alice = app.server.state.newAccount("device-2");
        alice.account = "alice";
        alice.password = "secret1";
        // The test expects this call to bring up a LoginDialog.
        DialogManager.getInstance().showRatingDialog(app.top());
        app.run(100);
        LoginDialog dialog = showing(LoginDialog.class);
        // Checks run in order: empty account, empty password, then length. "12345" has five
        // characters, one short of the six needed.
        tap(app, "Login");
        assertEquals("Please enter your account", AppDriver.toast());
        type(dialog, 0, "alice");
        tap(app, "Login");
        assertEquals("Please enter the password", AppDriver.toast());
        type(dialog, 1, "12345");
        tap(app, "Login");
        assertEquals("The password needs at least 6 characters", AppDriver.toast());
        // The local checks pass from here on, so the refusals come from the server: first a wrong
        // password, then an unknown account.
        type(dialog, 1, "secret2");
        tap(app, "Login");
        app.runUntil(() -> "Wrong password".equals(AppDriver.toast()), 5000);
        type(dialog, 0, "bob");
        tap(app, "Login");
        app.runUntil(() -> "This account does not exist".equals(AppDriver.toast()), 5000);
        // The clear buttons empty their fields, and the empty-field checks come back.
        tap(app, "Clear account");
        assertEquals("", field(dialog, 0));
        tap(app, "Login");
        assertEquals("Please enter your account", AppDriver.toast());
        type(dialog, 0, "alice");
        tap(app, "Clear password");
        assertEquals("", field(dialog, 1));
        tap(app, "Login");
        assertEquals("Please enter the password", AppDriver.toast());
        assertTrue(dialog.isShowing());
        // No attempt in this test may count as a login.
        assertEquals(0, logins);
    }

    @Test
    public void anAccountWithoutPasswordLogsInAsVisitor() throws Exception {
        AppDriver app = homeCountingLogins();
        long deviceUser = AccountCenter.newInstance().userId.get();
        // An account with a name but no password; any password of six characters passes the local
        // checks.
        app.server.state.newAccount("device-2").account = "guest";
        DialogManager.getInstance().showRatingDialog(app.top());
        app.run(100);
        LoginDialog dialog = showing(LoginDialog.class);
        type(dialog, 0, "guest");
        type(dialog, 1, "123456");
        tap(app, "Login");
        app.runUntil(() -> logins == 1, 5000);
        assertFalse(dialog.isShowing());
        // The login is counted, but the session stays the device's user, named Visitor.
        assertEquals("Visitor", AccountCenter.newInstance().nickName.get());
        assertEquals(deviceUser, (long) AccountCenter.newInstance().userId.get());
    }

    @Test
    public void aProfileRefreshWithoutDialogAnswered1002NeitherLogsInNorFails() {
        Messenger.getDefault().register(this, "token.login.success", () -> logins++);
        // A dialog-less listener answered with error 1002 must set the Visitor name without
        // sending a login.
        new UpdateUserInfoListener(new AccountController(), RuntimeEnvironment.getApplication(), null).onError(1002, "visitor");
        assertEquals("Visitor", AccountCenter.newInstance().nickName.get());
        assertEquals(0, logins);
    }

    @Test
    public void registerFromTheLoginDialogMakesAGuestAccountWithAPassword() throws Exception {
        AppDriver app = homeCountingLogins();
        long deviceUser = AccountCenter.newInstance().userId.get();
        tap(app, "Settings");
        tap(app, "Switch account");
        tap(app, "Switch anyway");
        tap(app, "Register");
        RegisterDialog dialog = showing(RegisterDialog.class);
        // Register goes straight to a guest account and asks for its password.
        assertTrue(app.texts().contains("Registered. Set a password"));
        tap(app, "OK");
        // With both fields empty, the confirmation is checked first.
        assertEquals("Please confirm the password", AppDriver.toast());
        type(dialog, 0, "12345");
        tap(app, "OK");
        assertEquals("The password needs at least 6 characters", AppDriver.toast());
        // Six characters pass the length check, but the two fields must match.
        type(dialog, 0, "pass12");
        type(dialog, 1, "pass13");
        tap(app, "OK");
        assertEquals("The two passwords differ", AppDriver.toast());
        type(dialog, 1, "pass12");
        tap(app, "OK");
        app.runUntil(() -> logins == 1, 5000);
        assertEquals("Registered", AppDriver.toast());
        assertFalse(dialog.isShowing());
        long userId = AccountCenter.newInstance().userId.get();
        // Registering must switch to a new user with a password, stored on the server.
        assertTrue(userId != deviceUser);
        assertTrue(AccountCenter.newInstance().hasPassword.get());
        assertEquals("pass12", app.server.state.accounts.get(userId).password);
    }

    @Test
    public void forgotPasswordFromTheLoginDialogAsksForTheResetMail() throws Exception {
        AppDriver app = AppDriver.home();
        // Only the other device's account has an e-mail bound.
        app.server.state.newAccount("device-2").email = "alice@example.com";
        tap(app, "Settings");
        tap(app, "Switch account");
        tap(app, "Switch anyway");
        tap(app, "Forgot password");
        ForgetPasswordDialog dialog = showing(ForgetPasswordDialog.class);
        // Checks run in order: empty, badly formed address, address bound to no account, then
        // success.
        tap(app, "OK");
        assertEquals("Please enter your e-mail", AppDriver.toast());
        type(dialog, 0, "alice");
        tap(app, "OK");
        assertEquals("The e-mail address is not valid", AppDriver.toast());
        type(dialog, 0, "bob@example.com");
        tap(app, "OK");
        app.runUntil(() -> "This e-mail is not bound to an account".equals(AppDriver.toast()), 5000);
        type(dialog, 0, "alice@example.com");
        tap(app, "OK");
        app.runUntil(() -> "A reset mail has been sent".equals(AppDriver.toast()), 5000);
        // The '@' is percent-encoded as %40 in the reset request's query.
        assertTrue(app.server.log.contains("POST /user/api/v1/emails/password/reset?email=alice%40example.com"));
    }
}
