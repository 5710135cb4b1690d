/*
 * Abstract binding holder for an info dialog layout. The concrete subclass passes in the text
 * views and layouts it found, which are kept in public final fields. It also implements
 * setDialogData to fill the protected TopUpDialog field.
 */
package com.lanlalin.indiegame.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlalin.indiegame.view.dialog.topup.TopUpDialog;

public abstract class InfoDialogBinding extends ViewDataBinding {
    /**
     * Assigned only through the subclass's setDialogData; nothing in this class reads it.
     */
    protected TopUpDialog mDialogData;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView confirmText;
    public final AppCompatTextView cancelText;
    public final AppCompatTextView hintText;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout centerLayout;
    public final ConstraintLayout bottomLayout;

    protected InfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView confirmText, AppCompatTextView cancelText, AppCompatTextView hintText, ConstraintLayout topLayout, ConstraintLayout centerLayout, ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.topLayout = topLayout;
        this.centerLayout = centerLayout;
        this.bottomLayout = bottomLayout;
    }
    public abstract void setDialogData(TopUpDialog DialogData);
}
