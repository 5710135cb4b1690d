/*
 * Hosts the dress-up screen by giving its base class the layout, a new DressViewModel and the
 * binding hook through the overridden methods. On creation it posts a MessageBus message to hide a
 * loading dialog, and on finish it ends the whole process after one second.
 */
package com.lanlalin.indiegame.view.activity.dress;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ActivityDressBinding;
import com.lanlalin.indiegame.view.activity.base.HideNavigationActivity;
import com.lanlalin.messager.MessageBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class DressActivity extends HideNavigationActivity<DressViewModel, ActivityDressBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dress;
    }

    @Override
    protected void bindViewModel(ActivityDressBinding binding, DressViewModel viewModel) {

        binding.setViewModel(viewModel);
    }

    @Override
    protected DressViewModel getViewModel() {
        // A fresh view model bound to this activity. Its constructor starts the game refresh, GL
        // view creation and message registration.
        return new DressViewModel(this);
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish() runs first. One second later the current process is killed, which ends
        // every component running in it, not only this screen.
        Observable.just(true).delay(1, TimeUnit.SECONDS).subscribe(aBoolean -> Process.killProcess(Process.myPid()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate under a string key; nothing here waits for a reply.
        MessageBus.getInstance().sendMessage("main.receiver.hide.loading.dialog");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On every API level except 26 (Android O), each configuration change requests landscape
        // orientation again. On 26 the orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
