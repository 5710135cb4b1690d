/*
 * Shows a full-screen, transparent-backed dialog with a failure message and a single back button,
 * which kills the app's own process unless a listener from setOnClickListener takes over. show and
 * dismiss act only while the owning Activity is not finishing, and the text setters return the
 * dialog for chaining.
 */
package com.lanlalin.blockmango;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.R;

public class GameFailedDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Button btnBack;
    private TextView tvText;
    private View.OnClickListener onClickListener;

    public GameFailedDialog(Context context) {
        super(context, R.style.FullScreenTheme);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.context = context;
        init(context);
        initView();
    }

    /**
     * requestWindowFeature must come before setContentView, which is why init runs before initView
     * in the constructor.
     */
    private void init(Context context) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.cloudDialogWindowAnim);
        }
    }

    private void initView() {
        setContentView(com.lanlalin.game.R.layout.dialog_game_failed);
        tvText = findViewById(com.lanlalin.game.R.id.tvText);
        btnBack = findViewById(com.lanlalin.game.R.id.btnBack);
        btnBack.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Casts the context to Activity, so the dialog must be built with an Activity context; any
        // other context throws ClassCastException here and in show.
        if (context != null && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the process ends at once, without finishing any Activity.
        if (onClickListener == null) {
            Process.killProcess(Process.myPid());
        } else {
            onClickListener.onClick(v);
        }

    }

    public GameFailedDialog setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;

        return this;
    }

    public GameFailedDialog setText(int textResId) {
        tvText.setText(context.getResources().getText(textResId));
        return this;
    }

    public GameFailedDialog setText(String text) {
        tvText.setText(text);
        return this;
    }

    @Override
    public void show() {
        if (context != null && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

}
