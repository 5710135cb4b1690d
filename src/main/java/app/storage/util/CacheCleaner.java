/*
 * Empties cache folders on demand: clearCache maps an integer type to one or more private
 * cleaners, and each cleaner deletes a folder tree with FileUtils.deleteRecursively, then
 * recreates it empty. The icon cleaner and both map cleaners try a folder under external storage,
 * only when it is mounted, and then the same relative folder under the filesystem root. The user
 * media cleaner works inside the app's files directory. The cleaners share no state and can run in
 * any order.
 */
package app.storage.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CacheCleaner {

    /**
     * The folder is recreated only when the whole tree was deleted; if deletion stops partway, the
     * partly emptied folder stays as it is and nothing is logged.
     */
    private static void clearIconCache() throws Exception{
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File f = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon");
            if (f.isDirectory() && FileUtils.deleteRecursively(f)) {
                f.mkdirs();
                Log.i("clearSdCardImageCache", "clear successful");
            }
        }
        // This runs whether or not external storage is mounted, and tries the same relative path
        // under the filesystem root.
        File rf = new File("/", "Blockmods/Icon");
        if (rf.isDirectory() && FileUtils.deleteRecursively(rf)) {
            rf.mkdirs();
            Log.i("clearImageCache", "clear successful");
        }
    }

    /**
     * Walks two levels under the files directory: inside each first-level subfolder, any child
     * directory named exactly image or voice is deleted and recreated empty, and everything else
     * is left alone.
     */
    private static void clearUserMediaCache(Context context){
        File dataFile = context.getFilesDir();
        if (dataFile != null && dataFile.isDirectory()){
            File[] pfs = dataFile.listFiles();
            for (File pf : pfs) {
                // pf must be a dir
                if (pf.isDirectory()) {
                    File[] afs = pf.listFiles();
                    for (File f : afs) {
                        if (f.isDirectory()) {
                            // A folder named image that sits directly in the files directory is
                            // not matched, because only second-level entries are checked.
                            if ("image".equals(f.getName()) || "voice".equals(f.getName())) {
                                if (FileUtils.deleteRecursively(f)){
                                    f.mkdir();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * type: 0 all, 1 both map caches, 2 icons, 3 user media, 4 map cache v1, 5 map cache v2
     */
    public static boolean clearCache(Context context, int type) {
        try {
            // Example: type 1 runs clearMapCache and then clearMapCacheV2 and returns true, and
            // type 0 runs all four cleaners; a type outside 0 to 5 matches no case and reaches the
            // final return false.
            switch (type) {
                case 1:
                    CacheCleaner.clearMapCache();
                    CacheCleaner.clearMapCacheV2();
                    return true;
                case 3:
                    CacheCleaner.clearUserMediaCache(context);
                    return true;
                case 2:
                    CacheCleaner.clearIconCache();
                    return true;
                case 0:
                    CacheCleaner.clearIconCache();
                    CacheCleaner.clearMapCache();
                    CacheCleaner.clearMapCacheV2();
                    CacheCleaner.clearUserMediaCache(context);
                    return true;
                case 4:
                    CacheCleaner.clearMapCache();
                    return true;
                case 5:
                    CacheCleaner.clearMapCacheV2();
                    return true;
            }
        } catch (Exception e){
            // Any exception, including those clearIconCache declares, becomes false, and cleaners
            // that finished before the failure keep their effect.
            return false;
        }
        return false;
    }

    /**
     * Uses the same mounted-check, delete-then-recreate steps as the icon cleaner, on the first
     * map cache folder.
     */
    private static void clearMapCache(){
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File f = new File(Environment.getExternalStorageDirectory(), "LanlaLin/BlockMan/map");
            if (f.isDirectory() && FileUtils.deleteRecursively(f)) {
                f.mkdirs();
                Log.i("clearSdCardMapFileDisk", "clear successful");
            }
        }
        File rf = new File("/", "LanlaLin/BlockMan/map");
        if (rf.isDirectory() && FileUtils.deleteRecursively(rf)) {
            rf.mkdirs();
            Log.i("clearMapFileDisk", "clear successful");
        }
    }

    /**
     * Handles the second map cache folder with the same steps as clearMapCache.
     */
    private static void clearMapCacheV2(){
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File f = new File(Environment.getExternalStorageDirectory(), "SandBoxOL/BlockManv2/map");
            if (f.isDirectory() && FileUtils.deleteRecursively(f)) {
                f.mkdirs();
                Log.i("clearSdCardMapFileDisk", "clear successful");
            }
        }
        File rf = new File("/", "SandBoxOL/BlockManv2/map");
        if (rf.isDirectory() && FileUtils.deleteRecursively(rf)) {
            rf.mkdirs();
            Log.i("clearMapFileDisk", "clear successful");
        }
    }

}
