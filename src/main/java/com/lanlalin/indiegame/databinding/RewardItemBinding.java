/*
 * Binds a reward list item to a ChristmasRewardItemViewModel, showing the item's picture in
 * iconImage and its text in rewardText. setViewModel registers the view model in observable slot
 * 0. executeBindings reads the model's current item, registers that item in slot 1 and updates
 * both views. A change notice from either object sets a dirty bit, and any set bit makes the next
 * pass read the item again and redraw both views together.
 */
package com.lanlalin.indiegame.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.christmas.fastupgrade.ChristmasRewardItemViewModel;

public class RewardItemBinding extends ItemIconBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.view, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView rewardText;

    public RewardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, icon 1, text 2, and the viewIdMap entry at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private RewardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots: 0 for the view model, 1 for its current item.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (View) bindings[3]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardText = (TextView) bindings[2];
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.ViewModel == variableId) {
            setViewModel((ChristmasRewardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChristmasRewardItemViewModel ViewModel) {
        // Registering the model in slot 0 makes its later property changes arrive in
        // onViewModelChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ChristmasRewardItemViewModel) object, fieldId);
            case 1 :
                return onItemChange((com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(ChristmasRewardItemViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field id 82 sets the item bit, not the model bit. Both fall under the same 0x7 mask, so
        // either one leads to the same full re-read.
        if (fieldId == 82) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChange(com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo object, int fieldId) {
        // For example, the item notifies with id 0, so 0x2 is set, and the next pass reloads both
        // the image and the text.
        if (fieldId == 0) {
            synchronized (this) {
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
        java.lang.String viewModelItemText = null;
        ChristmasRewardItemViewModel viewModel = mViewModel;
        java.lang.String viewModelItemPicUrl = null;
        com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo viewModelItem = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }
                // Runs even when the model or item is null. It points slot 1 at whatever item is
                // current, so a replaced item stops driving rebinds.
                updateRegistration(1, viewModelItem);


                // With no item, both values stay null and are still passed to the views below.
                if (viewModelItem != null) {
                    // read viewModel.item.text
                    viewModelItemText = viewModelItem.getText();
                    // read viewModel.item.picUrl
                    viewModelItemPicUrl = viewModelItem.getPicUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapters.loadImage(this.iconImage, viewModelItemPicUrl, 0, 0, false, false, false, false, 0.0f, null);
            TextViewBindingAdapter.setText(this.rewardText, viewModelItemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.item
        flag 2 (0x4L): null
    flag mapping end*/
}
