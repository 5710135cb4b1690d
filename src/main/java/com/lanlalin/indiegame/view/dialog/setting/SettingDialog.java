/*
 * A settings dialog whose bound layout triggers account, safety, logout, exit and cache actions
 * through ReplyCommand fields. Building it inflates dialog_setting and then starts two background
 * cache-size lookups, whose results go to CacheSizeSubscriber. Each action closes the dialog,
 * usually after handing off to DialogManager or MessageBus. Cache clearing first asks for
 * confirmation, then clears both cache types on the io scheduler and reports to
 * ClearCacheSubscriber on the main thread.
 */
package com.lanlalin.indiegame.view.dialog.setting;

import android.content.Context;
import android.os.Process;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogButtonsBaseBinding;
import com.lanlalin.indiegame.helper.CacheCleaner;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingDialog extends HideNavigationBarDialog {
    /**
     * ClearCacheSubscriber reads this package-visible value and appends it to the clear-cache
     * success text.
     */
    long lastTime;

    public SettingDialog(Context context) {
        super(context);
        // The content view and bindings are set up before the size lookups start, so the dialog is
        // built before any async result arrives.
        initView();
        loadAll();
    }

    /**
     * Computes the cache size for one type on the io scheduler and delivers the size to
     * CacheSizeSubscriber on the main thread.
     */
    private void loadSize(final int type){
        // Emitting the class is only a seed, so the size lookup inside flatMap runs when
        // subscribed, on the io scheduler, not on the calling thread.
        Observable.just(SettingDialog.class)
                .flatMap(new Func1<Class<SettingDialog>, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Class<SettingDialog> settingDialogClass) {
                        return Observable.just(CacheCleaner.getBoxedCacheSize(context,type));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeSubscriber(this));
    }

    private void loadAll(){
        // Types 2 and 1 start as separate streams, so their sizes may reach CacheSizeSubscriber in
        // either order.
        loadSize(2);
        loadSize(1);
    }

    private void logout() {
        // The notice dialog is requested before this dialog is cancelled.
        DialogManager.getInstance().showNoticeDialog(context);
        if (isShowing()) {
            cancel();
        }
    }

    private void dismissIfShowing(){
        if (isShowing()) {
            cancel();
        }
    }

    private void switchAccount(){
        ReportDataAdapter.onEvent(context, "stetup_click_switch_acc");
        // An account with a password switches straight to main page 2 over MessageBus. Without
        // one, a four-choice warning is shown instead. Its first callback performs the same page
        // switch, and its second opens account safety and cancels this dialog.
        if (AccountCenter.newInstance().hasPassword.get()) {
            MessageParams messageParams = new MessageParams();
            messageParams.putInt("page", 2);
            MessageBus.getInstance().send("token.change.main.page", messageParams);
        } else {
            DialogManager.getInstance().showFourTextChoiceDialogWithCallback(context, context.getString(R.string.warm_tip), context.getString(R.string.account_no_password),
                    context.getString(R.string.account_safe_set_password), context.getString(R.string.account_still_change), true, () -> {
                MessageParams messageParams = new MessageParams();
                messageParams.putInt("page", 2);
                MessageBus.getInstance().send("token.change.main.page", messageParams);
            }, () -> {
                DialogManager.getInstance().openAccountSafe(context);
                cancel();
            });
        }
        // This runs at once, whichever branch was taken, so the settings dialog closes while the
        // warning dialog is still waiting for a choice.
        cancel();
    }

    private void openSafety(){
        new DialogManager().openAccountSafe(context);
        ReportDataAdapter.onEvent(context, "stetup_click_safety");
        if (isShowing()) {
            cancel();
        }
    }

    private void clearCache(){
        // The lambda runs only when the confirmation is accepted. Inside it, type 2 is cleared
        // before type 1, so an exception from the first skips the second and is passed to onError.
        DialogManager.getInstance().showTwoTextChoiceDialog(context, context.getString(R.string.setting_clear_cache), context.getString(R.string.setting_clear_all_caches), true, () -> {
            Observable.create(
                    (Observable.OnSubscribe<Object>) subscriber -> {
                        try {
                            CacheCleaner.clearCache(context,2);
                            CacheCleaner.clearCache(context,1);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClearCacheSubscriber(SettingDialog.this));
        });
        // The settings dialog closes right away and does not wait for the confirmation answer.
        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        DialogButtonsBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_setting, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void exitApp() {
        if (isShowing()) {
            cancel();
        }
        // The dialog is cancelled first, then the app's own process is ended, so nothing after
        // this line runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * Field initializers run before the constructor body, so every command exists by the time
     * initView binds this dialog as the view model.
     */
    public ReplyCommand switchAccountCommand = new ReplyCommand(this::switchAccount);
    public ReplyCommand safetyCommand = new ReplyCommand(this::openSafety);
    public ReplyCommand closeCommand = new ReplyCommand(this::logout);
    public ReplyCommand exitCommand = new ReplyCommand(this::exitApp);
    public ReplyCommand cancelCommand = new ReplyCommand(this::dismissIfShowing);
    public ReplyCommand clearCacheCommand = new ReplyCommand(this::clearCache);
}
