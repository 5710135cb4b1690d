/*
 * Clears and measures cached files in three groups: image files and map files, each kept in one
 * folder on external storage (only when it is mounted) and in a folder with the same relative path
 * under the filesystem root, plus folders named "image" or "voice" one level below the app's
 * internal files directory. clearCache and getCacheSize take the same type constant and visit the
 * same locations, so a size shown for a type is what clearing that type targets. Clearing deletes
 * a folder tree through FileUtils.deleteRecursive and then recreates the folder empty. Sizes come
 * from FileUtils.getDirSize, summed per group.
 */
package com.lanlalin.indiegame.helper;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CacheCleaner {

    /**
     * Type codes shared by clearCache and getCacheSize. CLEAR_ALL covers the other three groups
     * together; any other value clears nothing and measures 0.
     */
    public static final int CLEAR_ALL = 0;
    public static final int CLEAR_MAP = 1;
    public static final int CLEAR_IMAGE = 2;
    public static final int CLEAR_MEDIA = 3;

    /**
     * Handles the external copy first, and only when external storage reports mounted, then the
     * root-relative copy in every case. A folder is recreated empty only when its whole tree was
     * deleted, so a partial failure leaves the remaining files in place and logs nothing.
     */
    public static void clearImageCaches() throws Exception {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //clear image cache in sdCard
            File file = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon");
            if (file.isDirectory()) {
                boolean delete = FileUtils.deleteRecursive(file);
                if (delete) {
                    file.mkdirs();
                    Log.i("clearSdCardImageCache", "clear successful");
                }
            }
        }

        //clear image cache under the root directory
        File file = new File("/", "Blockmods/Icon");
        if (file.isDirectory()) {
            boolean delete = FileUtils.deleteRecursive(file);
            if (delete) {
                file.mkdirs();
                Log.i("clearImageCache", "clear successful");
            }
        }

    }

    /**
     * Walks two levels. For each subfolder of the files directory, any child folder named exactly
     * "image" or "voice" is deleted recursively; plain files at either level are skipped.
     */
    private static void clearInternalMediaDirs(Context context) {
        File file = context.getFilesDir();
        if (file != null && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    File[] mediaDirs = f.listFiles();
                    for (File mediaDir : mediaDirs) {
                        if (mediaDir.isDirectory()
                                && ("image".equals(mediaDir.getName())
                                || "voice".equals(mediaDir.getName()))) {
                            boolean delete = FileUtils.deleteRecursive(mediaDir);
                            if (delete) {
                                f.mkdir();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true once the chosen clears ran without throwing, and false for an unknown type or
     * when any step throws. In CLEAR_ALL a throw stops the later steps, so a failure while
     * clearing images leaves maps and media untouched.
     */
    public static boolean clearCache(Context context, int type) {
        try {
            switch (type) {
                case CLEAR_ALL:
                    clearImageCaches();
                    clearMapCaches();
                    clearInternalMediaDirs(context);
                    return true;
                case CLEAR_MAP:
                    clearMapCaches();
                    return true;
                case CLEAR_IMAGE:
                    clearImageCaches();
                    return true;
                case CLEAR_MEDIA:
                    clearInternalMediaDirs(context);
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Measures the same "image" and "voice" folders that clearInternalMediaDirs deletes, so the
     * CLEAR_MEDIA size matches what that clear removes.
     */
    private static long getInternalCacheSize(Context context) {
        long size = 0L;
        File file = context.getFilesDir();
        if (file != null && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    File[] mediaDirs = f.listFiles();
                    for (File mediaDir : mediaDirs) {
                        if (mediaDir.isDirectory()
                                && ("image".equals(mediaDir.getName())
                                || "voice".equals(mediaDir.getName()))) {
                            size += FileUtils.getDirSize(mediaDir);
                        }
                    }
                }
            }
        }
        return size;
    }

    /**
     * Each bucket starts at 0, only the buckets of the chosen type are filled, and then all five
     * are added. For example, CLEAR_MAP with external storage mounted sums only the external map
     * folder and the root map folder.
     */
    public static long getCacheSize(Context context, int type) {
        long result = 0L;
        long sdCardImageCacheFileSize = 0L;
        long sdCardMapCacheFileSize = 0L;
        long imageCacheFileSize = 0L;
        long mapCacheFileSize = 0L;
        long internalMediaCacheSize = 0L;
        File sdCardImageFile = null;
        File sdCardMapFile = null;
        // The external File objects stay null when storage is not mounted, and the null checks
        // below turn those buckets into 0 instead of measuring them.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            sdCardImageFile = new File(Environment.getExternalStorageDirectory(), "Blockmods/Icon");
            sdCardMapFile = new File(Environment.getExternalStorageDirectory(), "lanlaLin/BlockMan/map");
        }

        File imageFile = new File("/", "Blockmods/Icon");
        File mapFile = new File("/", "lanlaLin/BlockMan/map");
        switch (type) {
            case CLEAR_ALL:
                sdCardImageCacheFileSize = sdCardImageFile != null ? FileUtils.getDirSize(sdCardImageFile) : 0;
                sdCardMapCacheFileSize = sdCardMapFile != null ? FileUtils.getDirSize(sdCardMapFile) : 0;
                imageCacheFileSize = FileUtils.getDirSize(imageFile);
                mapCacheFileSize = FileUtils.getDirSize(mapFile);
                internalMediaCacheSize = getInternalCacheSize(context);
                break;
            case CLEAR_MAP:
                sdCardMapCacheFileSize = sdCardImageFile != null ? FileUtils.getDirSize(sdCardMapFile) : 0;
                mapCacheFileSize = FileUtils.getDirSize(mapFile);
                break;
            case CLEAR_IMAGE:
                sdCardImageCacheFileSize = sdCardMapFile != null ? FileUtils.getDirSize(sdCardImageFile) : 0;
                imageCacheFileSize = FileUtils.getDirSize(imageFile);
                break;
            case CLEAR_MEDIA:
                internalMediaCacheSize = getInternalCacheSize(context);
                break;
            default:
                break;
        }
        result = sdCardImageCacheFileSize + sdCardMapCacheFileSize + imageCacheFileSize + mapCacheFileSize + internalMediaCacheSize;
        return result;
    }

    /**
     * Same order and rules as clearImageCaches, applied to the map folder: the external copy only
     * when mounted, then the root copy, each recreated empty only after a complete delete.
     */
    private static void clearMapCaches() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //clear map cache in sdCard
            File file = new File(Environment.getExternalStorageDirectory(), "lanlaLin/BlockMan/map");
            if (file.isDirectory()) {
                boolean delete = FileUtils.deleteRecursive(file);
                if (delete) {
                    file.mkdirs();
                    Log.i("clearSdCardMapFileDisk", "clear successful");
                }
            }
        }

        File file = new File("/", "lanlaLin/BlockMan/map");
        if (file.isDirectory()) {
            boolean delete = FileUtils.deleteRecursive(file);
            if (delete) {
                file.mkdirs();
                Log.i("clearMapFileDisk", "clear successful");
            }
        }
    }

    /**
     * Same value as getCacheSize, autoboxed to Long for callers that need an object.
     */
    public static Long getBoxedCacheSize(Context context, int type) {
        return getCacheSize(context, type);
    }

}
