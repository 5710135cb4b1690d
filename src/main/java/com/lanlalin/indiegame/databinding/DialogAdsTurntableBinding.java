/*
 * Abstract base for the turntable dialog binding: it exposes recyclerView as a public final field
 * for callers to configure, keeps the AdsTurntableDialog in mDialog and leaves setDialog to the
 * subclass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.indiegame.view.dialog.adsturntable.AdsTurntableDialog;

public abstract class DialogAdsTurntableBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected AdsTurntableDialog mDialog;

    protected DialogAdsTurntableBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setDialog(AdsTurntableDialog dialog);
}
