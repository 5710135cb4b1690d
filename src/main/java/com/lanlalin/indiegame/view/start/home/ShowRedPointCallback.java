/*
 * On the show-red-point message, starts both the email and the friend red-point checks against the
 * fragment's activity, each through a new RedPointRequester.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.messager.entity.MessageCallback;

class ShowRedPointCallback implements MessageCallback {
    final StartGameFragment fragment;

    ShowRedPointCallback(StartGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall() {
        new RedPointRequester().checkEmailRedPoint(fragment.activity);
        new RedPointRequester().checkFriendRedPoint(fragment.activity);
    }
}
