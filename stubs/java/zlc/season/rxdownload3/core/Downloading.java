package zlc.season.rxdownload3.core;

/** Stand-in for rxdownload3's Downloading status (the library is not served): the download is running. */
public class Downloading extends Status {

    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
