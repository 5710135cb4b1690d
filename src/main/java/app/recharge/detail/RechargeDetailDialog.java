/*
 * Dialog for one product that binds its layout through data binding, with itself as the view
 * model. Its close command cancels the dialog if it is showing. Its recharge command sends a
 * recharge message over the message bus carrying the product's id.
 */
package app.recharge.detail;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.game.R;
import com.lanlalin.game.databinding.DialogRechargeDetailBinding;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

public class RechargeDetailDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand;

    public ReplyCommand rechargeCommand;

    public ProductEntity product;


    public RechargeDetailDialog(Context context, ProductEntity product) {
        super(context);
        // Both commands and the product are assigned before initView, so they are already set when
        // setViewModel hands this object to the binding.
        closeCommand = new ReplyCommand(() -> onClose());
        rechargeCommand = new ReplyCommand(() -> sendRechargeEvent());
        this.product = product;
        initView();
    }

    private void sendRechargeEvent() {
        // Any exception, including one from a null product, is printed and swallowed; in that case
        // no message is sent and the dialog stays as it is.
        try {
            MessageParams params = new MessageParams();
            params.putString("ProductId", product.getProductId());
            MessageBus.getInstance().sendMessage("com.lanlalin.IndieGame.blockFortnite.game.recharge", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClose() {
        // The isShowing guard makes a close on a hidden dialog do nothing.
        if (isShowing()) {
            cancel();
        }
    }

    public void initView() {
        // Inflated with a null parent because the root is then set as the dialog's whole content
        // view.
        DialogRechargeDetailBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.dialog_recharge_detail, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());

    }
}
