/*
 * Concrete binding for the template layout. The constructor lets ViewDataBinding walk the inflated
 * view tree and collect the root and the seven id-bearing views into an array. It places them by
 * the slot table built in the static block and passes them to the parent class. The layout
 * declares no variables or observed fields, so a rebind only clears the dirty flag and writes
 * nothing to the views.
 */
package com.lanlalin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.R;

public class ActivityTemplateBindingImpl extends ActivityTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 through 7, and the constructor's casts must use the same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbTemplateBar, 1);
        sViewsWithIds.put(R.id.ibTemplateLeft, 2);
        sViewsWithIds.put(R.id.tvTemplateTitle, 3);
        sViewsWithIds.put(R.id.ibTemplateRight, 4);
        sViewsWithIds.put(R.id.tvTemplateRight, 5);
        sViewsWithIds.put(R.id.flTemplateContainer, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
    }
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;

    public ActivityTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // 0 observed local fields, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[6],
                (android.widget.ImageButton) bindings[2], (android.widget.ImageButton) bindings[4],
                (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on the same view finds it.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled although nothing is stored, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only consumes the pending flags; with no variables there is nothing to write.
            mDirtyFlags = 0;
        }
    }
}
