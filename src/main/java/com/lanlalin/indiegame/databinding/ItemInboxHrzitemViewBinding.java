/*
 * Shows one Attachment, set directly as the item variable: ResourceDrawables picks an icon from
 * its currency type, and the quantity is written as text. Nothing is observed, so a changed
 * Attachment appears only after setVariable is called again or the binding is invalidated.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlalin.common.BR;
import com.lanlalin.indiegame.entity.Attachment;
import com.lanlalin.indiegame.helper.ResourceDrawables;

/**
 * One attachment of the opened mail: the currency icon and the quantity.
 */
public class ItemInboxHrzitemViewBinding extends ViewDataBinding {

    private final ImageView currencyImage;
    private final TextView quantityText;
    private Attachment mItem;
    private long mDirtyFlags = -1L;

    public ItemInboxHrzitemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views: the root at index 0, whose tag is just cleared, then the icon and
        // the quantity text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemInboxHrzitemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so onFieldChange always declines.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.currencyImage = (ImageView) bindings[1];
        this.currencyImage.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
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
        // Only BR.item is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            this.mItem = (Attachment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every pass rewrites both views without looking at which bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Attachment item = mItem;
        this.currencyImage.setImageDrawable(item != null ? ResourceDrawables.getCurrencyIcon(item.getCurrencyType()) : null);
        // String.valueOf renders the quantity, so 12 becomes the text 12; a null Attachment sets
        // null on both views instead.
        TextViewBindingAdapter.setText(this.quantityText, item != null ? String.valueOf(item.getQuantity()) : null);
    }
}
