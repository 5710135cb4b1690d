/*
 * Recharge shop dialog that binds its layout with itself as the view model and owns the product
 * list model. On construction it announces on the message bus that the recharge page was entered.
 */
package app.recharge.shop;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.game.R;
import com.lanlalin.game.databinding.DialogRechargeShopBinding;
import com.lanlalin.messager.MessageBus;

public class RechargeShopDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand;

    public RechargeListModel listModel;

    public RechargeShopDialog(Context context) {
        super(context);
        closeCommand = new ReplyCommand(() -> onClose());
        initView();
        listModel = new RechargeListModel(context, R.string.no_data);
        // This message goes out when the dialog is constructed, before show is ever called.
        MessageBus.getInstance().sendMessage("com.lanlalin.IndieGame.blockFortnite.enter.recharge.page.game");
    }

    private void onClose() {
        // The isShowing guard makes a close on a hidden dialog do nothing.
        if (isShowing()) {
            cancel();
        }
    }

    public void initView() {
        DialogRechargeShopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recharge_shop, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

}
