/*
 * Handles the reply to a profile request started by AccountController.updateUserInfo. Success
 * stores the whole user in the account center, while error code 1002 sets the visitor nickname
 * instead. In both of these cases the owner also requests the authentication status when the China
 * flag is set, and a non-null dialog gets the login-success broadcast and is dismissed. Other
 * failures are only logged.
 */
package com.lanlalin.indiegame.view.dialog.login;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * 刷新用户信息 返回监听
 */
class UpdateUserInfoListener extends OnResponseListener<User> {

    final AccountController owner;
    final Context context;
    final Dialog dialog;

    UpdateUserInfoListener(AccountController owner, Context context, Dialog dialog) {
        this.owner = owner;
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * Stores the fetched profile, then broadcasts the sex. Login success is broadcast only for a
     * login from the dialog (null for a background refresh), which is then dismissed.
     */
    @Override
    public void onSuccess(User user) {
        AccountCenter.updateAccount(user);
        if (AppFlags.isChina) {
            owner.loadAuthenticationStatus(context);
        }
        Messenger.getDefault().send(user.getSex(), "token.register.detail.sex");
        if (dialog != null) {
            Messenger.getDefault().sendNoMsg("token.login.success");
            dialog.dismiss();
        }
    }

    @Override
    public void onError(int code, String message) {
        // 1002 is handled like a success for the login flow, so a login ending here still closes
        // the dialog; every other code leaves it open.
        if (code == 1002) {
            AccountCenter.newInstance().nickName.set(context.getString(R.string.more_fragment_visitor));
            if (AppFlags.isChina) {
                owner.loadAuthenticationStatus(context);
            }
            if (dialog != null) {
                Messenger.getDefault().sendNoMsg("token.login.success");
                dialog.dismiss();
            }
        } else {
            Log.e("updateUserInfo", message);
        }
    }

    @Override
    public void onServerError(int code) {
        Log.e("updateUserInfo", String.valueOf(code));
    }
}
