/*
 * Checks the app's video screens under Robolectric against a local HTTP server whose data folder
 * setUp fills with a generated videos.json and one media file. Each test opens MainActivity or one
 * of its screens, taps an entry, and passes the next started intent to build, which creates that
 * activity and keeps its controller in last; resultTitle later cycles that controller as if
 * returning from the wallpaper chooser. pull, together with AppTestSupport.idleUntil, runs the
 * main looper while background requests finish. tearDown switches ads off again, because
 * videoTabs_titlesAndFragments switches them on.
 */
package com.elrarix.image.eldaren;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydadex.ad.AdManage;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.view.MyVideoView;
import com.eldaren.pipcamera.PIPCameraSaveActivity;
import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.activitys.VideoDetailActivity;
import com.elrarix.image.eldaren.activitys.VideoWallCategoryTabActivity;
import com.elrarix.image.eldaren.activitys.VideoWallTabActivity;
import com.elrarix.image.eldaren.adapter.VideoListAdapter;
import com.elrarix.image.eldaren.adapter.VideoWallpaperCategoryAdapter;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.elrarix.image.eldaren.dao.DashboardDao;
import com.elrarix.image.eldaren.entity.Dashboard;
import com.elrarix.image.eldaren.fragments.RecommendVideoWallpaperFragment;
import com.elrarix.image.eldaren.fragments.VideoListFragment;
import com.elrarix.image.eldaren.fragments.VideoWallpaperCategoryFragment;
import com.elrarix.image.eldaren.services.VideoLiveWallpaper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/**
 * What MainActivity's video page leads to: the recommended grid, the video tab screens, the
 * video lists (device and service), the categories, the detail screen and the live wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {
    /**
     * Category id that the ranking lists ask for; setUp puts every even-numbered video in it, so a
     * ranking list holds the 11 videos v02, v04 … v22.
     */
    private static final String RANKING = "5930e039e7bce72ce0137190";

    /**
     * A fresh folder for each test; it holds the server's data, so no test sees files written by
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown; stopping also clears the system property that
     * points the HTTP layer at it.
     */
    private StandInServer server;
    /** The activity build last opened, for its pause and resume. */
    private ActivityController<?> last;

    /**
     * 22 service videos v01..v22, ranked in that order, newest last; v03 is named "美女" (filtered
     * while ads are off); the even ones are in the ranking category, v01 and v02 also in "pets".
     * Only v01's video file exists.
     */
    @Before
    public void setUp() throws Exception {
        // Everything the server serves for this test lives under this folder.
        File data = tmp.newFolder("data");
        // The JSON array is built by hand, and a comma is put before every entry except the first.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= 22; i++) {
            String id = String.format("v%02d", i);
            // The cid list for video i: for example, i = 2 gives RANKING and "pets", i = 3 gives
            // only "x", and i = 4 gives only RANKING.
            String cid = (i % 2 == 0 ? "\"" + RANKING + "\"" : "\"x\"") + (i <= 2 ? ",\"pets\"" : "");
            // For example, i = 5 gives id "v05", name "视频v05", img "v05.jpg", video "v05.mp4",
            // atime 5 and rank 95. A larger atime means newer, so v22 is the newest. rank falls
            // from 99 for v01 to 78 for v22. Only i = 3 gets the name "美女".
            json.append(i > 1 ? "," : "").append(String.format("{\"id\":\"%s\",\"name\":\"%s\",\"img\":\"%s.jpg\","
                    + "\"video\":\"%s.mp4\",\"cid\":[%s],\"atime\":%d,\"rank\":%d}", id, i == 3 ? "美女" : "视频" + id, id, id, cid, i, 100 - i));
        }
        // The whole listing the server reads for its video queries.
        AppTestSupport.write(data, "videos.json", json + "]");
        // This is the only media file, so downloading v01 succeeds
        // (detail_remoteVideo_downloadsThenSets) and downloading v02 fails
        // (detail_failedDownload_toastsAndSetsNothing).
        AppTestSupport.write(data, "media/v01.mp4", "MP4-v01");
        // Must run before any activity is built, because the server's base URL is published here
        // through a system property that the HTTP layer reads.
        server = AppTestSupport.startServer(data);
        // Stores the privacy consent and runs what agreeing starts, so the screens open as they do
        // after "同意".
        AppTestSupport.agree();
    }

    @After
    public void tearDown() {
        // Ads are turned back off so that showAd set to true in one test does not change the
        // queries or filtering of the next.
        AdManage.getAdManage().getConfigAd().setShowAd(false);
        AppTestSupport.stopServer(server);
    }

    /**
     * A single MainActivity is used for the recommended grid's first page, its load-more and
     * refresh, the tap on an item, and the three entry views.
     */
    @Test
    public void videoPage_entriesGridPagesAndTap() {
        // videoPage builds MainActivity and switches its bottom menu to the video item.
        RecommendVideoWallpaperFragment page = videoPage();
        GridView grid = page.getBinding().mHotGridView;
        // The first page holds 20 items.
        AppTestSupport.idleUntil(() -> grid.getCount() == 20);
        // v03 is missing between v02 and v04 because its name "美女" is filtered while ads are off.
        assertEquals(Arrays.asList("视频v01", "视频v02", "视频v04"), names(grid, 0, 3));

        // A load-more appends to the grid, which grows from 20 to 22 items with v21 and v22 at
        // positions 20 and 21.
        pull(page.getBinding().mRefreshLayout, false);
        AppTestSupport.idleUntil(() -> grid.getCount() == 22);
        assertEquals(Arrays.asList("视频v21", "视频v22"), names(grid, 20, 22));
        // A refresh starts over from the first page, so the count drops back to 20.
        pull(page.getBinding().mRefreshLayout, true);
        AppTestSupport.idleUntil(() -> grid.getCount() == 20);

        // Position 1 holds v02, because v01 is at 0.
        grid.performItemClick(null, 1, 1);
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // starts.
        Intent detail = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("/v02.mp4"));
        assertEquals("视频v02", detail.getStringExtra("title"));

        // Each entry view is clicked in turn, and its intent's "key1" gives the tab type: classify
        // opens 1, ranking opens 0 and recommend opens 2.
        int[] entries = {R.id.layoutClassify, R.id.layoutRanking, R.id.layoutRecommend};
        for (int i = 0; i < 3; i++) {
            page.getView().findViewById(entries[i]).performClick();
            Intent tab = shadowOf(page.getActivity()).getNextStartedActivity();
            assertEquals(VideoWallTabActivity.class.getName(), tab.getComponent().getClassName());
            // -1 is returned only when the extra is absent, which fails the comparison.
            assertEquals(new int[]{1, 0, 2}[i], tab.getIntExtra("key1", -1));
        }
    }

    /**
     * Every tab type from 0 to 4 is started, with its title and content fragment checked, and then
     * type 0 again with ads on.
     */
    @Test
    public void videoTabs_titlesAndFragments() {
        // Indexed by tab type.
        String[] titles = {"排行榜", "分类", "推荐", "动物萌宠", "热门影视"};
        // The query each list fragment gets in "key1". Entry 1 is null because type 1 shows the
        // category fragment, which is given no query. Types 0 and 4 share the RANKING query, and
        // adult=false shows that ads are off.
        String[] queries = {"category=" + RANKING + "&adult=false&order=new", null, "adult=false&order=hot",
                "category=5930e22ee7bce72ce01372f3&adult=false&order=new", "category=" + RANKING + "&adult=false&order=new"};
        // A single MainActivity starts every tab. build takes each start off it, so the intents do
        // not pile up.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int type = 0; type < 5; type++) {
            VideoWallTabActivity.start(main, type);
            VideoWallTabActivity tab = build(main, VideoWallTabActivity.class);
            assertEquals(titles[type], title(tab));
            Fragment fragment = content(tab);
            assertEquals(type == 1 ? VideoWallpaperCategoryFragment.class : VideoListFragment.class, fragment.getClass());
            // For type 1 the expected value is null and no arguments are read.
            assertEquals(queries[type], type == 1 ? null : fragment.getArguments().getString("key1"));
        }
        // With ads on, the ranking lists all videos.
        AdManage.getAdManage().getConfigAd().setShowAd(true);
        // The same type 0 is started again, and only the ads switch has changed.
        VideoWallTabActivity.start(main, VideoWallTabActivity.TYPE_PAI_HANG_BANG);
        // With ads on, both the category and the adult filter are dropped.
        assertEquals("adult=false&order=new", content(build(main, VideoWallTabActivity.class)).getArguments().getString("key1"));
    }

    /**
     * Two device videos are added. With DATE_ADDED 2000 and 1000, clip.mp4 is the newer one.
     */
    @Test
    public void videoList_deviceVideosThenServiceVideos() throws Exception {
        String clip = deviceVideo("clip.mp4", 2000);
        deviceVideo("old.mp4", 1000);
        // The ranking entry opens a list that first shows the device's videos.
        VideoListFragment list = openList(R.id.layoutRanking);
        GridView grid = list.getBinding().mGridView;
        // Exactly the two inserted videos are listed, with the newer date first.
        AppTestSupport.idleUntil(() -> grid.getCount() == 2);
        assertEquals(Arrays.asList("clip.mp4", "old.mp4"), names(grid, 0, 2));
        grid.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list.getActivity()).getNextStartedActivity();
        // For a device video the detail intent carries the file path that deviceVideo returned.
        assertEquals(clip, detail.getStringExtra("url"));

        // Refresh: the service's videos of the ranking category, newest first.
        pull(list.getBinding().mRefreshLayout, true);
        // 11 items means the refresh replaced the device videos with the 11 service videos in
        // RANKING instead of appending them.
        AppTestSupport.idleUntil(() -> grid.getCount() == 11);
        assertEquals(Arrays.asList("视频v22", "视频v20"), names(grid, 0, 2));
        grid.performItemClick(null, 0, 0);
        // The tap opens the service file's URL, not a device path.
        assertTrue(shadowOf(list.getActivity()).getNextStartedActivity().getStringExtra("url").endsWith("/v22.mp4"));
    }

    /**
     * With no device videos the list shows its empty hint, and a refresh then fills it from the
     * service.
     */
    @Test
    public void videoList_noDeviceVideos_showsHintUntilServiceVideos() {
        VideoListFragment list = openList(R.id.layoutRecommend);
        View empty = list.getBinding().emptyLayout;
        // The empty layout becomes visible once the device query finds nothing.
        AppTestSupport.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("本地视频为空", ((TextView) empty.findViewById(com.cydadex.library.R.id.textHint)).getText().toString());
        assertEquals(0, list.getBinding().mGridView.getCount());

        pull(list.getBinding().mRefreshLayout, true);
        // 21 items means all 22 videos except v03, which is filtered while ads are off. The
        // recommend query has no category filter.
        AppTestSupport.idleUntil(() -> list.getBinding().mGridView.getCount() == 21);
        // The hint is hidden again once service videos arrive.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void categories_storedPlusLocal_tapOpensCategoryVideos() {
        // Two categories are stored under the "video" type before the page opens, and the category
        // grid lists them.
        new DashboardDao(WallpaperApplication.getApp()).save(Arrays.asList(new Dashboard("pets", "动物", null, "0"),
                new Dashboard("cars", "汽车", null, "0")), "video");
        RecommendVideoWallpaperFragment page = videoPage();
        page.getView().findViewById(R.id.layoutClassify).performClick();
        VideoWallTabActivity tab = build(page.getActivity(), VideoWallTabActivity.class);
        GridView grid = ((VideoWallpaperCategoryFragment) content(tab)).getBinding().mGridView;
        VideoWallpaperCategoryAdapter adapter = (VideoWallpaperCategoryAdapter) grid.getAdapter();
        // The two stored categories plus one local entry.
        assertEquals(3, adapter.getCount());
        // The local entry comes last, at index 2.
        assertEquals("本地视频", adapter.getItem(2).getName());

        // Position 0 is the stored "pets" category.
        grid.performItemClick(null, 0, 0);
        VideoWallCategoryTabActivity category = build(tab, VideoWallCategoryTabActivity.class);
        assertEquals("动物", title(category));
        VideoListFragment list = (VideoListFragment) content(category);
        // Only a refresh asks the service, and the list's query holds the category id "pets".
        pull(list.getBinding().mRefreshLayout, true);
        // Only v01 and v02 have "pets" among their categories.
        AppTestSupport.idleUntil(() -> list.getBinding().mGridView.getCount() == 2);
        // Listed newest first, so v02 (atime 2) comes before v01 (atime 1).
        assertEquals(Arrays.asList("视频v02", "视频v01"), names(list.getBinding().mGridView, 0, 2));
    }

    /**
     * For a device video, the detail screen plays the file, copies it into the cache, starts the
     * live wallpaper chooser and finally shows the result screen.
     */
    @Test
    public void detail_localVideo_loopsAndSetsLiveWallpaper() throws Exception {
        String clip = deviceVideo("clip.mp4", 2000);
        VideoListFragment list = openList(R.id.layoutRanking);
        AppTestSupport.idleUntil(() -> list.getBinding().mGridView.getCount() == 1);
        list.getBinding().mGridView.performItemClick(null, 0, 0);
        // build takes the detail intent that the tap started from the list's activity.
        VideoDetailActivity detail = build(list.getActivity(), VideoDetailActivity.class);
        MyVideoView videoView = detail.findViewById(R.id.mVideoView);
        assertEquals(clip, shadowOf(videoView).getVideoURIString());
        // A dialog shows until the video view reports that it is prepared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The listener is called by hand, so the shadow video view never prepares anything itself.
        // The null stands for the media player argument.
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        detail.findViewById(R.id.btnSet).performClick();
        // btnSet copied the device file to the fixed cache path. Its contents "clip.mp4" are the
        // bytes deviceVideo wrote.
        File cached = cachedVideo();
        assertEquals("clip.mp4", Files.readString(cached.toPath()));
        ComponentName component = chooser(detail);
        // The chooser finds it as a live wallpaper (WallpaperManager's shadow does not load on
        // SDK 35); set, its engine loops the cached file.
        ResolveInfo service = detail.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(component), PackageManager.GET_META_DATA);
        // The service must be bound with BIND_WALLPAPER.
        assertEquals(Manifest.permission.BIND_WALLPAPER, service.serviceInfo.permission);
        // Building WallpaperInfo from the ResolveInfo takes in the service's wallpaper metadata,
        // which was read with GET_META_DATA.
        assertEquals(component, new WallpaperInfo(detail, service).getComponent());
        // Registers media info for the cached path (1000 and 0 passed to MediaInfo) so that the
        // shadow player can load that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A one-element array lets the lambda store the shadow that is created, because a captured
        // local cannot be reassigned.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        WallpaperService.Engine engine = Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine();
        // Creating the surface starts playback.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertEquals(DataSource.toDataSource(cached.getPath()), player[0].getDataSource());
        // Hiding the engine pauses the player. Showing it again is not exercised.
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());

        // resultTitle replays the return from the chooser on the last built controller, which is
        // this detail activity.
        assertEquals("设置成功啦", resultTitle(detail, clip));
        detail.findViewById(R.id.imageBack).performClick();
        assertTrue(detail.isFinishing());
    }

    /**
     * v01 is the only video with a file on the server, so its download succeeds.
     */
    @Test
    public void detail_remoteVideo_downloadsThenSets() throws Exception {
        // Position 0 of the recommended grid is v01.
        VideoDetailActivity detail = detailOfRecommended(0);
        View btnSet = detail.findViewById(R.id.btnSet);
        btnSet.performClick();
        // The button is hidden as soon as the download starts.
        assertEquals(View.GONE, btnSet.getVisibility());
        // It shows again once the download has finished.
        AppTestSupport.idleUntil(() -> btnSet.getVisibility() == View.VISIBLE);
        // The cached file holds the server's bytes for v01.
        assertEquals("MP4-v01", Files.readString(cachedVideo().toPath()));
        chooser(detail);
        assertEquals("设置成功啦", resultTitle(detail, cachedVideo().getPath()));
    }

    /**
     * v02 has no file on the server, so the download fails.
     */
    @Test
    public void detail_failedDownload_toastsAndSetsNothing() {
        // Position 1 of the recommended grid is v02.
        VideoDetailActivity detail = detailOfRecommended(1);
        detail.findViewById(R.id.btnSet).performClick();
        // The toast is the only sign of the failure, so the test waits for its text.
        AppTestSupport.idleUntil(() -> "设置失败!".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the chooser nor any other activity is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // No partial cache file is left behind.
        assertFalse(cachedVideo().exists());
    }

    // ---- helpers ----

    /** A video on the device: its MediaStore row and its file; returns the file's path. */
    private static String deviceVideo(String name, int dateAdded) throws Exception {
        // Inserts through the application's own resolver, so the app's MediaStore queries see
        // these rows.
        ContentResolver resolver = WallpaperApplication.getApp().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
        // The insert returns the new row's Uri, which the update, the write and the query below
        // all use.
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The fake media store stamps DATE_ADDED with the wall clock on insert; set the given time.
        resolver.update(uri, values, null, null);
        // The file's bytes are its display name, which is what the detail test later reads back
        // from the cache copy.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        // The DATA column holds the file path that the app passes on as "url".
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** MainActivity, its bottom menu's video item, and the page it shows. */
    private RecommendVideoWallpaperFragment videoPage() {
        // Builds a new MainActivity on every call, so each caller gets its own activity and its
        // own started intents.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.menuVideo);
        // The fragment is found by its class among those added to the support fragment manager,
        // not by position.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendVideoWallpaperFragment) {
                return (RecommendVideoWallpaperFragment) f;
            }
        }
        // Reached only when selecting the video item added no such fragment.
        throw new AssertionError("no video page");
    }

    /** The video list behind one of the video page's entries. */
    private VideoListFragment openList(int entry) {
        // entry is one of the page's entry view ids, for example R.id.layoutRanking.
        RecommendVideoWallpaperFragment page = videoPage();
        page.getView().findViewById(entry).performClick();
        // The tab screen's single content fragment is expected to be a video list.
        return (VideoListFragment) content(build(page.getActivity(), VideoWallTabActivity.class));
    }

    /** The detail screen of the video page's item at position (after the first page arrived). */
    private VideoDetailActivity detailOfRecommended(int position) {
        // The grid's first page has to have arrived before a position can be tapped.
        RecommendVideoWallpaperFragment page = videoPage();
        GridView grid = page.getBinding().mHotGridView;
        // Waits for 20 items, so positions 0 and 1 hold v01 and v02.
        AppTestSupport.idleUntil(() -> grid.getCount() == 20);
        grid.performItemClick(null, position, position);
        return build(page.getActivity(), VideoDetailActivity.class);
    }

    /**
     * Takes the next intent started by from, checks that it targets cls, then creates the activity
     * through setup. The controller is kept in last, so only the most recently built activity can
     * be paused and resumed later.
     */
    private <T extends Activity> T build(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        last = Robolectric.buildActivity(cls, intent).setup();
        return cls.cast(last.get());
    }

    /**
     * Every tab screen here places its page in layoutFragmentContent.
     */
    private static Fragment content(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent);
    }

    /**
     * The title view comes from the shared library's layout.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.cydadex.library.R.id.textTitle)).getText().toString();
    }

    /**
     * A pull down (refresh) or up (load more), as the refresh layout reports it; returns when the
     * app has finished it and the layout is at rest again, ready for the next pull.
     */
    private static void pull(SmartRefreshLayout layout, boolean refresh) {
        // autoRefresh and autoLoadMore return false when the layout does not start the pull, and
        // the assertTrue then fails at once.
        assertTrue(refresh ? layout.autoRefresh() : layout.autoLoadMore());
        AppTestSupport.idleUntil(() -> {
            // Each round moves the looper's clock 100 ms, so the layout's animations and finish
            // delays run on until it is back in None.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return layout.getState() == RefreshState.None;
        });
    }

    /**
     * Positions from inclusive and to exclusive; for example, 20 and 22 give items 20 and 21.
     */
    private static List<String> names(GridView grid, int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i < to; i++) {
            names.add(((VideoListAdapter) grid.getAdapter()).getItem(i).getDisplayName());
        }
        return names;
    }

    /** The started live wallpaper chooser, with its component. */
    private static ComponentName chooser(Activity detail) {
        // Takes the next started intent, so the chooser must be the first activity started after
        // btnSet.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The component the chooser should offer, which must be this app's wallpaper service.
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoLiveWallpaper.class.getName(), component.getClassName());
        return component;
    }

    /** Back from the chooser: the result screen, its path checked; returns its title. */
    private String resultTitle(Activity detail, String path) {
        // Replays the detail activity being covered by the chooser and shown again. This only
        // works when last is the detail's controller.
        last.pause().stop().restart().start().resume();
        // Moves the clock 600 ms, so work that the app posts with a delay after resuming gets to
        // run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PIPCameraSaveActivity.class.getName(), intent.getComponent().getClassName());
        // "key1" is the wallpaper's path and "key2" is the title that is returned.
        assertEquals(path, intent.getStringExtra("key1"));
        return intent.getStringExtra("key2");
    }

    private File cachedVideo() {
        // The fixed file that btnSet writes, video.mp4 in the app's "files" cache folder.
        return new File(FileUtils.getCacheFilesDir(WallpaperApplication.getApp(), "files"), "video.mp4");
    }
}
