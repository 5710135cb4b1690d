/*
 * Hosts the shop screen by binding a new ShopViewModel to the shop layout through the
 * navigation-hiding base activity. On creation it tells the main receiver to hide its loading
 * dialog. It forces landscape again on configuration changes, and finishing it also ends the
 * process.
 */
package com.lanlalin.indiegame.view.activity.shop;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ActivityShopBinding;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;
import com.lanlalin.messager.MessageBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 商城界面
 */
public class ShopActivity extends HideNavigationActivity<ShopViewModel, ActivityShopBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    protected ShopViewModel getViewModel() {
        return new ShopViewModel(this);
    }

    @Override
    protected void bindViewModel(ActivityShopBinding binding, ShopViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate, so the view model, which the base class builds, already
        // exists when the loading dialog is dismissed.
        MessageBus.getInstance().send("main.receiver.hide.loading.dialog");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change pins landscape again, except on API 26 (Android O), where the
        // requested orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // RxJava's delay runs this one second after finish on a background scheduler and kills
        // this app's own process, so leaving the shop ends every activity still open.
        Observable.just(true).delay(1, TimeUnit.SECONDS).subscribe(aBoolean ->
                android.os.Process.killProcess(android.os.Process.myPid()));
    }
}
