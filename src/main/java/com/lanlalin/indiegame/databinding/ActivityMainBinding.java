/*
 * Binds the main screen's root view to a MainViewModel. Only the root is mapped, and setViewModel
 * stores the model in the field inherited from MainBinding and asks for a rebind. executeBindings
 * only resets the dirty flags, and onFieldChange returns false because no observable is
 * registered.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.view.activity.main.MainViewModel;

public class ActivityMainBinding extends MainBinding {

    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, index 0, which is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        if (BR.MainViewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.MainViewModel);
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind then schedules the pass.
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
