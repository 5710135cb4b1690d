/*
 * Dialog that collects a name and an ID-card number for verification. The layout pushes typed text
 * through cardIdCommand and nameCommand into an AuthenticationEntity. Confirm validates the entity
 * and hands it, with this dialog, to AccountController for submission, while cancel just closes.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.AuthenticationBinding;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.entity.AuthenticationEntity;
import com.lanlalin.indiegame.view.dialog.login.AccountController;

public class AuthenticationDialog extends HideNavigationBarDialog {
    private AuthenticationEntity authentication;

    public ReplyCommand cancelCommand;
    public ReplyCommand confirmCommand;
    public ReplyCommand<String> cardIdCommand;
    public ReplyCommand<String> nameCommand;

    public AuthenticationDialog(Context context) {
        super(context);
        cancelCommand = new ReplyCommand(this::dismissIfShowing);
        confirmCommand = new ReplyCommand(this::onConfirm);
        // These lambdas read the authentication field when they run, so they use the entity
        // created at the end of the constructor.
        cardIdCommand = new ReplyCommand<>(cardId -> authentication.setCardId(cardId));
        nameCommand = new ReplyCommand<>(name -> authentication.setName(name));
        initView();
        authentication = new AuthenticationEntity();
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void initView() {
        AuthenticationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_authentication, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }


    /**
     * Checks run in order and stop at the first failure: missing card ID, then a card ID under 18
     * characters, then a missing name. For example, a 17-character ID shows the "enough" error.
     * Only null is rejected for the name, so an empty string passes.
     */
    private void onConfirm() {
        if (authentication.getCardId() == null) {
            ToastHelper.showErrorTipShort(context, R.string.authentication_null_card_id);
        } else if (authentication.getCardId().length() < 18) {
            ToastHelper.showErrorTipShort(context, R.string.authentication_enough_card_id);
        } else if (authentication.getName() == null) {
            ToastHelper.showErrorTipShort(context, R.string.authentication_null_name);
        } else {
            new AccountController().submitAuthentication(context, authentication, this);
        }
    }
}
