/*
 * Drives one reward cell of the integral dialog from an IntegralRewardItemViewModel. setViewModel
 * and onFieldChange record changes as dirty bits, and executeBindings later applies only the parts
 * those bits affect. The background depends on both the item's reward id and the observed
 * selectedId. As a result, a change to selectedId restyles the cell without reloading its image or
 * resetting its click handler.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.entity.ChestIntegralRewardInfo;
import com.lanlalin.indiegame.helper.ResourceDrawables;
import com.lanlalin.indiegame.view.dialog.integral.IntegralRewardItemViewModel;

/**
 * Binds one reward of the integral list: its image, and a selected background while the shared
 * selectedId is its reward id; a click runs selectCommand. Local field 0 is selectedId with dirty
 * bit 0x1; 0x2 is the view model, 0x4 invalidateAll.
 */
public class DialogItemIntegralBinding extends ViewDataBinding {

    /**
     * Held here rather than in a typed superclass, because this binding extends ViewDataBinding
     * directly; it is read only in executeBindings.
     */
    protected IntegralRewardItemViewModel mViewModel;
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final ImageView rewardImage;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogItemIntegralBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogItemIntegralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for selectedId.
        super(bindingComponent, root, 1);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.rewardImage = (ImageView) bindings[1];
        this.rewardImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only BR.ViewModel is accepted; any other id returns false.
        if (BR.ViewModel == variableId) {
            setViewModel((IntegralRewardItemViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Marking 0x2 makes the next pass rebind the background, the image and the click command.
     */
    public void setViewModel(@Nullable IntegralRewardItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications, id 0, dirty the slot; 1L << 0 gives 0x1 for selectedId.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private <T> T read(int localFieldId, ObservableField<T> field) {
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
        IntegralRewardItemViewModel viewModel = mViewModel;
        // Fetched on every pass, outside any mask check, because the background block needs the
        // item even when only selectedId changed.
        ChestIntegralRewardInfo item = viewModel != null ? viewModel.getItem() : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Reading also re-registers slot 0 on the current view model's selectedId and drops
            // any field observed there before.
            Integer selectedId = read(0, viewModel != null ? viewModel.selectedId : null);
            // Example: selectedId goes from 3 to 5, and bit 0x1 reruns this block only; the cell
            // whose reward id is 5 gets the selected drawable. A null selectedId is compared as 0,
            // and a null item is always unselected.
            ViewBindingAdapter.setBackground(this.root,
                    ResourceDrawables.getRewardBg(item != null && item.getRewardId() == safeUnbox(selectedId)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image and the click command need only the view model, so mask 0x6 skips them
            // when the selection changes.
            ImageViewBindingAdapters.loadImage(this.rewardImage,
                    item != null ? item.getImgUrl() : null, 0, 0, false, false, false, false, 0.0f, null);
            ViewBindingAdapters.clickCommand(this.root,
                    viewModel != null ? viewModel.selectCommand : null, false);
        }
    }
}
