/*
 * Generic two-button confirm dialog bound to its layout through public observable fields and reply
 * commands. Confirm runs the optional click listener; cancel and the back key notify the
 * DialogCallback set through setCallback. Both buttons then dismiss the dialog if it is showing.
 * The setters return the dialog, so a caller can chain content, listener and callback before
 * show().
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.TwoButtonDialogBinding;
import com.lanlalin.indiegame.interfaces.DialogCallback;

public class TwoButtonDialog extends HideNavigationBarDialog {

    /**
     * Optional; each of its uses checks for null first.
     */
    private DialogCallback callback;

    public OnViewClickListener clickListener;

    public ReplyCommand cancelCommand = new ReplyCommand<>(this::onCancel);
    public ReplyCommand confirmCommand = new ReplyCommand<>(this::onConfirm);
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> cancelText = new ObservableField<>("");
    public ObservableField<String> confirmText = new ObservableField<>("");
    /**
     * Starts false; setChecked sets it for the layout to read.
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    public TwoButtonDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Uses dismiss(), not cancel(), so a cancel listener set on the dialog does not run for this
     * button.
     */
    private void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
        if (isShowing()) {
            dismiss();
        }
    }

    private void initView() {
        TwoButtonDialogBinding binding = DataBindingUtil.inflate((
                LayoutInflater.from(context)), R.layout.dialog_two_button, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void onConfirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            dismiss();
        }
    }

    public TwoButtonDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public TwoButtonDialog setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Example: setContent("Hi", null, "", "OK") sets the title to Hi, keeps the old message, uses
     * the cancel string resource for the cancel button and OK for confirm.
     */
    public TwoButtonDialog setContent(String title, String message, String cancelText, String confirmText) {
        if (!TextUtils.isEmpty(title)) {
            this.title.set(title);
        }
        if (!TextUtils.isEmpty(message)) {
            this.message.set(message);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText.set(cancelText);
        } else {
            this.cancelText.set(context.getString(R.string.cancel));
        }
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText.set(confirmText);
        } else {
            this.confirmText.set(context.getString(R.string.sure));
        }
        return this;
    }

    public TwoButtonDialog setChecked(boolean ischecked) {
        this.checked.set(ischecked);
        return this;
    }

    /**
     * Calls cancel() directly and skips onCancel, so the callback is not notified on this close.
     */
    public ReplyCommand closeCommand = new ReplyCommand<>(this::cancel);

    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.onCancel();
        }
        // The callback runs first; super.onBackPressed() then cancels only if the dialog is
        // cancelable.
        super.onBackPressed();
    }
}
