/*
 * Collects an email address and asks the account API to send a verification code to it. The bound
 * layout pushes text into emailCommand, which keeps the latest value in email. submitCommand hands
 * that value to a new PasswordEmailSender, which validates it and issues the request;
 * cancelCommand closes the dialog.
 */
package com.lanlalin.indiegame.view.dialog.forgetpassword;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ForgetPasswordDialogBinding;

public class ForgetPasswordDialog extends HideNavigationBarDialog {

    public ReplyCommand submitCommand;
    public ReplyCommand cancelCommand;
    public ReplyCommand<String> emailCommand;
    /**
     * Stays null until the layout reports text; a submit in that state ends with the empty-email
     * tip.
     */
    private String email;

    public ForgetPasswordDialog(Context context) {
        super(context);
        submitCommand = new ReplyCommand<>(() -> {
            sendEmail();
        });
        cancelCommand = new ReplyCommand<>(() -> {
            cancel();
        });
        emailCommand = new ReplyCommand<>(emailText -> {
            email = emailText;
        });
        initView();
    }

    /**
     * A new sender is made for each submit, and it keeps no state of its own, so repeated taps
     * each validate and send independently.
     */
    private void sendEmail() {
        PasswordEmailSender emailSender = new PasswordEmailSender();
        emailSender.sendPasswordEmail(context, email);
    }

    private void initView() {
        ForgetPasswordDialogBinding binding = (ForgetPasswordDialogBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_forget_password, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
