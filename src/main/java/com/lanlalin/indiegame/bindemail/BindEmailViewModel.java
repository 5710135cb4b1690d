/*
 * Backs the email-binding screen: two ReplyCommands copy the typed email and code into an
 * EmailBindForm, and three button commands send a code, bind or unbind through EmailBindModel.
 * Each request carries a listener holding this view model, which on reply reads its context and
 * form and updates canSendCode or hasBoundEmail, or calls startCountdown.
 */
package com.lanlalin.indiegame.bindemail;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.EmailBindForm;
import com.lanlalin.indiegame.helper.ToastHelper;

import java.util.Timer;

public class BindEmailViewModel extends ViewModel {

    /**
     * Created by startCountdown and still null until a code has been sent, which is why onDestroy
     * checks it.
     */
    Timer timer = null;

    @SuppressWarnings("checkstyle:magicnumber")
    private final int countdownSeconds = 60;
    int remainingSeconds = 60;

    public ObservableField<Boolean> hasBoundEmail = new ObservableField<>(false);
    public ObservableField<Boolean> canSendCode = new ObservableField<>(true);
    public ObservableField<String> sendCodeText = new ObservableField<>("");

    /**
     * The lambdas read form only when they run, so they work even though form is assigned in the
     * constructor after these field initialisers.
     */
    public ReplyCommand<String> emailChanged = new ReplyCommand<>(email -> {

        this.form.setEmail(email);
    });

    public ReplyCommand<String> verifyCodeChanged = new ReplyCommand<>(verifyCode -> {

        this.form.setVerifyCode(verifyCode);
    });

    public ReplyCommand sendCodeCommand = new ReplyCommand(this::sendVerifyCode);

    public ReplyCommand bindCommand = new ReplyCommand(this::bindEmail);

    public ReplyCommand unbindCommand = new ReplyCommand(this::unbindEmail);

    EmailBindForm form;
    Context context;

    public BindEmailViewModel(Context context) {

        this.context = context;
        form = new EmailBindForm();
        initBindState();
    }

    private void initBindState() {
        // The account counts as bound only when its stored email is neither null nor empty, which
        // matches the empty string UnbindEmailListener writes on unbind.
        hasBoundEmail.set(!("".equals(AccountCenter.newInstance().email.get())
                || AccountCenter.newInstance().email.get() == null));

        sendCodeText.set(context.getString(R.string.send_verification_code));
    }

    final void resetSendCodeText(String text) {

        sendCodeText.set(text);

        // Only the default label re-enables sending; any other text leaves canSendCode unchanged.
        if (text.equals(context.getString(R.string.send_verification_code))) {

            canSendCode.set(true);
        }
    }


    private void bindEmail() {

        // Only null is rejected here; an empty code is still sent to the server.
        if (form.getVerifyCode() == null) {

            ToastHelper.showErrorTipShort(context, R.string.bind_phone_code_is_empty);
            return;
        }

        new EmailBindModel().submitBind(context, "email.bind", form, new BindEmailSuccessListener(this));
    }

    private void sendVerifyCode() {
        if (form.getEmail() == null) {
            ToastHelper.showErrorTipShort(context, R.string.account_email_is_empty);
            return;
        }
        if (!CommonHelper.isEmail(form.getEmail())) {
            ToastHelper.showErrorTipShort(context, R.string.bind_email_pattern_error);
            return;
        }
        // Cleared before the request; SendCodeListener sets it back to true on either error path.
        canSendCode.set(false);
        new EmailBindModel().sendRequest(context, form.getEmail(), new SendCodeListener(this));
    }

    private void unbindEmail() {

        new EmailBindModel().submitBind(context, "unbind.email", null, new UnbindEmailListener(this));
    }

    final void startCountdown() {

        timer = new Timer();

        remainingSeconds = countdownSeconds;

        // First run one second after scheduling, then once a second, on the Timer's own background
        // thread.
        timer.schedule(new CountdownTask(this), 1000, 1000);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
