package zlc.season.rxdownload3.core;

/**
 * Stand-in for rxdownload3's Mission (the library is not served): one file to fetch from url into
 * savePath/saveName. The stand-in always fetches the whole file and replaces any old copy.
 */
public class Mission {
    public final String url;
    public final String saveName;
    public final String savePath;

    public Mission(String url, String saveName, String savePath, boolean rangeFlag, boolean overwrite) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }
}
