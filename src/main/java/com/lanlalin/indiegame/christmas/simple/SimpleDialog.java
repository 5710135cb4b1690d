/*
 * Builds the reward history dialog. The constructor creates the list model, inflates
 * dialog_christmas_reward_history and hands the dialog itself to the binding as its view model, so
 * the layout can read listModel, listLayout and closeCommand from these public fields.
 */
package com.lanlalin.indiegame.christmas.simple;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogChristmasRewardHistoryBinding;

/**
 * The campaign's gift log: the rewards the user has claimed, loaded when the list shows.
 */
public class SimpleDialog extends HideNavigationBarDialog {

    public HistoryListModel listModel;
    public HistoryListLayout listLayout = new HistoryListLayout();
    public ReplyCommand closeCommand = new ReplyCommand(() -> {
        // Guarded so a close tap on a dialog that is no longer showing does nothing.
        if (isShowing()) {
            cancel();
        }
    });

    public SimpleDialog(Context context) {
        super(context);
        // Set before setViewModel so every public field exists when the binding gets this dialog;
        // listLayout and closeCommand are field initializers and are already set here.
        listModel = new HistoryListModel(context);
        DialogChristmasRewardHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_christmas_reward_history, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
