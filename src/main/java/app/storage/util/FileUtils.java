/*
 * Static file helpers for cache cleanup and resource setup: recursive delete, stream and file
 * copies, copying a folder tree out of the app's assets, reading a checksum list, and comparing a
 * file's MD5 digest. The methods share no state. extractAssets recurses through itself and hands
 * each file entry to extractAssetFile.
 */
package app.storage.util;

import android.content.Context;
import android.util.Log;

import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.MD5Util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {

    /**
     * Copies in 4 KB chunks until read returns -1 and returns the total number of bytes copied;
     * neither stream is closed here.
     */
    private static int copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Each line is split on '*': the piece after the first '*' becomes the key, and the piece
     * before it, with spaces removed, becomes the value. Example: the line "ab12 *Media/a.png"
     * maps Media/a.png to ab12. A line without '*' throws inside the loop, which ends the read and
     * returns the entries gathered so far.
     */
    public static Map<String, String> readChecksums(File video_repair_file) {
        Map<String, String> maps = new HashMap<String, String>();
        try {
            FileInputStream fin = null;
            fin = new FileInputStream(video_repair_file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
            String result = null;
            while ((result = reader.readLine()) != null) {
                String[] arr = result.split("\\*");
                maps.put(arr[1], arr[0].replace(" ", ""));
            }
            fin.close();
        } catch (Exception e) {
            Log.e("PrivilegeInfo", e.toString());
        }
        return maps;
    }

    /**
     * 复制assets中的目录到指定目录
     *
     * @param context   上下文对象
     * @param assetDir  assets中的目录
     * @param outputDir 输出路径
     */
    public static void extractAssets(final Context context, String assetDir, String outputDir) {
        String[] fileNames = null;
        try {
            fileNames = context.getResources().getAssets().list(assetDir);
        } catch (IOException e) {
            // A failure to list the folder returns silently, while any other failure is reported
            // as an event before returning.
            return;
        } catch (Exception e) {
            ReportDataAdapter.onEvent(context, "load.assets.res.failed");
            return;
        }
        File outFile = new File(outputDir);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }

        // Entries are sorted by name: a name containing .version is skipped, a name with no dot is
        // treated as a subfolder and recursed into, and anything else is copied as a file.
        for (String fileName : fileNames) {
            // skip version file
            if (fileName.contains(".version")) {
                continue;
            }
            if (!fileName.contains(".")) {
                // The child output path is built by plain concatenation, so outputDir must end
                // with a separator.
                extractAssets(context, assetDir + "/" + fileName, outputDir + fileName + "/");
            } else {
                extractAssetFile(context, assetDir, outputDir, fileName);
            }
        }
    }

    private static void extractAssetFile(Context context, String assetDir, String outputDir, String assetFile) {
        try {
            File outFile = new File(outputDir, assetFile);
            // An existing file is deleted first, and the stream opens with append false, so the
            // output always starts empty.
            if (outFile.exists()) {
                outFile.delete();
            }
            InputStream in = context.getAssets().open(assetDir + "/" + assetFile);
            FileOutputStream out = new FileOutputStream(outFile, false);
            byte[] buffer = new byte[10 * 1024]; //缓存数据
            int size = 0;
            while ((size = in.read(buffer)) > 0) {
                out.write(buffer, 0, size);
            }
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ReportDataAdapter.onEvent(context, "load.assets.res.failed");
            e.printStackTrace();
        }
    }

    /**
     * Replaces dest with the bytes of src; the finally blocks close the output before the input,
     * and close both even when the copy throws.
     */
    public static void copyFileStreams(File src, File dest) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(src));
        try {
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(dest));
            try {
                copyStream(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Deletes depth-first so that each directory is empty before its own delete. The first child
     * that fails stops the walk and returns false, leaving the remaining entries in place. A plain
     * file is simply deleted.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * The path is resDir and location joined with no separator, so resDir must end with one. A
     * missing or unreadable file gives false, and the digest must equal md5 exactly, including
     * letter case.
     */
    public static boolean verifyFileMd5(String md5, String resDir, String location) {
        String filePath = resDir + location;
        try {
            String fileMD5 = MD5Util.getFileMD5String(new FileInputStream(filePath));
            return fileMD5.equals(md5);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
