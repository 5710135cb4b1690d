/*
 * Password-setting dialog bound to its layout as view model: the two input commands fill a
 * SetPasswordForm, and the confirm command passes the form and the isSafeSetting choice to a new
 * SetPasswordController, which validates and sends it. The title is also chosen by isSafeSetting.
 * The dialog does not close itself on confirm; it is cancelled by SetPasswordListener when the
 * request succeeds.
 */
package com.lanlalin.indiegame.view.dialog.register;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.RegisterDialogBinding;
import com.lanlalin.indiegame.entity.SetPasswordForm;

/**
 * 点击成功注册，弹出对话框
 */
public class RegisterDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand;

    public ReplyCommand confirmCommand;

    public ReplyCommand<String> passwordCommand;

    public ReplyCommand<String> confirmPasswordCommand;

    /**
     * Picks between setting a password on the current account and creating a guest account first.
     * The one-argument constructor assigns false, so the create path and its title are used.
     */
    private boolean isSafeSetting;

    private SetPasswordForm setPasswordForm;

    public RegisterDialog(Context context) {
        this(context, false);
    }

    public RegisterDialog(Context context, boolean isSafeSetting) {
        super(context);
        closeCommand = new ReplyCommand(this::closeIfShowing);
        confirmCommand = new ReplyCommand(this::onConfirm);
        // Read at call time, so these fill the form assigned two lines below.
        passwordCommand = new ReplyCommand<>(s -> setPasswordForm.setPassword(s));
        confirmPasswordCommand = new ReplyCommand<>(s -> setPasswordForm.setConfirmPassword(s));
        this.isSafeSetting = isSafeSetting;
        // Created before initView, which binds the layout to these commands.
        setPasswordForm = new SetPasswordForm();
        initView();
    }

    private void closeIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        RegisterDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_register,
                null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        binding.tvTitle.setText(isSafeSetting ? context.getString(R.string.account_safe_set_password) : context.getString(R.string.register_success_set_password));
    }

    private void onConfirm() {
        // A new controller each time, but the same form object is reused, so a retry after a
        // rejected entry sends the latest typed values.
        new SetPasswordController().validateAndSubmit(context, this, setPasswordForm, isSafeSetting);
    }
}
