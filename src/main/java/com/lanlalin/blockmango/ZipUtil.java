/*
 * Zips a directory tree into one archive and unpacks an archive into a directory, with both paths
 * fixed by the constructor. zip opens the output stream and passes the root folder to the
 * recursive compress method. compress writes one entry per file, plus one for each empty folder.
 * unzip walks the entries in order and sends every name through resolveEntry, which keeps all
 * output inside the target directory.
 */
package com.lanlalin.blockmango;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    private static String TAG = "ZipUtil";
    private String zipFileName;// 压缩文件名称
    private String pathName;// 要压缩或解压到的文件夹目录
    public ZipUtil(String zipFileName, String pathName) {
        this.zipFileName = zipFileName;
        this.pathName = pathName;
    }
    public void compress(ZipOutputStream out, File f, String base)
            throws Exception {
        // 压缩方法
        if (f.isDirectory()) {
            File[] fl = f.listFiles();// f.listFiles()返回此抽象路径名表示的文件或目录的File对象数组
            // An empty folder would otherwise leave no entry at all, so it gets a name ending in
            // the separator, which ZipEntry reports as a directory.
            if (fl.length == 0) {
                System.out.println(base + File.separator);// 压缩空文件夹
                out.putNextEntry(new ZipEntry(base + File.separator));
            }
            // zip文件夹中的所有文件
            for (int i = 0; i < fl.length; i++) {
                // Each child's name is appended to base; starting from an empty base with "/" as
                // the separator, root/img/b.png becomes the entry "/img/b.png".
                compress(out, fl[i], base + File.separator + fl[i].getName());
            }
        } else {
            // 压缩文件
            out.putNextEntry(new ZipEntry(base));
            FileInputStream in = new FileInputStream(f);
            BufferedInputStream bi = new BufferedInputStream(in);
            int b;
            System.out.println(base);
            byte[] bt = new byte[1024];
            // Copies the file in chunks of up to 1024 bytes until read returns -1.
            while ((b = bi.read(bt, 0, 1024)) != -1) {
                out.write(bt, 0, b);
            }
            bi.close();
            in.close();
        }
    }
    /**
     * 解压文件
     *
     * @throws Exception
     */
    public void unzip() throws Exception {
        ZipInputStream inputStream = new ZipInputStream(
                new FileInputStream(zipFileName));
        ZipEntry entry;
        while ((entry = inputStream.getNextEntry()) != null) {
            // 获取压缩目录下的文件
            String fileName = entry.getName();
            if (entry.isDirectory()) {
                // 处理空目录问题
                String dirName = fileName.substring(0, fileName.length() - 1);
                File file = resolveEntry(dirName);
                file.mkdirs();
                continue;
            }
            byte buffer[] = new byte[1024];
            int len;
            Log.e(TAG,pathName + File.separator+fileName);
            File file = resolveEntry(fileName);
            if (!file.exists()){
                Log.e(TAG,"Create the file:"+pathName + File.separator+fileName);
                // A file's entry can arrive before any entry for its folder, so parent folders are
                // created here when needed.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // On a ZipInputStream, read returns -1 at the end of the current entry rather than the
            // whole archive, so this loop copies exactly one file.
            while((len = inputStream.read(buffer)) != -1){
                fos.write(buffer,0,len);
                fos.flush();
            }
            fos.close();
        }
        inputStream.close();
    }

    private File resolveEntry(String entryName) throws IOException {
        String basePath = new File(pathName + File.separator).getCanonicalPath();
        File file = new File(pathName + File.separator + entryName);
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // Example: with base /data/out, entry "../x" resolves to /data/x, fails the prefix test
        // and throws; adding the separator to the prefix stops /data/outside from passing as
        // inside /data/out.
        if (!filePath.equals(basePath) && !filePath.startsWith(prefix)) {
            throw new IOException("Zip entry outside target directory: " + entryName);
        }
        return file;
    }

    /**
     * 压缩文件
     *
     * @throws Exception
     */
    public void zip() throws Exception {
        System.out.println("开始压缩...");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
                zipFileName));
        File f = new File(pathName);
        // The empty base makes every entry name start with the separator, as traced in compress.
        compress(out, f, "");
        out.close();
        System.out.println("压缩完成！");
    }
}
