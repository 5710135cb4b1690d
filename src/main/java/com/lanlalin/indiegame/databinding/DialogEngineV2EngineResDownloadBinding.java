/*
 * Shows download progress from an UploadEngineResForEngineV2.ProgressViewModel: a progress bar, a
 * progress text and a hint text, each fed by one observable field of the model. executeBindings
 * reads the dirty bits and updates only the view whose field changed, unless the model was
 * replaced or invalidateAll ran. onFieldChange turns a change in local field n into bit 1 << n.
 * The read helper re-registers each field as it is read. Layout views that have ids but no binding
 * expression are mapped through sViewsWithIds and handed to the base class.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.UploadEngineResForEngineV2;

/**
 * Binds the progress, progress text and hint of a ProgressViewModel. Local fields 0-2 are progress,
 * progressText and hintText and own dirty bits 0x1-0x4; 0x8 is the view model, 0x10 invalidateAll.
 */
public class DialogEngineV2EngineResDownloadBinding extends EngineResDownloadBinding {

    /**
     * Maps layout ids to slots 4 to 7 of the bindings array, so mapBindings stores those plain
     * views where the super call reads them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutProgress, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvErrorTip, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView progressText;
    private long mDirtyFlags = -1L;

    public DialogEngineV2EngineResDownloadBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogEngineV2EngineResDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps the button, the progress layout, the progress bar and the status
        // and error texts. The 3 reserves the three observed local fields.
        super(bindingComponent, root, 3, (Button) bindings[7], (LinearLayout) bindings[4],
                (ProgressBar) bindings[2], (TextView) bindings[6], (TextView) bindings[5]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.hintText = (TextView) bindings[1];
        this.hintText.setTag(null);
        // progressBar is the base-class field just assigned by the super call, so its tag can be
        // cleared here.
        this.progressBar.setTag(null);
        this.progressText = (TextView) bindings[3];
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        if (BR.ViewModel == variableId) {
            setViewModel((UploadEngineResForEngineV2.ProgressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UploadEngineResForEngineV2.ProgressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported with property id 0 mark a bit. For example, a progressText change
        // on local field 1 sets 1 << 1 = 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers the field under the given slot, replacing whatever was there. Returns the field's
     * value, or null when the model or field is missing.
     */
    private <T> T read(int localFieldId, ObservableField<T> field) {
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during the bind sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadEngineResForEngineV2.ProgressViewModel viewModel = mViewModel;
        // Mask 0x19 combines progress (0x1), a new model (0x8) and invalidateAll (0x10). A lone
        // progressText change gives flags 0x2, which matches only 0x1a below, so only progressText
        // is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing model or value resets the bar to
            // 0.
            this.progressBar.setProgress(safeUnbox(read(0, viewModel != null ? viewModel.progress : null)));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.progressText, read(1, viewModel != null ? viewModel.progressText : null));
        }
        // Mask 0x1c combines hintText (0x4) with the model and invalidateAll bits. A field is
        // re-registered only when its own branch runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, read(2, viewModel != null ? viewModel.hintText : null));
        }
    }
}
