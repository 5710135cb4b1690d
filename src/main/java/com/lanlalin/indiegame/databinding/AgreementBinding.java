/*
 * Abstract base holding the AgreementDialog variable; the concrete binding implements setViewModel
 * and passes localFieldCount up to size its observable registrations.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.AgreementDialog;

public abstract class AgreementBinding extends ViewDataBinding {

    protected AgreementDialog mViewModel;

    protected AgreementBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AgreementDialog viewModel);
}
