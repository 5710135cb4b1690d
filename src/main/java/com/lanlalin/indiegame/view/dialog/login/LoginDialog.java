/*
 * Login dialog whose layout is bound to this object as its view model: the layout reads the
 * observable fields and triggers the commands. Text typed into the account and password boxes
 * flows through uidCommand and passwordCommand into a single form, which the login command hands
 * to a fresh AccountController. The other commands clear input, close the dialog, or ask
 * DialogManager to open another dialog and then cancel this one.
 */
package com.lanlalin.indiegame.view.dialog.login;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.LoginRegisterAccountForm;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.LoginDialogBinding;
import com.lanlalin.indiegame.helper.DialogManager;

public class LoginDialog extends HideNavigationBarDialog {

    public ObservableField<String> accountField;
    public ObservableField<String> passwordField;
    public ReplyCommand loginCommand;
    public ReplyCommand closeCommand;
    public ReplyCommand registerCommand;
    public ReplyCommand emailCommand;
    public ReplyCommand forgetPasswordCommand;
    public ReplyCommand clearAccountCommand;
    public ReplyCommand clearPasswordCommand;
    public ReplyCommand<String> uidCommand;
    public ReplyCommand<String> passwordCommand;

    /**
     * Holds what is sent on login; kept in step with the two observable fields by the input
     * commands, the clear commands and loadSavedAccount.
     */
    private LoginRegisterAccountForm accountForm;

    public LoginDialog(Context context) {
        super(context);
        accountField = new ObservableField<>();
        passwordField = new ObservableField<>();
        loginCommand = new ReplyCommand(this::onLoginClick);
        closeCommand = new ReplyCommand(this::closeIfShowing);
        registerCommand = new ReplyCommand(this::onRegisterClick);
        emailCommand = new ReplyCommand(this::onEmailRegisterClick);
        forgetPasswordCommand = new ReplyCommand(this::onForgetPassword);
        clearAccountCommand = new ReplyCommand(this::onClearAccount);
        clearPasswordCommand = new ReplyCommand(this::onClearPassword);
        // The lambdas read accountForm when they run, not when they are built, and the form is
        // assigned before initView binds the layout that invokes them.
        uidCommand = new ReplyCommand<>(s -> accountForm.setUid(s));
        passwordCommand = new ReplyCommand<>(s -> accountForm.setPassword(s));
        // Must exist before initView and loadSavedAccount, which bind the commands and write into
        // the form.
        accountForm = new LoginRegisterAccountForm(context);
        initView();
        loadSavedAccount();
    }

    private void loadSavedAccount() {
        // Each saved value is restored on its own; a null or empty value leaves both the field and
        // the form untouched. Field and form are set together so the shown text matches what login
        // would send.
        String account = SharedUtils.getString(context, "save.account.num");
        String password = SharedUtils.getString(context, "save.password");
        if (account != null && !"".equals(account)) {
            accountField.set(account);
            accountForm.setUid(account);
        }
        if (password != null && !"".equals(password)) {
            passwordField.set(password);
            accountForm.setPassword(password);
        }
    }

    private void closeIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    private void onEmailRegisterClick() {
        DialogManager.getInstance().showPromptDialog(context);
        ReportDataAdapter.onEvent(context, "enter_click_email_re");
        cancel();
    }

    private void onClearAccount() {
        // The form is cleared directly rather than relying on the input command, so login cannot
        // send the old uid.
        accountField.set("");
        accountForm.setUid("");
    }

    private void onClearPassword() {
        passwordField.set("");
        accountForm.setPassword("");
    }

    private void onLoginClick() {
        // A new controller per click; it shows a tip instead of sending when the form fails
        // validation.
        new AccountController().login(context, this, accountForm);
    }

    private void onRegisterClick() {
        // Unlike the email and forgot-password paths, this one cancels only when the dialog is
        // showing.
        DialogManager.getInstance().showUpdateDialog(context);
        ReportDataAdapter.onEvent(context, "enter_click_reg");
        if (isShowing()) {
            cancel();
        }
    }

    private void onForgetPassword() {
        DialogManager.getInstance().showPromptDialog(context);
        cancel();
    }

    private void initView() {
        LoginDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login,
                null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
