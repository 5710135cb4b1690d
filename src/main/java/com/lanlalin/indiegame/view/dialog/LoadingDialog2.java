/*
 * Shows a looping loading animation in a dialog that hides the navigation bar. onCreate sets the
 * layout, starts the animation and subscribes to the message bus; dismiss closes the dialog and
 * then undoes those last two steps.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.messager.MessageBus;

/**
 * Loading dialog closed by the "main.receiver.hide.loading.dialog" message. It registers under its
 * hashCode, the same key dismiss unregisters; cancel goes through dismiss.
 */
public class LoadingDialog2 extends HideNavigationBarDialog {

    /**
     * Null until onCreate, which is why dismiss checks it.
     */
    private AnimationDrawable loadingAnimation;

    public LoadingDialog2(Context context) {
        super(context);
    }

    private void startLoadingAnimation() {
        // Looked up after setContentView, because findViewById needs the inflated layout; the
        // background must be an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) findViewById(R.id.ivLoading).getBackground();
        if (!loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    @Override
    public void dismiss() {
        // Stops the animation and removes the bus registration after closing, so the message can
        // no longer reach this dialog.
        super.dismiss();
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }

        MessageBus.getInstance().unregister(hashCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        startLoadingAnimation();
        // The callback holds this dialog and calls dismiss when the message arrives.
        MessageBus.getInstance().register(hashCode(), "main.receiver.hide.loading.dialog", new LoadingDismissListener(this));

    }
}
