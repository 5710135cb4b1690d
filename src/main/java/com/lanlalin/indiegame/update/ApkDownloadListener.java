/*
 * Receives callbacks from the APK download started by UpdateViewModel.downloadApk. It mirrors
 * progress into the view model's bound fields and, once the download is done, asks the system to
 * open the downloaded package. The file is found from the shared download directory and the view
 * model's apkUrl, so apkUrl must still hold the downloaded URL when onSuccess runs.
 */
package com.lanlalin.indiegame.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.DownloadProgress;
import com.lanlalin.indiegame.helper.download.DownloadListener;

import java.io.File;

class ApkDownloadListener implements DownloadListener {
    final UpdateViewModel viewModel;

    ApkDownloadListener(UpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        // Sizes are cast to int for the progress fields.
        viewModel.maxProgress.set((int) progress.getTotalSize());
        viewModel.progress.set((int) progress.getCurrentSize());
        viewModel.progressText.set( progress.getProgress() + "%");
    }

    @Override
    public void onError() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed() {
        viewModel.statusText.set(viewModel.activity.getString(R.string.checking_so_update_fail));
    }

    @Override
    public void onSuccess() {
        viewModel.maxProgress.set(100);
        viewModel.progress.set(100);
        viewModel.progressText.set("100%");
        // The file name is everything from the last "/" of apkUrl, slash included; for example
        // "a/b/game.apk" gives "/game.apk" as the child path.
        File apkFile = new File(CommonHelper.getApkOrSoDownloadPath(viewModel.activity), viewModel.apkUrl.substring(viewModel.apkUrl.lastIndexOf("/")));
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                data = FileProvider.getUriForFile(viewModel.activity, "com.lanlalin.indiegame.blockFortnite.fileProvider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                data = Uri.parse("file://" + apkFile.getPath());
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            viewModel.activity.startActivity(intent);
        }
    }
}
