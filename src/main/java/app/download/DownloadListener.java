/*
 * Callbacks for archive extraction progress, completion, and errors with numeric codes.
 */
package app.download;

public interface DownloadListener {
    void onComplete();
    void onProgress(int progress, int max);
    void error(int code);
}
