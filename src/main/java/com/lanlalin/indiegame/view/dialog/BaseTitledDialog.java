/*
 * Shared shape for titled dialogs: the no-argument constructor passes a null context upward, and
 * the title and both commands stay null until a subclass assigns them.
 */
package com.lanlalin.indiegame.view.dialog;

import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;

/**
 * Dialog with a title and cancel/confirm commands
 */
public class BaseTitledDialog extends HideNavigationBarDialog {
    public ObservableField<String> title;
    public ReplyCommand cancelCommand;
    public ReplyCommand confirmCommand;


    protected BaseTitledDialog() {
        super(null);
    }
}
