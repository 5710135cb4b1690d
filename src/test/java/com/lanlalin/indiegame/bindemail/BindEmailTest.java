/*
 * Drives binding and then unbinding an e-mail from the Account safety screen against the test
 * server's account. The tab helper finds an AccountSafeDialog fragment by tag, viewModel reads
 * TemplateFragment's private field by reflection, and openAccountSafety taps through Settings. The
 * test checks each validation toast and the 59-second countdown. It also checks that a wrong code
 * is refused and the server's code accepted. After binding, the server account and AccountCenter
 * must both hold the address; after unbinding, both hold an empty string.
 */
package com.lanlalin.indiegame.bindemail;

import static com.lanlalin.indiegame.view.dialog.UserSteps.tap;
import static com.lanlalin.indiegame.view.dialog.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.indiegame.view.activity.main.MainActivity;
import com.lanlalin.indiegame.view.dialog.account.AccountSafeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class BindEmailTest {

    private static Fragment tab(AppDriver app, String tag) {
        return ((AccountSafeDialog) app.top()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static BindEmailViewModel viewModel(Fragment fragment) throws Exception {
        Field field = TemplateFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (BindEmailViewModel) field.get(fragment);
    }

    private static void openAccountSafety(AppDriver app) {
        tap(app, "Settings");
        tap(app, "Account safety");
        app.runUntil(() -> app.top() instanceof AccountSafeDialog, 2000);
    }

    @Test
    public void bindsAnEmailWithItsCodeAndCountdownThenUnbindsIt() throws Exception {
        AppDriver app = AppDriver.home();
        State.Account account = app.server.state.accounts.get(AccountCenter.newInstance().userId.get());
        openAccountSafety(app);
        tap(app, "Google");
        assertFalse(tab(app, "bindThirdPartFragment").isHidden());
        tap(app, "Mail: ");
        // Choosing the mail tab must hide the third-party binding tab.
        assertTrue(tab(app, "bindThirdPartFragment").isHidden());
        View email = tab(app, "bindEmailFragment").getView();
        tap(app, email, "Send code");
        assertEquals("Please enter your e-mail", AppDriver.toast());
        // Field 0 is the e-mail address, field 1 the verification code.
        type(email, 0, "me@example");
        tap(app, email, "Send code");
        assertEquals("The e-mail address is not valid", AppDriver.toast());
        type(email, 0, "me@example.com");
        tap(app, email, "Send code");
        app.runUntil(() -> "Verification code sent".equals(AppDriver.toast()), 5000);
        // "59s" shows the countdown has started and ticked once.
        app.runUntil(() -> app.texts().contains("59s"), 3000);
        // at the countdown's end the code may be sent again
        BindEmailViewModel viewModel = viewModel(tab(app, "bindEmailFragment"));
        assertFalse(viewModel.canSendCode.get());
        // The real timer is cancelled so its ticks can't race the countdown driven by hand below.
        viewModel.timer.cancel();
        app.run(100);
        // With one second left, a single CountdownTask run ends the countdown, restoring "Send
        // code" and re-enabling sending without waiting a minute.
        viewModel.remainingSeconds = 1;
        new CountdownTask(viewModel).run();
        assertEquals("Send code", viewModel.sendCodeText.get());
        assertTrue(viewModel.canSendCode.get());
        tap(app, email, "Bind");
        assertEquals("Please enter the verification code", AppDriver.toast());
        type(email, 1, "000000");
        tap(app, email, "Bind");
        app.runUntil(() -> "Wrong verification code".equals(AppDriver.toast()), 5000);
        // The server account keeps the code it sent, so the test can type the right one.
        type(email, 1, account.pendingEmailCode);
        tap(app, email, "Bind");
        app.runUntil(() -> app.top() instanceof MainActivity, 5000);
        assertEquals("Bound", AppDriver.toast());
        assertEquals("me@example.com", account.email);
        assertEquals("me@example.com", AccountCenter.newInstance().email.get());

        openAccountSafety(app);
        tap(app, "Mail: ");
        tap(app, tab(app, "bindEmailFragment").getView(), "Unbind");
        app.runUntil(() -> app.top() instanceof MainActivity, 5000);
        assertEquals("Unbound", AppDriver.toast());
        // Unbinding leaves an empty string, not null, on the server and in AccountCenter.
        assertEquals("", account.email);
        assertEquals("", AccountCenter.newInstance().email.get());
    }
}
