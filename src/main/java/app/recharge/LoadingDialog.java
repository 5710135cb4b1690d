/*
 * Full-screen loading dialog that plays the frame animation in its image while shown. On setup it
 * starts the animation and registers a DismissCallback on the message bus, keyed by its own hash
 * code, so that a close-loading message dismisses it. dismiss undoes both registrations and stops
 * the animation before closing the window.
 */
package app.recharge;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.game.R;
import com.lanlalin.messager.MessageBus;

public class LoadingDialog extends FullScreenDialog {

    private Context context;

    private AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // Exceptions thrown during teardown are printed and swallowed, so dismiss never throws to
        // its caller.
        try {
            Messenger.getDefault().unregister(this);
            MessageBus.getInstance().unregisterReceiver(this.hashCode());
            if (animation.isRunning()) {
                animation.stop();
            }
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        this.context = context;
        setContentView(R.layout.dialog_app_loading);
        ImageView ivLoading = findViewById(R.id.ivLoading);
        animation = (AnimationDrawable) ivLoading.getBackground();
        if (!animation.isRunning()) {
            animation.start();
        }
        // The key is this.hashCode(), the same key dismiss passes to unregisterReceiver, so each
        // dialog removes only its own receiver.
        MessageBus.getInstance().registerReceiver(this.hashCode(), "com.lanlalin.IndieGame.blockFortnite.close.loading.dialog", new DismissCallback(this, context));
    }

}
