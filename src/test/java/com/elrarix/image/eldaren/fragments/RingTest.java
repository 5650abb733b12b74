/*
 * Robolectric tests of the ring page of MainActivity. setUp writes a rings.json holding 16 phone
 * rings, 16 recommended rings and one SMS ring, plus two small audio files, and starts the server
 * on them. It registers player info for every file the tests preview and installs MediaProvider
 * under the media authority. The helpers open the page through the bottom menu, find each tab's
 * fragment and list, tap rows, and answer the set-as dialog. The tests then drive paging, local
 * filtering, preview, the write-settings and storage checks, the download, and a download that
 * ends after the screen is destroyed. tearDown destroys the activity if a test left it alive.
 */
package com.elrarix.image.eldaren.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityListBinding;
import com.eldaren.pipcamera.PIPCameraSaveActivity;
import com.elrarix.image.eldaren.AppTestSupport;
import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.adapter.RingAdapter;
import com.elrarix.image.eldaren.media.MusicMediaPlayer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

/**
 * The ring page of the main screen: its tabs, the online and local lists, the preview and setting a
 * ring as a system sound. The device's media store is a table this test fills (MediaProvider).
 */
@RunWith(RobolectricTestRunner.class)
public class RingTest {
    /**
     * Online file names are registered with ShadowMediaPlayer under this prefix, so a preview of
     * that URL finds its media info.
     */
    private static final String MEDIA = "https://media.example/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    /**
     * Set by openRingPage; tearDown destroys it only while it is non-null.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Cached by openRingPage so that tab() opens the page only on its first call in a test.
     */
    private RingTabFragment ringPage;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // 16 phone rings (a second page), one ring of the other category, 16 recommended ones whose
        // first names a file the server does not have.
        StringBuilder rings = new StringBuilder("[");
        // Each pass appends one phone ring (ctid 284) and one recommended ring (ctid 4).
        // Recommended ring 0 points at gone.mp3, a file the data folder never gets, which
        // failedDownloadSaysSo relies on.
        for (int i = 0; i < 16; i++) {
            rings.append(ring("284", "来电" + i, "r1.mp3")).append(ring("4", "推荐" + i, i == 0 ? "gone.mp3" : "r2.mp3"));
        }
        // Every ring() entry ends in a comma, so the trailing ",]" is replaced to keep the JSON
        // valid: "[{a},{b},]" becomes "[{a},{b}]".
        AppTestSupport.write(data, "rings.json", rings.append(ring("9", "短信0", "r2.mp3")).append("]").toString().replace(",]", "]"));
        // These exact bytes are compared with the downloaded file in
        // onlineRingIsDownloadedAndSetAsCallTone.
        AppTestSupport.write(data, "media/r1.mp3", "ID3 ring one");
        AppTestSupport.write(data, "media/r2.mp3", "ID3 ring two");
        server = AppTestSupport.startServer(data);
        // Absolute paths are registered as they are and the others under MEDIA. gone.mp3 is
        // registered too, so its preview prepares even though the download later fails.
        // MediaInfo(12000, 500) is a 12 s duration with a 500 ms preparation delay.
        for (String file : new String[]{"r1.mp3", "r2.mp3", "gone.mp3", "/sdcard/Music/morning.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.startsWith("/") ? file : MEDIA + file),
                    new ShadowMediaPlayer.MediaInfo(12000, 500));
        }
        // Under the authority "media", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI resolves to
        // this provider for both the app and the tests.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        AppTestSupport.agree();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the remaining lifecycle steps in the order Android would: pause, then stop,
            // then destroy.
            controller.pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    /**
     * Builds one JSON object with a trailing comma. Values are not escaped, so names must not
     * contain quotes. A duration of "75" seconds is shown as "01:15".
     */
    private static String ring(String ctid, String name, String file) {
        return String.format("{\"ctid\": \"%s\", \"ringName\": \"%s\", \"singerName\": \"歌手\", \"duration\": \"75\","
                + " \"playtimes\": \"9\", \"file\": \"%s\"},", ctid, name, file);
    }

