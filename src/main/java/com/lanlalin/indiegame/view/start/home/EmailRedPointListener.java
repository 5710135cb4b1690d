/*
 * Receives the new-mail check started by RedPointRequester and sends the email red-point message
 * on MessageBus only when the result is true. Errors of both kinds are ignored, so nothing changes
 * on failure.
 */
package com.lanlalin.indiegame.view.start.home;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.messager.MessageBus;

class EmailRedPointListener extends OnResponseListener<Boolean> {

    final RedPointRequester requester;

    EmailRedPointListener(RedPointRequester requester) {
        super();
        this.requester = requester;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (result) {
            MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnitegame.show.email.red.point");
        }
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onServerError(int code) {

    }
}
