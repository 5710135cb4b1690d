/*
 * Abstract base of the chest rule dialog binding. It holds the rule text and the two layouts, and
 * routes setViewModel into setDialog, which a subclass must implement.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlalin.indiegame.view.dialog.ChestRuleDialog;

/**
 * Views of dialog_chest_rule; the dialog is bound through setDialog, which setViewModel reaches.
 */
public abstract class ActionBindingBase extends ChestRuleBinding {

    public final AppCompatTextView ruleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout buttonLayout;

    protected ChestRuleDialog dialog;

    protected ActionBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView ruleText, ConstraintLayout contentLayout, ConstraintLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ruleText = ruleText;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
    }

    /**
     * Every setViewModel call arrives here; this class never assigns the protected dialog field,
     * so only a subclass can set it.
     */
    public abstract void setDialog(ChestRuleDialog dialog);

    @Override
    public void setViewModel(ChestRuleDialog viewModel) {
        setDialog(viewModel);
    }
}
