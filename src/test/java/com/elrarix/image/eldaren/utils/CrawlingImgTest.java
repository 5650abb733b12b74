/*
 * Runs CrawlingImg.start against files served by a StandInServer, capturing everything it prints
 * to System.out. The first test serves one set whose folder holds one image, then checks both the
 * printed progress line and the bytes saved under src/res. The second test stops the server before
 * crawling and expects only the error text. tearDown stops the server and clears src/res.
 */
package com.elrarix.image.eldaren.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrarix.image.eldaren.AppTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import standin.StandInServer;

/**
 * The crawler reads the page through the stand-in setting and saves its images under src/res/ of
 * the working folder.
 */
public class CrawlingImgTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A relative path, so it is resolved against the process's working directory and is shared by
     * both tests.
     */
    private final File res = new File("src/res");
    /**
     * Kept so crawl can restore standard output afterwards.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    /**
     * The finally block puts System.out back even if start throws. The return value is all the
     * text printed during the crawl.
     */
    private String crawl() {
        System.setOut(new PrintStream(printed, true));
        try {
            CrawlingImg.start();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
        // listFiles gives null when src/res does not exist, as in the unreachable-page test, which
        // never creates it.
        File[] files = res.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        res.delete();
    }

    @Test
    public void savesTheImagesThePageLinks() throws Exception {
        File data = tmp.newFolder();
        // One set whose dir "sea" holds a.png. The crawler saves it as 1.jpg, so the test checks
        // the number and not the original name.
        AppTestSupport.write(data, "wallpaper/sets.json", "[{\"id\": \"c1\", \"name\": \"sea\", \"dir\": \"sea\"}]");
        byte[] image = {1, 2, 3, 4};
        new File(data, "wallpaper/sea").mkdirs();
        Files.write(new File(data, "wallpaper/sea/a.png").toPath(), image);
        server = AppTestSupport.startServer(data);
        res.mkdirs();

        String printed = crawl();

        // The printed text doubles as the failure message, so a failing run shows what the crawler
        // printed.
        assertTrue(printed, printed.contains("1.jpg下载完成"));
        assertArrayEquals(image, Files.readAllBytes(new File(res, "1.jpg").toPath()));
    }

    @Test
    public void anUnreachablePagePrintsTheError() throws Exception {
        // The server is started and stopped at once, so the crawler's request cannot connect; trim
        // drops the line break println adds.
        server = AppTestSupport.startServer(tmp.newFolder());
        server.stop();
        assertEquals("发生错误", crawl().trim());
    }
}
