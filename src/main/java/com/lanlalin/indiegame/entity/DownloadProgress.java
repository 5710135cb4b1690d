package com.lanlalin.indiegame.entity;

/**
 * Bytes downloaded so far out of the total. The total is -1 or 0 when the server sends no length.
 */
public class DownloadProgress {
    private long totalSize;
    private long currentSize;

    public DownloadProgress(long totalSize, long currentSize) {
        this.totalSize = totalSize;
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * Percent done, 0 while the total is unknown.
     */
    public int getProgress() {
        return totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }
}
