/*
 * Base binding for a dialog layout with one button and one title text: it exposes both views as
 * public fields and holds the ChestTwoButtonDialog that a concrete subclass receives through
 * setViewModel.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.ChestTwoButtonDialog;

public abstract class DialogBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Set through setViewModel, which each concrete binding implements.
     */
    protected ChestTwoButtonDialog mDialog;
    /**
     * Passes the listener slot count to ViewDataBinding and stores the two views that the concrete
     * binding found during inflation.
     */
    protected DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull AppCompatButton button, @NonNull AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable ChestTwoButtonDialog viewModel);

}
