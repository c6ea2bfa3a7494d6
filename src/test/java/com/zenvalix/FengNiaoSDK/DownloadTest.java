/*
 * Tests downloadNet against a local HttpServer that answers every path with the same 3000-byte
 * body. The download must encode the URL path, write the body to the target file byte for byte and
 * report progress to Unity as "javaProgressChanged". Failures must throw to the caller rather than
 * be reported some other way. A server is created before each test and stopped after it.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String askedPath;
    /**
     * Filled with i cast to a byte, so the values run 0 to 255 and wrap; a dropped or reordered
     * chunk changes the file.
     */
    private final byte[] body = new byte[3000];

    @Before
    public void setUp() throws Exception {
        Game.reset();
        Game.start();
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The raw path is kept so that the test can see how the space in the URL was encoded.
            askedPath = exchange.getRequestURI().getRawPath();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        File target = new File(folder.getRoot(), "patch.bin");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/res/new patch.bin";
        UnityPlayerCallFunc.downloadNet(url, target.getPath());
        assertEquals("/res/new%20patch.bin", askedPath);
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        List<String> progress = Game.sent("javaProgressChanged");
        // The last progress message starts and ends with the full size, 3000, and has 100.0 as its
        // third field.
        assertEquals("3000#952#100.0#3000", progress.get(progress.size() - 1));
    }

    @Test
    public void failuresThrowToTheCaller() {
        // "nowhere" has no scheme, and a target inside a missing folder cannot be opened; both
        // exceptions reach assertThrows, so downloadNet throws synchronously in the calling
        // thread.
        assertThrows(MalformedURLException.class,
                () -> UnityPlayerCallFunc.downloadNet("nowhere", folder.getRoot() + "/x"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        assertThrows(FileNotFoundException.class,
                () -> UnityPlayerCallFunc.downloadNet(base + "/patch.bin", folder.getRoot() + "/missing/x"));
    }
}
