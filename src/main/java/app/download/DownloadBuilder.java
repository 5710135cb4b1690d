/*
 * Configures and starts an UnzipTask, which extracts an already downloaded archive on its own
 * thread. The constructor sets the full-path mode. start picks the UnzipTask constructor by
 * simpleMode and passes stepCount on as the progress maximum.
 */
package app.download;

import android.content.Context;

public class DownloadBuilder {
    private Context context;
    private String fileName;
    private boolean simpleMode = false;
    /**
     * Passed to UnzipTask as the max argument of onProgress; it stays 1 unless setStepCount is
     * called before start.
     */
    private int stepCount = 1;
    private String downloadPath = "";
    private String targetDir = "";
    private String subDir = "";
    private DownloadListener listener;

    public DownloadBuilder(Context context, String downloadPath, String targetDir, String fileName, DownloadListener listener){
        this.context = context;
        this.fileName = fileName;
        this.downloadPath = downloadPath;
        this.targetDir = targetDir;
        this.listener = listener;
        this.simpleMode = false;
    }

    public DownloadBuilder setStepCount(int stepCount) {
        this.stepCount = stepCount;
        return this;
    }

    public void start(){
        UnzipTask task;
        if (simpleMode){
            task = new UnzipTask(context,fileName, subDir,listener);
        }else {
            task = new UnzipTask(context, downloadPath, targetDir, fileName, listener);
        }
        task.setStepCount(stepCount);
        task.start();

    }
}
