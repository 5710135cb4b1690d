/*
 * Receives the user's authentication status, stores and persists it, then sends a message chosen
 * by the status: "0" and "2" each send their own token and "1" sends nothing. Errors are ignored.
 */
package com.lanlalin.indiegame.view.dialog.login;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;

/**
 * 获取用户实名认证状态 返回监听
 */
class AuthenticationStatusListener extends OnResponseListener<String> {

    final AccountController owner;

    AuthenticationStatusListener(AccountController owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String authenticationStatus) {
        AccountCenter.newInstance().setAuthentication(Integer.parseInt(authenticationStatus));
        AccountCenter.putAccountInfo();
        // Any status other than "0", "1" or "2" matches no case and sends nothing, although it is
        // still stored above.
        switch (authenticationStatus) {
            case "0":
                Messenger.getDefault().sendNoMsg("token.authentication.post");
                break;
            case "1":
                break;
            case "2":
                Messenger.getDefault().sendNoMsg("token.authentication");
                break;
        }
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onServerError(int code) {

    }
}
