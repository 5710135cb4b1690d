/*
 * Shows a data-bound notice with a title, a message and one button whose default text comes from a
 * string resource. Confirming runs the optional click listener and then dismisses the dialog. With
 * double-back-to-exit on, the back key no longer closes the dialog. Instead it records press times
 * and ends the whole process on a quick second press, and shows a toast otherwise.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.listener.OnViewClickListener;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.OneButtonDialogBinding;
import com.lanlalin.indiegame.helper.ToastHelper;

public class OneButtonDialog extends HideNavigationBarDialog {

    public OnViewClickListener clickListener;

    public ReplyCommand confirmCommand = new ReplyCommand<>(this::onConfirm);
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> message = new ObservableField<>("");
    public ObservableField<String> buttonText = new ObservableField<>("");
    /**
     * When true, onBackPressed replaces the normal close with the exit behaviour below.
     */
    private boolean doubleBackToExit = false;

    public OneButtonDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        OneButtonDialogBinding binding = DataBindingUtil.inflate((
                LayoutInflater.from(context)), R.layout.dialog_one_button, null, false);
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

    public OneButtonDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * A null or empty title or message keeps its previous value; an empty button text falls back
     * to the notice_know string.
     */
    public OneButtonDialog setContent(String title, String message, String buttonText) {
        if (!TextUtils.isEmpty(title)) {
            this.title.set(title);
        }
        if (!TextUtils.isEmpty(message)) {
            this.message.set(message);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            this.buttonText.set(buttonText);
        } else {
            this.buttonText.set(context.getString(R.string.notice_know));
        }
        return this;
    }

    public OneButtonDialog setDoubleBackToExit(boolean doubleBackToExit) {
        this.doubleBackToExit = doubleBackToExit;
        return this;
    }

    /**
     * Sliding window of the two latest back-press uptimes, oldest first; it holds zeros until back
     * is pressed.
     */
    private long[] backPressTimes = new long[2];

    @Override
    public void onBackPressed() {
        if (doubleBackToExit) {
            // Two back presses within one second end the process
            System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
            // Shifting left drops the oldest time, so the newest always lands in the last slot.
            backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
            // Example: a first press at 5000 ms gives [0, 5000], which are 5000 apart, so only the
            // toast shows; a press at 5400 gives [5000, 5400], which are 400 apart, under 1000, so
            // the process is killed.
            if ((SystemClock.uptimeMillis() - backPressTimes[0]) < 1000) {
                Process.killProcess(Process.myPid());
            } else {
                ToastHelper.showSuccessTipShort(context, R.string.exit);
            }
        } else {
            super.onBackPressed();
        }
    }
}
