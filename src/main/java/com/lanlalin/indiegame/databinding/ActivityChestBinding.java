/*
 * Binds the chest screen's layout to a ChestViewModel. The constructor maps nine tagged views,
 * hands eight of them to ChestActivityBinding and clears their tags. setChest stores the view
 * model, marks it dirty and asks for a rebind, while executeBindings only resets the dirty flags.
 * With no observable slots, onFieldChange never triggers a rebind.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.view.activity.chest.ChestViewModel;

public class ActivityChestBinding extends ChestActivityBinding {

    private long mDirtyFlags = -1L;

    public ActivityChestBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root for nine tagged views: index 0 is the root and 1 to 8 are the
        // views cast below, so the layout's tags must match this order or a cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ActivityChestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means this binding watches no observable fields.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (DataRecyclerView) bindings[6], (ProgressBar) bindings[7], (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // The flags start at -1 and invalidateAll sets bit 0x2, so hasPendingBindings stays true
        // until the first executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false, and chest is left unchanged.
        if (BR.ChestViewModel == variableId) {
            setChest((ChestViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setChest(ChestViewModel viewModel) {
        this.chest = viewModel;
        synchronized (this) {
            // Bit 0x1 records a new view model; the flags are changed under this lock here, as in
            // invalidateAll and executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChestViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
