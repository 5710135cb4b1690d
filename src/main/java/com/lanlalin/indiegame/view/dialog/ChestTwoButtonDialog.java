/*
 * Two-button confirmation dialog showing a message given at construction. Callers attach an
 * optional listener through the chainable setClickListener. The message sits in an observable
 * field that the layout binds to.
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
import com.lanlalin.indiegame.databinding.ChestTwoButtonBinding;

public class ChestTwoButtonDialog extends HideNavigationBarDialog {
    public ReplyCommand confirmCommand;
    public ReplyCommand cancelCommand;
    public ObservableField<String> message;
    private OnViewClickListener clickListener;
    public ChestTwoButtonDialog(Context context, String msg) {
        super(context);

        // confirmCommand runs the listener and then closes. cancelCommand only closes the dialog.
        confirmCommand = new ReplyCommand(this::onConfirmClick);
        cancelCommand = new ReplyCommand(this::dismissIfShowing);
        // Filled before initView so the first bind already shows the message.
        message = new ObservableField<>("");
        message.set(msg);

        initView();
    }
    private void dismissIfShowing() {
        if (isShowing()) {
            cancel();
        }
    }

    private void onConfirmClick() {
        // Read at click time, so a listener set after show still takes effect; when it is null,
        // confirm only closes.
        OnViewClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }


    private void initView() {
        ChestTwoButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_two_button, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
    /**
     * Returns this so it can be chained onto the constructor, e.g. new ChestTwoButtonDialog(ctx,
     * msg).setClickListener(l).show().
     */
    public ChestTwoButtonDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
