package com.lanlalin.indiegame.christmas.simple;

import android.content.Context;

import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;

/**
 * The campaign's gift history (dialog_christmas_reward_history).
 */
public class SimpleDialog extends HideNavigationBarDialog {

    public SimpleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_christmas_reward_history);
    }
}
