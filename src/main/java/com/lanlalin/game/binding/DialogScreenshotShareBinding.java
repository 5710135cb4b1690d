/*
 * Abstract binding that keeps the three view references given to its constructor and the dialog
 * variable. Concrete subclasses implement setDialog to store the dialog and rebind.
 */
package com.lanlalin.game.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.blockmango.ScreenshotShareDialog;

/**
 * The dialog_screenshot_share binding as ScreenshotShareDialog holds it: the screenshot image and
 * the dialog variable.
 */
public abstract class DialogScreenshotShareBinding extends ViewDataBinding {
    public final LinearLayout bottom;
    public final ConstraintLayout dialogLayout;
    public final ImageView ivScreenshot;
    /**
     * Written by subclasses in setDialog and read when they bind.
     */
    protected ScreenshotShareDialog dialog;

    protected DialogScreenshotShareBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout bottom, ConstraintLayout dialogLayout, ImageView ivScreenshot) {
        // localFieldCount passes straight to ViewDataBinding as the number of watched fields.
        super(bindingComponent, root, localFieldCount);
        this.bottom = bottom;
        this.dialogLayout = dialogLayout;
        this.ivScreenshot = ivScreenshot;
    }

    public abstract void setDialog(ScreenshotShareDialog dialog);
}
