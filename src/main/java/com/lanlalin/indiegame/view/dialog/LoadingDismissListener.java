/*
 * A bus callback that dismisses its LoadingDialog2 whenever the registered message arrives.
 */
package com.lanlalin.indiegame.view.dialog;

import com.lanlalin.messager.entity.MessageCallback;

class LoadingDismissListener implements MessageCallback {

    final LoadingDialog2 dialog;

    LoadingDismissListener(LoadingDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCall() {
        dialog.dismiss();
    }
}
