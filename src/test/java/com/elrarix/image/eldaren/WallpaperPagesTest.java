/*
 * Checks the main screen's wallpaper side under Robolectric against a local server whose data
 * folder setUp fills with sets.json and PNG files. Tests build MainActivity, WallTabActivity or
 * WallpaperListActivity, reach fragments through the ViewPager adapters, and read the adapters'
 * item lists directly. waitFor moves the main looper's clock in 50 ms steps while background
 * requests finish. track records the refresh layout's states, which lets a test see that a refresh
 * or load-more began and ended even when the item count stays the same. Failure paths are produced
 * by stopping the server or clearing the HTTP headers.
 */
package com.elrarix.image.eldaren;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cydadex.library.adapter.ListBaseAdapter;
import com.cydadex.library.base.BaseFragment;
import com.cydadex.library.databinding.ActivityGridBinding;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.DateUtils;
import com.cydadex.okhttp.http.HttpLib;
import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.activitys.WallTabActivity;
import com.elrarix.image.eldaren.activitys.WallpaperListActivity;
import com.elrarix.image.eldaren.app.WallpaperApplication;
import com.elrarix.image.eldaren.dao.DashboardDao;
import com.elrarix.image.eldaren.databinding.ActivityHomeTabBinding;
import com.elrarix.image.eldaren.databinding.FramgmetRecommendWallpaperBinding;
import com.elrarix.image.eldaren.entity.Dashboard;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.elrarix.image.eldaren.fragments.RecommendWallpaperFragment;
import com.elrarix.image.eldaren.fragments.VideoListFragment;
import com.elrarix.image.eldaren.fragments.WallpaperClassifyFragment;
import com.elrarix.image.eldaren.fragments.WallpaperNewestFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The main screen's wallpaper side: the daily category sync, the home page, the wallpaper
 * page with its category lists, and the wallpaper tab screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPagesTest {
    /**
     * Prefix shared by every image URL these tests expect.
     */
    private static final String CDN = "https://wallpaper-cdn.example/hdfile/wall/";
    /**
     * Prefix of the built-in images that assertBuiltIn accepts.
     */
    private static final String BUILT_IN = CDN + "%E6%8E%A8%E8%8D%90/";
    /**
     * Prefix of category c1's images, for example SCENERY + "21.jpg".
     */
    private static final String SCENERY = CDN + "%E9%A3%8E%E6%99%AF/";
    /**
     * The same bytes are written for every image file, so images differ only by name.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /**
     * A fresh folder for each test, so a server stopped in one test leaves the next test's data
     * untouched.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started in setUp. failedRequestEndsTheRefresh and curatedFeedDownEndsTheLoadMore stop it
     * early.
     */
    private StandInServer server;

    /** One category "风景" (id c1) of 25 images, and the built-in "推荐" set of 3. */
    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        // The first entry has no id, which marks it as the built-in set; the second is category
        // c1.
        AppTestSupport.write(data, "wallpaper/sets.json",
                "[{\"name\": \"推荐\", \"dir\": \"rec\"}, {\"id\": \"c1\", \"name\": \"风景\", \"dir\": \"c1\"}]");
        // Writes files 01.png to 03.png under wallpaper/rec.
        images(data, "rec", 3);
        // Writes files 01.png to 25.png under wallpaper/c1.
        images(data, "c1", 25);
        // Must run before any activity, because this is what points the HTTP layer at the server.
        server = AppTestSupport.startServer(data);
        // Records the consent, so the main screen runs its start-up work.
        AppTestSupport.agree();
    }

    @After
    public void tearDown() {
        // Also clears the server URL property.
        AppTestSupport.stopServer(server);
    }

    @Test
    public void mainScreenStoresTheCategoriesOfTheDay() {
        // Building MainActivity alone starts the category sync; no further input is needed.
        Robolectric.buildActivity(MainActivity.class).setup();
        DashboardDao dao = new DashboardDao(WallpaperApplication.getApp());
        // Exactly one stored "image" category is expected, because sets.json has only c1 besides
        // the built-in set.
        waitFor(() -> dao.selectAll("image").size() == 1);
        Dashboard c = dao.selectAll("image").get(0);
        // The link field holds the image count (25), and the icon holds the category's first
        // image.
        assertEquals("c1 风景 25 " + SCENERY + "1.jpg", c.getId() + " " + c.getName() + " " + c.getLink() + " " + c.getIcon());
        // The sync stamps today's date in yyyy-MM-dd under "lastUpdateClassify".
        assertEquals(DateUtils.getDate(new Date(), "yyyy-MM-dd"),
                PreferenceUtils.getPrefString(WallpaperApplication.getApp(), "lastUpdateClassify", ""));
        // The DAO is closed after use.
        dao.close();
    }

    @Test
    public void homePageOpensTabsAndFillsTheGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 0 of the main ViewPager is the home page.
        ActivityHomeTabBinding home = pageBinding(main, 0);
        assertEquals("推荐", ((TextView) home.tabLayout.getTabAt(0)).getText().toString());
        // The home page's first tab holds the recommended wallpaper fragment.
        FramgmetRecommendWallpaperBinding b = ((RecommendWallpaperFragment) page(home.mViewPager, 0)).getBinding();

        // The banner's two images and the three entries open the tab screen's types.
        assertEquals(2, b.mBanner.getItemCount());
        b.mBanner.getItemImageView(0).performClick();
        // The banner is moved to item 1 before that item's view is clicked.
        b.mBanner.setCurrentItem(1);
        b.mBanner.getItemImageView(1).performClick();
        b.layoutClassify.performClick();
        b.layoutRanking.performClick();
        b.layoutRecommend.performClick();
        // The intents are taken off in the order of the clicks: the two banner images, then
        // classify, ranking and recommend give types 2, 0, 1, 0 and 2.
        for (int type : new int[]{2, 0, 1, 0, 2}) {
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WallTabActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("key1", -1));
        }

        // Start: 20 different built-in images; load-more: the curated feed (its page 2 first).
        List<WallpaperList> items = items(b.mHotGridView);
        assertEquals(20, items.size());
        // All 20 are built-in URLs and none repeats.
        assertBuiltIn(items);
        b.mRefreshLayout.autoLoadMore();
        // Load-more appends the 5 curated images. With 20 per page, page 2 of 25 images is images
        // 21 to 25.
        waitFor(() -> items(b.mHotGridView).size() == 25 && b.mRefreshLayout.getState() == RefreshState.None);
        // Position 20 is the first appended item, 21.jpg.
        assertEquals(SCENERY + "21.jpg", items(b.mHotGridView).get(20).getOriginal());

        // The tap opens the detail screen with that same wallpaper.
        assertOpensDetail(main, b.mHotGridView, 20, SCENERY + "21.jpg");
    }

    @Test
    public void curatedParseErrorFallsBackToBuiltInImages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FramgmetRecommendWallpaperBinding b = ((RecommendWallpaperFragment) page(pageBinding(main, 0).mViewPager, 0)).getBinding();
        // Without the key the feed answers 401 with an error object, which has no photos.
        HttpLib.clearHttpHeader();
        b.mRefreshLayout.autoLoadMore();
        // The fallback appends 20 more built-in images to the first 20.
        waitFor(() -> items(b.mHotGridView).size() == 40 && b.mRefreshLayout.getState() == RefreshState.None);
        // None of the 40 images repeats.
        assertBuiltIn(items(b.mHotGridView));
    }

    @Test
    public void wallpaperPageListsPopularAndCategoryWallpapers() {
        // The first start stores the categories; the page lists them from the next start on.
        Robolectric.buildActivity(MainActivity.class).setup();
        DashboardDao dao = new DashboardDao(WallpaperApplication.getApp());
        waitFor(() -> dao.selectAll("image").size() == 1);
        dao.close();
        // A second MainActivity, built after the category has been stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the wallpaper menu item switches the main ViewPager to page 1.
        main.findViewById(R.id.menuWallpaper).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        ActivityHomeTabBinding wall = pageBinding(main, 1);
        assertEquals("热门", ((TextView) wall.tabLayout.getTabAt(0)).getText().toString());

        // First tab (the no-argument factory): all categories' wallpapers in the popular order.
        ActivityGridBinding hot = grid(page(wall.mViewPager, 0));
        // The popular tab lists all 25 images of c1.
        waitFor(() -> items(hot.mGridView).size() == 25);
        // In popular order, 1.jpg comes first.
        assertEquals(SCENERY + "1.jpg", items(hot.mGridView).get(0).getOriginal());
        assertOpensDetail(main, hot.mGridView, 0, SCENERY + "1.jpg");

        // Category tab: the stored category opens its list with its HD image count.
        ActivityGridBinding classify = grid(page(wall.mViewPager, 1));
        // The category tab's adapter lists the stored category.
        assertEquals("风景", ((Dashboard) classify.mGridView.getAdapter().getItem(0)).getName());
        classify.mGridView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperListActivity.class.getName(), intent.getComponent().getClassName());
        // key1 is the id, key2 the name and key3 the HD image count taken from the stored link.
        assertEquals("c1 风景 25", intent.getStringExtra("key1") + " " + intent.getStringExtra("key2") + " " + intent.getIntExtra("key3", 0));

        // The list pages the 25 HD images by 20, then asks the category API.
        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        AdapterView<?> grid = list.findViewById(com.cydadex.library.R.id.mGridView);
        SmartRefreshLayout refresh = list.findViewById(R.id.mRefreshLayout);
        assertEquals("风景", ((TextView) list.findViewById(R.id.textTitle)).getText().toString());
        // The first page holds 20 of the 25 HD images, with 20.jpg last.
        assertEquals(20, items(grid).size());
        assertEquals(SCENERY + "20.jpg", items(grid).get(19).getOriginal());
        refresh.autoLoadMore();
        // Load-more adds the remaining 5 HD images.
        waitFor(() -> items(grid).size() == 25 && refresh.getState() == RefreshState.None);
        // Tracking starts only now, so the states of the earlier load-more are not counted.
        List<RefreshState> states = track(refresh);
        refresh.autoLoadMore();
        // Once the HD images run out, this load-more asks the category API. Its item count is not
        // asserted, only that loading began and ended.
        waitFor(() -> states.contains(RefreshState.Loading) && refresh.getState() == RefreshState.None);
        // Position 24 still holds 25.jpg.
        assertOpensDetail(list, grid, 24, SCENERY + "25.jpg");
    }

    @Test
    public void wallTabTypesShowTheirTitlesAndLists() {
        // Indexed by tab type.
        String[] titles = {"排行榜", "分类", "推荐", "网络排行", "人气排行"};
        // Types 0 and 2 share one fragment class, and types 3 and 4 show video lists.
        Class<?>[] pages = {WallpaperNewestFragment.class, WallpaperClassifyFragment.class,
                WallpaperNewestFragment.class, VideoListFragment.class, VideoListFragment.class};
        for (int type = 0; type < 5; type++) {
            WallTabActivity tab = startTab(type);
            assertEquals(titles[type], ((TextView) tab.findViewById(R.id.textTitle)).getText().toString());
            Fragment page = tab.getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent);
            assertEquals(pages[type], page.getClass());
            if (page instanceof WallpaperNewestFragment) {
                // Ranking: the popular order (as listed); recommend: the newest first.
                ActivityGridBinding g = grid(page);
                waitFor(() -> items(g.mGridView).size() == 25);
                // Type 0 lists 1.jpg first (popular order) and type 2 lists 25.jpg first (newest).
                assertEquals(SCENERY + (type == 0 ? "1.jpg" : "25.jpg"), items(g.mGridView).get(0).getOriginal());
            }
        }
    }

    @Test
    public void failedRequestEndsTheRefresh() {
        // Type 0 is the ranking tab; its WallpaperNewestFragment's grid is used.
        ActivityGridBinding g = grid(startTab(WallTabActivity.TYPE_PAI_HANG_BANG).getSupportFragmentManager().findFragmentById(R.id.layoutFragmentContent));
        waitFor(() -> items(g.mGridView).size() == 25);
        // Stopped after the first load, so the next request fails.
        server.stop();
        List<RefreshState> states = track(g.mRefreshLayout);
        g.mRefreshLayout.autoRefresh();
        // Refreshing must have begun, and the layout must be back in None afterwards.
        waitFor(() -> states.contains(RefreshState.Refreshing) && g.mRefreshLayout.getState() == RefreshState.None);
        // The failed refresh keeps the 25 items already shown.
        assertEquals(25, items(g.mGridView).size());
    }

    @Test
    public void curatedFeedDownEndsTheLoadMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FramgmetRecommendWallpaperBinding b = ((RecommendWallpaperFragment) page(pageBinding(main, 0).mViewPager, 0)).getBinding();
        // Stopping the server makes the curated load-more fail.
        server.stop();
        List<RefreshState> states = track(b.mRefreshLayout);
        b.mRefreshLayout.autoLoadMore();
        waitFor(() -> states.contains(RefreshState.Loading) && b.mRefreshLayout.getState() == RefreshState.None);
        // The built-in first page stays unchanged.
        assertEquals(20, items(b.mHotGridView).size());
    }

    @Test
    public void builtInImagesRefreshToAFullPageAfterManyPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FramgmetRecommendWallpaperBinding b = ((RecommendWallpaperFragment) page(pageBinding(main, 0).mViewPager, 0)).getBinding();
        // Without the key every load-more falls back to 20 more built-in images: 460 after 22.
        HttpLib.clearHttpHeader();
        for (int i = 2; i <= 23; i++) {
            // The expected total after this load-more, for example i = 2 gives 40 and i = 23 gives
            // 460.
            int count = 20 * i;
            b.mRefreshLayout.autoLoadMore();
            waitFor(() -> items(b.mHotGridView).size() == count && b.mRefreshLayout.getState() == RefreshState.None);
        }
        // Tracking starts after the 22 load-mores, so only the refresh's states are recorded.
        List<RefreshState> states = track(b.mRefreshLayout);
        b.mRefreshLayout.autoRefresh();
        waitFor(() -> states.contains(RefreshState.Refreshing) && b.mRefreshLayout.getState() == RefreshState.None);
        // A refresh goes back to one page of 20.
        assertEquals(20, items(b.mHotGridView).size());
        // Even after 460 images the refresh still gives 20 distinct built-in URLs.
        assertBuiltIn(items(b.mHotGridView));
    }

    @Test
    public void categoryWithoutHdImagesPagesOnAndRefreshesFromTheStart() {
        // key3 is 0, so the category has no HD images and the list uses the category API from the
        // start.
        Intent intent = new Intent(WallpaperApplication.getApp(), WallpaperListActivity.class)
                .putExtra("key1", "c1").putExtra("key2", "风景").putExtra("key3", 0);
        WallpaperListActivity list = Robolectric.buildActivity(WallpaperListActivity.class, intent).setup().get();
        AdapterView<?> grid = list.findViewById(com.cydadex.library.R.id.mGridView);
        SmartRefreshLayout refresh = list.findViewById(R.id.mRefreshLayout);
        // The first page holds 20 of the API's images.
        waitFor(() -> items(grid).size() == 20);
        List<RefreshState> states = track(refresh);
        refresh.autoLoadMore();
        waitFor(() -> states.contains(RefreshState.Loading) && refresh.getState() == RefreshState.None);
        // The category API's 25 images, newest first, each once.
        List<WallpaperList> items = items(grid);
        assertEquals(25, items.size());
        for (int i = 0; i < 25; i++) {
            // The order is newest first: i = 0 expects 25.jpg and i = 24 expects 1.jpg, which also
            // shows that no image repeats.
            assertEquals(SCENERY + (25 - i) + ".jpg", items.get(i).getOriginal());
        }
        // Cleared so that the Loading states from before cannot meet the next wait.
        states.clear();
        refresh.autoRefresh();
        waitFor(() -> states.contains(RefreshState.Refreshing) && refresh.getState() == RefreshState.None);
        // Refreshing starts over from the first page.
        assertEquals(20, items(grid).size());
        // The first page again starts with the newest image.
        assertEquals(SCENERY + "25.jpg", items(grid).get(0).getOriginal());
    }

    /** Records the states the layout passes through from now on. */
    private static List<RefreshState> track(SmartRefreshLayout layout) {
        // The list only grows, so a caller has to clear it before waiting on a later pull.
        List<RefreshState> states = new ArrayList<>();
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // States are stored in the order they arrive.
                states.add(newState);
            }
        });
        return states;
    }

    private static WallTabActivity startTab(int type) {
        // The tab type is passed in "key1", as the app's own starts do.
        Intent intent = new Intent(WallpaperApplication.getApp(), WallTabActivity.class).putExtra("key1", type);
        return Robolectric.buildActivity(WallTabActivity.class, intent).setup().get();
    }

    /** Taps a grid item and checks the detail screen's intent and the wallpaper it carries. */
    private static void assertOpensDetail(Activity host, AdapterView<?> grid, int position, String original) {
        // The null view and the id equal to the position are enough for the item click listener.
        grid.performItemClick(null, position, position);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The class is named by a string rather than referenced as a class.
        assertEquals("com.elrarix.image.eldaren.activitys.ImageDetailActivity", intent.getComponent().getClassName());
        // The wallpaper travels in "key1" as a Serializable.
        assertEquals(original, ((WallpaperList) intent.getSerializableExtra("key1")).getOriginal());
    }

    private static void assertBuiltIn(List<WallpaperList> items) {
        Set<String> seen = new HashSet<>();
        for (WallpaperList w : items) {
            // The replace escapes the dots so that they match only themselves. The number group
            // accepts 1 to 464: 1–9, 10–99, 100–399, 400–459 and 460–464.
            assertTrue(w.getSmall(), w.getSmall().matches(BUILT_IN.replace(".", "\\.") + "([1-9]|[1-9]\\d|[1-3]\\d\\d|4[0-5]\\d|46[0-4])\\.jpg"));
            // For built-in images the small and original URLs are the same.
            assertEquals(w.getSmall(), w.getOriginal());
            // Set.add returns false on a repeat, which fails the assertion.
            assertTrue(seen.add(w.getSmall()));
        }
    }

    private static ActivityHomeTabBinding pageBinding(MainActivity main, int index) {
        // Each main page is a BaseFragment whose binding is that of the home tab layout.
        return (ActivityHomeTabBinding) ((BaseFragment<?, ?>) page(main.findViewById(R.id.vp), index)).getBinding();
    }

    private static Fragment page(ViewPager pager, int index) {
        // The page fragment at index is taken from the pager's adapter.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static ActivityGridBinding grid(Fragment page) {
        // The page's binding is that of the shared grid layout.
        return (ActivityGridBinding) ((BaseFragment<?, ?>) page).getBinding();
    }

    @SuppressWarnings("unchecked")
    private static List<WallpaperList> items(AdapterView<?> grid) {
        // The cast assumes every grid here uses a list adapter of WallpaperList.
        return ((ListBaseAdapter<WallpaperList>) grid.getAdapter()).getListData();
    }

    /** Runs the main looper, its clock moving on (animations, delayed posts), until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time, not of looper time.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so a condition that already holds returns at once
        // without idling.
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end);
            // Moving the clock 50 ms each round runs animations and delayed posts as well as
            // pending tasks.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // A short real sleep gives background threads time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void images(File data, String dir, int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Two-digit names, for example dir "c1" with i = 7 gives wallpaper/c1/07.png.
            File f = new File(data, String.format("wallpaper/%s/%02d.png", dir, i));
            // Creates the set's folder on the first file.
            f.getParentFile().mkdirs();
            // Every file receives the same PNG bytes.
            Files.write(f.toPath(), PNG);
        }
    }
}
