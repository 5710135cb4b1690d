/*
 * Receives the result of SettingDialog's background cache clearing on the main thread. On
 * completion it shows a success toast with the owner's lastTime appended to the text, and on error
 * it shows a short failure toast.
 */
package com.lanlalin.indiegame.view.dialog.setting;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ToastHelper;

import rx.Subscriber;

class ClearCacheSubscriber extends Subscriber<Object> {
    final SettingDialog owner;

    ClearCacheSubscriber(SettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
        ToastHelper.showSuccessTipText(owner.context, owner.context.getString(R.string.clear_cache_success) + owner.lastTime);
    }

    @Override
    public void onError(Throwable e) {
        ToastHelper.showErrorTipShort(owner.context, R.string.clear_cache_failure);
    }

    @Override
    public void onNext(Object object) {

    }
}
