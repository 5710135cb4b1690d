/*
 * Binds one ShopDressViewModel's dress list to a DataRecyclerView with no observed fields, so the
 * list is rebound only when the view model is set or all bindings are invalidated.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.ui.page.dress.ShopDressViewModel;

/**
 * Binds the item list of one shop tab. Dirty bit 0x1 is the view model, 0x2 invalidateAll.
 */
public class FragmentShopBinding extends ViewDataBinding {

    @NonNull
    private final DataRecyclerView listRecycler;
    /**
     * Held here because the class extends ViewDataBinding directly; read once per pass in
     * executeBindings.
     */
    private ShopDressViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentShopBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always declines. Slot 0 is the root, whose tag is
        // cleared but which is not kept as a field.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.listRecycler = (DataRecyclerView) bindings[1];
        this.listRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 so the first pass runs even before a view model is set.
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
        if (BR.ShopFraViewModel == variableId) {
            setViewModel((ShopDressViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ShopDressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 marks the new view model; the rebind itself is deferred, so repeated sets before
            // it collapse into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ShopFraViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopDressViewModel viewModel = mViewModel;
        // Either bit passes 0x3. A null view model passes a null list to the adapter, and the
        // layout argument is always null.
        if ((dirtyFlags & 0x3L) != 0) {
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.listRecycler,
                    null, viewModel != null ? viewModel.dressList : null, null, false, null, false, 0);
        }
    }
}
