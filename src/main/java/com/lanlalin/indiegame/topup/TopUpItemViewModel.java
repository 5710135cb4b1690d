/*
 * Backs one product row on the top-up page. Its buy command opens the product dialog for that
 * row's product, then reports a topup_bcube event carrying the product id.
 */
package com.lanlalin.indiegame.topup;

import android.content.Context;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.helper.DialogManager;

/**
 * Item ViewModel
 */
public class TopUpItemViewModel extends ListItemViewModel<ProductEntity> {
    public ReplyCommand buyCommand;

    public TopUpItemViewModel(Context context, ProductEntity product) {
        super(context, product);

        // The command is created once per row and bound to this instance's product through the
        // method reference.
        buyCommand = new ReplyCommand(this::purchase);
    }

    @Override
    public ProductEntity getItem() {
        return super.getItem();
    }

    private void purchase() {
        // The dialog is opened before the event is reported, so a failure in the dialog call would
        // skip the report.
        DialogManager.getInstance().showProductDialog(context, item);
        ReportDataAdapter.onEvent(context, "topup_bcube", item.getProductId());
    }
}
