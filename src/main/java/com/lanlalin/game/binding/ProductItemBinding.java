/*
 * Binds one recharge product row: the RechargeItemViewModel supplies a product whose diamonds,
 * price, gift, addGift text, depreciate text and picture go into eight views found by tag. setItem
 * and invalidateAll set bits in mDirtyFlags and request a rebind. Observed changes on the item or
 * the account vip field arrive through onFieldChange and set further bits. executeBindings then
 * takes and clears the flags and refreshes only the view groups whose masks those bits touch. The
 * gift rows show only when the product's gift is nonzero and the vip value is nonzero.
 */
package com.lanlalin.game.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.game.BR;

import app.recharge.shop.RechargeItemViewModel;
import app.resource.ResourceUtils;

public class ProductItemBinding extends BaseImageBinding{

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final TextView addGiftText;
    private final Button priceButton;
    private final TextView giftText;
    private final TextView depreciateText;
    private final RelativeLayout rootLayout;
    private final TextView diamondsText;

    static {
        viewsWithIds = null;
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight view slots are filled from layout tags alone, because viewsWithIds is null; the
        // private constructor reads the resulting array by index 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding uses: 0 for the account, 1 for the
        // item and 2 for the vip field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                );
        // Each view's tag is cleared once the view has been taken from the array, and setRootTag
        // then marks the root with this binding.
        this.image.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftText = (TextView) bindings[2];
        this.giftText.setTag(null);
        this.diamondsText = (TextView) bindings[4];
        this.diamondsText.setTag(null);
        this.addGiftText = (TextView) bindings[5];
        this.addGiftText.setTag(null);
        this.priceButton = (Button) bindings[6];
        this.priceButton.setTag(null);
        this.depreciateText = (TextView) bindings[7];
        this.depreciateText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x10, which lies in all
        // three masks 0x1e, 0x1a and 0x12, so the first pass refreshes every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by an observed change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item id and the ViewModel id both reach the same setter; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (BR.item == variableId || BR.ViewModel == variableId) {
            setItem((RechargeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(RechargeItemViewModel Item) {
        // Registering slot 1 moves the listener from any previous item to this one, so later
        // rechargeCommand or gift notices from it reach onItemChanged.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 lies in all three masks, so a new item refreshes the texts, the gift
            // visibility and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    private boolean onVipChanged(ObservableField<Integer> ObservablefieldVip, int fieldId) {
        // ObservableField.set reports id 0. It sets 0x4, which is inside 0x1e, so the gift
        // visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(RechargeItemViewModel Item, int fieldId) {
        // A rechargeCommand notice is treated like a whole new item (0x2). A gift notice sets only
        // 0x8, which is inside 0x1a and 0x1e but not 0x12, so the click command is not rebound.
        if (fieldId == BR.rechargeCommand) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.gift) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountChanged(AccountCenter Account, int fieldId) {
        if (fieldId == BR.rechargeCommand) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must match the slot passed to updateRegistration; an unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1 :
                return onItemChanged((RechargeItemViewModel) object, fieldId);
            case 2 :
                return onVipChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringOfItemDiamonds = null;
        java.lang.String javaLangStringOfItemDepreciateString = null;
        java.lang.String javaLangStringOfItemAddGift = null;
        java.lang.String javaLangStringOfItemGift1StringValueOf = null;
        int mipmapId = 0;
        int javaLangStringOfItemGift1 = 0;
        java.lang.String javaLangStringOfItemStringPrice = null;
        int depreciateVisibility = 0;
        AccountCenter accountAccountCenter = null;
        Integer accountVipGet1 = null;
        int javaLangStringOfItemGiftJavaLangIntegerGet = 0;
        com.lanlalin.common.command.ReplyCommand itemRechargeCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> accountVip = null;
        boolean itemGift1IsEmpty = false;
        int accountVipGet1IsEmpty = 0;
        boolean accountVipGet1IsEmpty1 = false;
        RechargeItemViewModel item = this.item;

        // Mask 0x1e covers item, vip, gift and full refresh. A null item leaves product null, so
        // diamonds and gift fall back to 0 and show as "0".
        if ((dirtyFlags & 0x1eL) != 0) {

            // read item.item
            ProductEntity product = null;
            if (item != null) {
                product = item.getItem();
            }

            // Texts and the picture depend only on item, gift and full refresh (0x1a); a vip-only
            // change skips this block and leaves the shown texts as they are.
            if ((dirtyFlags & 0x1aL) != 0) {
                int itemDiamonds = 0;
                java.lang.String itemResourcePic = null;
                java.lang.String itemStringPrice = null;
                if(product != null) {
                    // read product.diamonds
                    itemDiamonds = product.getDiamonds();
                    // read product.addGift
                    javaLangStringOfItemAddGift = product.getAddGift();
                    // read product.depreciateString
                    javaLangStringOfItemDepreciateString = product.getDepreciateString();
                    // read product.resourcePic
                    itemResourcePic = product.getResourcePic();
                    // read product.stringPrice
                    itemStringPrice = product.getStringPrice();
                }


                // read String.valueOf(product.diamonds)
                javaLangStringOfItemDiamonds = java.lang.String.valueOf(itemDiamonds);
                // read TextUtils.isEmpty(product.depreciateString)
                boolean javaLangStringOfItemDepreciateStringIsEmpty = TextUtils.isEmpty(javaLangStringOfItemDepreciateString);
                // read ResourceUtils.getMipmapId(product.resourcePic)
                mipmapId = ResourceUtils.getMipmapId(itemResourcePic);
                // read String.valueOf(product.stringPrice)
                javaLangStringOfItemStringPrice = java.lang.String.valueOf(itemStringPrice);

                if((dirtyFlags & 0x1aL) != 0) {
                    if(javaLangStringOfItemDepreciateStringIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The depreciate text is hidden whenever it is null or empty; for example, a
                // depreciateString of "" gives GONE.
                depreciateVisibility = javaLangStringOfItemDepreciateStringIsEmpty ? View.GONE : View.VISIBLE;
            }

            // The gift amount is read on every pass through this block, even one caused only by a
            // vip change, because the visibility below needs it.
            if(product != null) {
                // read product.gift
                javaLangStringOfItemGift1 = product.getGift();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read String.valueOf(product.gift)
                javaLangStringOfItemGift1StringValueOf = java.lang.String.valueOf(javaLangStringOfItemGift1);
            }
            // read product.gift == 0
            itemGift1IsEmpty = (javaLangStringOfItemGift1) == (0);
            // A nonzero gift sets bit 0x20, and that bit is what lets the vip lookup below run; a
            // zero gift sets 0x40 instead, and the account is never consulted.
            if((dirtyFlags & 0x1eL) != 0) {
                if(itemGift1IsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x12L) != 0) {
                if(item != null) {
                    // read item.rechargeCommand
                    itemRechargeCommand = item.rechargeCommand;
                }
            }
        }

        // This block runs only for a product with a gift. Registering the vip field in slot 2 lets
        // a later vip change come back through onVipChanged.
        if ((dirtyFlags & 0x20L) != 0) {

            // read AccountCenter.newInstance()
            accountAccountCenter = AccountCenter.newInstance();
            // read AccountCenter.newInstance().vip
            accountVip = accountAccountCenter.vip;
            updateRegistration(2, accountVip);
            if (accountVip != null) {
                // read AccountCenter.newInstance().vip.get()
                accountVipGet1 = accountVip.get();
            }
            // safeUnbox turns a missing vip value into 0, so a null value hides the gift rows just
            // as a vip level of 0 does.
            accountVipGet1IsEmpty1 = androidx.databinding.ViewDataBinding.safeUnbox(accountVipGet1) == 0;
            if((dirtyFlags & 0x20L) != 0) {
                if(accountVipGet1IsEmpty1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            accountVipGet1IsEmpty = accountVipGet1IsEmpty1 ? View.GONE : View.VISIBLE;
        }

        // For example, gift 50 with vip 3 gives VISIBLE, gift 50 with vip 0 gives GONE, and gift 0
        // gives GONE without reading vip. If vip then moves from 0 to 3, bit 0x4 reruns this path
        // and the rows appear.
        if ((dirtyFlags & 0x1eL) != 0) {
            // gift rows are hidden when there is no gift, otherwise they follow the VIP visibility
            javaLangStringOfItemGiftJavaLangIntegerGet = itemGift1IsEmpty ? View.GONE : accountVipGet1IsEmpty;
        }

        // The image uses the mipmap id that ResourceUtils resolves from the product's resourcePic,
        // and the numbers are shown in decimal; for example, 500 diamonds becomes "500".
        if ((dirtyFlags & 0x1aL) != 0) {

            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.image, null, mipmapId, 0, false, false, false, false, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftText, javaLangStringOfItemGift1StringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diamondsText, javaLangStringOfItemDiamonds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addGiftText, javaLangStringOfItemAddGift);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceButton, javaLangStringOfItemStringPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.depreciateText, javaLangStringOfItemDepreciateString);
            this.depreciateText.setVisibility(depreciateVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // addGiftText and the container share one visibility value, so they always appear and
            // disappear together.
            this.addGiftText.setVisibility(javaLangStringOfItemGiftJavaLangIntegerGet);
            this.container.setVisibility(javaLangStringOfItemGiftJavaLangIntegerGet);
        }
        // Only a new item or a full refresh rebinds the click handler, which is read straight from
        // the item's rechargeCommand field.
        if ((dirtyFlags & 0x12L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.priceButton, itemRechargeCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): item
        flag 2 (0x4L): vip
        flag 3 (0x8L): gift
        flag 4 (0x10L): null
        flag 5 (0x20L): item.item.gift != 0
        flag 6 (0x40L): item.item.gift == 0
        flag 7 (0x80L): !TextUtils.isEmpty(item.item.depreciateString)
        flag 8 (0x100L): TextUtils.isEmpty(item.item.depreciateString)
        flag 9 (0x200L): vip.get() != 0
        flag 10 (0x400L): vip.get() == 0
    flag mapping end*/
}
