/*
 * Shows the reward names of one chest in a dialog that hides the navigation bar. The constructor
 * builds the close command, stores the box id, inflates the layout with this dialog as its view
 * model, and then creates the list model that fetches names for that id. The layout reads its
 * command, list layout and list model from the public fields.
 */
package com.lanlalin.indiegame.view.dialog.chestreward;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogBinding;

public class ChestRewardDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand;
    public ChestRewardListLayout listLayout = new ChestRewardListLayout();
    public ChestRewardListModel listModel;
    public String boxId;

    public ChestRewardDialog(Context context, String boxId) {
        super(context);
        closeCommand = new ReplyCommand<>(() -> {
            dismissIfShowing();
        });
        this.boxId = boxId;
        initView();
        // Runs after boxId is assigned, because the list model copies the id when it is
        // constructed.
        loadList();
    }

    private void loadList() {
        listModel = new ChestRewardListModel(context,
                R.string.chest_no_box_data, boxId);
    }

    /**
     * Cancels only while the dialog is showing, so the close command does nothing on a hidden
     * dialog.
     */
    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        DialogBinding binding = (DialogBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.dialog_chest_reward_list, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
