package zlc.season.rxdownload3.core;

/** Stand-in for rxdownload3's Succeed status (the library is not served): the file is complete. */
public class Succeed extends Status {

    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
