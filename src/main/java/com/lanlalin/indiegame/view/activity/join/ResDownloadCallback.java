/*
 * Ends the download path. After DownloadListener reports a finished download and the files are
 * checked, a true result requests dispatch and sets progress to 100. A false result only shows the
 * failure text.
 */
package com.lanlalin.indiegame.view.activity.join;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.lanlalin.indiegame.blockFortnite.R;

import rx.functions.Action1;

class ResDownloadCallback implements Action1<Boolean> {
    /**
     * Reaches the view model through this DownloadListener and its GameResInfoListener parent.
     */
    final DownloadListener parent;

    ResDownloadCallback(DownloadListener downloadListener) {
        this.parent = downloadListener;
    }

    @Override
    public void call(Boolean status) {
        ObservableField observableField;
        Activity activity;
        int i;
        // Both branches choose a text field, an activity and a string id, and the text is set once
        // at the end. A false result leaves progress and finished unchanged and reports no event.
        if (status.booleanValue()) {
            this.parent.parent.viewModel.requestDispatch();
            this.parent.parent.viewModel.progress.set(Integer.valueOf(100));
            observableField = this.parent.parent.viewModel.statusText;
            activity = this.parent.parent.viewModel.activity;
            i = R.string.download_map_successfull;
        } else {
            observableField = this.parent.parent.viewModel.statusText;
            activity = this.parent.parent.viewModel.activity;
            i = R.string.download_map_failed;
        }
        observableField.set(activity.getString(i));
    }
}
