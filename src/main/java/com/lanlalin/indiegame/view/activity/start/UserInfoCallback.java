/*
 * Refreshes the stored account from a user-info response. When AppFlags.isChina is set, it also
 * loads the authentication status using the context given at construction. Failures are only
 * logged under "updateUserInfo".
 */
package com.lanlalin.indiegame.view.activity.start;

import android.content.Context;
import android.util.Log;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.view.dialog.login.AccountController;

class UserInfoCallback extends OnResponseListener<User> {
    final StartRequester requester;
    final Context context;

    UserInfoCallback(final StartRequester requester, final Context context) {
        this.requester = requester;
        this.context = context;
    }

    @Override
    public void onSuccess(User result) {
        AccountCenter.updateAccount(result);
        if (AppFlags.isChina) {
            new AccountController().loadAuthenticationStatus(context);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Unlike AuthTokenCallback, no error here changes AppInfoCenter or the requester's retry
        // counter.
        Log.e("updateUserInfo", message);
    }

    @Override
    public void onServerError(int code) {
        Log.e("updateUserInfo", String.valueOf(code));
    }
}
