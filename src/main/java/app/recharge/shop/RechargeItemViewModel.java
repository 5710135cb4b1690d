/*
 * List item view model for one product. Its recharge command opens the detail dialog for that
 * product and sends a message carrying the product id over the message bus.
 */
package app.recharge.shop;

import android.content.Context;

import app.recharge.detail.RechargeDetailDialog;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

public class RechargeItemViewModel extends ListItemViewModel<ProductEntity> {


    public ReplyCommand rechargeCommand;

    public RechargeItemViewModel(Context context, ProductEntity item) {
        super(context, item);
        rechargeCommand = new ReplyCommand(() -> showRechargeDetail());
    }

    private void showRechargeDetail() {
        // The dialog is shown first and the message is sent right after, whatever the dialog does
        // next.
        new RechargeDetailDialog(context, item).show();
        MessageParams params = new MessageParams();
        params.putString("ProductId", item.getProductId());
        MessageBus.getInstance().sendMessage("com.lanlalin.IndieGame.blockFortnite.top.up.diamonds.game", params);
    }

}
