/*
 * Copies a tree of bundled assets into a private app directory on a background thread, or skips
 * the copy when the installed version is already current. unpack compares the two version numbers
 * and listAssets flattens the asset tree into file paths. copy then streams each file across. The
 * callback hears one onProgress per copied file, then a single onSuccess or onError, each posted
 * to the UI thread.
 */
package app.storage.resource.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unpacks the bundled assets under "resources/" into the app's resources directory when the
 * version there is older than the bundled version.json (or missing). It starts on construction,
 * works on its own thread and reports to the callback on the UI thread; a failed write, such as a
 * full disk, is reported as onError.
 */
public class ResourceUnzipper {
    private static final String ASSET_DIR = "resources";
    private static final String VERSION_FILE = "version.json";

    private final Activity activity;
    private final UnzipCallback callback;

    public ResourceUnzipper(Activity activity, String flavor, UnzipCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The thread starts inside the constructor and the caller gets no handle to stop or join
        // it.
        new Thread(this::unpack).start();
    }

    private void unpack() {
        AssetManager assets = activity.getAssets();
        // getDir creates the directory if it does not exist yet.
        File targetDir = activity.getDir(ASSET_DIR, Context.MODE_PRIVATE);
        try {
            File versionFile = new File(targetDir, VERSION_FILE);
            // A missing local version.json, or one whose JSON has no integer version, counts as
            // -1. Example: local 3 and bundled 4 copies everything, while local 4 or 5 with
            // bundled 4 only reports success.
            int localVersion = versionFile.exists() ? readVersion(new FileInputStream(versionFile)) : -1;
            if (localVersion >= bundledVersion(assets)) {
                activity.runOnUiThread(callback::onSuccess);
                return;
            }
            List<String> files = new ArrayList<>();
            listAssets(assets, ASSET_DIR, files);
            // Removing the file from its listed place before appending it keeps it in the list
            // exactly once.
            files.remove(ASSET_DIR + "/" + VERSION_FILE);
            // version.json is written last, so an interrupted unpack is redone on the next start.
            files.add(ASSET_DIR + "/" + VERSION_FILE);
            int total = files.size();
            for (int i = 0; i < total; i++) {
                // Strips the "resources/" prefix, so "resources/maps/a.png" is written to
                // targetDir/maps/a.png.
                File target = new File(targetDir, files.get(i).substring(ASSET_DIR.length() + 1));
                target.getParentFile().mkdirs();
                try (InputStream in = assets.open(files.get(i)); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                int current = i + 1;
                // The percent uses integer division, so file 3 of 7 gives 42. current is a
                // separate final copy because the lambda runs later on the UI thread.
                activity.runOnUiThread(() -> callback.onProgress(current, total, current * 100 / total));
            }
            activity.runOnUiThread(callback::onSuccess);
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(callback::onError);
        }
    }

    /**
     * A path with no listed children is taken as a file, so the list holds leaf paths in
     * depth-first order.
     */
    private static void listAssets(AssetManager assets, String path, List<String> files) throws IOException {
        String[] names = assets.list(path);
        if (names == null || names.length == 0) {
            files.add(path);
            return;
        }
        for (String name : names) {
            listAssets(assets, path + "/" + name, files);
        }
    }

    /**
     * A missing bundled version.json yields -1. Any local version, even a missing one at -1, is at
     * least that, so nothing is copied.
     */
    private static int bundledVersion(AssetManager assets) throws IOException {
        try {
            return readVersion(assets.open(ASSET_DIR + "/" + VERSION_FILE));
        } catch (FileNotFoundException e) {
            return -1;
        }
    }

    /**
     * Reads the whole stream and expects a JSON object with an integer "version". JSON that fails
     * to parse or lacks the key counts as -1, and the stream is closed on every path.
     */
    private static int readVersion(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            copy(in, bytes);
            return new JSONObject(bytes.toString("UTF-8")).getInt("version");
        } catch (org.json.JSONException e) {
            return -1;
        } finally {
            in.close();
        }
    }

    /**
     * Copies in 16 KiB chunks until the end of the stream, writing only the bytes actually read.
     * It closes neither stream.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    public interface UnzipCallback {
        void onError();

        void onProgress(int current, int total, int rate);

        void onSuccess();
    }
}
