/*
 * Holds two public reply commands for a left and a right button, for subclasses to assign and
 * invoke.
 */
package com.lanlalin.indiegame.view.dialog;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;

public class BaseButtonDialog extends HideNavigationBarDialog {

    public ReplyCommand leftCommand;
    public ReplyCommand rightCommand;

    protected BaseButtonDialog() {
        super(null);
    }

}
