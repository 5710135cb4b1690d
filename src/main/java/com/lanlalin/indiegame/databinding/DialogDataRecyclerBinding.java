/*
 * setViewModel stores the dialog and flags bit 0x4, but the dialog itself is never observed.
 * Instead, executeBindings registers its diamonds, golds and canPay fields into slots 0, 1 and 2
 * whenever the dialog or invalidateAll is dirty. Changes to those fields arrive through
 * onFieldChange as bits 0x1, 0x2 and 0x10. executeBindings then redraws only the views whose mask
 * includes the set bits. The list model, layout provider and the two commands are read only when
 * the dialog or invalidateAll is dirty.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.shopcart.ShopCartDialog;
import com.lanlalin.indiegame.view.dialog.shopcart.ShopCartLayout;
import com.lanlalin.indiegame.view.dialog.shopcart.ShopCartListModel;

/**
 * Binds a ShopCartDialog: the diamond count goes to titleText and the gold count to mboundView2.
 * It also binds the reward recycler and the pay and close clicks; pay is enabled only while
 * canPay.
 */
public class DialogDataRecyclerBinding extends TextDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views with ids but no expressions fill slots 6 to 8, after the tagged slots 0 to
        // 5.
        sViewsWithIds.put(R.id.constraintLayout7, 6);
        sViewsWithIds.put(R.id.constraintLayout8, 7);
        sViewsWithIds.put(R.id.appCompatTextView18, 8);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton claimButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView rewardRecycler;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    public DialogDataRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogDataRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: diamonds is registered at slot 0, golds at slot 1 and canPay at slot 2.
        // onFieldChange relies on this numbering.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                );
        // The base class receives messageText from id-only slot 8, titleText from slot 1 and the
        // two layouts from slots 6 and 7. Of these, only titleText carries an expression, so only
        // its tag is cleared.
        this.titleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slot 5 is the close button, 3 the pay button, 2 the gold text and 4 the recycler.
        this.claimButton = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.claimButton.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rewardRecycler = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[4];
        this.rewardRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask that executeBindings tests, so an invalidation
                // re-registers all three observables and redraws every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ShopCartDialog == variableId) {
            setViewModel((com.lanlalin.indiegame.view.dialog.shopcart.ShopCartDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanlalin.indiegame.view.dialog.shopcart.ShopCartDialog viewModel) {
        // Registration waits for executeBindings, so field changes on the new dialog are observed
        // only after the next rebind has run.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ShopCartDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiamonds((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeGolds((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 2 :
                // canPay is handled inline: only a whole-object change (fieldId 0) sets 0x10, and
                // only the enable check reads that bit.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    private boolean onChangeDiamonds(androidx.databinding.ObservableField<java.lang.Long> diamonds, int fieldId) {
        // Only fieldId 0 counts, which is the id an ObservableField reports when set() changes its
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGolds(androidx.databinding.ObservableField<java.lang.Long> golds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ShopCartDialog viewModel = mViewModel;
        // java.lang.String.valueOf(safeUnbox(viewModel.diamonds.get()))
        java.lang.String viewModelDiamondsGetJavaLangStringValueOfViewModelDiamondsGet = null;
        // java.lang.String.valueOf(safeUnbox(viewModel.golds.get()))
        java.lang.String viewModelGoldsGetJavaLangStringValueOfViewModelGoldsGet = null;
        // viewModel.layoutProvider
        ShopCartLayout viewModelLayoutProvider = null;
        // viewModel.listModel
        ShopCartListModel viewModelListModel = null;
        // viewModel.closeCommand
        ReplyCommand viewModelCloseCommand = null;
        // viewModel.payCommand
        ReplyCommand viewModelPayCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers diamonds, the dialog and invalidateAll, so a gold-only change (0x2) skips
            // this block and leaves titleText untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.diamonds
                ObservableField<Long> viewModelDiamonds = null;
                if (viewModel != null) {
                    viewModelDiamonds = viewModel.diamonds;
                }
                // Pointing slot 0 at the current dialog's field is what lets later set() calls on
                // it reach onChangeDiamonds; with no dialog the field is null.
                updateRegistration(0, viewModelDiamonds);

                // read java.lang.String.valueOf(safeUnbox(viewModel.diamonds.get()))
                viewModelDiamondsGetJavaLangStringValueOfViewModelDiamondsGet = String.valueOf(ViewDataBinding.safeUnbox(viewModelDiamonds != null ? viewModelDiamonds.get() : null));
            }

            // 0xc covers only the dialog and invalidateAll, so observable updates never re-read
            // these four members.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.listModel
                viewModelListModel = viewModel.listModel;
                // read viewModel.layoutProvider
                viewModelLayoutProvider = viewModel.layoutProvider;
                // read viewModel.payCommand
                viewModelPayCommand = viewModel.payCommand;
                // read viewModel.closeCommand
                viewModelCloseCommand = viewModel.closeCommand;
            }

            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.golds
                ObservableField<Long> viewModelGolds = null;
                if (viewModel != null) {
                    viewModelGolds = viewModel.golds;
                }
                updateRegistration(1, viewModelGolds);

                // read java.lang.String.valueOf(safeUnbox(viewModel.golds.get()))
                viewModelGoldsGetJavaLangStringValueOfViewModelGoldsGet = String.valueOf(ViewDataBinding.safeUnbox(viewModelGolds != null ? viewModelGolds.get() : null));
            }
        }
        // Example: diamonds set to 1500L gives dirtyFlags 0x1, which passes 0xd, so titleText
        // becomes "1500". A null field or a null value unboxes to 0 and shows "0".
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDiamondsGetJavaLangStringValueOfViewModelDiamondsGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoldsGetJavaLangStringValueOfViewModelGoldsGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                ViewBindingAdapters.clickCommand(this.mboundView3, viewModelPayCommand, false);
                // canPay is registered in slot 2 only here, so its changes are observed once a
                // dialog has been bound at least once.
                updateRegistration(2, viewModel != null ? viewModel.canPay : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // 0x1c adds canPay to the dialog and invalidate bits. Example: canPay flipping to
                // true gives dirtyFlags 0x10, which misses 0xf, so no text or command is touched,
                // but it passes here and enables the pay button.
                this.mboundView3.setEnabled(viewModel != null && safeUnbox(viewModel.canPay.get()));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The recycler gets only the dialog's layout provider and list model; the other
                // arguments are fixed.
                DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rewardRecycler, viewModelLayoutProvider, viewModelListModel, null, false, null, false, 0);
                ViewBindingAdapters.clickCommand(this.claimButton, viewModelCloseCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.diamonds
        flag 1 (0x2L): viewModel.golds
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.canPay
    flag mapping end*/
}
