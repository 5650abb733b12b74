package com.elrarix.image.eldaren;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.okhttp.configs.HttpConfigs;
import com.elrarix.image.eldaren.app.WallpaperApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared by the tests: the stand-in server on a data folder the test fills, the privacy consent
 * as the launch screen stores it, and running the main looper until a condition holds.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in server on dataDir and points the app's HTTP layer at it. */
    public static StandInServer startServer(File dataDir) throws IOException {
        StandInServer server = StandInServer.start(dataDir, 0);
        // A system property holds for the whole JVM until stopServer clears it, so every later
        // request goes to this server.
        System.setProperty(HttpConfigs.STAND_IN_SERVER, server.getBaseUrl());
        return server;
    }

    public static void stopServer(StandInServer server) {
        // The property is cleared first, even when server is null, so no later test reaches the
        // URL of a stopped server.
        System.clearProperty(HttpConfigs.STAND_IN_SERVER);
        if (server != null) {
            server.stop();
        }
    }

    /** Stores the consent and starts what it starts, as "同意" on the launch screen does. */
    public static void agree() {
        // The preference is stored before agreePrivacyPolicy runs, so anything that call starts
        // already sees the consent.
        PreferenceUtils.setPrefBoolean(WallpaperApplication.getApp(), "privacy", true);
        WallpaperApplication.getApp().agreePrivacyPolicy();
    }

    /** Runs the main looper, letting background work finish, until the condition holds (30 s at most). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // idle() runs only the tasks already due. The clock does not move, so delayed posts
            // keep waiting.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition met on the last pass
            // still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                // The sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes a text file under dir, making its folders. */
    public static File write(File dir, String path, String text) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
