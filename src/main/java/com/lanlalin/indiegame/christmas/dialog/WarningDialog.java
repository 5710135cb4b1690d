/*
 * One-button dialog bound to dialog_christmas_one_button with this object as view model. Title and
 * button text come from the constructor, with the sure string when the button text is empty.
 * confirmCommand only closes, cancelCommand runs the optional listener and then closes.
 */
package com.lanlalin.indiegame.christmas.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.DialogChristmasOneButtonBinding;

public class WarningDialog extends HideNavigationBarDialog {
    /**
     * Closes without notifying the listener.
     */
    public ReplyCommand confirmCommand = new ReplyCommand(() -> closeDialog());
    /**
     * Notifies the listener first, if any, so it runs while the dialog is still showing, then
     * cancels.
     */
    public ReplyCommand cancelCommand = new ReplyCommand(() -> onClickConfirm());
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> buttonText = new ObservableField<>("");

    private OnViewClickListener clickListener;

    public WarningDialog(Context context, String title, String buttonText) {
        super(context);
        this.title.set(title);
        this.buttonText.set(TextUtils.isEmpty(buttonText) ? context.getString(R.string.sure) : buttonText);

        initView();
    }

    private void closeDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    private void onClickConfirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }

        if (isShowing()) {
            cancel();
        }
    }

    private void initView() {
        DialogChristmasOneButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_christmas_one_button, null, false);
        binding.setViewModel(WarningDialog.this);
        setContentView(binding.getRoot());
    }

    /**
     * Returns this so the call can be chained; a null listener just means cancelCommand only
     * closes.
     */
    public WarningDialog setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }
}
