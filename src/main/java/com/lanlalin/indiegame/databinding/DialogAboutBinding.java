/*
 * Abstract base holding an AboutDialog in mDialog; a subclass implements setDialog rather than a
 * setViewModel method.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.about.AboutDialog;

public abstract class DialogAboutBinding extends ViewDataBinding {

    protected AboutDialog mDialog;

    protected DialogAboutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDialog(AboutDialog dialog);
}
