/*
 * Handles the device-login response. On success it saves the user through AccountCenter, marks the
 * auth token as obtained and passes the user to the optional ResultCallback. Both failure paths
 * mark the token as not obtained and pass an error message to that callback instead.
 */
package com.lanlalin.indiegame.view.activity.start;

import android.content.Context;
import android.util.Log;

import com.lanlalin.center.callback.ResultCallback;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.indiegame.entity.AppInfoCenter;

class AuthTokenCallback extends OnResponseListener<User> {
    final StartRequester requester;
    /**
     * May be null, as it is for the startup login in StartViewModel; every use below is guarded.
     */
    final ResultCallback callback;
    final Context context;

    AuthTokenCallback(final StartRequester requester, final ResultCallback callback, final Context context) {
        this.requester = requester;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onSuccess(User result) {
        AccountCenter.updateAccount(result);
        AppInfoCenter.newInstance().setAuthTokenSuccess(true);

        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Code 1004 is the only error that touches requester.retryCount, and that counter lives on
        // the shared StartRequester, so a second 1004 from the same requester skips the reset and
        // only records the failure.
        if (code == 1004) {
            // Reset the stored user id only once per requester
            if (requester.retryCount < 1) {
                AccountCenter.newInstance().userId.set(0L);
                requester.retryCount++;
            }
        }
        AppInfoCenter.newInstance().setAuthTokenSuccess(false);

        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public void onServerError(int code) {
        Log.e("autoToken", String.valueOf(code));
        AppInfoCenter.newInstance().setAuthTokenSuccess(false);
        if (callback != null) {
            // The server path carries no message of its own, so one is built from the HTTP code
            // using the context kept at construction.
            callback.onError(HttpUtils.getHttpErrorMsg(context, code));
        }
    }
}
