/*
 * Single-button message dialog: the text passed to the constructor goes into the bound content
 * field, and confirm runs the optional click listener before cancelling the dialog.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.ChestOneButtonBinding;

public class ChestOneButtonDialog extends HideNavigationBarDialog {

    public ReplyCommand confirmCommand;
    public ObservableField<String> content;
    private OnViewClickListener clickListener;

    public ChestOneButtonDialog(Context context,String value) {
        super(context);
        // The command and content are set before initView so the binding reads them when the
        // layout is bound.
        confirmCommand = new ReplyCommand(this::onConfirmClick);
        content = new ObservableField<>("");

        this.content.set(value);

        initView();
    }

    private void onConfirmClick() {
        // Copied into a local so the null check and the call use the same reference.
        OnViewClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(); }


        // Guarded so a confirm arriving after the dialog has closed does not cancel it again.
        if (isShowing()) {
            cancel();
        }

    }


    private void initView() {
        ChestOneButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_one_button, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
