/*
 * Receives AgreementDialog's protocol text on the main thread and writes it into protocolText;
 * errors are only logged, leaving the text unchanged.
 */
package com.lanlalin.indiegame.view.dialog;

import android.util.Log;

import rx.Observer;

class ProtocolObserver implements Observer<String> {
    final AgreementDialog dialog;

    ProtocolObserver(AgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("NexFragment", "读取数据失败。。。" + e.toString());
    }

    @Override
    public void onNext(String s) {
        dialog.protocolText.set(s);
    }
}
