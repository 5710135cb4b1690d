/*
 * Validates a new password and sends it in one of two ways. With isSafeSetting the password is set
 * on the current account; otherwise a guest account is created first and its listener calls
 * setPasswordRequest with the new user id. Both paths end in SetPasswordListener, which updates
 * the account center and cancels the dialog.
 */
package com.lanlalin.indiegame.view.dialog.register;

import android.app.Dialog;
import android.content.Context;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.entity.SetPasswordForm;
import com.lanlalin.indiegame.helper.ToastHelper;

/**
 * 设置密码的实现类
 */
public class SetPasswordController {

    final void setPasswordRequest(Context context, Dialog dialog, SetPasswordForm form) {
        AccountApi.setPassword(context, false, form, new SetPasswordListener(this, context, dialog));
    }

    public void createAccount(Context context, Dialog dialog, SetPasswordForm form) {
        AccountApi.loginAsGuest(context, new SetPasswordTokenListener(this, dialog, form, context));
    }

    public void validateAndSubmit(Context context, Dialog dialog, SetPasswordForm setPasswordForm, boolean isSafeSetting) {
        // The null check comes first so the length check cannot throw; equals with a null confirm
        // value is false and shows the mismatch tip. Example: "abc12" fails on length, while
        // "abc123" with confirm "abc124" fails on mismatch.
        if (setPasswordForm.getPassword() == null) {
            ToastHelper
                    .showErrorTipShort(context, R.string.account_confirm_password_empty);
        } else if (setPasswordForm.getPassword().length() < 6) {
            ToastHelper
                    .showErrorTipShort(context, R.string.account_password_less_6);
        } else if (setPasswordForm.getPassword().equals(setPasswordForm.getConfirmPassword())) {
            if (isSafeSetting) {
                setPasswordRequest(context, dialog, setPasswordForm);
            } else {
                createAccount(context, dialog, setPasswordForm);
            }
        } else {
            ToastHelper.showErrorTipShort(context, R.string.account_password_not_compare);
        }
    }
}
