/*
 * Data-bound confirm dialog with a title, a message, two buttons, a checked flag and a close
 * command, inflated from the subpack reward layout. Confirm runs the optional click listener and
 * then dismisses. Cancel and the back key notify the DialogCallback when one is held, and back
 * then falls through to the platform's default handling. setContent, setChecked and
 * setClickListener return the dialog, so calls can be chained before show().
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
import com.lanlalin.indiegame.databinding.RewardDialogBinding;
import com.lanlalin.indiegame.interfaces.DialogCallback;

public class RewardDialog extends HideNavigationBarDialog {

    /**
     * Notified by onCancel and onBackPressed, and only when non-null.
     */
    private DialogCallback callback;

    public OnViewClickListener clickListener;

    public ReplyCommand cancelCommand = new ReplyCommand<>(this::onCancel);
    public ReplyCommand confirmCommand = new ReplyCommand<>(this::onConfirm);
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> cancelText = new ObservableField<>("");
    public ObservableField<String> confirmText = new ObservableField<>("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    public RewardDialog(Context context) {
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
        RewardDialogBinding binding = DataBindingUtil.inflate(
                (LayoutInflater.from(context)), R.layout.subpack_reward_dialog, null, false);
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

    public RewardDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * The title and message keep their current text when given null or empty; empty button texts
     * fall back to the cancel and sure string resources.
     */
    public RewardDialog setContent(String title, String message, String cancelText, String confirmText) {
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

    public RewardDialog setChecked(boolean ischecked) {
        this.checked.set(ischecked);
        return this;
    }

    /**
     * Calls cancel() directly and skips onCancel, so the callback is not notified when the dialog
     * is closed this way.
     */
    public ReplyCommand closeCommand = new ReplyCommand<>(this::cancel);

    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.onCancel();
        }
        // super.onBackPressed() cancels the dialog only if it is cancelable, so the callback can
        // fire while the dialog stays open.
        super.onBackPressed();
    }
}
