/*
 * Adds nothing of its own. It passes the binding component, root, watched-field count and the
 * three views to DialogScreenshotShareBinding and leaves setDialog to a concrete subclass.
 */
package com.lanlalin.game.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base of ScreenshotShareDialogBinding; the views and the dialog variable live in
 * DialogScreenshotShareBinding.
 */
public abstract class BaseScreenshotShareDialogBinding extends DialogScreenshotShareBinding {

    protected BaseScreenshotShareDialogBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout bottom, ConstraintLayout dialogLayout, ImageView ivScreenshot) {
        super(bindingComponent, root, localFieldCount, bottom, dialogLayout, ivScreenshot);
    }
}
