/*
 * Dialog shape with cancel, confirm and toggle commands plus an observable checked state; all stay
 * null here, and the constructor passes a null context upward.
 */
package com.lanlalin.indiegame.view.dialog;

import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;

public class SwitchDialog extends HideNavigationBarDialog {

    public ReplyCommand cancelCommand;
    public ReplyCommand confirmCommand;

    public ReplyCommand toggleCommand;
    public ObservableField<Boolean> checkedState;

    protected SwitchDialog() {
        super(null);
    }
}
