/*
 * Robolectric tests for the engine resource update screen, run against the AppDriver's local
 * server. Each test writes updateList_new.json into the engine cache with updateList, serving zip
 * packages that pack builds. It then launches the screen and runs the driver until a Messenger
 * signal or a text appears. The first test expects every package unpacked in list order and the
 * enter-game signal sent. The second expects a checksum mismatch, or a package the server cannot
 * serve, to stop the update with an error text and no signal.
 */
package com.lanlalin.indiegame.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class UploadEngineResForEngineV2Test {

    /**
     * Both paths come from EngineEnv.v2 and are read again for each test instance, since JUnit
     * builds a new instance per test.
     */
    private final File cache = new File(EngineEnv.v2().getCacheEngineResPath());
    private final File root = new File(EngineEnv.v2().getResRootPath());
    /**
     * Set only by the Messenger callback for the enter-game token; registering before launch keeps
     * a fast signal from being missed.
     */
    private boolean entered;

    @Test
    public void downloadsEachPackageUnzipsThemInOrderAndSendsTheSuccess() throws Exception {
        AppDriver app = new AppDriver();
        // Both packages are consistent; p2 follows p1 in the list and writes the same Media/a.txt,
        // so its content should win.
        updateList(app, "p1.zip", pack("A1", "A1"), "p2.zip", pack("A2", "A2"));
        Messenger.getDefault().register(this, "token.download.success.enter.game", () -> entered = true);
        app.launch(UploadEngineResForEngineV2.class, null);
        app.runUntil(() -> entered, 5000);
        assertTrue(app.top().isFinishing());
        // "A2" rather than "A1" shows the packages were unpacked in list order, with the second
        // overwriting the first.
        assertEquals("A2", read(new File(root, "Media/a.txt")));
        assertTrue(new File(root, "Media/engineVersion.json").exists());
        // On success the new list is expected to become the current one, byte for byte.
        assertEquals(read(new File(cache, "updateList_new.json")), read(new File(cache, "updateList.json")));
        // The server logs raw request lines; only the prefix is matched because the download
        // appends a timestamp query.
        assertTrue(app.server.log.stream().anyMatch(line -> line.startsWith("GET /files/p1.zip?timestamp=")));
    }

    @Test
    public void aFileNotMatchingItsChecksumOrAFailedDownloadStopsTheUpdate() throws Exception {
        AppDriver app = new AppDriver();
        Messenger.getDefault().register(this, "token.download.success.enter.game", () -> entered = true);
        // The checksum is taken from "A1" but the file holds "A-other", so the package's own check
        // must fail.
        updateList(app, "p1.zip", pack("A1", "A-other"));
        app.launch(UploadEngineResForEngineV2.class, null);
        app.runUntil(() -> app.texts().contains("Unpacking failed"), 5000);
        // The failed screen is closed, and 100 ms is run, before the second launch, so the two
        // runs do not overlap.
        app.top().finish();
        app.run(100);
        // A null package gets a URL under /files/ that the server has no file for, so the download
        // itself fails.
        updateList(app, "p3.zip", null);
        app.launch(UploadEngineResForEngineV2.class, null);
        app.runUntil(() -> app.texts().contains("Updating the engine failed"), 5000);
        // Neither failure may send the enter-game signal.
        assertFalse(entered);
    }

    /** Writes updateList_new.json naming these packages, each served by the server (null: not found). */
    private void updateList(AppDriver app, Object... packages) throws Exception {
        // Arguments come in pairs, name then zip bytes, so an odd count throws
        // ArrayIndexOutOfBoundsException. For example, ("p1.zip", 200 bytes) yields
        // [{"url":"<served url>","files":2,"md5":"-","name":"p1.zip","size":200}].
        StringBuilder list = new StringBuilder("[");
        for (int i = 0; i < packages.length; i += 2) {
            byte[] zip = (byte[]) packages[i + 1];
            // A present package is registered with the server, which returns its URL. A null one
            // gets a URL under /files/ with nothing registered behind it.
            String url = zip == null ? app.server.url() + "/files/" + packages[i] : app.server.file((String) packages[i], zip);
            // A comma goes before every entry but the first. "files" is 2 to match the two entries
            // pack writes, and a missing package reports size 1.
            list.append(i == 0 ? "" : ",").append("{\"url\":\"").append(url).append("\",\"files\":2,\"md5\":\"-\",\"name\":\"")
                    .append(packages[i]).append("\",\"size\":").append(zip == null ? 1 : zip.length).append('}');
        }
        // Overwrites any list left by an earlier write in the same test.
        Files.write(new File(cache, "updateList_new.json").toPath(), list.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A package with Media/a.txt and its checksum in Media/checksums.md5, taken from listed. */
    private static byte[] pack(String listed, String content) throws Exception {
        // The checksum comes from listed, not from content, so passing two different strings
        // builds a package that fails its own check.
        String md5 = MD5Util.getFileMD5String(new ByteArrayInputStream(listed.getBytes(StandardCharsets.UTF_8)));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("Media/checksums.md5"));
            // Written in the md5sum line form "<hash> *<path>", where the asterisk marks binary
            // mode.
            out.write((md5 + " *Media/a.txt\n").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("Media/a.txt"));
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
