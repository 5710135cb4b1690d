/*
 * Reads the cached engine resource list and builds two lists from it: every package, and the
 * packages whose local file is missing or has a different MD5. The result is a two-element array,
 * with the packages to update at index 0 and all packages at index 1.
 */
package com.lanlalin.indiegame.helper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.utils.MD5Util;
import com.lanlalin.indiegame.entity.EngineV2ResUpdatePackage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class EngineResUpdateChecker {
    /**
     * Reads the whole stream in 1 KB chunks and decodes it as UTF-8. Any read error returns null.
     */
    private static String readStream(InputStream is) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int i;
            while ((i = is.read(buffer)) != -1) {
                bo.write(buffer, 0, i);
            }
            return bo.toString("UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }



    public static List<EngineV2ResUpdatePackage>[] loadUpdateLists() {
        try {
            File file = new File(EngineEnv.v2().getCacheEngineResPath(), "updateList_new.json");
            if (!file.exists()) {
                // A missing list file yields an array of two null entries. A parse or I/O failure
                // instead returns a null array.
                return new List[] {null, null};
            }
            Gson gson = new Gson();
            String content = readStream(new FileInputStream(file));
            JsonArray array = new JsonParser().parse(content).getAsJsonArray();
            List<EngineV2ResUpdatePackage> needUpdateResources = new ArrayList<>();
            List<EngineV2ResUpdatePackage> allResources = new ArrayList<>();
            for (JsonElement elem : array) {
                EngineV2ResUpdatePackage pkg = gson.fromJson(elem, EngineV2ResUpdatePackage.class);
                allResources.add(pkg);
                File localFile = new File(EngineEnv.v2().getCacheEngineResPath(), pkg.name);
                // A package is queued unless its file exists and the MD5 string equals pkg.md5
                // exactly. compareTo is case-sensitive, so an upper-case hex digest does not match
                // a lower-case one.
                if (!(localFile.exists() && MD5Util.getFileMD5String(localFile).compareTo(pkg.md5) == 0)) {
                    needUpdateResources.add(pkg);
                }
            }
            return new List[]{needUpdateResources, allResources};
        } catch (Exception e) {
            return null;
        }
    }
}
