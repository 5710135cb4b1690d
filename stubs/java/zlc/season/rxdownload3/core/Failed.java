package zlc.season.rxdownload3.core;

/** Stand-in for rxdownload3's Failed status (the library is not served): the download failed. */
public class Failed extends Status {

    public Failed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
