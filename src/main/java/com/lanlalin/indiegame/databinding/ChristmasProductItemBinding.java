/*
 * Binds a ChristmasProductItemViewModel to one product row: the item's price goes on the buy
 * button, the gift price looked up from its product id goes on a discount text, and its position
 * picks the state icon. setViewModel registers the view model at local slot 0. onFieldChange turns
 * that view model's change reports into dirty bits, and executeBindings consumes the bits on the
 * next rebind. mDirtyFlags is the only state the setter, the change callback and executeBindings
 * share, and each of them reads or writes it inside synchronized(this).
 */
package com.lanlalin.indiegame.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductItemViewModel;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.helper.ResourceDrawables;

public class ChristmasProductItemBinding extends ChristmasProductItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so mapBindings fills the five-slot
        // array only from the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.lanlalin.indiegame.view.widget.DiscountTextView mboundView4;
    // Dirty Flag
    private long mDirtyFlags = -1L;
    public ChristmasProductItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged slots: 0 is the item layout, 1 the state image, 2 the label, 3 the buy
        // button and 4 the discount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChristmasProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the observable view model.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                );
        // Clearing each view's tag removes the layout's binding marker once that view has been
        // mapped.
        this.btnBuy.setTag(null);
        this.itemLayout.setTag(null);
        this.stateImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.lanlalin.indiegame.view.widget.DiscountTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than ORing it in: bit 0x4 alone falls inside both
                // the 0x7 and 0x5 masks in executeBindings, so it forces every view and both click
                // handlers to refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ViewModel == variableId) {
            setViewModel((com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductItemViewModel viewModel) {
        // Registers the view model at slot 0 so that its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModel((com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lanlalin.indiegame.campaign.christmas.activity.ChristmasProductItemViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole object changed and sets bit 0x1; id 82 sets 0x2, which the
        // flag mapping lists as viewModel.item; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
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
        // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
        // during the bind are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ChristmasProductItemViewModel viewModel = mViewModel;
        // viewModel.introduceCommand
        ReplyCommand viewModelIntroduceCommand = null;
        // viewModel.buyCommand
        ReplyCommand viewModelBuyCommand = null;
        // viewModel.getItem()
        ChristmasProductInfo viewModelGetItem = null;
        // viewModel.getItem().getProductId()
        java.lang.String viewModelItemProductId = null;
        // viewModel.getItem().getProductPrice()
        java.lang.String viewModelItemProductPrice = null;
        // viewModel.getItem().getPosition()
        int viewModelItemPosition = 0;
        // ResourceDrawables.getGiftPrice(productId)
        java.lang.String giftPriceProductId = null;
        // ResourceDrawables.getPayRewardIcon(position)
        Drawable getPayRewardIconViewModelGetItemPosition = null;
        // giftPrice == null
        boolean giftPriceJavaLangObjectNull = false;
        // giftPrice == null ? GONE : VISIBLE
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Commands are re-read only when the view model itself or invalidateAll is dirty. An
            // item-only change (0x2) leaves them null, and the click block below uses the same 0x5
            // mask, so it skips them too.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                // read viewModel.introduceCommand
                viewModelIntroduceCommand = viewModel.introduceCommand;
                // read viewModel.buyCommand
                viewModelBuyCommand = viewModel.buyCommand;
            }

            if (viewModel != null) {
                // read viewModel.getItem()
                viewModelGetItem = viewModel.getItem();
            }

            // With no view model or no item, the product id and price stay null and the position
            // stays 0, and both ResourceDrawables lookups still run with those defaults.
            if (viewModelGetItem != null) {
                viewModelItemProductId = viewModelGetItem.getProductId();
                viewModelItemProductPrice = viewModelGetItem.getProductPrice();
                viewModelItemPosition = viewModelGetItem.getPosition();
            }

            giftPriceProductId = ResourceDrawables.getGiftPrice(viewModelItemProductId);
            getPayRewardIconViewModelGetItemPosition = ResourceDrawables.getPayRewardIcon(viewModelItemPosition);
            giftPriceJavaLangObjectNull = (giftPriceProductId) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (giftPriceJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: a null gift price gives GONE for the label while the discount text is set
            // to null; a non-null price shows the label and puts that price in the discount text.
            mboundView2Visibility = giftPriceJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBuy, viewModelItemProductPrice);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.stateImage, getPayRewardIconViewModelGetItemPosition);
                this.mboundView2.setVisibility(mboundView2Visibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, giftPriceProductId);
        }
        // Example: dirtyFlags 0x2 passes the 0x7 check above, but 0x2 & 0x5 is 0, so the buy and
        // state-image click handlers keep their earlier commands.
        if ((dirtyFlags & 0x5L) != 0) {

                ViewBindingAdapters.clickCommand(this.btnBuy, viewModelBuyCommand, false);
                ViewBindingAdapters.clickCommand(this.stateImage, viewModelIntroduceCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.item
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): giftPrice != null
        flag 4 (0x10L): giftPrice == null
    flag mapping end*/
}
