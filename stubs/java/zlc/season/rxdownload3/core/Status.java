package zlc.season.rxdownload3.core;

/** Stand-in for rxdownload3's Status (the library is not served): bytes received of the total (0 = unknown). */
public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
