/*
 * Dialog that hides the navigation bar and holds a title plus confirm and cancel commands as
 * public fields for binding; its protected constructor passes a null context.
 */
package app.recharge;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;

public class RechargeDialogState extends HideNavigationBarDialog {

    public ReplyCommand confirmCommand;

    public ReplyCommand cancelCommand;

    public String title;

    protected RechargeDialogState() {
        super(null);
    }

}
