/*
 * Extracts a zip archive from a download directory into a target directory on its own thread. run
 * calls unpack, which checks that the archive exists and creates the target; unzip then streams
 * each entry to disk. Each file is checked against an MD5 list, if a checksums.md5 entry has
 * appeared earlier in the archive. Progress, completion or an error code goes to the listener,
 * through runOnUiThread when the context is an Activity and otherwise on this worker thread. Error
 * codes: 1 for a missing or empty archive, 2 for out of memory, 3 for an I/O failure, 4 for a
 * checksum mismatch.
 */
package app.download;

import android.app.Activity;
import android.content.Context;

import app.storage.util.FileUtils;

import com.lanlalin.common.utils.CommonHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipTask extends Thread {
    private Context context;
    private String downloadPath;
    private String targetPath;
    private String fileName;
    private DownloadListener listener;
    /**
     * Number of files written so far, with directories not counted; it is sent as the progress
     * value against stepCount.
     */
    private int extractedCount = 0 ;
    private int stepCount = 1;
    UnzipTask(Context context, String downloadPath, String targetPath, String fileName, DownloadListener listener){
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
        this.downloadPath = downloadPath;
        this.targetPath = targetPath;
    }

    /**
     * Second mode: the archive is read from the app's APK/so download path, and destPath is placed
     * beside the files directory. For example, a files dir of /data/x/files and destPath "res"
     * give /data/x/res.
     */
    UnzipTask(Context context, String fileName, String destPath, DownloadListener listener){
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
        this.downloadPath = CommonHelper.getApkOrSoDownloadPath(context);
        this.targetPath = context.getFilesDir().getAbsolutePath().replace("/files","") + "/" + destPath;
    }

    private void unzip(File zipFile,String folderPath) throws IOException{
        ensureDirectory(folderPath);

        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFile));
        // Set once any entry is read, so an archive with no entries ends in error 1 rather than
        // onComplete.
        boolean hasComplete = false;
        // Stays null until the checksums.md5 entry has been extracted, so entries placed before it
        // in the archive are written without verification.
        Map<String,String> md5Map = null;
        for (ZipEntry zipEntry; (zipEntry = inZip.getNextEntry()) != null;){
            hasComplete = true;
            String szName = zipEntry.getName();
            if(zipEntry.isDirectory()){
                // Directory entry names end in a slash, which is dropped before resolving; for
                // example, "maps/" becomes "maps".
                szName = szName.substring(0,szName.length() - 1);
                // resolveEntry throws IOException for names that escape folderPath; unpack reports
                // that as error 3.
                File folder = resolveEntry(folderPath, szName);
                if (!folder.exists()){
                    folder.mkdirs();
                }
            }else {
                File file = resolveEntry(folderPath, szName);
                if (file.exists()){
                    // An existing file at the entry path is replaced, not appended to.
                    file.delete();
                }

                // Parent directories are created here because a file entry can come before its
                // directory entry, or the archive may have no directory entry at all.
                ensureDirectory(file.getParent());
                file.createNewFile();
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[2048];
                // 读取(字节)字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
                extractedCount = extractedCount + 1;
                if (szName.endsWith("checksums.md5")){
                    md5Map = FileUtils.readChecksums(file);
                }
                // The checksum file itself and any name containing "appres" are not verified; the
                // expected hash is looked up by the full entry name.
                if (md5Map != null && md5Map.size() != 0 && !szName.endsWith("checksums.md5") && !szName.contains("appres")){
                    if (!FileUtils.verifyFileMd5(md5Map.get(szName),folderPath + "/",szName)){
                        if (context instanceof Activity){
                            ((Activity) context).runOnUiThread(() -> listener.error(4));
                        }else {
                            listener.error(4);
                        }
                        // Extraction stops at the first mismatch: files already written stay in
                        // place and no onComplete follows.
                        return;
                    }
                }
                // One progress callback fires per extracted file, after that file has passed any
                // checksum check.
                if (context instanceof Activity){
                    ((Activity) context).runOnUiThread(() -> {
                        listener.onProgress(extractedCount,stepCount);
                    });
                }else {
                    listener.onProgress(extractedCount,stepCount);
                }
            }
        }
        // hasComplete only means at least one entry was read; per-file failures have already
        // returned before this point.
        if (context instanceof Activity){
            if (hasComplete){
                ((Activity) context).runOnUiThread(() -> listener.onComplete());
            }else {
                ((Activity) context).runOnUiThread(() -> listener.error(1));
            }
        }else {
            if (hasComplete){
                listener.onComplete();
            }else {
                listener.error(1);
            }
        }
        inZip.close();
    }

    /**
     * Compares canonical paths, so ".." segments are resolved before the check. For example, base
     * /t with name "../x" resolves to /x, which is neither /t nor under "/t/", so the method
     * throws.
     */
    private static File resolveEntry(String folderPath, String name) throws IOException {
        String basePath = new File(folderPath).getCanonicalPath();
        File file = new File(folderPath + File.separator + name);
        String entryPath = file.getCanonicalPath();
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry outside target directory: " + name);
        }
        return file;
    }

    /**
     * If mkdirs fails here, the failure shows up later as an IOException when a file in that
     * directory is created.
     */
    private static void ensureDirectory(String path){
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()){
            return;
        }else {
            dir.mkdirs();
        }
    }

    public UnzipTask setStepCount(int stepCount) {
        this.stepCount = stepCount;
        return this;
    }

    /**
     * Errors raised here (1 for a missing archive, 2 or 3 from the catch blocks) go to the
     * listener directly on the worker thread, without runOnUiThread.
     */
    private void unpack(String fileName){
        try {
            File zip = new File(downloadPath + "/" + fileName);
            if (!zip.exists()){
                listener.error(1);
                return;
            }
            File targetDirectory = new File(targetPath);
            if (!targetDirectory.exists()){
                targetDirectory.mkdirs();
            }else {
                targetDirectory.listFiles();
            }
            unzip(zip,targetDirectory.getAbsolutePath());
        }catch (OutOfMemoryError ex){
            // An OutOfMemoryError during extraction is reported as error 2 instead of ending the
            // thread.
            listener.error(2);
        }catch (IOException ex){
            listener.error(3);
        }
    }

    /**
     * The thread body; calling start, as DownloadBuilder does, runs the extraction on a new
     * thread.
     */
    @Override
    public void run() {
        unpack(fileName);
    }
}
