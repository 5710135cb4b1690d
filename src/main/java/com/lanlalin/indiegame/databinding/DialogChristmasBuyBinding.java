/*
 * Binds a Christmas gift-purchase dialog to ChristmasProductDialog directly on ViewDataBinding, so
 * it keeps its own view-model field. Two observable fields drive the countdown text and whether it
 * is visible. The three product entries are plain fields, read once per pass, and each buy button
 * takes its label from ResourceDrawables.getGiftPrice with that product's id. Because the product
 * fields are not observed, a replaced product shows its new price only after setViewModel or
 * invalidateAll.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.indiegame.christmas.dialog.ChristmasProductDialog;
import com.lanlalin.indiegame.helper.ResourceDrawables;

/**
 * Binds the Christmas gift shop: the discount countdown and a buy button with its price for each of the three gifts.
 */
public class DialogChristmasBuyBinding extends ViewDataBinding {

    private final ImageView closeImage;
    private final TextView countdownText;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    /**
     * Null until setViewModel is called; executeBindings treats null as a dialog with no text, no
     * prices and no commands.
     */
    private ChristmasProductDialog mViewModel;
    /**
     * -1L sets every bit until the constructor's invalidateAll narrows it to 0x2; each pass resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogChristmasBuyBinding(DataBindingComponent bindingComponent, View root) {
        // There are six tagged views: the container, the close image, the countdown text and the
        // three buy buttons, at indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private DialogChristmasBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for countdownText and 1 for showCountdown.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.countdownText = (TextView) bindings[2];
        this.countdownText.setTag(null);
        this.firstButton = (Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[5];
        this.thirdButton.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BR.ChristmasBuyDialog == variableId) {
            setViewModel((ChristmasProductDialog) variable);
            return true;
        }
        return false;
    }

    /**
     * This is not an override, since the superclass is ViewDataBinding itself; setVariable routes
     * BR.ChristmasBuyDialog here.
     */
    public void setViewModel(ChristmasProductDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ChristmasBuyDialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered countdown fields can report a change here; products are never
        // registered, so they cannot set this bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a countdown tick during the pass still leaves a rebind
            // pending.
            mDirtyFlags = 0;
        }
        ChristmasProductDialog viewModel = mViewModel;
        ObservableField<String> countdown = viewModel != null ? viewModel.countdownText : null;
        updateRegistration(0, countdown);
        ObservableField<Boolean> showCountdown = viewModel != null ? viewModel.showCountdown : null;
        updateRegistration(1, showCountdown);
        TextViewBindingAdapter.setText(this.countdownText, countdown != null ? countdown.get() : null);
        // safeUnbox maps a null showCountdown to false, so the countdown stays GONE until the
        // field holds TRUE. Its text is set either way.
        this.countdownText.setVisibility(safeUnbox(showCountdown != null ? showCountdown.get() : null) ? View.VISIBLE : View.GONE);
        // Products are read here without registration, so a change to them does not trigger a
        // rebind.
        ChristmasProductInfo first = viewModel != null ? viewModel.firstProduct : null;
        ChristmasProductInfo second = viewModel != null ? viewModel.secondProduct : null;
        ChristmasProductInfo third = viewModel != null ? viewModel.thirdProduct : null;
        // A missing product leaves its button's text empty; otherwise the label comes from
        // getGiftPrice with that product's id.
        TextViewBindingAdapter.setText(this.firstButton, first != null ? ResourceDrawables.getGiftPrice(first.getProductId()) : null);
        TextViewBindingAdapter.setText(this.secondButton, second != null ? ResourceDrawables.getGiftPrice(second.getProductId()) : null);
        TextViewBindingAdapter.setText(this.thirdButton, third != null ? ResourceDrawables.getGiftPrice(third.getProductId()) : null);
        ViewBindingAdapters.clickCommand(this.closeImage, viewModel != null ? viewModel.closeCommand : null, false);
        // Each buy button runs only its own command: first, second and third map to
        // buyFirstCommand, buySecondCommand and buyThirdCommand.
        ViewBindingAdapters.clickCommand(this.firstButton, viewModel != null ? viewModel.buyFirstCommand : null, false);
        ViewBindingAdapters.clickCommand(this.secondButton, viewModel != null ? viewModel.buySecondCommand : null, false);
        ViewBindingAdapters.clickCommand(this.thirdButton, viewModel != null ? viewModel.buyThirdCommand : null, false);
    }
}
