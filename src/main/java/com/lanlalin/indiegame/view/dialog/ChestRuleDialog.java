/*
 * Static rules dialog: it binds its layout with itself as view model, and the close command
 * cancels it if it is still showing. It keeps no other state.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ChestRuleBinding;

public class ChestRuleDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand;

    public ChestRuleDialog(Context context) {
        super(context);
        closeCommand = new ReplyCommand(this::dismissIfShowing);
        initView();
    }
    /**
     * Cancels instead of dismissing so cancel listeners fire; the showing check makes repeated
     * close taps harmless.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        ChestRuleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_rule, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
