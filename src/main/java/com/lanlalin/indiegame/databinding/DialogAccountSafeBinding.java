/*
 * Abstract base holding the AccountSafeViewModel variable; a subclass implements setViewModel and
 * passes its local field count up for observable tracking.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.account.AccountSafeViewModel;

public abstract class DialogAccountSafeBinding extends ViewDataBinding {

    protected AccountSafeViewModel mViewModel;

    protected DialogAccountSafeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AccountSafeViewModel viewModel);
}
