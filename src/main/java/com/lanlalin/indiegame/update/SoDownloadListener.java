/*
 * Receives callbacks from the resource download that UpdateViewModel starts on the
 * "token.download.so.resource" token. It shows progress in the view model's bound fields and, on
 * completion, offers a restart dialog.
 */
package com.lanlalin.indiegame.update;

import android.content.Intent;

import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DownloadProgress;
import com.lanlalin.indiegame.helper.DialogManager;
import com.lanlalin.indiegame.helper.download.DownloadListener;

class SoDownloadListener implements DownloadListener {
    final UpdateViewModel viewModel;

    SoDownloadListener(UpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        viewModel.maxProgress.set((int) progress.getTotalSize());
        viewModel.progress.set((int) progress.getCurrentSize());
        viewModel.progressText.set( progress.getProgress() + "%");
    }

    @Override
    public void onError() {
        viewModel.statusText.set(viewModel.activity.getString(R.string.checking_so_update_fail));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess() {
        // The bar is set to a full 100 of 100, whatever sizes were last reported.
        viewModel.maxProgress.set(100);
        viewModel.progress.set(100);
        viewModel.progressText.set("100%");
        DialogManager.getInstance().showThreeTextClickDialog(viewModel.activity,
                viewModel.activity.getString(R.string.checking_so_update_success), null,
                viewModel.activity.getString(R.string.restart), () -> {
                    // Restart launches the app's launch intent in a new task, then kills the
                    // current process so the new launch runs in a fresh one. If the package has no
                    // launch intent, the tap does nothing and the process keeps running.
                    Intent intent = viewModel.activity.getPackageManager().getLaunchIntentForPackage(viewModel.activity.getPackageName());
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewModel.activity.startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
    }
}
