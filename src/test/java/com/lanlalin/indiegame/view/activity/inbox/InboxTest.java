/*
 * Tests the inbox that game action 2 opens, through FriendScreenTest.action. Reading a plain mail
 * marks it read on the server with a status=2 PUT. A mail with an attachment stays new until it is
 * received, and it is credited only once. MailHelper calls are checked through answer, which turns
 * each callback into a single comparable value.
 */
package com.lanlalin.indiegame.view.activity.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.indiegame.api.MailHelper;
import com.lanlalin.indiegame.entity.MailInfo;
import com.lanlalin.indiegame.friend.ui.FriendScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /** Taps the list row that shows this text. */
    private static void tap(AppDriver app, String text) {
        // The TextView itself may not be clickable, so the loop climbs to the nearest ancestor
        // with a click listener, the row. The text must be on screen.
        View view = find(app.top().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.run(300);
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of the shown text, so a spanned or non-String text
        // still matches. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a MailHelper call answers: its data, or "error CODE". */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object answer(AppDriver app, Consumer<OnResponseListener> call) {
        // Only the first callback counts. The test fails if none arrives within 3000.
        List<Object> answer = new ArrayList<>();
        call.accept(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                answer.add(data);
            }

            @Override
            public void onError(int code, String message) {
                answer.add("error " + code);
            }

            @Override
            public void onServerError(int code) {
                answer.add("server error " + code);
            }
        });
        app.runUntil(() -> !answer.isEmpty(), 3000);
        return answer.get(0);
    }

    @Test
    public void theGamesInboxActionListsMailsMarksOneReadAndReceivesAnAttachment() throws Exception {
        AppDriver app = FriendScreenTest.action(2, "Notice");
        State.Account account = app.server.state.accounts.values().iterator().next();
        assertTrue(app.texts().contains("Welcome"));

        tap(app, "Notice");
        // Opening the plain "Notice" mail marks mail 2 read.
        app.runUntil(() -> app.server.log.contains("PUT /mailbox/api/v1/mail?status=2&ids=2"), 3000);
        assertTrue(app.texts().contains("    New maps every week."));

        tap(app, "Welcome");
        assertTrue(app.texts().containsAll(List.of("    A gift to start with.", "50", "200", "Receive")));
        // Balances are taken just before receiving, so the checks below see exactly the
        // attachment's 50 diamonds and 200 golds.
        long diamonds = account.diamonds, golds = account.golds;
        app.click("Receive");
        app.runUntil(() -> !app.texts().contains("Receive"), 3000);
        assertEquals(diamonds + 50, account.diamonds);
        assertEquals(golds + 200, account.golds);
    }

    @Test
    public void aMailWithAnAttachmentStaysUnreadUntilReceivedAndIsCreditedOnce() throws Exception {
        AppDriver app = FriendScreenTest.action(2, "Welcome");
        State.Account account = app.server.state.accounts.values().iterator().next();
        tap(app, "Welcome");
        // Opening the mail with an unreceived attachment still reports new mail and sends no read
        // mark for id 1.
        assertEquals(true, answer(app, l -> MailHelper.hasNewMail(app.top(), l)));
        assertFalse(app.server.log.contains("PUT /mailbox/api/v1/mail?status=2&ids=1"));

        app.click("Receive");
        app.runUntil(() -> !app.texts().contains("Receive"), 3000);
        long diamonds = account.diamonds;
        // A second receive of the same attachment is answered with error 10, and the diamonds do
        // not change.
        assertEquals("error 10", answer(app, l -> MailHelper.receiveMailAttachment(app.top(), 1, l)));
        assertEquals(diamonds, account.diamonds);

        tap(app, "Notice");
        app.runUntil(() -> app.server.log.contains("PUT /mailbox/api/v1/mail?status=2&ids=2"), 3000);
        assertEquals(false, answer(app, l -> MailHelper.hasNewMail(app.top(), l)));
        // After both mails are handled, every mail the server returns has status 2.
        for (Object mail : (List<?>) answer(app, l -> MailHelper.getMails(app.top(), l))) {
            assertEquals(2, ((MailInfo) mail).getStatus());
        }
    }
}
