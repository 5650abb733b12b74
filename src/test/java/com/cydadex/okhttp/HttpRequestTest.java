/*
 * Runs HttpRequest and DownloadManage under Robolectric against a StandInServer that serves files
 * from a temporary data folder. Its base URL is published through the HttpConfigs.STAND_IN_SERVER
 * system property. setUp writes the data files and starts the server on a free port. It then sets
 * the property before initialising HttpLib and adding an Authorization header value. Both the
 * request callback and the download listener append strings to one shared events list. await runs
 * the main looper until that list holds an expected count. tearDown stops the server and clears
 * the property, so each test begins with no server and no property.
 */
package com.cydadex.okhttp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cydadex.library.account.UserInfo;
import com.cydadex.library.account.UserManage;
import com.cydadex.library.download.DownloadManage;
import com.cydadex.okhttp.configs.HttpConfigs;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpLib;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {

    /**
     * The first test's assertions show that this URL is answered from the rings.json written in
     * setUp, with the entry's file field turned into a full media URL.
     */
    private static final String RINGS = "http://api.ring.kugou.com/ring/v3/next_page?ctId=284&pageIndex=0&pageSize=15";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    /**
     * Ordered log written by both callbacks; tests read it by position, so they rely on a result
     * or error arriving before complete, and on each earlier test part's entries staying in place.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records a result as "response " plus its text, any error as "error", and the end of a call
     * as "complete".
     */
    private final RequestCallBack<HttpString> callBack = new RequestCallBack<HttpString>() {
        @Override
        public void onResponse(HttpString result) {
            events.add("response " + result.getStr());
        }

        @Override
        public void onError(Request request, HttpException e) {
            events.add("error");
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    };

    /**
     * Records success with the saved path and failure as "failed"; progress is ignored so it never
     * changes the count that await waits for.
     */
    private final DownloadManage.OnDownloadListener listener = new DownloadManage.OnDownloadListener() {
        @Override
        public void onDownloadSuccess(String path) {
            events.add("success " + path);
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed() {
            events.add("failed");
        }
    };

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // One ring entry whose file name points at media/a.mp3, written just below with known
        // bytes that the download test compares.
        Files.write(new File(data, "rings.json").toPath(), ("[{\"ctid\": \"284\", \"ringName\": \"A\", \"singerName\": \"S\","
                + " \"duration\": \"3\", \"playtimes\": \"7\", \"file\": \"a.mp3\"}]").getBytes(StandardCharsets.UTF_8));
        new File(data, "media").mkdir();
        Files.write(new File(data, "media/a.mp3").toPath(), "ID3 test".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, so the real address is only known from
        // getBaseUrl afterwards.
        server = StandInServer.start(data, 0);
        System.setProperty(HttpConfigs.STAND_IN_SERVER, server.getBaseUrl());
        HttpLib.init(RuntimeEnvironment.getApplication(), tmp.newFolder("cache").getPath());
        HttpLib.addHttpHeaderValues("Authorization", "test");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HttpConfigs.STAND_IN_SERVER);
    }

    @Test
    public void getReachesTheStandInThenCompletes() throws Exception {
        HttpRequest.getInstance().getRequest(RINGS, null, callBack);
        await(2);
        // The escaped quotes show that the ring data arrives as a JSON string nested inside the
        // response text, with "a.mp3" expanded to a media URL.
        assertTrue(events.get(0), events.get(0).startsWith("response ")
                && events.get(0).contains("\\\"ringName\\\":\\\"A\\\"") && events.get(0).contains("https://media.example/a.mp3"));
        assertEquals("complete", events.get(1));
    }

    @Test
    public void failedRequestGivesErrorThenComplete() throws Exception {
        // With the server stopped, the connection fails, so the callback must report an error
        // followed by complete.
        server.stop();
        HttpRequest.getInstance().getRequest(RINGS, null, callBack);
        await(2);
        assertEquals("error", events.get(0));
        assertEquals("complete", events.get(1));

        // The answer's body breaks off after its first bytes.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept gives up after 10 seconds instead of blocking the test forever if the request
            // never connects.
            cut.setSoTimeout(10000);
            // Points requests at this raw socket instead of the StandInServer.
            System.setProperty(HttpConfigs.STAND_IN_SERVER, "http://127.0.0.1:" + cut.getLocalPort());
            HttpRequest.getInstance().getRequest(RINGS, null, callBack);
            try (Socket socket = cut.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                // Reads the request headers up to the blank line that ends them before answering.
                while (!in.readLine().isEmpty()) {
                }
                // Declares 100 body bytes but sends only two; closing the socket then ends the
                // body early, which must surface as an error.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n[{".getBytes(StandardCharsets.UTF_8));
            }
            // Four events in all: the two from the stopped-server call plus the error and complete
            // of this call.
            await(4);
        }
        assertEquals("error", events.get(2));
        assertEquals("complete", events.get(3));
    }

    @Test
    @Config(application = WallpaperApplication.class)
    public void loggedInUserAuthorizesTheRequests() throws Exception {
        // An empty JSON array at data/wallpaper/sets.json; the assertion below expects the answer
        // to carry "photos":[], so this file backs the response.
        File sets = new File(tmp.getRoot(), "data/wallpaper/sets.json");
        sets.getParentFile().mkdirs();
        Files.write(sets.toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        // Drops the Authorization value from setUp, so any authorization on this call must come
        // from the logged-in user set next.
        HttpLib.clearHttpHeader();
        UserManage.getInstance().setUserInfo(new Gson().fromJson("{\"authUserGuid\": \"g1\"}", UserInfo.class));
        HttpRequest.getInstance().getRequest("https://api.pexels.com/v1/curated", null, callBack);
        await(2);
        assertTrue(events.get(0), events.get(0).contains("\"photos\":[]"));
    }

    @Test
    public void downloadWritesTheFileOrFailsOn404() throws Exception {
        File saved = new File(tmp.getRoot(), "out/rings/a.mp3");
        DownloadManage.getInstance().download("https://media.example/a.mp3", saved.getPath(), listener);
        // Only one event is expected, because a download reports success or failure but nothing
        // like complete.
        await(1);
        assertEquals("success " + saved.getPath(), events.get(0));
        assertEquals("ID3 test", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        File missing = new File(tmp.getRoot(), "out/none.mp3");
        // none.mp3 was never written to the media folder, so the download must fail and leave no
        // file at the target path.
        DownloadManage.getInstance().download("https://media.example/none.mp3", missing.getPath(), listener);
        await(2);
        assertEquals("failed", events.get(1));
        assertFalse(missing.exists());
    }

    /** Waits for the OkHttp thread, running the main looper until count callbacks have arrived. */
    private void await(int count) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds, idling the main looper each time so callbacks
        // posted to it run; the exact-count assert also fails on extra events and prints the log.
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(events.toString(), count, events.size());
    }
}
