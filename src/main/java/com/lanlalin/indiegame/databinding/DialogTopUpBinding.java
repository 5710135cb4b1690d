/*
 * Fills a top-up dialog's views from the TopUpDialog handed to setDialogData or setVariable. The
 * product's name, diamond count, gift and price text go to four text views, the close command goes
 * to the cancel text, and the channel list goes to the recycler. Views are pulled from the
 * inflated layout by mapBindings, and the three layout containers are placed by id through
 * sViewsWithIds. Each setter marks a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits under the same lock before it writes the views.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.topup.TopUpDialog;

/**
 * Binds a TopUpDialog: name, diamonds, gift and price of its product, the pay channel list and the
 * close text. Dirty bit 0x1 is the dialog, 0x2 invalidateAll.
 */
public class DialogTopUpBinding extends InfoDialogBinding {

    /**
     * Maps the three container ids to slots 7-9 of the bindings array so mapBindings places them
     * at those indices; slots 0-6 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.constraintLayout2, 7);
        sViewsWithIds.put(R.id.constraintLayout3, 8);
        sViewsWithIds.put(R.id.constraintLayout4, 9);
    }

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final DataRecyclerView channelRecycler;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public DialogTopUpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0-6 for the root and the bound views, 7-9 for the id-mapped
        // containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogTopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[9]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.channelRecycler = (DataRecyclerView) bindings[6];
        this.channelRecycler.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are filled even if no dialog is ever set;
        // with a null dialog every text is set to null.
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
        if (BR.TopUpDialog == variableId) {
            setDialogData((TopUpDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialogData(@Nullable TopUpDialog viewModel) {
        // The dialog is only read in executeBindings, so storing it and flagging 0x1 is enough
        // here; the views change on the next rebind, not during this call.
        this.mDialogData = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.TopUpDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, since there are zero local fields. Changes inside the
        // dialog or its product reach the views only when the dialog is set again or invalidateAll
        // runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock so that flags a setter raises while the views are
            // being written are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpDialog viewModel = mDialogData;
        // 0x3 covers both the dialog bit and the invalidateAll bit, so either path rewrites every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            // A missing dialog or product turns into null text on all four text views rather than
            // an exception.
            ProductEntity product = viewModel != null ? viewModel.product : null;
            TextViewBindingAdapter.setText(this.titleText, product != null ? product.getName() : null);
            TextViewBindingAdapter.setText(this.messageText,
                    product != null ? String.valueOf(product.getDiamonds()) : null);
            TextViewBindingAdapter.setText(this.hintText, product != null ? product.getAddGift() : null);
            TextViewBindingAdapter.setText(this.confirmText, product != null ? product.getPriceText() : null);
            ViewBindingAdapters.clickCommand(this.cancelText,
                    viewModel != null ? viewModel.closeCommand : null, false);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.channelRecycler,
                    null, viewModel != null ? viewModel.channelList : null, null, false, null, false, 0);
        }
    }
}
