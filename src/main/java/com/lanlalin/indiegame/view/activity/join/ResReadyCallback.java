/*
 * Handles the check of resources already at the server's version. GameResInfoListener reaches this
 * case after the server reported a newer or older version. A true result requests dispatch and
 * fills progress; a false one only shows the failure text.
 */
package com.lanlalin.indiegame.view.activity.join;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.lanlalin.indiegame.blockFortnite.R;

import rx.functions.Action1;

class ResReadyCallback implements Action1<Boolean> {
    /**
     * GameResInfoListener that started the check; the view model is reached through it.
     */
    final GameResInfoListener parent;

    ResReadyCallback(GameResInfoListener gameResInfoListener) {
        this.parent = gameResInfoListener;
    }

    @Override
    public void call(Boolean status) {
        ObservableField observableField;
        Activity activity;
        int i;
        // Same outcome as ResDownloadCallback, but reached without a download. No event is
        // reported, and finished stays false on failure.
        if (status.booleanValue()) {
            this.parent.viewModel.requestDispatch();
            this.parent.viewModel.progress.set(Integer.valueOf(100));
            observableField = this.parent.viewModel.statusText;
            activity = this.parent.viewModel.activity;
            i = R.string.download_map_successfull;
        } else {
            observableField = this.parent.viewModel.statusText;
            activity = this.parent.viewModel.activity;
            i = R.string.download_map_failed;
        }
        observableField.set(activity.getString(i));
    }
}
