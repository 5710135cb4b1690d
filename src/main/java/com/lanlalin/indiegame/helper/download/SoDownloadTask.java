package com.lanlalin.indiegame.helper.download;

import com.lanlalin.common.utils.MD5Util;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the engine so package like an APK and accepts it only when its MD5 matches.
 */
public class SoDownloadTask extends ApkDownloadTask {
    private final String md5;

    public SoDownloadTask(DownloadListener listener, String md5) {
        super(listener);
        this.md5 = md5;
    }

    @Override
    protected boolean verify(File file) throws IOException {
        return MD5Util.getFileMD5String(file).equalsIgnoreCase(md5);
    }
}
