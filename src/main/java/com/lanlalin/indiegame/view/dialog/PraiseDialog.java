/*
 * Asks the user to rate the app. The five-star button opens the app's Google Play details page and
 * the other button defers, and each reports an analytics event. Showing the dialog also reports an
 * event, and both buttons cancel the dialog when it is open.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.PraiseDialogBinding;

public class PraiseDialog extends HideNavigationBarDialog {

    public ReplyCommand nextTimeCommand = new ReplyCommand<>(this::onNextTimeClick);

    public ReplyCommand fiveStarCommand = new ReplyCommand<>(this::onFiveStarClick);

    public PraiseDialog(Context context) {
        super(context);
        initView();
    }

    private void onNextTimeClick() {
        ReportDataAdapter.onEvent(context, "score_click_nexttime");

        if (isShowing()) {
            cancel();
        }
    }

    private void onFiveStarClick() {
        // Implicit view intent, so the device decides which installed app handles the store page.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.lanlalin.indiegame.blockFortnite")));

        ReportDataAdapter.onEvent(context, "click_fivestar");

        // Reuses the defer path to close the dialog, so a five-star click also reports
        // score_click_nexttime.
        onNextTimeClick();
    }

    private void initView() {
        PraiseDialogBinding binding = DataBindingUtil.inflate( (LayoutInflater.from(context)), R.layout.dialog_praise, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        super.show();
        // Sent after super.show(), once per call to show().
        ReportDataAdapter.onEvent(context, "score_times");
    }
}
