/*
 * Binds one row of a Christmas reward track. A view model holds an item with a paid reward and a
 * free reward, and each reward's picture, text and integer status decide the image loads, texts,
 * backgrounds, text colour and which badges and locks show. Changes arrive through setActivity or
 * through observed-object callbacks in onFieldChange, and each ORs a bit into dirtyFlags and asks
 * for a rebind. executeBindings then snapshots and clears those bits under the lock, reads only
 * the model parts whose bits are set, and writes only the view groups whose masks overlap them.
 * The view model, paid reward and free reward are observed as local fields 0, 1 and 2.
 */
package com.lanlalin.indiegame.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.common.BR;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardItemViewModel;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.indiegame.helper.ResourceDrawables;

/**
 * Extends ChristmasActivityBinding, from which it inherits the itemLayout, productImage,
 * badgeView, overlayView, stateImage and priceText views and the viewModel field written here.
 */
public class ChristmasRewardBinding extends ChristmasActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.view6 and R.id.view7 are looked up by id and placed in slots 15 and 16 of the
        // 17-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view6, 15);
        sViewsWithIds.put(R.id.view7, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final View divider1;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final View divider2;
    @NonNull
    private final View divider3;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final ConstraintLayout contentLayout;
    /**
     * Pending-change bits: 0x1 view model replaced or wholly changed, 0x2 and 0x4 paid and free
     * reward objects wholly changed, 0x8 property 82 of the view model, 0x10 and 0x20 property 116
     * of the paid and free rewards, and 0x40 full invalidation. It starts at -1, with every bit
     * set, until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and collects 17 views into an array, which the private
     * constructor unpacks by slot.
     */
    public ChristmasRewardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this (bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 3 as the observed-field count, matching local ids 0 to 2 used by updateRegistration;
     * each cast assumes the layout puts that view type in that slot, and a mismatch throws
     * ClassCastException here.
     */
    private ChristmasRewardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings ) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
        );
        // Clears the tags that mapBindings used to locate each bound view, both the inherited
        // views and the ones kept in this class.
        this.itemLayout.setTag(null);
        this.productImage.setTag(null);
        this.badgeView.setTag(null);
        this.overlayView.setTag(null);
        this.stateImage.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.divider1 = (android.view.View) bindings[1];
        this.divider1.setTag(null);
        this.titleText = (android.widget.TextView) bindings[10];
        this.titleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[12];
        this.iconImage.setTag(null);
        this.divider2 = (android.view.View) bindings[13];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) bindings[14];
        this.divider3.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so the next pass
                // recomputes every view group.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.ViewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.ViewModel == variableId) {
            setActivity((com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new model as local field 0, replacing any earlier registration in that slot,
     * then stores it and marks bit 0x1. A null model leads the next pass to null commands, null
     * texts and URLs, and status 0 for both rewards.
     */
    public void setActivity(@Nullable final com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardItemViewModel Activity) {
        updateRegistration(0, Activity);
        this.viewModel = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification from an observed object by its local slot; returning true makes
        // the framework request a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onActivityChanged((com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardItemViewModel) object, fieldId);
            case 1 :
                return onPayRewardChanged((com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo) object, fieldId);
            case 2 :
                return onFreeRewardChanged((com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo) object, fieldId);
        }
        return false;
    }
    private boolean onActivityChanged(com.lanlalin.indiegame.campaign.christmas.activity.ChristmasRewardItemViewModel ActivityModel, int fieldId) {
        // Field id 0 means the whole model changed. Id 82 sets 0x8, which is in every mask below
        // except 0x41, so it refreshes rewards and level text but leaves the click commands alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPayRewardChanged(com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo PayReward, int fieldId) {
        // Id 116 sets 0x10, which is in 0x5b but not in 0x4b, so it refreshes the paid status
        // drawable and received overlay without reloading the paid picture or text.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFreeRewardChanged(com.lanlalin.indiegame.campaign.christmas.entity.ChristmasRewardInfo FreeReward, int fieldId) {
        // Same split for the free reward: id 116 sets 0x20, which 0x6d covers (status visuals) and
        // 0x4d does not (picture and text).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the pending bits in one locked step, so a change that arrives
        // during the pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ChristmasRewardItemViewModel activity = this.viewModel;
        ReplyCommand freeClickCommand;
        ReplyCommand payGetCommand;
        ReplyCommand payClickCommand;
        ReplyCommand freeGetCommand;
        String stringPayRewardText;
        int freeRewardTextColor;
        int freeUnlockedVisibility;
        int freeReceivedVisibility;
        Drawable payRewardStatusDrawable;
        String stringFreeRewardPicUrl;
        String stringLevel;
        int payReceivedVisibility;
        int freeLockedVisibility;
        String stringFreeRewardText;
        Drawable freeRewardStatusDrawable;
        String stringPayRewardPicUrl;

        // 0x7f covers every change bit; when none is set, all locals fall to null or 0 and none of
        // the view blocks below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Commands depend only on the model reference (0x1) or full invalidation (0x40); a
            // null model yields null commands, which are handed on to the click adapters.
            if ((dirtyFlags & 0x41L) != 0 && activity != null) {
                // read activity's click commands
                freeClickCommand = activity.freeClickCommand;
                payGetCommand = activity.payGetCommand;
                payClickCommand = activity.payClickCommand;
                freeGetCommand = activity.freeGetCommand;
            }
            else {
                freeClickCommand = null;
                payGetCommand = null;
                freeGetCommand = null;
                payClickCommand = null;
            }

            // read activity.item
            ChristmasAllRewardInfo item = (activity != null) ? activity.getItem() : null;

            // 0x5b = 0x40|0x10|0x8|0x2|0x1: every change that can alter the paid reward or its
            // status.
            long payRewardDirty = dirtyFlags & 0x5bL;
            if (payRewardDirty != 0) {
                // read item.payReward
                ChristmasRewardInfo payReward = (item != null) ? item.getPayReward() : null;
                // Re-registers slot 1 on each such pass, so notifications follow the item's
                // current paid reward object; a null reward ends observation in that slot.
                updateRegistration(1, payReward);
                // read payReward.status
                int payRewardStatusInt = (payReward != null) ? payReward.getStatus() : 0;
                boolean payRewardReceived = payRewardStatusInt == 3;
                payRewardStatusDrawable = ResourceDrawables.getRewardLockIcon(payRewardStatusInt);
                if (payRewardDirty != 0) {
                    // These bits go only into the local snapshot, which is not written back to the
                    // field.
                    dirtyFlags |= payRewardReceived ? 0x100L : 0x80L;
                }
                payReceivedVisibility = payRewardReceived ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x4bL) != 0 && payReward != null) {
                    // read payReward.picUrl and payReward.text
                    stringPayRewardPicUrl = payReward.getPicUrl();
                    stringPayRewardText = payReward.getText();
                }
                else {
                    stringPayRewardText = null;
                    stringPayRewardPicUrl = null;
                }
            }
            else {
                stringPayRewardText = null;
                payRewardStatusDrawable = null;
                stringPayRewardPicUrl = null;
                payReceivedVisibility = 0;
            }

            // 0x6d = 0x40|0x20|0x8|0x4|0x1, the free-reward counterpart of 0x5b.
            long freeRewardDirty = dirtyFlags & 0x6dL;
            if (freeRewardDirty != 0) {
                // read item.freeReward
                ChristmasRewardInfo freeReward = (item != null) ? item.getFreeReward() : null;
                updateRegistration(2, freeReward);
                if ((dirtyFlags & 0x4dL) != 0 && freeReward != null) {
                    // read freeReward.picUrl and freeReward.text
                    stringFreeRewardPicUrl = freeReward.getPicUrl();
                    stringFreeRewardText = freeReward.getText();
                }
                else {
                    stringFreeRewardPicUrl = null;
                    stringFreeRewardText = null;
                }
                // read freeReward.status
                int freeRewardStatusInt = (freeReward != null) ? freeReward.getStatus() : 0;
                // Example: status 0 shows only the locked views; 1 shows none of the three; 2
                // shows the unlocked view; 3 shows both the unlocked and the received views, since
                // 3 >= 2.
                boolean freeRewardUnlocked = freeRewardStatusInt >= 2;
                boolean freeRewardReceived = freeRewardStatusInt == 3;
                boolean freeRewardLocked = freeRewardStatusInt == 0;
                // The background and text colour for priceText both come from the free reward's
                // status.
                freeRewardStatusDrawable = ResourceDrawables.getFastUpgradeBg(freeRewardStatusInt);
                freeRewardTextColor = ResourceDrawables.getItemNumberColor(freeRewardStatusInt);
                if (freeRewardDirty != 0) {
                    dirtyFlags |= freeRewardUnlocked ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x6dL) != 0) {
                    dirtyFlags |= freeRewardReceived ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x6dL) != 0) {
                    dirtyFlags |= freeRewardLocked ? 0x400L : 0x200L;
                }
                freeUnlockedVisibility = freeRewardUnlocked ? View.VISIBLE : View.GONE;
                if (freeRewardReceived) {
                    freeReceivedVisibility = View.VISIBLE;
                }
                else {
                    freeReceivedVisibility = View.GONE;
                }
                freeLockedVisibility = freeRewardLocked ? View.VISIBLE : View.GONE;
            }
            else {
                stringFreeRewardPicUrl = null;
                stringFreeRewardText = null;
                freeRewardStatusDrawable = null;
                freeReceivedVisibility = 0;
                freeRewardTextColor = 0;
                freeUnlockedVisibility = 0;
                freeLockedVisibility = 0;
            }

            // read item.stringLevel
            stringLevel = ((dirtyFlags & 0x49L) != 0 && item != null) ? item.getStringLevel() : null;
        }
        else {
            freeClickCommand = null;
            payGetCommand = null;
            freeGetCommand = null;
            payClickCommand = null;
            stringPayRewardText = null;
            freeRewardStatusDrawable = null;
            stringPayRewardPicUrl = null;
            payRewardStatusDrawable = null;
            stringFreeRewardPicUrl = null;
            stringFreeRewardText = null;
            stringLevel = null;
            freeLockedVisibility = 0;
            freeReceivedVisibility = 0;
            freeRewardTextColor = 0;
            freeUnlockedVisibility = 0;
            payReceivedVisibility = 0;
        }
        // Each block below writes its views only when its mask overlaps the snapshot, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x41L) != 0) {
            // itemLayout and contentLayout take the free and paid click commands, while divider2
            // and divider3 take the free and paid get commands.
            ViewBindingAdapters.clickCommand(this.itemLayout, freeClickCommand, false);
            ViewBindingAdapters.clickCommand(this.divider2, freeGetCommand, false);
            ViewBindingAdapters.clickCommand(this.divider3, payGetCommand, false);
            ViewBindingAdapters.clickCommand(this.contentLayout, payClickCommand, false);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.productImage, stringPayRewardPicUrl, 0, 0, false, false, false, false, 0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringPayRewardText);
        }
        if ((dirtyFlags & 0x6dL) != 0) {
            // divider2 and divider3 both follow the free reward's locked state; badgeView and
            // statusIcon follow its received state, and divider1 its unlocked state.
            this.badgeView.setVisibility(freeReceivedVisibility);
            this.divider1.setVisibility(freeUnlockedVisibility);
            this.divider2.setVisibility(freeLockedVisibility);
            this.divider3.setVisibility(freeLockedVisibility);
            this.statusIcon.setVisibility(freeReceivedVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceText, freeRewardStatusDrawable);
            this.priceText.setTextColor(freeRewardTextColor);
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            this.overlayView.setVisibility(payReceivedVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconImage, payRewardStatusDrawable);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.stateImage, stringFreeRewardPicUrl, 0, 0, false, false, false, false, 0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, stringFreeRewardText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // priceText takes its text from the item's level, while its background and colour come
            // from the free reward's status in the block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringLevel);
        }
    }
}
