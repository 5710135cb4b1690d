/*
 * Binding for a layout with no variables or observed fields: it only holds the root LinearLayout
 * and tracks a dirty flag. invalidateAll sets the flag and requests a rebind. executeBindings
 * clears the flag without touching any view, so hasPendingBindings is true only until the first
 * rebind runs.
 */
package com.example.googlepay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GooglePayBindingImpl extends GooglePayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public GooglePayBindingImpl(DataBindingComponent bindingComponent, View root) {

        // One binding slot, filled with the root view; there are no tagged child views.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GooglePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){

        super(bindingComponent,
                root,
                0);

        this.mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the binding has taken hold of it.
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x01L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Reports any variable id as accepted, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
