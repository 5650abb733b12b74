/*
 * Robolectric tests of the main screen. The first test builds MainActivity after starting a
 * StandInServer on an empty temporary folder and calling AppTestSupport.agree. It checks that the
 * bottom menu and the ViewPager stay in step in both directions, and that the two title-bar images
 * start the PIP camera and search screens. The second test builds SearchWallpaperActivity on its
 * own, with no server and no agree call. tearDown stops whatever server the test left in the
 * field.
 */
package com.elrarix.image.eldaren.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.cydadex.library.adapter.TabPagerAdapter;
import com.eldaren.pipcamera.PIPCameraMainActivity;
import com.elrarix.image.eldaren.AppTestSupport;
import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.fragments.HomeFragment;
import com.elrarix.image.eldaren.fragments.RecommendVideoWallpaperFragment;
import com.elrarix.image.eldaren.fragments.RingTabFragment;
import com.elrarix.image.eldaren.fragments.WallpaperFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The main screen: the bottom navigation and its pages, and the title bar's two entries.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so server data never
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stays null in the search test, which starts no server, so tearDown passes null there.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void bottomNavigationSwitchesThePagesAndTheTitleBarOpensEditorAndSearch() throws Exception {
        server = AppTestSupport.startServer(tmp.newFolder());
        // Called before buildActivity so that setup already sees its effect.
        AppTestSupport.agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp);
        BottomNavigationView navigation = main.findViewById(R.id.bnve);
        TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
        // Index i of this array, of pages and of the pager all refer to the same tab.
        int[] items = {R.id.menuHome, R.id.menuWallpaper, R.id.menuVideo, R.id.menuRing};
        Class<?>[] pages = {HomeFragment.class, WallpaperFragment.class, RecommendVideoWallpaperFragment.class, RingTabFragment.class};
        assertEquals(pages.length, adapter.getCount());
        // Walking from the last tab to the first means every click moves the pager off its current
        // page (it starts at 0), so a click that did nothing would fail the index check.
        for (int i = items.length - 1; i >= 0; i--) {
            main.findViewById(items[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        // This checks the opposite direction: moving the pager must update the selected menu item.
        pager.setCurrentItem(2);
        assertEquals(R.id.menuVideo, navigation.getSelectedItemId());

        main.findViewById(R.id.imagePIP).performClick();
        // getNextStartedActivity consumes the intent it returns, so the next check sees only the
        // search screen's intent.
        assertEquals(PIPCameraMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.imageSearch).performClick();
        assertEquals(SearchWallpaperActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchScreenIgnoresAnEmptySearchAndCancelCloses() {
        SearchWallpaperActivity search = Robolectric.buildActivity(SearchWallpaperActivity.class).setup().get();
        EditText text = search.findViewById(R.id.editSearch);
        // An empty query must leave the screen open and start nothing.
        text.setText("");
        search.findViewById(R.id.layoutSearch).performClick();
        assertFalse(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
        search.findViewById(R.id.layoutCancel).performClick();
        assertTrue(search.isFinishing());
    }
}
