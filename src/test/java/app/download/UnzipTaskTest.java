/*
 * Runs DownloadBuilder's unzip on archives written on the fly into the app's data directory,
 * reading each outcome from the listener through a queue. The unzip helper writes name/content
 * pairs as zip entries, then starts a two-step extraction into app_resources/Media. Each test then
 * waits up to five seconds for "complete" or "error N". The cases are a normal archive, an entry
 * named with "../", a checksums.md5 entry that disagrees with a file, and an archive that was
 * never written.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UnzipTaskTest {

    private final File data = RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
    /**
     * The listener's callbacks add here and the tests poll with a timeout, so a task that never
     * reports fails the test after five seconds instead of hanging; add throws once ten outcomes
     * pile up.
     */
    private final BlockingQueue<String> outcome = new ArrayBlockingQueue<>(10);

    @Test
    public void extractsEveryEntryAndCompletes() throws Exception {
        String target = unzip("ok.zip", "a.txt", "A", "dir/b.txt", "B");
        assertEquals("complete", outcome.poll(5, TimeUnit.SECONDS));
        // Checks a nested entry, so the "dir" folder must be created during extraction.
        assertEquals("B", read(new File(target, "dir/b.txt")));
    }

    @Test
    public void refusesAnEntryOutsideTheTarget() throws Exception {
        // Resolved against Media, "../evil.txt" would land in app_resources, which is why that
        // folder is checked afterwards.
        unzip("slip.zip", "../evil.txt", "X");
        assertEquals("error 3", outcome.poll(5, TimeUnit.SECONDS));
        assertFalse(new File(data, "app_resources/evil.txt").exists());
    }

    @Test
    public void stopsOnAChecksumMismatch() throws Exception {
        // the archive's own checksums.md5, unpacked first, lists another MD5 for a.txt
        unzip("md5.zip", "checksums.md5", "0cc175b9c0f1b6a831c399e269772661 *a.txt\n", "a.txt", "not a");
        assertEquals("error 4", outcome.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void reportsAMissingArchive() throws Exception {
        // none.zip is never created in the data directory, so the builder must report error 1.
        new DownloadBuilder(RuntimeEnvironment.getApplication(), data.getPath(), data.getPath() + "/x", "none.zip", listener()).start();
        assertEquals("error 1", outcome.poll(5, TimeUnit.SECONDS));
    }

    private String unzip(String name, String... entries) throws Exception {
        File zip = new File(data, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Arguments come in pairs, name at i and content at i + 1; an odd count throws
            // ArrayIndexOutOfBoundsException on the last name.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        String target = data.getPath() + "/app_resources/Media";
        new DownloadBuilder(RuntimeEnvironment.getApplication(), data.getPath(), target, name, listener()).setStepCount(2).start();
        return target;
    }

    private DownloadListener listener() {
        return new DownloadListener() {
            public void onComplete() { outcome.add("complete"); }
            // Every progress report must stay within its max.
            public void onProgress(int progress, int max) { assertTrue(progress <= max); }
            public void error(int code) { outcome.add("error " + code); }
        };
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
