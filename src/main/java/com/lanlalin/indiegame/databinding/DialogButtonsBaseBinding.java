/*
 * Declares the abstract base for a settings-button layout. It keeps four buttons and their
 * ConstraintLayout container as public final fields set once in the constructor, plus a protected
 * SettingDialog reference, and leaves setViewModel to a subclass.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.setting.SettingDialog;

/**
 * Type the SettingDialog holds; DialogButtonsBinding binds dialog_setting.
 */
public abstract class DialogButtonsBaseBinding extends ViewDataBinding {

    /**
     * Holds no value until a subclass assigns it; nothing in this class reads it.
     */
    protected SettingDialog mViewModel;
    public final AppCompatButton btnLink;
    public final AppCompatButton btnPrivacy;
    public final AppCompatButton btnTerms;
    public final AppCompatButton btnUninstall;
    public final ConstraintLayout buttonsLayout;

    protected DialogButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton btnLink, AppCompatButton btnPrivacy, AppCompatButton btnTerms,
            AppCompatButton btnUninstall, ConstraintLayout buttonsLayout) {
        // localFieldCount is forwarded unchanged, so it must cover every observable slot the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.btnLink = btnLink;
        this.btnPrivacy = btnPrivacy;
        this.btnTerms = btnTerms;
        this.btnUninstall = btnUninstall;
        this.buttonsLayout = buttonsLayout;
    }

    public abstract void setViewModel(@Nullable SettingDialog viewModel);
}
