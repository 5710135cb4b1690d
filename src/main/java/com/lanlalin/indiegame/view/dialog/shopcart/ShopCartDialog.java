/*
 * A cart dialog that shows the chosen decorations together with their gold and diamond totals. It
 * enables paying only when the account balances cover both totals. Pay turns every item id into a
 * BuyRequest entry and sends it through ShopApi. ShopCartPayCallback then closes the dialog and
 * reads the same items list for reporting.
 */
package com.lanlalin.indiegame.view.dialog.shopcart;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.api.ShopApi;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.TextDialogBinding;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;
import com.lanlalin.recharge.entity.BuyRequest;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ShopCartDialog extends HideNavigationBarDialog {

    /**
     * These hold the cart totals passed to the constructor, not the account balances.
     */
    public ObservableField<Long> golds = new ObservableField<>();
    public ObservableField<Long> diamonds = new ObservableField<>();
    public ShopCartLayout layoutProvider;
    public ShopCartListModel listModel;
    public ObservableField<Boolean> canPay = new ObservableField<>(false);
    List<ShopDecorationInfo> items;

    public ShopCartDialog(Context context, List<ShopDecorationInfo> items, long golds, long diamonds) {
        super(context);
        layoutProvider = new ShopCartLayout();
        this.items = items;
        this.golds.set(golds);
        this.diamonds.set(diamonds);
        // Pay stays disabled unless both account balances cover the cart totals.
        if (AccountCenter.newInstance().golds.get() >= golds && AccountCenter.newInstance().diamonds.get() >= diamonds) {
            canPay.set(true);
        }
        initView();
        ReportDataAdapter.onEvent(context, "buy_click_shopcar");
    }

    private BuyRequest buildRequest() {
        List<BuyRequest.BuyDecorationListBean> list = new ArrayList<>();
        // Observable.from has no scheduler here, so it runs synchronously and the list is full
        // before the request is built. Each entry pairs 0 with the item id cast to int.
        Observable.from(items).subscribe(itemData ->
                list.add(new BuyRequest.BuyDecorationListBean(0, (int) itemData.getId())));
        return new BuyRequest(list);
    }

    private void pay() {
        ReportDataAdapter.onEvent(context, "buy_click_pay");
        ShopApi.buyDress(context, buildRequest(), new ShopCartPayCallback(this));
    }

    /**
     * This is package-visible so ShopCartPayCallback can close the dialog after a successful
     * purchase.
     */
    final void close() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        TextDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_shop_cart, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());

        // The list model wraps the same items reference the dialog keeps, and ShopCartListModel
        // serves it without any network load.
        listModel = new ShopCartListModel(context, R.string.not_goods, items);
    }

    public ReplyCommand payCommand = new ReplyCommand(this::pay);
    public ReplyCommand closeCommand = new ReplyCommand(this::close);
}
