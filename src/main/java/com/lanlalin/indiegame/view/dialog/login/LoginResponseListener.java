/*
 * Handles the reply to a login request. On success it saves the uid locally, shows a tip, stores
 * the returned user id and access token in the account center and asks the owner controller to
 * fetch the profile, whose listener finishes the login. Error code 1002 instead sets the visitor
 * nickname, broadcasts login success and dismisses the dialog here; other failures show an error
 * tip.
 */
package com.lanlalin.indiegame.view.dialog.login;

import android.app.Dialog;
import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.LoginRegisterAccountForm;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

/**
 * 点击登录 返回监听
 */
class LoginResponseListener extends OnResponseListener<User> {

    final AccountController owner;
    final Context context;
    final LoginRegisterAccountForm form;
    final Dialog dialog;

    LoginResponseListener(AccountController owner, Context context, LoginRegisterAccountForm form, Dialog dialog) {
        this.owner = owner;
        this.context = context;
        this.form = form;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(User user) {
        // The uid comes from the submitted form, not the reply, so the saved account is what the
        // user typed.
        SharedUtils.putString(context, "save.account.num", form.getUid());
        ToastHelper.showSuccessTipShort(context, R.string.account_login_success);
        AccountCenter.newInstance().userId.set(user.getUserId());
        AccountCenter.newInstance().token.set(user.getAccessToken());
        AccountCenter.newInstance().hasPassword.set(true);
        // The dialog is passed on rather than dismissed here, so it stays open until the profile
        // request answers; a profile failure other than 1002 leaves it open.
        owner.updateUserInfo(context, dialog);
        ReportDataAdapter.onEvent(context, "enter_login_success");
    }

    @Override
    public void onError(int code, String message) {
        switch (code) {
            case 102: {
                ToastHelper.showErrorTipShort(context, R.string.account_not_exist);
                break;
            }
            case 108: {
                ToastHelper.showErrorTipShort(context, R.string.change_password_wrong);
                break;
            }
            case 1002: {
                AccountCenter.newInstance().nickName.set(context.getString(R.string.more_fragment_visitor));
                Messenger.getDefault().sendNoMsg("token.login.success");
                dialog.dismiss();
                break;
            }
            default: {
                // Any other code, for example 500, shows the connect-error text formatted with
                // that number.
                ToastHelper.showErrorTipText(context, context.getString(R.string.connect_error_code, code));
            }
        }
    }

    @Override
    public void onServerError(int code) {
        // Transport-level failures get their message from HttpUtils for the HTTP code.
        ToastHelper.showErrorTipText(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
