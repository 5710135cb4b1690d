/*
 * Handles a map resource download started by GameResInfoListener. Progress is mirrored into the
 * view model, and a failure shows a dialog that closes the screen. A success reports an event and
 * runs the resource check, whose ResDownloadCallback requests dispatch.
 */
package com.lanlalin.indiegame.view.activity.join;

import com.lanlalin.blockmango.GameFailedDialog;
import com.lanlalin.blockmango.GameResUpdater;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.indiegame.blockFortnite.R;

class DownloadListener implements GameResUpdater.GameResUpdaterListener {
    /**
     * Game whose resources are checked once the download succeeds.
     */
    final String gameId;
    final GameResInfoListener parent;

    DownloadListener(GameResInfoListener gameResInfoListener, String str) {
        this.parent = gameResInfoListener;
        this.gameId = str;
    }

    @Override
    public void onSucces() {
        // The ENGINE2_DOWNLOAD_MAP event gets "0" on success and "1" on failure.
        ReportDataAdapter.onEvent(this.parent.viewModel.activity, "ENGINE2_DOWNLOAD_MAP", "0");
        this.parent.viewModel.resManager.prepareAndCheckGameRes(this.gameId, new ResDownloadCallback(this));
    }

    @Override
    public void onFailed() {
        ReportDataAdapter.onEvent(this.parent.viewModel.activity, "ENGINE2_DOWNLOAD_MAP", "1");
        new GameFailedDialog(this.parent.viewModel.activity).setText(R.string.download_map_failed).setOnClickListener(view -> this.parent.viewModel.activity.finish()).show();
        this.parent.viewModel.finished.set(Boolean.valueOf(true));
    }

    @Override
    public void onProgress(double d, double d2, double d3) {
        // The first value is cast to int for the progress bar, dropping its fraction: 42.7 becomes
        // 42, while the status text shows the full 42.7. The other two values are unused.
        this.parent.viewModel.progress.set(Integer.valueOf((int) d));
        this.parent.viewModel.statusText.set(this.parent.viewModel.activity.getString(R.string.download_progress, new Object[]{String.valueOf(d)}));
    }
}
