/*
 * Message callback that closes a LoadingDialog when it fires, but only while the dialog is showing
 * and its context is not an Activity that is already finishing.
 */
package app.recharge;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.messager.entity.MessageCallback;

class DismissCallback implements MessageCallback {

    final LoadingDialog dialog;
    final Context context;

    DismissCallback(LoadingDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onCall() {
        if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog.dismiss();
        }
    }
}
