/*
 * Tests how the app handles an expired token met while sending an e-mail code from account safety.
 * The helper types the address and then changes the server's token and device for the account, so
 * the app's token is no longer accepted, before sending. When the device still matches, the app
 * must fetch a new token, resend the request and keep the user logged in. With another device the
 * refresh is refused, and the app logs out and shows the login dialog.
 */
package com.lanlalin.indiegame.dispatch.subscriber;

import static com.lanlalin.indiegame.view.dialog.UserSteps.showing;
import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static com.lanlalin.indiegame.view.dialog.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.indiegame.view.dialog.account.AccountSafeDialog;
import com.lanlalin.indiegame.view.dialog.login.LoginDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gameserver.State;
import testing.AppDriver;

/** An expired session, met while sending an e-mail code from account safety. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * The code request appears in the log twice: once before the token refresh and once after it.
     */
    private static final String SEND_CODE = "POST /user/api/v1/emails/me@example.com";
    /**
     * Counts login-success messages. A token refresh must leave this at 0.
     */
    private int logins;

    @After
    public void unregister() {
        Messenger.getDefault().unregister(this);
    }

    /** Opens account safety, fills in an e-mail, lets the server drop the app's token and sends the code. */
    private State.Account sendCodeWithAnExpiredToken(AppDriver app, String device) {
        Messenger.getDefault().register(this, "token.login.success", () -> logins++);
        // The logged-in user's account on the server, changed below so the app's token is stale.
        State.Account account = app.server.state.accounts.get(AccountCenter.newInstance().userId.get());
        tap(app, "Settings");
        tap(app, "Account safety");
        app.runUntil(() -> app.top() instanceof AccountSafeDialog, 2000);
        tap(app, "Mail: ");
        // The e-mail form lives in the fragment tagged "bindEmailFragment", and the address is
        // typed there.
        View email = ((AccountSafeDialog) app.top()).getSupportFragmentManager().findFragmentByTag("bindEmailFragment").getView();
        type(email, 0, "me@example.com");
        // Changing the token on the server makes the app's token stale. The device id passed in
        // decides whether the refresh succeeds.
        account.accessToken = "renewed-elsewhere";
        account.deviceId = device;
        tap(app, email, "Send code");
        return account;
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestSentAgain() throws Exception {
        AppDriver app = AppDriver.home();
        State.Account account = sendCodeWithAnExpiredToken(app, "device-1");
        app.runUntil(() -> "Verification code sent".equals(AppDriver.toast()), 5000);
        List<String> log = new ArrayList<>(app.server.log);
        // The refresh must fall between the two sends: the first index of SEND_CODE is below the
        // refresh's index, which is below the last index of SEND_CODE.
        int refresh = log.indexOf("GET /user/api/v1/app/auth-token");
        assertTrue(log.indexOf(SEND_CODE) < refresh && refresh < log.lastIndexOf(SEND_CODE));
        // The app now holds the token the server renewed.
        assertEquals(account.accessToken, AccountCenter.newInstance().token.get());
        app.runUntil(() -> app.server.log.contains("POST /user/api/v1/user/details/info"), 5000);
        assertEquals(0, logins);
    }

    @Test
    public void aRefusedRefreshAsksForALoginAgain() throws Exception {
        AppDriver app = AppDriver.home();
        sendCodeWithAnExpiredToken(app, "another-device");
        app.runUntil(() -> showing(LoginDialog.class) != null, 5000);
        // Logged out: the login flag is off and the token is cleared to an empty string.
        assertFalse(AccountCenter.newInstance().login.get());
        assertEquals("", AccountCenter.newInstance().token.get());
    }
}
