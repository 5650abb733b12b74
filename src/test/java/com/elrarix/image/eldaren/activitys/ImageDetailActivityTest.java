/*
 * Robolectric tests for ImageDetailActivity, opened from MainActivity. The activity loads a
 * two-colour PNG that setUp writes into a temporary folder, which AppTestSupport then serves. Each
 * test opens the screen through openDetail and waits until the image has loaded. It then taps a
 * floating button and checks what follows: a share chooser, a storage permission request, a saved
 * file, the system wallpaper, or a PIPCameraSaveActivity result intent whose key1 extra (saved
 * file path) and key2 extra (title) are checked by assertResultScreen. tearDown clears Glide and
 * stops the server after every test.
 */
package com.elrarix.image.eldaren.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.animation.TranslateAnimation;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.FileUtils;
import com.elrarix.image.eldaren.AppTestSupport;
import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.eldaren.pipcamera.PIPCameraSaveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * Image detail from the main screen: the image and its blur, share, download with the storage
 * permission, set as wallpaper, and the result screen these end on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDetailActivityTest {
    /**
     * This one constant is used both to check which permission the activity asked for and to grant
     * it on the application shadow.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The folder root holds media/w.png and is handed to the server. JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StandInServer server;
    /**
     * The fully set-up main screen; every detail screen and result screen in these tests is
     * started from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // 40x40, left half black, right half white: a blur greys the middle.
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The white fill goes first. The default Paint then fills opaque black over x 0 to 19 for
        // the full height, so column 19 is the last black one and column 20 the first white one.
        image.eraseColor(Color.WHITE);
        new android.graphics.Canvas(image).drawRect(0, 0, 20, 40, new android.graphics.Paint());
        File media = folder.newFolder("media");
        // The name must match the file name in the URL that openDetail sets, or the image would
        // not load.
        try (FileOutputStream out = new FileOutputStream(new File(media, "w.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server = AppTestSupport.startServer(folder.getRoot());
        AppTestSupport.agree();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Glide.tearDown resets Glide's singleton, so bitmaps, caches and threads from one test do
        // not carry into the next.
        Glide.tearDown();
        AppTestSupport.stopServer(server);
    }

    /**
     * Takes the intent that ImageDetailActivity.start queued on main and runs the detail activity
     * through its full setup. It returns the controller so tests can also drive pause, resume and
     * destroy.
     */
    private ActivityController<ImageDetailActivity> openDetail() {
        WallpaperList wallpaper = new WallpaperList();
        wallpaper.setOriginal("https://media.example/w.png");
        ImageDetailActivity.start(main, wallpaper);
        ActivityController<ImageDetailActivity> controller =
                Robolectric.buildActivity(ImageDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ImageView image = controller.get().findViewById(R.id.activity_detail_background);
        // Waiting for the drawable means the image load has finished before any button is tapped;
        // otherwise the share, save and wallpaper actions would race the load.
        AppTestSupport.idleUntil(() -> image.getDrawable() != null);
        return controller;
    }

    private static Intent awaitStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns. The one-element array keeps the
        // polled intent, which the lambda cannot assign to an ordinary local.
        Intent[] started = new Intent[1];
        AppTestSupport.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void assertResultScreen(Intent intent, String title) {
        assertEquals(PIPCameraSaveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("key2"));
        // File.length is 0 for a missing file, so this proves the result screen points at a file
        // that was really written.
        assertTrue(new File(intent.getStringExtra("key1")).length() > 0);
    }

    /** Checks a share chooser (title, type, a FileProvider uri) and returns its ACTION_SEND intent. */
    private static Intent assertChooser(Intent chooser, String type) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // This authority shows the stream is a content uri from the app's FileProvider and not a
        // raw file path.
        assertEquals("com.elrarix.image.eldaren.TTFileProvider", uri.getAuthority());
        return send;
    }

    private static void click(Dialog dialog, int which) {
        // The dialog may be either the AppCompat or the platform AlertDialog; both give the button
        // by its DialogInterface constant. The looper idle then runs whatever the click posted.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Answers the pending system permission request as the user would. */
    private static void answerPermission(Activity activity, boolean grant) {
        // Robolectric records the permission request as a started activity with this action.
        // Consuming it here keeps it out of later getNextStartedActivity checks.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE, request.requestedPermissions[0]);
        if (grant) {
            // The grant goes on the application first, so later permission checks agree with the
            // result array passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void showsImageOverItsBlurWithTheMenu() {
        ImageDetailActivity detail = openDetail().get();
        // Pixel (19, 20) is in the rightmost black column, so the sharp image must still have it
        // pure black.
        Bitmap shown = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.activity_detail_background)).getDrawable()).getBitmap();
        assertEquals(Color.BLACK, shown.getPixel(19, 20));
        TransitionDrawable background = (TransitionDrawable) ((ImageView) detail.findViewById(R.id.blurImage)).getDrawable();
        // Layer 1 of the TransitionDrawable is the bitmap the transition ends on, which must be
        // the blurred copy.
        Bitmap blurred = ((BitmapDrawable) background.getDrawable(1)).getBitmap();
        int grey = Color.red(blurred.getPixel(19, 20));
        // The red channel runs from 0 (black) to 255 (white). Any blur that mixes in white from
        // column 20 pushes it above 0; for example, an even two-sided mix gives about 128. The 40
        // to 215 window accepts any blur strength without exact values.
        assertTrue("edge blurred: " + grey, grey > 40 && grey < 215);
        // The share button must sit directly inside the floating menu, not beside it.
        assertEquals(detail.findViewById(R.id.fab_menu), detail.findViewById(R.id.fab_shared).getParent());
    }

    @Test
    public void shareSendsTheImageAndReportsOnReturn() {
        ActivityController<ImageDetailActivity> controller = openDetail();
        ImageDetailActivity detail = controller.get();
        detail.findViewById(R.id.fab_shared).performClick();
        Intent send = assertChooser(awaitStarted(detail), "image/*");
        // Sharing writes the image to a fixed share.jpg, and the chooser must carry that file.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/share.jpg"));
        // Back from the share sheet.
        controller.pause().resume();
        // The intent is read at once, without idling, so the result screen must be started during
        // resume itself.
        assertResultScreen(shadowOf(detail).getNextStartedActivity(), "分享成功");
    }

    @Test
    public void leavingWhileTheShareIsWrittenKeepsTheAppRunning() throws Exception {
        ActivityController<ImageDetailActivity> controller = openDetail();
        ImageDetailActivity detail = controller.get();
        // share.jpg as a pipe: the save waits in it until the screen is gone and the pipe is read.
        File share = new File(FileUtils.getCacheFilesDir(detail.getApplication(), "cache"), "share.jpg");
        // mkfifo fails if the path exists, so any earlier share.jpg is removed first. The exit
        // code 0 check confirms the pipe was made, which needs mkfifo on the machine running the
        // tests.
        share.delete();
        assertEquals(0, new ProcessBuilder("mkfifo", share.getPath()).start().waitFor());
        detail.findViewById(R.id.fab_shared).performClick();
        Thread[] saver = new Thread[1];
        // Polls until some thread is inside saveBitmap, meaning the save is blocked on the pipe.
        AppTestSupport.idleUntil(() -> (saver[0] = savingThread()) != null);
        Throwable[] crash = new Throwable[1];
        // Records any exception thrown on the saving thread, including ones raised after the
        // activity is gone.
        saver[0].setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // The activity is destroyed while the write is still blocked. Reading the pipe afterwards
        // unblocks the writer and drains it, and a non-empty read shows the image was still
        // written.
        controller.pause().stop().destroy();
        assertTrue(Files.readAllBytes(share.toPath()).length > 0);
        // join waits for the saver to finish whatever it does after the write. A crash recorded at
        // that point would make crash non-null.
        saver[0].join();
        assertNull(crash[0]);
    }

    /** The thread inside BitmapUtil.saveBitmap, or null. */
    private static Thread savingThread() {
        // Any class's method named saveBitmap matches, since only the method name is compared. The
        // first matching thread found is returned.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getMethodName().equals("saveBitmap")) {
                    return thread.getKey();
                }
            }
        }
        return null;
    }

    @Test
    public void downloadAsksForStorageThenSavesToPictures() {
        ImageDetailActivity detail = openDetail().get();
        detail.findViewById(R.id.fab_dwonload).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        answerPermission(detail, true);
        // The first tap only obtains the permission: after the grant nothing is started and
        // nothing is saved yet.
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.fab_dwonload).performClick();
        // The second tap, with the permission held, saves and opens the result screen.
        Intent result = awaitStarted(detail);
        assertResultScreen(result, "保存成功");
        String path = result.getStringExtra("key1");
        // The expected file name is wall_, then 8 digits, an underscore and 6 digits, under
        // Pictures/wallpaper.
        assertTrue(path, Pattern.matches(".*/Pictures/wallpaper/wall_\\d{8}_\\d{6}\\.jpg", path));
        // A width of 40 shows the full original was saved, not a resized copy.
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // The toast text is compared exactly with the string the activity shows.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedDownloadOffersSettingsOnNextTry() {
        ActivityController<ImageDetailActivity> controller = openDetail();
        ImageDetailActivity detail = controller.get();
        detail.findViewById(R.id.fab_dwonload).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog hint = ShadowDialog.getLatestDialog();
        click(hint, DialogInterface.BUTTON_POSITIVE);
        answerPermission(detail, false);
        // After a denial nothing is written, not even the wallpaper folder.
        assertFalse(new File(android.os.Environment.getExternalStoragePublicDirectory("Pictures"), "wallpaper").exists());

        detail.findViewById(R.id.fab_dwonload).performClick();
        // The dialog is read right after the tap, so it must be shown synchronously, and it must
        // be a new dialog rather than the first hint.
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings != hint && settings.isShowing());
        assertEquals("权限申请", shadowOf(settings).getTitle());
        click(settings, DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The settings intent opens the details page of this app's own package, given as a
        // package: uri.
        assertEquals("package:com.elrarix.image.eldaren", intent.getDataString());

        // Granted in the settings: back on the screen a tap saves at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Returning from settings is simulated by pause and resume. The tap after it must save
        // with no further dialog or permission request.
        controller.pause().resume();
        detail.findViewById(R.id.fab_dwonload).performClick();
        assertResultScreen(awaitStarted(detail), "保存成功");
    }

    @Test
    public void setWallpaperShowsProgressThenSetsIt() {
        ImageDetailActivity detail = openDetail().get();
        detail.findViewById(R.id.fab_setting).performClick();
        // The progress dialog must already be showing when performClick returns.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在使用壁纸!", shadowOf(progress).getMessage().toString());
        assertResultScreen(awaitStarted(detail), "设置成功");
        // By the time the result screen is started, the progress dialog has been dismissed.
        assertFalse(progress.isShowing());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(40, wallpaper.getWidth());
        // Robolectric builds a fresh application for every test, so a count of 1 means this single
        // wallpaper set added exactly one.
        assertEquals(1, WallpaperApplication.getApp().getShareCount());
    }

    @Test
    public void setWallpaperOnHuaweiFitsTheScreen() {
        // ShadowBuild values are reset by Robolectric after each test, so this brand only affects
        // this test.
        ShadowBuild.setBrand("HUAWEI");
        ImageDetailActivity detail = openDetail().get();
        detail.findViewById(R.id.fab_setting).performClick();
        awaitStarted(detail);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Under this brand the wallpaper is expected at the screen's size, unlike the
        // 40-pixel-wide original in the test above.
        assertEquals(AndroidDevices.getScreenWidth(detail), wallpaper.getWidth());
        assertEquals(AndroidDevices.getScreenHeight(detail), wallpaper.getHeight());
    }

    @Test
    public void setWallpaperOfAnImageThatFailsToLoadClosesTheProgress() {
        WallpaperList wallpaper = new WallpaperList();
        // No such file exists in the media folder, so the load fails. openDetail's wait for a
        // drawable would never end, so the screen is built here directly.
        wallpaper.setOriginal("https://media.example/gone.png");
        ImageDetailActivity.start(main, wallpaper);
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.fab_setting).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Even when the load fails, the progress dialog must close and no result screen may start.
        AppTestSupport.idleUntil(() -> !progress.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void resultScreenShowsTitleSharesAndGoesHome() {
        ImageDetailActivity detail = openDetail().get();
        detail.findViewById(R.id.fab_setting).performClick();
        // Only create is run, so the title's animation is still attached when checked below.
        ActivityController<PIPCameraSaveActivity> controller = Robolectric.buildActivity(PIPCameraSaveActivity.class, awaitStarted(detail)).create();
        TextView title = controller.get().findViewById(com.cydadex.library.R.id.textTitle);
        assertEquals("设置成功", title.getText().toString());
        // The title drops in once drawn (the animation ends and is cleared on the first frames).
        assertTrue(title.getAnimation() instanceof TranslateAnimation);
        // The rest of the lifecycle is run before the buttons are used.
        PIPCameraSaveActivity save = controller.start().postCreate(null).resume().visible().get();
        save.findViewById(com.eldaren.pipcamera.R.id.linearShare).performClick();
        assertChooser(shadowOf(save).getNextStartedActivity(), "image/*");
        save.findViewById(com.eldaren.pipcamera.R.id.linearHome).performClick();
        assertTrue(save.isFinishing());
    }

    @Test
    public void resultScreenSharesSoundAndVideoByType() throws Exception {
        // Each case pairs a file name with the MIME type its extension should give the share
        // intent.
        String[][] cases = {{"ring.mp3", "audio/*"}, {"clip.mp4", "video/*"}};
        for (String[] c : cases) {
            File file = new File(main.getExternalCacheDir(), c[0]);
            // An empty file is enough, since only the name differs between cases.
            file.createNewFile();
            // The result screen is started straight from main with a path and title, without the
            // detail screen.
            PIPCameraSaveActivity.start(main, file.getPath(), "保存成功");
            PIPCameraSaveActivity save = Robolectric.buildActivity(PIPCameraSaveActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            save.findViewById(com.eldaren.pipcamera.R.id.linearShare).performClick();
            Intent send = assertChooser(shadowOf(save).getNextStartedActivity(), c[1]);
            assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(c[0]));
        }
    }
}
