/*
 * Validates login input and starts the account requests for the login and authentication dialogs,
 * each paired with a listener in this package that receives the result. A successful login
 * listener calls back into updateUserInfo, whose listener may in turn call
 * loadAuthenticationStatus, so one login can chain up to three requests. The controller holds no
 * state of its own.
 */
package com.lanlalin.indiegame.view.dialog.login;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.center.entity.LoginRegisterAccountForm;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.entity.AuthenticationEntity;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.view.dialog.AuthenticationDialog;

public class AccountController {

    public void loadAuthenticationStatus(Context context) {
        AccountApi.loadBindStatus(context, new AuthenticationStatusListener(this));
    }

    public void updateUserInfo(Context context, Dialog dialog) {
        AccountApi.loadUserInfo(context, new UpdateUserInfoListener(this, context, dialog));
    }

    public void login(Context context, Dialog dialog, LoginRegisterAccountForm form) {
        // Checks run in order and stop at the first failure, so an empty uid is reported even when
        // the password is also empty; TextUtils.isEmpty treats null as empty. A password such as
        // "abc12" (5 characters) passes the empty check but fails the length check.
        if (TextUtils.isEmpty(form.getUid())) {
            ToastHelper.showErrorTipShort(context, R.string.account_account_empty);
            return;
        }
        if (TextUtils.isEmpty(form.getPassword())) {
            ToastHelper.showErrorTipShort(context, R.string.account_password_empty);
            return;
        }
        if (form.getPassword().length() < 6) {
            ToastHelper
                    .showErrorTipShort(context, R.string.account_password_less_6);
            return;
        }
        // Reported only after every check passes, so rejected input sends no event.
        ReportDataAdapter.onEvent(context, "enter_login");
        AccountApi.registerAccount(context, form, new LoginResponseListener(this, context, form, dialog));
    }

    public void submitAuthentication(Context context, AuthenticationEntity entity, AuthenticationDialog dialog) {
        AccountApi.submitAuthentication(context, entity, new AuthenticationResultListener(this, dialog, context));
    }
}
