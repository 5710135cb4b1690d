/*
 * Shows a data-bound notice whose text comes from a string resource. Cancel closes the dialog, and
 * confirm opens an AuthenticationDialog before closing this one.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.WallowDialogBinding;

public class WallowDialog extends HideNavigationBarDialog {

    public ReplyCommand cancelCommand = new ReplyCommand<>(this::onCancel);

    public ReplyCommand confirmCommand = new ReplyCommand<>(this::onConfirm);

    /**
     * Starts null until setContentResId sets it.
     */
    public ObservableField<String> content = new ObservableField<>();

    public WallowDialog(Context context) {
        super(context);
        initView();
    }

    private void onCancel() {
        if (isShowing()) {
            dismiss();
        }
    }

    private void initView() {
        WallowDialogBinding binding = DataBindingUtil.inflate(
                (LayoutInflater.from(context)), R.layout.dialog_wallow, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void onConfirm() {
        // The new dialog is built with the same context and shown first, then this one is
        // dismissed.
        new AuthenticationDialog(context).show();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Resolves the resource at once through the context, so an invalid id throws here rather than
     * when the dialog is shown.
     */
    public WallowDialog setContentResId(int resId) {
        content.set(context.getString(resId));
        return this;
    }

}
