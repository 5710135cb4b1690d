/*
 * Shows a title and body text in a dialog whose layout binds to the dialog itself. The public
 * title and content fields are set before initView, so the binding reads them when it inflates.
 */
package com.lanlalin.indiegame.christmas.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ChristmasRuleBinding;

public class ChristmasRuleDialog extends HideNavigationBarDialog {

    public String title;
    public String content;

    /**
     * Bound to the close control; it cancels only while the dialog is showing, so a second tap has
     * no effect.
     */
    public ReplyCommand closeCommand = new ReplyCommand(() -> {
        if (isShowing()) {
            cancel();
        }
    });

    public ChristmasRuleDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        initView();
    }

    private void initView() {
        ChristmasRuleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_christmas_rule, null, false);
        binding.setViewModel(this);

        setContentView(binding.getRoot());
    }

}
