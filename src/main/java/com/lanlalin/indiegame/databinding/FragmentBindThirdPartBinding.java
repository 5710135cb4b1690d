/*
 * Concrete binding for the third-party binding fragment layout that only stores a
 * BindThirdPartViewModel and tracks dirty bits; executeBindings writes no view and just clears the
 * pending flags.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.bindthirdpart.BindThirdPartViewModel;

/**
 * Holds the BindThirdPartViewModel of fragment_bind_third_part; the layout binds none of its
 * members. Dirty bit 0x1 is the view model, 0x2 invalidateAll.
 */
public class FragmentBindThirdPartBinding extends BindThirdPartBinding {

    @NonNull
    private final FrameLayout root;
    /**
     * Starts with all bits set and is replaced by 0x2 from the constructor's invalidateAll; it
     * only affects hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentBindThirdPartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentBindThirdPartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since nothing observable is read.
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.BindThirdPartViewModel == variableId) {
            setViewModel((BindThirdPartViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BindThirdPartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set and a rebind requested even though no view depends on the model, so
            // hasPendingBindings reports true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.BindThirdPartViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flags, without reading them or the model, which leaves
        // hasPendingBindings false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
