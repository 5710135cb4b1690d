/*
 * AsyncTask that streams one URL into a file and reports through a DownloadListener on the main
 * thread. doInBackground returns one of three codes, which onPostExecute maps to onSuccess,
 * onFailed or onError; each written chunk publishes a DownloadProgress for onProgress. verify is
 * the hook a subclass overrides to reject a finished file.
 */
package com.lanlalin.indiegame.helper.download;

import android.os.AsyncTask;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.indiegame.entity.DownloadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file into the APK/so download folder, named after the last segment of its URL.
 */
public class ApkDownloadTask extends AsyncTask<String, DownloadProgress, Integer> {
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;
    private static final int ERROR = 2;

    private final DownloadListener listener;

    public ApkDownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected Integer doInBackground(String... urls) {
        String url = urls[0];
        File file = new File(CommonHelper.getApkOrSoDownloadPath(BaseApplication.getContext()), url.substring(url.lastIndexOf("/")));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return FAILED;
            }
            // getContentLength gives -1 when the length is unknown, which DownloadProgress then
            // reports as 0 percent.
            long total = connection.getContentLength();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                // The loop stops at the end of the stream or once the task is cancelled; a
                // cancelled task still verifies and returns, but AsyncTask then calls onCancelled
                // instead of onPostExecute.
                for (int len; (len = in.read(buffer)) != -1 && !isCancelled(); ) {
                    out.write(buffer, 0, len);
                    current += len;
                    publishProgress(new DownloadProgress(total, current));
                }
            }
            return verify(file) ? SUCCESS : ERROR;
        } catch (IOException e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    /**
     * This default accepts any file; returning false makes the task end in onError.
     */
    protected boolean verify(File file) throws IOException {
        return true;
    }

    @Override
    protected void onProgressUpdate(DownloadProgress... values) {
        listener.onProgress(values[0]);
    }

    @Override
    protected void onCancelled() {
        listener.onCancel();
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (result == SUCCESS) {
            listener.onSuccess();
        } else if (result == FAILED) {
            listener.onFailed();
        } else {
            listener.onError();
        }
    }
}
