/*
 * A top-up dialog for one product. It binds itself to dialog_top_up as dialog data and exposes a
 * PayChannelListModel built for the product's id, whose rows drive the payment actions.
 */
package com.lanlalin.indiegame.view.dialog.topup;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.InfoDialogBinding;

public class TopUpDialog extends HideNavigationBarDialog {
    public ProductEntity product;
    public PayChannelListModel channelList;

    public TopUpDialog(Context context, ProductEntity item) {
        super(context);
        product = item;
        initView();
        // The product id given here is passed on to every channel row, where it goes into the pay
        // URL or the third-party notice.
        channelList = new PayChannelListModel(context, R.string.no_data, item.getProductId());
    }

    private void close() {
        // Cancelling only while showing keeps repeated close taps from cancelling again.
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        InfoDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_top_up, null, false);
        binding.setDialogData(this);
        setContentView(binding.getRoot());
    }

    public ReplyCommand closeCommand = new ReplyCommand(this::close);
}
