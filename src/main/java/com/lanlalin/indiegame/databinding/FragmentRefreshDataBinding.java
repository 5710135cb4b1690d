/*
 * Shows update progress from an UpdateViewModel by observing five of its ObservableFields, each
 * registered under its own local id whose dirty bit is 1 shifted by that id. A change to one field
 * reruns only its own view step. Setting the view model or invalidating all sets a bit included in
 * every step's mask, so all five views refresh and re-register their fields.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.update.UpdateViewModel;

/**
 * Binds an UpdateViewModel: version name, status text, progress bar and progress text. Local
 * fields 0-4 are versionName, statusText, maxProgress, progress and progressText with dirty bits
 * 0x1-0x10; 0x20 is the view model, 0x40 invalidateAll.
 */
public class FragmentRefreshDataBinding extends UpdateFragmentBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView progressText;
    private long mDirtyFlags = -1L;

    public FragmentRefreshDataBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentRefreshDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching the ids 0 to 4 passed to read.
        super(bindingComponent, root, 5);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[4];
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        if (BR.CheckUpdateViewModel == variableId) {
            setViewModel((UpdateViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UpdateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.CheckUpdateViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with field id 0, so only whole-value changes are taken.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: progress is local id 3, giving 1L << 3 = 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
        // Registering a null field removes any earlier listener on that id, so a null view model
        // stops observation; a null field reads as null.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateViewModel viewModel = mViewModel;
        // 0x61 is the versionName bit 0x1 plus view model 0x20 plus invalidate 0x40; each later
        // mask follows the same pattern with its own field bit.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.versionText,
                    read(0, viewModel != null ? viewModel.versionName : null));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.statusText,
                    read(1, viewModel != null ? viewModel.statusText : null));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // safeUnbox turns a missing max into 0. Max is set before progress because ProgressBar
            // clamps progress to its current max.
            this.progressBar.setMax(safeUnbox(read(2, viewModel != null ? viewModel.maxProgress : null)));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: only progress changed gives 0x8; 0x8 & 0x68 is nonzero, so this runs while
            // the text and max steps are skipped.
            this.progressBar.setProgress(safeUnbox(read(3, viewModel != null ? viewModel.progress : null)));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.progressText,
                    read(4, viewModel != null ? viewModel.progressText : null));
        }
    }
}
