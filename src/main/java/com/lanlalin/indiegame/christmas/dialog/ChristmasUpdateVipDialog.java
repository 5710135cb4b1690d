/*
 * Shows the before and after information from a ChristmasGetReward in a dialog bound to itself.
 * Confirm calls the optional click listener and then closes the dialog, while cancel only closes
 * it.
 */
package com.lanlalin.indiegame.christmas.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.indiegame.databinding.ChristmasUpdateVipBinding;

public class ChristmasUpdateVipDialog extends HideNavigationBarDialog {

    public ChristmasGetReward reward;
    public ChristmasGetReward.BeforeBean beforeInfo;
    public ChristmasGetReward.NowBean nowInfo;

    private OnViewClickListener clickListener;

    public ReplyCommand confirmCommand = new ReplyCommand(this::onConfirm);

    public ReplyCommand cancelCommand = new ReplyCommand(() -> {
        if (isShowing()) {
            cancel();
        }
    });

    /**
     * beforeInfo and nowInfo are taken from reward before initView so the layout can read them
     * when it binds.
     */
    public ChristmasUpdateVipDialog(Context context, ChristmasGetReward reward) {
        super(context);
        this.reward = reward;
        this.beforeInfo = reward.getBefore();
        this.nowInfo = reward.getNow();
        initView();
    }

    /**
     * Calls the listener, if one is set, before cancelling.
     */
    private void onConfirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Returns the dialog so the listener can be chained onto construction.
     */
    public ChristmasUpdateVipDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void initView() {
        ChristmasUpdateVipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_christmas_update_vip, null, false);
        binding.setViewModel(this);

        setContentView(binding.getRoot());
    }

}
