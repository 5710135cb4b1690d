/*
 * Receives the result of the token refresh that BaseWebSubscriber starts on a 401. On success it
 * stores the new account data in AccountCenter, saves it and broadcasts a refresh message. It then
 * calls retry on the subscriber's listener and executes its command. On any failure it broadcasts
 * a re-login message and marks the user logged out.
 */
package com.lanlalin.indiegame.dispatch.subscriber;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.common.messenger.Messenger;

/**
 * token 刷新回调通知
 */
class TokenRefreshListener extends OnResponseListener<AuthTokenResponse> {
    /**
     * The subscriber whose 401 started the refresh. BaseWebSubscriber only creates this object
     * when that subscriber's listener and command are both non-null, and onSuccess relies on that.
     */
    final BaseWebSubscriber subscriber;

    TokenRefreshListener(BaseWebSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(AuthTokenResponse authTokenResponse) {
        AccountCenter.newInstance().hasBinding.set(authTokenResponse.isHasBinding());
        AccountCenter.newInstance().userId.set(authTokenResponse.getUserId());
        AccountCenter.newInstance().token.set(authTokenResponse.getAccessToken());
        AccountCenter.newInstance().login.set(true);
        // Runs after all four fields are set so the saved account info holds the new token.
        AccountCenter.putAccountInfo();
        Messenger.getDefault().sendNoMsg("token.refresh.user.info");
        // The request is resumed only after the new token is stored, so the retried call can use
        // it.
        subscriber.listener.retry();
        subscriber.command.execute();
    }

    @Override
    public void onError(int i, String s) {
        // A failed refresh sends no error to the original listener; only the messenger broadcast
        // and the login flag report it.
        Messenger.getDefault().sendNoMsg("token.repeat.login");
        AccountCenter.newInstance().login.set(false);
    }

    @Override
    public void onServerError(int code) {
        Messenger.getDefault().sendNoMsg("token.repeat.login");
        AccountCenter.newInstance().login.set(false);
    }
}
