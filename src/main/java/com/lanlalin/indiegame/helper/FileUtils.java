/*
 * Recursive file-system helpers used by the cache code: one deletes a tree bottom-up and reports
 * success, and the other adds up file lengths under a folder.
 */
package com.lanlalin.indiegame.helper;

import java.io.File;

public class FileUtils {
    /**
     * delete recursive
     *
     * @param fileOrDirectory File
     * @return boolean
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        // Children are deleted first because a directory can only be removed once it is empty. The
        // first failing child stops the walk and returns false, leaving the remaining entries in
        // place.
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * get directory size
     *
     * @param dir File
     * @return long
     */
    public static long getDirSize(File dir) {
        long size = 0;
        try {
            // A missing or unreadable folder makes listFiles return null. The resulting exception
            // is caught, and the partial sum is returned, which is 0 in that case.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getDirSize(files[i]);
                } else {
                    // Only file lengths are counted; directory entries add nothing, so a tree of
                    // empty folders measures 0.
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
