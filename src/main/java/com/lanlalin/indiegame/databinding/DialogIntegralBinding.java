/*
 * Keeps the integral dialog's views in step with an IntegralDialog view model. Setting the view
 * model or an observed field only raises dirty bits and asks for a rebind. executeBindings later
 * takes and clears those bits and updates just the views whose mask they hit. The read helper both
 * registers a field for change callbacks and returns its value, so each pass subscribes to the
 * fields of whichever view model is current. Every access to mDirtyFlags happens under the lock on
 * this, so the setters and the binding pass cannot lose each other's bits.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.view.dialog.integral.IntegralDialog;

/**
 * Binds an IntegralDialog: condition text, reward list and the open and close buttons; open is
 * enabled while selectable holds. Local fields 0-1 are selectable and conditionText with dirty
 * bits 0x1-0x2; 0x4 is the view model, 0x8 invalidateAll.
 */
public class DialogIntegralBinding extends IntegralDialogBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView conditionText;
    @NonNull
    private final DataRecyclerView rewardRecycler;
    @NonNull
    private final Button openButton;
    @NonNull
    private final Button closeButton;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DialogIntegralBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views of the layout into an array indexed by binding
        // number; the null arguments mean no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogIntegralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots the base class allocates, for localFieldId 0 and 1
        // as used by read.
        super(bindingComponent, root, 2);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings located the view by, leaving the view's tag free for
        // other use.
        this.root.setTag(null);
        this.conditionText = (TextView) bindings[1];
        this.conditionText.setTag(null);
        this.rewardRecycler = (DataRecyclerView) bindings[2];
        this.rewardRecycler.setTag(null);
        this.openButton = (Button) bindings[3];
        this.openButton.setTag(null);
        this.closeButton = (Button) bindings[4];
        this.closeButton.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because every mask in executeBindings includes 0x8, so
            // this bit alone rebinds everything.
            mDirtyFlags = 0x8L;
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
        // Any other variable id is declined with false, telling the caller this layout has no such
        // variable.
        if (BR.IntegralDialog == variableId) {
            setViewModel((IntegralDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable IntegralDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear that its variable changed before the rebind is queued.
        notifyPropertyChanged(BR.IntegralDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications, sent with id 0, mark a field dirty; any other property
        // id is ignored and the method returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // localFieldId doubles as the bit position, so slot 1 (conditionText) sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
        // Registering under a slot replaces whatever was observed there before, so switching view
        // models stops updates from the old fields.
        updateRegistration(localFieldId, field);
        return field != null ? field.get() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntegralDialog viewModel = mViewModel;
        // 0xd covers selectable, the view model or invalidate; a null view model or a null value
        // unboxes to false and disables the button.
        if ((dirtyFlags & 0xdL) != 0) {
            this.openButton.setEnabled(safeUnbox(read(0, viewModel != null ? viewModel.selectable : null)));
        }
        // Example: conditionText.set(...) raises only 0x2, which matches 0xe but not 0xd or 0xc,
        // so only the text is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.conditionText,
                    read(1, viewModel != null ? viewModel.conditionText : null));
        }
        // The list and both click commands are not observed, so they are rebound only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardRecycler,
                    viewModel != null ? viewModel.listLayout : null,
                    viewModel != null ? viewModel.listModel : null, null, false, null, false, 0);
            ViewBindingAdapters.clickCommand(this.openButton,
                    viewModel != null ? viewModel.openCommand : null, false);
            ViewBindingAdapters.clickCommand(this.closeButton,
                    viewModel != null ? viewModel.dismissCommand : null, false);
        }
    }
}
