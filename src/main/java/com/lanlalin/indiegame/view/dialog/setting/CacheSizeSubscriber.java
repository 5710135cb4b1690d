package com.lanlalin.indiegame.view.dialog.setting;

import rx.Subscriber;

/**
 * Adds each cache size that loadSize reports to the owner's total.
 */
class CacheSizeSubscriber extends Subscriber<Long> {
    final SettingDialog owner;

    CacheSizeSubscriber(SettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Long size) {
        owner.lastTime += size;
    }
}