    /** Starts the main screen and taps 铃声 in its bottom menu. */
    private RingTabFragment openRingPage() {
        // setup() runs create, start and resume, so the bottom menu is live before the tap.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bnve)).setSelectedItemId(R.id.menuRing);
        // Runs the selection and fragment transactions queued by the tap, so the RingTabFragment
        // exists for the search below.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RingTabFragment) {
                return ringPage = (RingTabFragment) f;
            }
        }
        throw new AssertionError("no ring page");
    }

    @SuppressWarnings("unchecked")
    private BaseFragment<?, ActivityListBinding> page(int index) {
        // Page index matches tab index: 0 recommended, 1 phone, 2 SMS, 3 local.
        return (BaseFragment<?, ActivityListBinding>) ((TabPagerAdapter) ringPage.getBinding().mViewPager.getAdapter()).getItem(index);
    }

    /** Taps the ring tab at index (opening the ring page first) and returns its list once shown. */
    private ListView tab(int index) {
        if (ringPage == null) {
            openRingPage();
        }
        ringPage.getBinding().tabLayout.getTabAt(index).performClick();
        ListView list = page(index).getBinding().mListView;
        // Waits for rows to appear, except on tab 3. The local list may correctly stay empty
        // (emptyLocalListShowsTheHint), so its condition is true at once.
        AppTestSupport.idleUntil(() -> list.getChildCount() > 0 || index == 3);
        return list;
    }

    private static View row(ListView list, int position) {
        shadowOf(getMainLooper()).idle();
        // A ListView only holds children for visible rows, so the child index is the position
        // minus the first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String name(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.textName)).getText().toString();
    }

    /** Taps a row and lets the player prepare it. */
    private static void play(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        // 600 ms is longer than the 500 ms preparation delay registered in setUp, so the player
        // has prepared when this returns.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the row's set button, then the item of the dialog: 0 call, 1 SMS, 2 alarm. */
    private static void setAs(ListView list, int position, int which) {
        row(list, position).findViewById(R.id.textSuper).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view is null; only the position reaches the dialog's item listener.
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(getMainLooper()).idle();
    }

    /** Settings.System.canWrite: the app op the system settings screen grants. */
    private void allowWriteSettings(boolean allowed) {
        // Settings.System.canWrite reads this op. MODE_ERRORED makes it return false.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * The keys match the columns of MediaProvider's audio table. In a fresh table the first insert
     * gets _id 1, which localRingIsSetAsAlarmDirectly checks.
     */
    private static void insertAudio(String path, String title, String artist, long size) {
        ContentValues v = new ContentValues();
        v.put("_data", path);
        v.put("_display_name", new File(path).getName());
        v.put("title", title);
        v.put("title_key", title);
        v.put("artist", artist);
        v.put("_size", size);
        v.put("duration", 83000);
        v.put("mime_type", "audio/mpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    @Test
    public void ringPageShowsTheFourListsUnderTheirTitles() {
        TabPagerAdapter adapter = (TabPagerAdapter) openRingPage().getBinding().mViewPager.getAdapter();
        String[] titles = {"推荐", "手机铃声", "短信铃声", "本地铃声"};
        Class<?>[] pages = {RecommendRingFragment.class, RingFragment.class, RingFragment.class, LocalRingFragment.class};
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        // The other online category (ctId 9) fills the third tab.
        ListView sms = tab(2);
        assertEquals(1, sms.getAdapter().getCount());
        assertEquals("短信0", name(sms, 0));
    }

    @Test
    public void onlineListsPageThroughTheirCategories() {
        ListView phone = tab(1);
        // There are 16 phone rings but the first page shows 15; loading more adds the 16th, and
        // refreshing returns to the first 15.
        assertEquals(15, phone.getAdapter().getCount());
        assertEquals("来电0", name(phone, 0));
        assertEquals("01:15", ((TextView) row(phone, 0).findViewById(R.id.textTotalTime)).getText().toString());
        page(1).getBinding().mRefreshLayout.autoLoadMore();
        AppTestSupport.idleUntil(() -> phone.getAdapter().getCount() == 16);
        assertEquals("来电15", ((RingAdapter) phone.getAdapter()).getItem(15).getRingName());
        // Lets delayed main-looper work from the load-more finish before the refresh starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        page(1).getBinding().mRefreshLayout.autoRefresh();
        AppTestSupport.idleUntil(() -> phone.getAdapter().getCount() == 15);

        // Recommended: ctid 4, pages from 1.
        ListView recommend = tab(0);
        assertEquals(15, recommend.getAdapter().getCount());
        assertEquals("推荐0", name(recommend, 0));
        page(0).getBinding().mRefreshLayout.autoLoadMore();
        AppTestSupport.idleUntil(() -> recommend.getAdapter().getCount() == 16);
    }

    @Test
    public void localListKeepsPlayableAudioOfTheDevice() {
        // Only the first row is expected to appear. The second differs by its .amr name and the
        // third by its 300-byte size. The "<unknown>" artist is shown as 未知艺术家.
        insertAudio("/sdcard/Music/morning.mp3", "晨曦", "<unknown>", 4096);
        insertAudio("/sdcard/Music/memo.amr", "录音", "我", 4096);
        insertAudio("/sdcard/Music/click.mp3", "咔嗒", "我", 300);
        ListView local = tab(3);
        assertEquals(1, local.getAdapter().getCount());
        assertEquals("晨曦", name(local, 0));
        assertEquals("未知艺术家", ((TextView) row(local, 0).findViewById(R.id.textSinger)).getText().toString());
        assertEquals(View.GONE, page(3).getBinding().linearEmptyList.getVisibility());
    }

    @Test
    public void emptyLocalListShowsTheHint() {
        tab(3);
        assertEquals(View.VISIBLE, page(3).getBinding().linearEmptyList.getVisibility());
        TextView hint = page(3).getBinding().linearEmptyList.findViewById(com.cydadex.library.R.id.textHint);
        assertEquals("本地铃声为空", hint.getText().toString());
    }

    @Test
    public void tapPreviewsTheRingAndTheCheckBoxPausesAndResumes() {
        ListView phone = tab(1);
        // Clicks directly rather than through play(), so the row can be checked while the player
        // is still preparing.
        phone.performItemClick(row(phone, 1), 1, 1);
        View r = row(phone, 1);
        assertEquals(View.VISIBLE, r.findViewById(R.id.mProgressBar).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.checkPlayControl).getVisibility());

        // After the 500 ms preparation the progress bar gives way to the play control.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        r = row(phone, 1);
        assertEquals(View.GONE, r.findViewById(R.id.mProgressBar).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.checkPlayControl).getVisibility());
        assertTrue(MusicMediaPlayer.getInstance().isPlaying());
        // Each click of the check box toggles the shared MusicMediaPlayer between paused and
        // playing.
        r.findViewById(R.id.checkPlayControl).performClick();
        assertFalse(MusicMediaPlayer.getInstance().isPlaying());
        r.findViewById(R.id.checkPlayControl).performClick();
        assertTrue(MusicMediaPlayer.getInstance().isPlaying());
    }

    @Test
    public void withoutWriteSettingsTheDialogSendsToTheSystemSetting() {
        // Without the write-settings op, choosing an item opens a dialog, and its positive button
        // sends the user to the app's page in system settings.
        allowWriteSettings(false);
        ListView phone = tab(1);
        play(phone, 0);
        setAs(phone, 0, 0);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        // Nothing is written while permission is missing.
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void onlineRingIsDownloadedAndSetAsCallTone() throws Exception {
        // Write-settings is allowed but WRITE_EXTERNAL_STORAGE is not yet granted, so the first
        // attempt stops at the storage dialog.
        allowWriteSettings(true);
        ListView phone = tab(1);
        play(phone, 0);
        // Storage not granted: the permission dialog, no download.
        setAs(phone, 0, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("铃声设置需要开启文件存储权限", ask.getText().toString());
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        // After the grant, the same row and item go through to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setAs(phone, 0, 0);
        AppTestSupport.idleUntil(() -> "设置来电铃声成功！".equals(ShadowToast.getTextOfLatestToast()));
        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        // The ringtone URI ends in the id of the row the app inserted. Its _data path must point
        // at a file holding the bytes served for r1.mp3.
        try (Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_id=?",
                new String[]{String.valueOf(ContentUris.parseId(tone))}, null)) {
            assertTrue(c.moveToFirst());
            File file = new File(c.getString(c.getColumnIndex("_data")));
            assertEquals("ID3 ring one", new String(Files.readAllBytes(file.toPath())));
        }
        // After success the app also starts PIPCameraSaveActivity, carrying the success text in
        // key2.
        Intent saved = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PIPCameraSaveActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("设置来电铃声成功", saved.getStringExtra("key2"));
    }

    @Test
    public void localRingIsSetAsAlarmDirectly() {
        allowWriteSettings(true);
        // The only row in the table, so it gets _id 1.
        insertAudio("/sdcard/Music/morning.mp3", "晨曦", "我", 4096);
        ListView local = tab(3);
        play(local, 0);
        setAs(local, 0, 2);
        assertEquals("设置闹钟铃声成功！", ShadowToast.getTextOfLatestToast());
        // Id 1 shows the existing local row is set as the alarm directly, with no new insert.
        assertEquals(1, ContentUris.parseId(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM)));
    }

    @Test
    public void failedDownloadSaysSo() {
        allowWriteSettings(true);
        // Recommended row 0 is gone.mp3, which the server cannot serve, so item 1 (SMS) fails and
        // leaves the notification sound unset.
        ListView recommend = tab(0);
        play(recommend, 0);
        setAs(recommend, 0, 1);
        AppTestSupport.idleUntil(() -> "设置失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
    }

    @Test
    public void recommendedRingDownloadEndingAfterTheScreenClosedSetsNothing() {
        allowWriteSettings(true);
        ListView recommend = tab(0);
        play(recommend, 1);
        // Does not use setAs, because setAs idles the main looper after the click and could
        // deliver the download result before the screen is destroyed.
        row(recommend, 1).findViewById(R.id.textSuper).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The screen closes while the download runs; the download then ends.
        controller.pause().stop().destroy();
        // Cleared so that tearDown does not destroy the activity a second time.
        controller = null;
        // Waits on the dispatcher of the app's OkHttp client until the download call has finished.
        okhttp3.Dispatcher http = com.cydadex.okhttp.http.HttpManage.get().getOkhttp().dispatcher();
        AppTestSupport.idleUntil(() -> http.runningCallsCount() == 0);
        // Runs any main-thread callbacks the finished download posted, after the activity is gone.
        shadowOf(getMainLooper()).idle();
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
    }

    /** The device's audio table, filled by the tests and by the app's inserts. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Passing null to create gives an in-memory database, which disappears with the
            // provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " title_key TEXT, artist TEXT, album TEXT, _size INTEGER, duration INTEGER, mime_type TEXT,"
                    + " is_ringtone INTEGER, is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Selections such as "_id=?" with their arguments pass straight to SQLite.
            return db.query("audio", projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            // Treats the URI's last path segment as the row id and returns that row's mime_type,
            // or null if no row matches.
            try (Cursor c = db.query("audio", new String[]{"mime_type"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and that
            // value is appended to the URI as given.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
