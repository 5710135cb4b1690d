/*
 * Shows an about dialog whose text comes from three observable fields bound into the dialog_about
 * layout: a game code line built from the engine version, a version line, and an about paragraph.
 * The constructor wires the close command, inflates and binds the layout, then fills the fields,
 * so the bound views update as each field is set.
 */
package com.lanlalin.indiegame.view.dialog.about;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogAboutBinding;

public class AboutDialog extends HideNavigationBarDialog {
    public ObservableField<String> gameCode = new ObservableField<>("");
    public ObservableField<String> versionText = new ObservableField<>("");
    public ObservableField<String> aboutText = new ObservableField<>("");
    public ReplyCommand closeCommand;

    public AboutDialog(Context context) {
        super(context);
        closeCommand = new ReplyCommand<>(this::closeDialog);
        initView();
        fillInfo();
        aboutText.set(context.getString(R.string.about_text, "Blocknite"));
    }

    private void closeDialog(){
        // Cancelling is skipped when the dialog is not on screen, so a late second close tap does
        // nothing.
        if (isShowing()){
            cancel();
        }
    }

    private void fillInfo() {
        gameCode.set(context.getString(R.string.about_game_code, EngineEnv.v1().getEngineVersion()));
        versionText.set(context.getString(R.string.version_name, "2.1.1") + " build 230");
    }

    private void initView() {
        DialogAboutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_about, null, false);
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }
}
