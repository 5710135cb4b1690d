/*
 * A dialog that hides the navigation bar and holds a close command, a list layout and a list model
 * as public fields.
 */
package com.lanlalin.indiegame.view.dialog.banner;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;

public class BannerDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand;
    public BannerListLayout listLayout;
    public BannerListModel listModel;

    protected BannerDialog() {
        super(null);
    }
}
