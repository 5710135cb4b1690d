/*
 * Binds a chest reward dialog. A ChestRewardDialog model supplies a close command, a banner chosen
 * from its boxId, and a list layout and model that fill a four-column grid. The model is set
 * through setViewModel and is not registered for observation, so only setViewModel and
 * invalidateAll mark the binding dirty. executeBindings then reads the four model members together
 * and writes the close button, banner image and recycler view in one block.
 */
package com.lanlalin.indiegame.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.helper.ResourceDrawables;
import com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardDialog;
import com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardListLayout;
import com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardListModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Extends DialogBinding, from which it inherits actionButton, avatarImage and the viewModel field
 * written here.
 */
public class DialogChoiceBinding extends DialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three views looked up by id fill slots 4 to 6 of the 7-slot array that mapBindings
        // builds.
        sViewsWithIds.put(R.id.constraintLayout7, 4);
        sViewsWithIds.put(R.id.constraintLayout6, 5);
        sViewsWithIds.put(R.id.appCompatImageView4, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final DataRecyclerView recyclerView;
    /**
     * Bit 0x1 means the model was set, and 0x2 means full invalidation; the value starts at -1
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public DialogChoiceBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogChoiceBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings ) {
        // Passes 0 observed fields, which matches onFieldChange returning false. Slots 3, 6, 5, 4
        // and 1 go to the superclass, and slots 0 and 2 are kept here as the root layout and the
        // recycler view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.lanlalin.common.widget.RoundImageView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ChestRewardListDialog is accepted; any other id returns false.
        if (BR.ChestRewardListDialog == variableId) {
            setViewModel((com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.lanlalin.indiegame.view.dialog.chestreward.ChestRewardDialog ViewModel) {
        // Stores the model without updateRegistration, so later changes inside the model are not
        // applied until setViewModel or invalidateAll runs again.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChestRewardListDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ChestRewardDialog viewModel = this.viewModel;
        Drawable drawableViewModelBoxId;
        ChestRewardListModel viewModelListModel;
        ChestRewardListLayout viewModelListLayout;
        // Pre-set to null so the close command stays null when there is no model; the other three
        // locals are assigned on every path.
        ReplyCommand replyCommandViewModelcloseCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                String viewModelBoxId;
                if (viewModel != null) {
                    // read viewModel.closeCommand
                    replyCommandViewModelcloseCommand = viewModel.closeCommand;
                    // read viewModel.listLayout
                    viewModelListLayout = viewModel.listLayout;
                    // read viewModel.listModel
                    viewModelListModel = viewModel.listModel;
                    // read viewModel.boxId
                    viewModelBoxId = viewModel.boxId;
                }
                else {
                    viewModelBoxId = null;
                    viewModelListLayout = null;
                    viewModelListModel = null;
                }

                // read ResourceDrawables.getChestBanner(viewModel.boxId)
                drawableViewModelBoxId = ResourceDrawables.getChestBanner(viewModelBoxId);
        }
        else {
            drawableViewModelBoxId = null;
            viewModelListLayout = null;
            viewModelListModel = null;
        }
        // Same 0x3 mask as above: a new model or a full invalidation rewrites the close click, the
        // banner image and the grid adapter together.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.clickCommand(this.actionButton, replyCommandViewModelcloseCommand, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, drawableViewModelBoxId);
            // LayoutManagers.grid(4) supplies a four-column grid, and the list layout and model
            // decide the items shown in it.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelListLayout, viewModelListModel, LayoutManagers.grid(4), false, null, false, 0);
        }
    }
}
