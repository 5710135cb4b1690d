/*
 * Starts the two red-point checks. One asks MailHelper whether new mail exists, the other loads
 * friend requests, and each result goes to its own listener, which sends the matching MessageBus
 * message.
 */
package com.lanlalin.indiegame.view.start.home;

import android.content.Context;

import com.lanlalin.indiegame.api.FriendRepository;
import com.lanlalin.indiegame.api.MailHelper;

public class RedPointRequester {
    public void checkEmailRedPoint(Context context) {
        MailHelper.hasNewMail(
            context,
            new EmailRedPointListener(this)
        );
    }

    public void checkFriendRedPoint(Context context) {
        FriendRepository.loadFriendRequests(
            context,
            0,
            10,
            new FriendRedPointListener(this)
        );
    }
}
