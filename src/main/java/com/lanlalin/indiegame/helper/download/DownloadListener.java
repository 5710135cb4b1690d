package com.lanlalin.indiegame.helper.download;

import com.lanlalin.indiegame.entity.DownloadProgress;

/**
 * Hears one download on the main thread: onFailed when the server refuses the file, onError when
 * the transfer breaks or the file fails its check.
 */
public interface DownloadListener {
    void onStart();

    void onProgress(DownloadProgress progress);

    void onError();

    void onCancel();

    void onFailed();

    void onSuccess();
}
