/*
 * Adapts LoadingDialog's hand-off to an Rx Action0 so Messenger can run it on the download-success
 * message.
 */
package com.lanlalin.indiegame.view.dialog;

import rx.functions.Action0;

class LoadingSuccessAction implements Action0 {
    final LoadingDialog dialog;

    LoadingSuccessAction(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void call() {
        dialog.openDownloadDialog();
    }
}
