package com.lanlalin.indiegame.ui.fragment.setpassword;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.view.dialog.register.RegisterDialog;

/**
 * The set-password tab: shows whether the account has a password, and sets a new one on the
 * current account through the register dialog.
 */
public class SetPasswordViewModel extends ViewModel {

    public ObservableField<Boolean> hasPassword = AccountCenter.newInstance().hasPassword;

    public ReplyCommand setPasswordCommand;

    public SetPasswordViewModel(Context context) {
        setPasswordCommand = new ReplyCommand(() -> new RegisterDialog(context, true).show());
    }
}
