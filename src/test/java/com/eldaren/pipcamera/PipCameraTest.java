/*
 * Walks the picture-in-picture screens under Robolectric with native graphics. It taps views,
 * answers dialogs and feeds activity results by hand, then checks started intents, toasts, stored
 * rows and pixels of composed bitmaps. openHome, openEditor and openLibrary chain the screens.
 * photo and material build the input images and the material folders that AppTestSupport serves.
 * The tests share process-wide state: the picker's click guard, the DBManage material table and
 * the application's pip image. setUp resets the first two, and tearDown stops the server that only
 * the online-material tests start.
 */
package com.eldaren.pipcamera;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.application.BaseApplication;
import com.cydadex.okhttp.http.HttpManage;
import com.elrarix.image.eldaren.AppTestSupport;
import com.elrarix.image.eldaren.activitys.MainActivity;
import com.eldaren.pipcamera.db.DBManage;
import com.eldaren.pipcamera.entity.PipEntity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Dispatcher;
import standin.StandInServer;

/**
 * The picture-in-picture editor from MainActivity's button: the entry screen with its permissions
 * and camera, the editor with the gallery pick, materials and saving, and the online materials.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipCameraTest {

    /**
     * Holds the generated photos and, for online tests, the data folder the server reads materials
     * from.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned only by tests that serve online materials.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.agree();
        // The picker refuses a second start within 600 ms of the last; the host clock restarts
        // with each test, so its last start is set as long past, as in a fresh process.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 600);
        // The material table is a process-wide singleton: start each test without rows.
        DBManage.getInstance(RuntimeEnvironment.getApplication()).delPIPCamera();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void galleryEntryAsksForStorageThenOpensEditor() {
        PIPCameraMainActivity home = openHome();
        // The gallery entry needs storage, so this tap shows the explanation dialog first.
        home.findViewById(R.id.linearPip).performClick();
        answerPermissionDialog(home, true);
        assertEquals(PIPCameraActivity.class.getName(), started(home));
    }

    @Test
    public void refusedCameraStaysAndLaterOffersSettings() {
        PIPCameraMainActivity home = openHome();
        home.findViewById(R.id.linearPipCamera).performClick();
        answerPermissionDialog(home, false);
        // After a refusal no screen is started and the entry screen stays.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The refusal is remembered: the next tap shows the settings prompt instead of asking.
        home.findViewById(R.id.linearPipCamera).performClick();
        // This prompt is a platform AlertDialog, unlike the androidx one that holds the first
        // explanation.
        android.app.AlertDialog refuse = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(refuse).getMessage().toString().contains("【相机权限】"));
        // Declining the settings prompt must not start any screen either.
        refuse.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoIsScaledTurnedAndOpensEditor() throws Exception {
        // With camera permission already granted, the tap skips the dialogs and goes straight to
        // the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PIPCameraMainActivity home = openHome();
        home.findViewById(R.id.linearPipCamera).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo target is a content Uri from the app's FileProvider, which the test writes to
        // as the camera would.
        assertEquals("com.elrarix.image.eldaren.TTFileProvider", out.getAuthority());
        // The camera writes a 1200x800 photo taken upright (EXIF: turn by 90 degrees).
        File shot = photo(1200, 800, Color.BLUE, Bitmap.CompressFormat.JPEG);
        // Writes the rotate-by-90 orientation tag into the JPEG that the app will read.
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        try (OutputStream os = home.getContentResolver().openOutputStream(out)) {
            os.write(Files.readAllBytes(shot.toPath()));
        }
        // Returning RESULT_OK makes the entry screen decode the photo into the application's pip
        // image.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        AppTestSupport.idleUntil(() -> BaseApplication.getApp().getPipImage() != null);
        Bitmap pip = BaseApplication.getApp().getPipImage();
        // Down-sampled to fit the 470 px screen height, then turned upright.
        assertEquals(400, pip.getWidth());
        assertEquals(600, pip.getHeight());
        assertEquals(PIPCameraActivity.class.getName(), started(home));
    }

    @Test
    public void cameraPhotoReachesEditorAfterEntryIsRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The controller is kept so that the activity can be recreated and the new instance
        // fetched with get.
        ActivityController<PIPCameraMainActivity> home = Robolectric.buildActivity(PIPCameraMainActivity.class).setup();
        home.get().findViewById(R.id.linearPipCamera).performClick();
        Intent capture = shadowOf(home.get()).getNextStartedActivity();
        try (OutputStream os = home.get().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            os.write(Files.readAllBytes(photo(300, 200, Color.BLUE, Bitmap.CompressFormat.JPEG).toPath()));
        }
        // The system recreates the entry screen while the camera is in front.
        home.recreate();
        // The result goes to the recreated instance, which must still know where the photo was
        // written.
        shadowOf(home.get()).receiveResult(capture, Activity.RESULT_OK, null);
        AppTestSupport.idleUntil(() -> BaseApplication.getApp().getPipImage() != null);
        // A 300x200 photo without an orientation tag keeps its 300 px width.
        assertEquals(300, BaseApplication.getApp().getPipImage().getWidth());
        assertEquals(PIPCameraActivity.class.getName(), started(home.get()));
    }

    @Test
    public void editorComposesMaterialsAndSaves() throws Exception {
        PIPCameraActivity editor = openEditor();
        RecyclerView list = editor.findViewById(R.id.pip_recyler);
        // 39 items with the table emptied in setUp; the online test later reaches 41 after adding
        // two stored materials.
        assertEquals(39, list.getAdapter().getItemCount());
        Bitmap first = shown(editor);
        int w = first.getWidth();
        // Built-in material 0: a 120 px round mask at (88, 72) in its 232 px shade, cut out of the
        // blurred photo; material 1: a 120 px square mask at (125, 60) in a 269 px shade.
        assertEquals(Color.RED, first.getPixel(5, 5));
        // Centre of material 0's mask: (88+60, 72+60) = (148, 132) in shade pixels, scaled by
        // w/232 to the shown bitmap; a transparent pixel proves the mask was cut out.
        assertEquals(0, Color.alpha(first.getPixel((88 + 60) * w / 232, (72 + 60) * w / 232)));
        // The same point is checked again after switching to material 1, where it must be opaque.
        assertEquals(0, Color.alpha(first.getPixel(130 * w / 320, 182 * w / 320)));
        assertTrue(editor.findViewById(R.id.mFrameIv).getBackground() != null);

        // A tap on material 1 composes it and moves the highlight.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearItem).performClick();
        shadowOf(getMainLooper()).idle();
        Bitmap second = shown(editor);
        // Material 1's mask centre: (125+60, 60+60) = (185, 120) in its 269 px shade, scaled by
        // w/269.
        assertEquals(0, Color.alpha(second.getPixel((125 + 60) * w / 269, (60 + 60) * w / 269)));
        assertEquals(255, Color.alpha(second.getPixel(130 * w / 320, 182 * w / 320)));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // The photo drags with one finger.
        View photo = editor.findViewById(R.id.iv_mov);
        long t = SystemClock.uptimeMillis();
        // Down at (10, 10), then a move to (40, 30), gives a translation of 30 by 20.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);

        // "更换" opens the gallery again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.button_pip_replace).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started(editor));

        // "保存" writes the composition to DCIM/Camera and opens the result screen with its path.
        editor.getRightView(0).performClick();
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(PIPCameraSaveActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the saved file's path in the "key1" extra.
        File saved = new File(result.getStringExtra("key1"));
        assertTrue(saved.getParent().endsWith("DCIM/Camera") && saved.length() > 0);
        // The saved file is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertTrue(editor.isFinishing());

        // "分享" on the result screen sends the saved file through the FileProvider.
        PIPCameraSaveActivity save = Robolectric.buildActivity(PIPCameraSaveActivity.class, result).setup().get();
        save.findViewById(R.id.linearShare).performClick();
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream Uri must read back the saved bytes
        // exactly.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = save.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void materialWithMissingFilesAndFailedSaveKeepTheEditor() throws Exception {
        // A downloaded material whose files are gone leads the list.
        DBManage.getInstance(RuntimeEnvironment.getApplication()).insertPIPCamera("203", new PipEntity(0, 0, "icon.png", "mask.png", "shade.png", "203"));
        PIPCameraActivity editor = openEditor();
        RecyclerView list = editor.findViewById(R.id.pip_recyler);
        // Switches away to a built-in material and back to the broken one; the editor must survive
        // applying it.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearItem).performClick();
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearItem).performClick();
        shadowOf(getMainLooper()).idle();
        // DCIM/Camera cannot be made: a plain file has its name.
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.getParentFile().mkdirs();
        // createNewFile only succeeds if nothing of that name existed, so the directory cannot be
        // made afterwards.
        assertTrue(camera.createNewFile());
        editor.getRightView(0).performClick();
        // A failed save shows the error toast, starts nothing and leaves the editor open.
        assertEquals("保存失败!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void secondPickOfTheSamePhotoReachesTheEditor() throws Exception {
        File picture = photo(600, 600, Color.RED, Bitmap.CompressFormat.PNG);
        // The first editor is taken through to destroy so that the second pick of the same file
        // starts fresh.
        openEditor(picture).pause().stop().destroy();
        // The picker opens again once its 600 ms guard has passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second editor must again show the red photo.
        Bitmap shown = shown(openEditor(picture).get());
        assertEquals(Color.RED, shown.getPixel(5, 5));
    }

    @Test
    public void onlineMaterialDownloadsAndLeadsTheEditorList() throws Exception {
        File data = tmp.newFolder("data");
        // One material in each of two sections served from the data folder.
        material(data, "section_POPULAR", "201");
        material(data, "section_NEWEST", "202");
        server = AppTestSupport.startServer(data);
        // 202 was downloaded before: its section is left empty.
        DBManage.getInstance(RuntimeEnvironment.getApplication()).insertPIPCamera("202", new PipEntity(0, 0, "icon.png", "mask.png", "shade.png", "202"));
        PIPCameraActivity editor = openEditor();
        PIPCameraMaterialActivity library = openLibrary(editor).get();
        RecyclerView grid = library.findViewById(R.id.mRecyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Position 2 is 201's item, as the files checked next show.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutItem).performClick();
        File dir = new File(library.getFilesDir(), "201");
        // The entry is stored once the three files are in.
        AppTestSupport.idleUntil(() -> DBManage.getInstance(RuntimeEnvironment.getApplication()).isPIPCamera("201"));
        assertTrue(new File(dir, "mask.png").exists() && new File(dir, "shade.png").exists() && new File(dir, "icon.png").exists());
        // The success toast, RESULT_OK and finishing are expected only after this wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("下载成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
        assertTrue(library.isFinishing());

        // Back in the editor the new material leads the list, is applied and highlighted.
        shadowOf(editor).receiveResult(library.getIntent(), Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = editor.findViewById(R.id.pip_recyler);
        // 39 built-in materials plus the stored 202 and the new 201.
        assertEquals(41, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertTrue(editor.findViewById(R.id.mFrameIv).getBackground() instanceof BitmapDrawable);
        Bitmap shown = shown(editor);
        // Its 40 px mask at (20, 30) in the 100 px shade.
        int w = shown.getWidth();
        // The mask centre is (20+20, 30+20) = (40, 50) in the 100 px shade, so it is transparent;
        // (90, 90) lies outside the mask and stays opaque.
        assertEquals(0, Color.alpha(shown.getPixel(40 * w / 100, 50 * w / 100)));
        assertEquals(255, Color.alpha(shown.getPixel(90 * w / 100, 90 * w / 100)));
    }

    @Test
    public void materialWithMissingFileReportsError() throws Exception {
        File data = tmp.newFolder("data");
        // The folder is kept so that its conf.json can be removed after the list has loaded.
        File gone = material(data, "section_POPULAR", "301");
        // 302 keeps its mask and icon but has no shade on the server.
        assertTrue(new File(material(data, "section_POPULAR", "302"), "shade.png").delete());
        server = AppTestSupport.startServer(data);
        PIPCameraMaterialActivity library = openLibrary(openEditor()).get();
        RecyclerView grid = library.findViewById(R.id.mRecyclerView);
        // The material's conf.json went away after the list was read.
        assertTrue(new File(gone, "conf.json").delete());
        // Position 1 is 301's item, whose conf.json is now gone.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutItem).performClick();
        AppTestSupport.idleUntil(() -> "下载出错!".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is closed, the screen stays open and no row is stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(library.isFinishing());
        assertFalse(DBManage.getInstance(RuntimeEnvironment.getApplication()).isPIPCamera("301"));

        // 302's shade is missing on the server: the mask and icon come, the material is not kept.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutItem).performClick();
        File dir = new File(library.getFilesDir(), "302");
        // Waiting until no OkHttp call is running ensures that every download of 302 has ended
        // before the checks.
        Dispatcher calls = HttpManage.get().getOkhttp().dispatcher();
        AppTestSupport.idleUntil(() -> new File(dir, "mask.png").exists() && new File(dir, "icon.png").exists()
                && calls.runningCallsCount() == 0);
        // Runs the posted failure handling so that its toast appears.
        shadowOf(getMainLooper()).idle();
        assertEquals("下载出错!", ShadowToast.getTextOfLatestToast());
        // Even after the delay used on success, the screen must not finish and no row is kept.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(library.isFinishing());
        assertFalse(DBManage.getInstance(RuntimeEnvironment.getApplication()).isPIPCamera("302"));
    }

    @Test
    public void materialScreenLeftEarlyReportsNothing() throws Exception {
        File data = tmp.newFolder("data");
        material(data, "section_POPULAR", "401");
        File gone = material(data, "section_POPULAR", "402");
        server = AppTestSupport.startServer(data);
        PIPCameraActivity editor = openEditor();
        // The dispatcher is fetched once and used below to wait until all calls have ended.
        Dispatcher calls = HttpManage.get().getOkhttp().dispatcher();
        // Left during the wait after 401's files came in.
        ActivityController<PIPCameraMaterialActivity> library = openLibrary(editor);
        RecyclerView grid = library.get().findViewById(R.id.mRecyclerView);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutItem).performClick();
        // The row is stored before the delayed success step; the screen is destroyed inside that
        // wait.
        AppTestSupport.idleUntil(() -> DBManage.getInstance(RuntimeEnvironment.getApplication()).isPIPCamera("401"));
        library.pause().stop().destroy();
        // Lets the wait run out on the destroyed screen, which must not show the success toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowToast.showedToast("下载成功!"));

        // Left before the answer for 402, whose conf.json is gone from the server.
        library = openLibrary(editor);
        grid = library.get().findViewById(R.id.mRecyclerView);
        // Removed after the list has loaded but before the tap, so 402's request fails.
        assertTrue(new File(gone, "conf.json").delete());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutItem).performClick();
        // Destroyed at once, before any answer arrives.
        library.pause().stop().destroy();
        // Waits for the failed call to end, then runs its posted work; no error toast may appear.
        AppTestSupport.idleUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("下载出错!"));
    }

    @Test
    public void rewardAdArrivingAfterTheScreenClosedIsNotShown() {
        // The screen is created and destroyed at once, then posted work runs; the test passes only
        // if nothing throws.
        Robolectric.buildActivity(RewardVideoActivity.class).create().destroy();
        shadowOf(getMainLooper()).idle();
    }

    /** MainActivity's picture-in-picture button opens the entry screen. */
    private PIPCameraMainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home button's click starts the entry screen, whose intent is then used to build it.
        main.findViewById(com.elrarix.image.eldaren.R.id.imagePIP).performClick();
        return Robolectric.buildActivity(PIPCameraMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Entry, storage already granted, then a red 600x600 picture picked in the gallery. */
    private PIPCameraActivity openEditor() throws Exception {
        return openEditor(photo(600, 600, Color.RED, Bitmap.CompressFormat.PNG)).get();
    }

    private ActivityController<PIPCameraActivity> openEditor(File picture) {
        // Granting storage first lets the gallery tap skip the permission dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PIPCameraMainActivity home = openHome();
        home.findViewById(R.id.linearPip).performClick();
        ActivityController<PIPCameraActivity> controller = Robolectric.buildActivity(PIPCameraActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PIPCameraActivity editor = controller.get();
        // The editor starts the picker as soon as it opens.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), started(editor));
        LocalMedia pick = new LocalMedia();
        pick.setRealPath(picture.getPath());
        // Delivers the pick through the selector's result listener, as the picker would on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(pick)));
        // The pick is done once the movable photo view has a drawable.
        AppTestSupport.idleUntil(() -> ((ImageView) editor.findViewById(R.id.iv_mov)).getDrawable() != null);
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /** The editor's material button opens the online materials and waits for their list. */
    private ActivityController<PIPCameraMaterialActivity> openLibrary(PIPCameraActivity editor) {
        editor.findViewById(R.id.pip_online_open_lib).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        ActivityController<PIPCameraMaterialActivity> library = Robolectric.buildActivity(PIPCameraMaterialActivity.class, intent).setup();
        RecyclerView grid = library.get().findViewById(R.id.mRecyclerView);
        // Waits until the list has loaded and laid out rows, so that callers can find view holders
        // by position.
        AppTestSupport.idleUntil(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        return library;
    }

    /** Confirms the explanation, then grants or refuses the system request. */
    private static void answerPermissionDialog(Activity activity, boolean grant) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Also grants in the application so that later permission checks see it.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the answer directly, as the system screen would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        // Consumes the next started intent; if none was started this throws a
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Bitmap shown(PIPCameraActivity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageview_id)).getDrawable()).getBitmap();
    }

    private File photo(int w, int h, int color, Bitmap.CompressFormat format) throws Exception {
        // A solid-colour bitmap compressed at quality 90 into a new temporary file.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = tmp.newFile();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(format, 90, os);
        }
        return file;
    }

    /** A material: 100 px shade, 40 px mask at (20, 30), 24 px icon. */
    private File material(File data, String section, String id) throws Exception {
        // Served layout: pip/<section>/<id>/ holding conf.json and the three images it names.
        File dir = new File(data, "pip/" + section + "/" + id);
        AppTestSupport.write(dir, "conf.json", "{\"dx\": 20, \"dy\": 30, \"maskUrl\": \"mask.png\", \"shadeUrl\": \"shade.png\", \"iconUrl\": \"icon.png\"}");
        // Each image is written to a temporary file and moved into the material folder.
        photo(40, 40, Color.BLACK, Bitmap.CompressFormat.PNG).renameTo(new File(dir, "mask.png"));
        photo(100, 100, Color.GREEN, Bitmap.CompressFormat.PNG).renameTo(new File(dir, "shade.png"));
        photo(24, 24, Color.YELLOW, Bitmap.CompressFormat.PNG).renameTo(new File(dir, "icon.png"));
        return dir;
    }
}
