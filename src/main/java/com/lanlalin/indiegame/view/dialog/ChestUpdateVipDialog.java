/*
 * Tells the player how a chest reward was converted, given the opened box's before and after
 * states. The constructor copies both states out of the box, builds the message from them, then
 * binds the layout. Confirm runs an optional listener and cancels; cancel only closes.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ChestUpdateVipBinding;
import com.lanlalin.indiegame.entity.ChestBoxChange;
import com.lanlalin.indiegame.entity.ChestOpenBox;

public class ChestUpdateVipDialog extends HideNavigationBarDialog {

    public ReplyCommand confirmCommand;
    public ReplyCommand cancelCommand;
    public ChestOpenBox chestOpenBox;
    public ChestBoxChange beforeChange;
    public ChestBoxChange nowChange;
    public ObservableField<String> message;
    private OnViewClickListener clickListener;

    public ChestUpdateVipDialog(Context context, ChestOpenBox chestOpenBox) {
        super(context);
        confirmCommand = new ReplyCommand(this::onConfirmClick);
        cancelCommand = new ReplyCommand(this::dismissIfShowing);
        message = new ObservableField<>("");
        this.chestOpenBox = chestOpenBox;
        this.beforeChange = chestOpenBox.getBefore();
        this.nowChange = chestOpenBox.getNow();
        // Needs beforeChange and nowChange, so it runs after they are assigned; chestOpenBox and
        // both of its states must be non-null.
        updateMessage();

        initView();
    }

    /**
     * The branch comes from the before state's type. For "vip", the first placeholder is the old
     * level and the last is the higher of the two levels. For example, before 1 and now 3 gives
     * "VIP", box name, "MVP", while before 2 and now 1 gives "VIP+", name, "VIP+". For
     * "decoration", the message shows the old item's name and the new integral value. Any other
     * type leaves the message empty.
     */
    private void updateMessage() {
        if ("vip".equals(beforeChange.getType())) {
            if (beforeChange.getVip() >= nowChange.getVip()) {
                message.set(context.getString(R.string.chest_vip_transform, vipName(beforeChange.getVip()), chestOpenBox.getName(), vipName(beforeChange.getVip())));
            } else {
                message.set(context.getString(R.string.chest_vip_transform, vipName(beforeChange.getVip()), chestOpenBox.getName(), vipName(nowChange.getVip())));
            }
        } else {
            if ("decoration".equals(beforeChange.getType())) {
                message.set(context.getString(R.string.chest_goods_transform, beforeChange.getName(), nowChange.getIntegral()));
            }
        }
    }

    /**
     * Levels 1 to 3 map to fixed labels; any other value, including 0, gives an empty string.
     */
    private String vipName(int vip) {
        switch (vip) {
            case 1:
                return "VIP";
            case 2:
                return "VIP+";
            case 3:
                return "MVP";
            default:
                break;
        }
        return "";
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }


    private void onConfirmClick() {
        OnViewClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }


    private void initView() {
        ChestUpdateVipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_update_vip, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
    /**
     * Returns this for chaining after the constructor; the listener is read at click time, not
     * here.
     */
    public ChestUpdateVipDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
