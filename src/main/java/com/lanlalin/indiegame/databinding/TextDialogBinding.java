/*
 * Abstract binding base for a ShopCartDialog layout. It holds two text views, two constraint
 * layouts and the protected mViewModel, which a concrete subclass writes in setViewModel.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.shopcart.ShopCartDialog;

public abstract class TextDialogBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel runs; the subclass's executeBindings copies it into a local
     * and null-checks it.
     */
    protected ShopCartDialog mViewModel;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;

    protected TextDialogBinding(Object bindingComponent, View root, int localFieldCount, 
        AppCompatTextView messageText, AppCompatTextView titleText, ConstraintLayout contentLayout, 
        ConstraintLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Implementations store the dialog and schedule a rebind rather than updating views at once.
     */
    public abstract void setViewModel(@Nullable ShopCartDialog viewModel);
}
