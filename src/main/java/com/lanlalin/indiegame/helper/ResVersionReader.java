/*
 * Reads the resource version number. It prefers version.json in the app's private resources
 * directory and falls back to the copy bundled in assets. A failure or a missing value yields 0.
 */
package com.lanlalin.indiegame.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanlalin.blocky.entity.ResVersion;
import com.lanlalin.common.base.app.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class ResVersionReader {
    private final String TAG = "Version---";
    private final String resourceDirName = "resources";

    @SuppressLint("WorldWriteableFiles")
    private String getResourceDir(Context context) {
        // getDir creates the directory when it is absent, so the returned path exists after this
        // call.
        return context.getDir(resourceDirName, Context.MODE_PRIVATE).getPath();
    }

    private String getVersionFilePath(Context context) {
        return getResourceDir(context) + "/version.json";
    }

    public int getLocalVersion(Context context) {
        File file = new File(getVersionFilePath(context));
        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                // available() serves as the file size and a single read fills the buffer. The
                // bytes are then decoded with the platform default charset.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
                String str = new String(bytes);
                ResVersion version = new Gson().fromJson(str, ResVersion.class);
                // A null parse result, for example from an empty file, falls through to the final
                // return 0.
                if(version != null){
                    Log.e(TAG, String.valueOf(version.getVersion()));
                    return version.getVersion();
                }

            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            Log.e(TAG, "version file not exists");
            try {
                StringBuilder sb = new StringBuilder();
                // The fallback reads assets through the application context from BaseApplication,
                // not through the context passed in.
                InputStream is = BaseApplication.getContext().getAssets().open(resourceDirName + "/" + "version.json");
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
                JSONObject json = new JSONObject(sb.toString());
                // Only the "version" field is read. If it is missing, getInt throws and the method
                // ends at return 0.
                return json.getInt("version");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
