/*
 * Streams an HTTP download into a temporary .part file on AsyncTask's background thread. The file
 * is then renamed into place and the version file is written. Progress and the final result reach
 * the listener through AsyncTask's UI-thread callbacks.
 */
package com.lanlalin.blockmango;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a game's resource zip into map_temp/<gameId>/<gameId>.zip and records its version
 * beside it in "version", where GameResManager looks for them. Progress is reported as percent,
 * bytes received and total bytes.
 */
public class GameResUpdater extends AsyncTask<String, Double, Boolean> {
    /**
     * One OkHttp client is shared by all updaters, so they share its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final GameResUpdaterListener listener;
    private final String gameId;
    private final int resVersion;
    private final String url;

    public GameResUpdater(Context context, GameResUpdaterListener listener, String gameId, int resVersion, String url) {
        this.listener = listener;
        this.gameId = gameId;
        this.resVersion = resVersion;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The directory path is the map temp root with gameId appended directly.
        File dir = new File(EngineEnv.v2().getMapTempRootPath() + gameId);
        File zip = new File(dir, gameId + ".zip");
        // Downloading into .part means <gameId>.zip appears only once the whole body has arrived.
        File part = new File(dir, gameId + ".zip.part");
        dir.mkdirs();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            // contentLength is -1 when the server sends no length, and then the percent stays 0.
            // Example: 32768 of 131072 bytes gives 25.0.
            double total = response.body().contentLength();
            long received = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    received += n;
                    publishProgress(total > 0 ? received * 100 / total : 0, (double) received, total);
                }
            }
            // The old zip is removed first, so the rename does not depend on replacing an existing
            // file.
            zip.delete();
            if (!part.renameTo(zip)) {
                return false;
            }
            // The version file is written only after the rename succeeds, holding the decimal text
            // of resVersion.
            try (OutputStream out = new FileOutputStream(new File(dir, "version"))) {
                out.write(String.valueOf(resVersion).getBytes("UTF-8"));
            }
            return true;
        } catch (Exception e) {
            // Any exception, network errors included, deletes the partial file and reports
            // failure.
            part.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Double... values) {
        listener.onProgress(values[0], values[1], values[2]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            listener.onSucces();
        } else {
            listener.onFailed();
        }
    }

    public interface GameResUpdaterListener {
        void onSucces();

        void onFailed();

        void onProgress(double percent, double received, double total);
    }
}
