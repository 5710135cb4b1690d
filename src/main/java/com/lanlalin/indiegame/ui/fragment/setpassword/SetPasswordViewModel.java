package com.lanlalin.indiegame.ui.fragment.setpassword;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.api.AccountApi;
import com.lanlalin.indiegame.entity.ChangePasswordForm;
import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;

/**
 * The set-password tab: shows whether the account has a password. Without one it sets a new one on
 * the current account through the register dialog; with one it changes it with the old and the new
 * password.
 */
public class SetPasswordViewModel extends ViewModel {

    public ObservableField<Boolean> hasPassword = AccountCenter.newInstance().hasPassword;

    public ReplyCommand setPasswordCommand;

    public ReplyCommand<String> oldPasswordCommand;

    public ReplyCommand<String> newPasswordCommand;

    private final ChangePasswordForm changePasswordForm = new ChangePasswordForm();

    public SetPasswordViewModel(Context context) {
        setPasswordCommand = new ReplyCommand(() -> {
            if (hasPassword.get()) {
                AccountApi.changePassword(context, changePasswordForm, new ChangePasswordListener(context));
            } else {
                new RegisterDialog(context, true).show();
            }
        });
        oldPasswordCommand = new ReplyCommand<>(s -> changePasswordForm.setOldPassword(s));
        newPasswordCommand = new ReplyCommand<>(s -> changePasswordForm.setNewPassword(s));
    }
}
