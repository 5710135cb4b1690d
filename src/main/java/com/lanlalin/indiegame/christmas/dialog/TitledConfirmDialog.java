/*
 * Dialog with a title and one labeled button, bound to dialog_christmas_two_button with this
 * object as view model. Its two commands both close the dialog, and only cancelCommand runs the
 * listener set through setOnViewClickListener first.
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
import com.lanlalin.indiegame.databinding.DialogChristmasTwoButtonBinding;

public class TitledConfirmDialog extends HideNavigationBarDialog {
    /**
     * Closes without calling the click listener.
     */
    public ReplyCommand confirmCommand = new ReplyCommand(() -> closeDialog());
    /**
     * Runs the listener, if one is set, and then closes.
     */
    public ReplyCommand cancelCommand = new ReplyCommand(() -> onClickConfirm());
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> buttonText = new ObservableField<>("");

    private OnViewClickListener clickListener;

    public TitledConfirmDialog(Context context, String title, String buttonText) {
        super(context);
        this.title.set(title);
        // An empty or null button text falls back to the string resource sure.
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
        DialogChristmasTwoButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_christmas_two_button, null, false);
        binding.setViewModel(TitledConfirmDialog.this);
        setContentView(binding.getRoot());
    }

    /**
     * Returns this so the listener can be chained onto the constructor call.
     */
    public TitledConfirmDialog setOnViewClickListener(OnViewClickListener listener) {
        clickListener = listener;
        return this;
    }
}
