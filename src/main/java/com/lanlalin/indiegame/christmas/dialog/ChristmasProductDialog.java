/*
 * Campaign shop dialog bound to dialog_christmas_buy, with this object as its view model. The
 * first three products feed the bound slots, each buy command forwards its index to buyProduct,
 * and a Timer-driven CountdownTask updates countdownText once a second until cancel stops it.
 */
package com.lanlalin.indiegame.christmas.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogChristmasBuyBinding;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.helper.ToastHelper;
import com.lanlalin.indiegame.api.CampaignRepository;

import java.util.List;
import java.util.Timer;

/**
 * 圣诞节商城
 */
public class ChristmasProductDialog extends HideNavigationBarDialog {
    /**
     * Full list as given; buyProduct reads it by index, not through the three slot fields.
     */
    public List<ChristmasProductInfo> products;
    public ChristmasProductInfo firstProduct;
    public ChristmasProductInfo secondProduct;
    /**
     * The slot fields stay null unless at least three products were passed.
     */
    public ChristmasProductInfo thirdProduct;
    public ObservableField<String> countdownText = new ObservableField<>("");
    public ObservableField<Boolean> showCountdown = new ObservableField<>(false);
    public ReplyCommand closeCommand = new ReplyCommand(() -> closeDialog());
    public ReplyCommand buyFirstCommand = new ReplyCommand(() -> buyProduct(0));
    public ReplyCommand buySecondCommand = new ReplyCommand(() -> buyProduct(1));
    public ReplyCommand buyThirdCommand = new ReplyCommand(() -> buyProduct(2));
    /**
     * Remaining time in milliseconds, package-private because CountdownTask decrements it.
     */
    long endTime;
    private Timer timer;

    public ChristmasProductDialog(Context context, List<ChristmasProductInfo> products, long endTime) {
        super(context);
        this.products = products;
        this.endTime = endTime;
        if (products != null && products.size() >= 3) {
            firstProduct = products.get(0);
            secondProduct = products.get(1);
            thirdProduct = products.get(2);
        }

        initView();

        // Opening the dialog also reports an event each time one is constructed.
        startCountdown();

        //用户打开圣诞节购买界面
        ReportDataAdapter.onEvent(context, "gift_win_time");
    }

    private void buyProduct(int position) {
        // A null list or an index past its end, such as 2 with two products, does nothing.
        if (products == null || products.size() <= position) {
            return;
        }

        ChristmasProductInfo product = products.get(position);
        // Status 0 starts the purchase request; 1 and 2 only show an error toast each; any other
        // status is ignored.
        switch (product.getStatus()) {
            case 0:
                CampaignRepository.getChristmasRewardByType(context, product.getProductId(),
                        new PurchaseResponseListener(ChristmasProductDialog.this, product));

                break;
            case 1:
                ToastHelper.showErrorTipShort(context, R.string.christmas_buy_failure_has_product
                );
                break;
            case 2:
                ToastHelper.showErrorTipShort(context, R.string.christmas_buy_failure
                );
                break;
            default:
                //do nothing
                break;
        }
    }

    private void startCountdown() {
        // A zero or negative end time hides the countdown and starts no timer.
        if (endTime > 0) {
            showCountdown.set(true);
            timer = new Timer();
            // First tick after one second, then every second on the Timer's own thread.
            timer.schedule(new CountdownTask(ChristmasProductDialog.this), 1000, 1000);
        }
    }

    private void closeDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        DialogChristmasBuyBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (context), R.layout.dialog_christmas_buy, null, false);
        binding.setViewModel(ChristmasProductDialog.this);
        setContentView(binding.getRoot());
    }

    @Override
    public void cancel() {
        super.cancel();
        // Stopping the timer here ends the countdown ticks whichever way the dialog was cancelled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
