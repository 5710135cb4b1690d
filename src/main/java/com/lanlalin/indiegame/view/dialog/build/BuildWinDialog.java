/*
 * A dialog that the back key cannot close. It reports a "buildwin_time" event each time it is
 * shown, and it clears its static instance slot when dismissed. The public observable input and
 * the reply commands are fields a bound layout can read. Creating one goes through the protected
 * constructor, which hands a null context to the base dialog.
 */
package com.lanlalin.indiegame.view.dialog.build;

import androidx.databinding.ObservableField;

import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;

public class BuildWinDialog extends HideNavigationBarDialog {
    private static BuildWinDialog instance;
    public ObservableField<String> input;
    public ReplyCommand cancelCommand;
    public ReplyCommand<String> textCommand;
    public ReplyCommand confirmCommand;
    public ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> checkedCommand;
    public ReplyCommand<EditTextBindingAdapters.TextChangeDataWrapper> textChangeCommand;

    @Override
    public void dismiss() {
        // The base dismiss runs first, and only then is the shared slot emptied, so the static
        // reference never outlives a dismissed dialog.
        super.dismiss();
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void show() {
        super.show();
        // The event is logged after the base show has run, once per call to show.
        ReportDataAdapter.onEvent(context, "buildwin_time");
    }

    protected BuildWinDialog() {
        super(null);
    }
}
