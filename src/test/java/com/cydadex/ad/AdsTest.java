/*
 * Robolectric tests that run the app's activities with ads switched on. Through views tagged for
 * ads and the lists of SplashAD and RewardVideoAD objects created, they check which ads show,
 * which screen starts next and with what result. Each test starts a local server, calls ads() to
 * pick a platform and bidding, then advances the main looper itself with idle(), so timed reloads,
 * delays and closes happen exactly when the test asks. tearDown resets the static AdManage
 * instance, the no-fill list, the created-ad lists, the CSJ ids and the default time zone, because
 * these statics survive between tests.
 */
package com.cydadex.ad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cydadex.ad.csj.CsjAdConfig;
import com.cydadex.ad.csj.CsjRewardVideoActivity;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.library.ad.AdPersonalManage;
import com.eldaren.pipcamera.PIPCameraMainActivity;
import com.eldaren.pipcamera.PIPCameraMaterialActivity;
import com.eldaren.pipcamera.PIPCameraSaveActivity;
import com.elrarix.image.eldaren.AppTestSupport;
import com.elrarix.image.eldaren.R;
import com.elrarix.image.eldaren.activitys.AdLaunchActivity;
import com.elrarix.image.eldaren.activitys.ImageDetailActivity;
import com.elrarix.image.eldaren.activitys.LaunchActivity;
import com.elrarix.image.eldaren.activitys.MainActivity;
import com.elrarix.image.eldaren.entity.WallpaperList;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;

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
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import standin.AdPlaceholder;
import standin.StandInServer;

/**
 * Ads switched on, through the real screens and the SDK stand-ins: splash at
 * launch and on return, banners, the floating banner, native ads, the reward video after 18:10,
 * the click limit and the personalised-ads switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Class name compared with the component of the next started intent.
     */
    private static final String MAIN = MainActivity.class.getName();
    /**
     * The ad ids as loaded, read once here so tearDown can put them back after a test blanks one.
     */
    private static final String CSJ_SPLASH = CsjAdConfig.AD_OPEN_SCREEN_ID, CSJ_BANNER = CsjAdConfig.AD_BANNERID,
            CSJ_VIDEO = CsjAdConfig.AD_VIDEO;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Default zone before any test runs clock(), restored in tearDown.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // No remote data: the screens' own requests get empty answers instead of the network.
        server = AppTestSupport.startServer(tmp.newFolder());
    }

    @After
    public void tearDown() {
        // The ad singletons and stand-in lists outlive a test.
        ReflectionHelpers.setStaticField(AdManage.class, "adManage", null);
        AdPlaceholder.NO_FILL.clear();
        SplashAD.created().clear();
        RewardVideoAD.created().clear();
        CsjAdConfig.AD_OPEN_SCREEN_ID = CSJ_SPLASH;
        CsjAdConfig.AD_BANNERID = CSJ_BANNER;
        CsjAdConfig.AD_VIDEO = CSJ_VIDEO;
        TimeZone.setDefault(zone);
        Glide.tearDown();
        AppTestSupport.stopServer(server);
    }

    /** Ads on for the platform and bidding choice; then the consent starts that platform's SDK. */
    private static void ads(int platform, boolean bidding) {
        // Changes the settings of the live AdManage instance; tearDown drops that instance so they
        // do not carry into the next test.
        ConfigAd config = AdManage.getAdManage().getConfigAd();
        config.setShowAd(true);
        config.setAdPlatform(platform);
        config.setOpenBindding(bidding);
        AppTestSupport.agree();
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within ms while moving the clock on; idle(0) runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View ad(View root) {
        // Null when no ad view is present under root.
        return root.findViewWithTag(AdPlaceholder.TAG_AD);
    }

    private static void close(View root) {
        // Drains the looper afterwards so work the close posts has run before the next assertion.
        root.findViewWithTag(AdPlaceholder.TAG_CLOSE).performClick();
        idle(0);
    }

    private static String next(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the following start or
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start and resume so its views exist.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle(0);
        return controller;
    }

    /** A later start (consent given): 1.5 s on, the launch screen asks for its splash ad. */
    private static ActivityController<LaunchActivity> launch() {
        ActivityController<LaunchActivity> controller = open(LaunchActivity.class, null);
        idle(1500);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.linearAd).getVisibility());
        return controller;
    }

    private static ViewGroup splash(ActivityController<? extends Activity> controller) {
        return controller.get().findViewById(R.id.linearAdSplash);
    }

    /** The app goes to the background (home key) and comes back. */
    private static void awayAndBack(ActivityController<?> controller) {
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        RunningAppProcessInfo process = new RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        // Marked cached across pause and stop, then foreground before restart, so anything reading
        // the running processes sees the app leave and come back.
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        controller.pause().stop();
        process.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        controller.restart().resume();
        idle(0);
    }

    /** The editor's 素材 button opens the online materials, which show a banner. */
    private static ViewGroup materialsBanner() {
        return open(PIPCameraMaterialActivity.class, null).get().findViewById(R.id.linearAd);
    }

    private static ImageDetailActivity detail(MainActivity main) {
        // A wallpaper with only its original URL set is enough to open the detail screen.
        WallpaperList wallpaper = new WallpaperList();
        wallpaper.setOriginal("https://media.example/w.png");
        ImageDetailActivity.start(main, wallpaper);
        return open(ImageDetailActivity.class, shadowOf(main).getNextStartedActivity()).get();
    }

    /** Sets the zone so that the local time of day is now hh:mm (what DateUtils.compareDate reads). */
    private static void clock(int hh, int mm) {
        long utcMinute = new Date().getTime() / 60000 % 1440;
        // The offset is the wanted minute minus the UTC minute, wrapped into -720..719. At UTC
        // 23:00 (1380) and hh:mm 01:00 (60): 60-1380+720=-600, floorMod gives 840, minus 720 is
        // +120, a zone two hours ahead.
        long offset = Math.floorMod(hh * 60 + mm - utcMinute + 720, 1440) - 720;
        TimeZone.setDefault(new SimpleTimeZone((int) offset * 60000, "test"));
    }

    /** The result screen a save or a new wallpaper opens. */
    private PIPCameraSaveActivity result(int hh) throws Exception {
        // Only whole hours are used: 18 gives 18:00, before 18:10, and 20 gives 20:00, after it.
        clock(hh, 0);
        MainActivity main = open(MainActivity.class, null).get();
        // The saved picture's path is an empty temporary file.
        PIPCameraSaveActivity.start(main, tmp.newFile().getPath());
        return open(PIPCameraSaveActivity.class, shadowOf(main).getNextStartedActivity()).get();
    }

    /** The evening prompt on the result screen, confirmed: the result screen closes. */
    private static void confirm(PIPCameraSaveActivity save) {
        // The prompt is expected within 500 ms of the screen opening.
        idle(500);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt must not be dismissable by back or an outside touch.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(save.isFinishing());
    }

    /** The confirmed prompt opens the reward screen the router picks. */
    private static Activity confirmReward(PIPCameraSaveActivity save) throws Exception {
        confirm(save);
        Intent intent = shadowOf(save).getNextStartedActivityForResult().intent;
        // Opened by the class named in the intent, so the helper works for whichever platform's
        // reward screen was started.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void assertClosedWith(int result, Activity activity) {
        // A screen counts as closed when it is finishing with the given result code.
        assertTrue(activity.isFinishing());
        assertEquals(result, shadowOf(activity).getResultCode());
    }

    @Test
    public void launchSplashBidsThreePositionsShowsTheBestAndSkipOpensMain() {
        // GDT with bidding: three splash positions are requested at once.
        ads(ConfigAd.PLATFORM_GDT, true);
        assertEquals("YOUR_GDT_APP_ID", GDTAdSdk.getAppId());
        ActivityController<LaunchActivity> launch = launch();
        List<SplashAD> bids = SplashAD.created();
        assertEquals(3, bids.size());
        // The highest eCPM wins: only it gets a win notice carrying its own price, and every other
        // bid gets a loss notice.
        SplashAD best = Collections.max(bids, Comparator.comparingInt(SplashAD::getECPM));
        for (SplashAD bid : bids) {
            if (bid == best) {
                assertEquals(bid.getECPM(), bid.getWinNotice().get("expectCostPrice"));
            } else {
                assertNull(bid.getWinNotice());
                assertEquals(10001, bid.getLossNotice().get("lossReason"));
                assertEquals("4", bid.getLossNotice().get("adnId"));
            }
        }
        // Only the winner's view is added to the splash container.
        assertEquals(1, splash(launch).getChildCount());
        assertNotNull(ad(splash(launch)));
        // Nothing starts until the splash is skipped; closing it opens the main screen and
        // finishes launch.
        assertNull(next(launch.get()));
        close(splash(launch));
        assertEquals(MAIN, next(launch.get()));
        assertTrue(launch.get().isFinishing());
    }

    @Test
    public void biddingCountsAnUnfilledPositionAsZeroAndGoesOnWhenNoneFills() {
        ads(ConfigAd.PLATFORM_GDT, true);
        // With position 1 unfilled, the first created bid still gets a loss notice, with reason 2,
        // and an ad from another position still shows.
        AdPlaceholder.NO_FILL.add("YOUR_GDT_SPLASH_POS_ID_1");
        ActivityController<LaunchActivity> launch = launch();
        assertEquals(2, SplashAD.created().get(0).getLossNotice().get("lossReason"));
        assertNotNull(ad(splash(launch)));

        // NO_FILL keeps position 1, so all three are now unfilled and launch moves straight on to
        // main.
        AdPlaceholder.NO_FILL.addAll(Arrays.asList("YOUR_GDT_SPLASH_POS_ID_2", "YOUR_GDT_SPLASH_POS_ID_3"));
        ActivityController<LaunchActivity> none = launch();
        assertNull(ad(splash(none)));
        assertEquals(MAIN, next(none.get()));
    }

    @Test
    public void csjSplashClickedMovesOnWhenTheUserComesBack() {
        ads(ConfigAd.PLATFORM_CSJ, false);
        ActivityController<LaunchActivity> launch = launch();
        ad(splash(launch)).performClick();
        // A click sets the click flag and holds the launch screen until the user returns from the
        // ad.
        assertTrue(AdManage.getAdManage().isClickAd());
        assertNull(next(launch.get()));
        awayAndBack(launch);
        assertEquals(MAIN, next(launch.get()));
    }

    @Test
    public void splashWithoutBiddingGoesOnAfterSkipOrAFailedLoad() {
        ads(ConfigAd.PLATFORM_GDT, false);
        ActivityController<LaunchActivity> gdt = launch();
        close(splash(gdt));
        assertEquals(MAIN, next(gdt.get()));
        // Without bidding one splash id is used; when it is unfilled, launch goes to main with no
        // skip needed.
        AdPlaceholder.NO_FILL.add("YOUR_GDT_SPLASH_POS_ID");
        assertEquals(MAIN, next(launch().get()));

        AdManage.getAdManage().getConfigAd().setAdPlatform(ConfigAd.PLATFORM_CSJ);
        ActivityController<LaunchActivity> csj = launch();
        close(splash(csj));
        assertEquals(MAIN, next(csj.get()));
        // A blank CSJ splash id also leads straight to main.
        CsjAdConfig.AD_OPEN_SCREEN_ID = "";
        assertEquals(MAIN, next(launch().get()));
    }

    @Test
    public void returnFromBackgroundShowsTheSplashButNotAfterAnAdClick() {
        ads(ConfigAd.PLATFORM_GDT, true);
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // Coming back from the background starts the splash screen over the main screen.
        awayAndBack(main);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AdLaunchActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AdLaunchActivity> splash = open(AdLaunchActivity.class, intent);
        // The user follows the ad out of the app and comes back: no second splash, this one ends.
        ad(splash(splash)).performClick();
        awayAndBack(splash);
        assertNull(next(splash.get()));
        assertTrue(splash.get().isFinishing());
        // The click flag is cleared again once the user is back.
        assertFalse(AdManage.getAdManage().isClickAd());
    }

    @Test
    public void csjBannerReloadsEvery11sExceptWhileStoppedAndDislikeRemovesIt() {
        ads(ConfigAd.PLATFORM_CSJ, false);
        // With auto banner off, the app itself swaps in a new banner view every 11 s, but not
        // while the screen is stopped.
        AdManage.getAdManage().getConfigAd().setSdkAutoBanner(false);
        ActivityController<PIPCameraMaterialActivity> screen = open(PIPCameraMaterialActivity.class, null);
        ViewGroup box = screen.get().findViewById(R.id.linearAd);
        View first = ad(box);
        assertNotNull(first);
        idle(11000);
        View second = ad(box);
        assertNotNull(second);
        assertNotSame(first, second);
        screen.pause().stop();
        idle(11000);
        assertSame(second, ad(box));
        screen.restart().resume();
        idle(11000);
        assertNotSame(second, ad(box));
        // After the banner is closed the box stays empty through two more periods.
        close(box);
        assertEquals(0, box.getChildCount());
        idle(22000);
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void csjBannerLeftToTheSdkSlideStopsOnceClicksReachTheDayLimit() {
        ads(ConfigAd.PLATFORM_CSJ, false);
        ViewGroup box = materialsBanner();
        View banner = ad(box);
        // With the SDK left in charge, the app keeps the same banner view after 11 s.
        idle(11000);
        assertSame(banner, ad(box));
        // Two clicks set the click flag but keep the banner; the third removes it within 1.5 s.
        banner.performClick();
        banner.performClick();
        idle(1500);
        assertSame(banner, ad(box));
        assertTrue(AdManage.getAdManage().isClickAd());
        banner.performClick();
        idle(1500);
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void gdtBannerShowsAndClosesAndFailedLoadsLeaveNoAd() {
        ads(ConfigAd.PLATFORM_GDT, true);
        ViewGroup box = materialsBanner();
        assertTrue(box.getChildAt(0) instanceof UnifiedBannerView);
        assertNotNull(ad(box));
        close(box);
        assertEquals(0, box.getChildCount());
        // An unfilled GDT banner position leaves no ad, and a blank CSJ banner id leaves the box
        // empty.
        AdPlaceholder.NO_FILL.add("YOUR_GDT_BANNER_POS_ID");
        assertNull(ad(materialsBanner()));

        AdManage.getAdManage().getConfigAd().setAdPlatform(ConfigAd.PLATFORM_CSJ);
        CsjAdConfig.AD_BANNERID = "";
        assertEquals(0, materialsBanner().getChildCount());
    }

    @Test
    public void everySecondImageDetailShowsTheFloatingBanner() {
        ads(ConfigAd.PLATFORM_GDT, true);
        MainActivity main = open(MainActivity.class, null).get();
        // The count of detail screens decides: the first shows no floating banner, the second
        // does, and it goes away after 6 s.
        assertNull(ad(decor(detail(main))));
        View second = decor(detail(main));
        assertNotNull(ad(second));
        idle(6000);
        assertNull(ad(second));

        // The count carries on across the platform switch: the third detail has none, and the
        // fourth has one that its close view removes.
        AdManage.getAdManage().getConfigAd().setAdPlatform(ConfigAd.PLATFORM_CSJ);
        assertNull(ad(decor(detail(main))));
        View fourth = decor(detail(main));
        assertNotNull(ad(fourth));
        close(fourth);
        assertNull(ad(fourth));
    }

    @Test
    public void nativeAdOnThePipHomeCountsTheClickClosesAndUnfilledShowsNone() {
        ads(ConfigAd.PLATFORM_GDT, true);
        MainActivity main = open(MainActivity.class, null).get();
        // The PIP button starts the PIP home, whose native ad is found in linearAd.
        main.findViewById(R.id.imagePIP).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        ViewGroup box = open(PIPCameraMainActivity.class, home).get().findViewById(R.id.linearAd);
        ad(box).performClick();
        assertTrue(AdManage.getAdManage().isClickAd());
        close(box);
        assertEquals(0, box.getChildCount());
        // The same home intent opened again with the native position unfilled leaves the box
        // empty.
        AdPlaceholder.NO_FILL.add("YOUR_GDT_NATIVE_POS_ID");
        assertEquals(0, ((ViewGroup) open(PIPCameraMainActivity.class, home).get().findViewById(R.id.linearAd)).getChildCount());
    }

    @Test
    public void until1810TheResultScreenShowsOnlyItsNativeAd() throws Exception {
        ads(ConfigAd.PLATFORM_GDT, true);
        // At 18:00 the result screen keeps its hint and native ad and raises no prompt within 1 s.
        PIPCameraSaveActivity save = result(18);
        assertEquals(View.VISIBLE, save.findViewById(com.eldaren.pipcamera.R.id.textAdHint).getVisibility());
        assertNotNull(ad(save.findViewById(R.id.linearAd)));
        idle(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(save.isFinishing());
    }

    @Test
    public void after1810TheBestOfThreeRewardVideosClosesWithOk() throws Exception {
        ads(ConfigAd.PLATFORM_GDT, true);
        Activity video = confirmReward(result(20));
        List<RewardVideoAD> bids = RewardVideoAD.created();
        assertEquals(3, bids.size());
        RewardVideoAD best = Collections.max(bids, Comparator.comparingInt(RewardVideoAD::getECPM));
        for (RewardVideoAD bid : bids) {
            // Exactly the best reward bid gets a win notice and no loss notice; the others get the
            // reverse.
            assertEquals(bid == best, bid.getWinNotice() != null);
            assertEquals(bid == best, bid.getLossNotice() == null);
        }
        assertFalse(video.isFinishing());
        close(decor(video));
        assertClosedWith(Activity.RESULT_OK, video);
        // Closing the reward video does not set the click flag.
        assertFalse(AdManage.getAdManage().isClickAd());

        // With all three positions unfilled, the reward screen still closes with OK.
        AdPlaceholder.NO_FILL.addAll(Arrays.asList("YOUR_GDT_REWARD_POS_ID_1", "YOUR_GDT_REWARD_POS_ID_2",
                "YOUR_GDT_REWARD_POS_ID_3"));
        assertClosedWith(Activity.RESULT_OK, confirmReward(result(20)));
    }

    @Test
    public void gdtRewardVideoWithoutBiddingClosesWithOkAlsoWhenUnfilled() throws Exception {
        ads(ConfigAd.PLATFORM_GDT, false);
        Activity video = confirmReward(result(20));
        assertNotNull(ad(decor(video)));
        close(decor(video));
        assertClosedWith(Activity.RESULT_OK, video);
        // An unfilled single position also ends the reward screen with OK.
        AdPlaceholder.NO_FILL.add("YOUR_GDT_REWARD_POS_ID");
        assertClosedWith(Activity.RESULT_OK, confirmReward(result(20)));
    }

    @Test
    public void csjRewardVideoClosesWithOkButThreeClicksPastTheLimitLeaveWithout() throws Exception {
        ads(ConfigAd.PLATFORM_CSJ, false);
        Activity video = confirmReward(result(20));
        close(decor(video));
        assertClosedWith(Activity.RESULT_OK, video);

        Activity clicked = confirmReward(result(20));
        // Three clicks on the CSJ reward ad: the screen is still open at 2.4 s and closed as
        // cancelled by 2.5 s.
        for (int i = 0; i < 3; i++) {
            ad(decor(clicked)).performClick();
        }
        idle(2400);
        assertFalse(clicked.isFinishing());
        idle(100);
        assertClosedWith(Activity.RESULT_CANCELED, clicked);

        // A blank CSJ reward id ends the screen as cancelled.
        CsjAdConfig.AD_VIDEO = "";
        assertClosedWith(Activity.RESULT_CANCELED, confirmReward(result(20)));

        // The user backs out before the ad has loaded: the late answer shows nothing.
        CsjAdConfig.AD_VIDEO = CSJ_VIDEO;
        PIPCameraSaveActivity save = result(20);
        confirm(save);
        // Created, then destroyed before the looper runs, so the load answer arrives after
        // destroy; idle(0) delivers it, and the test passes if nothing throws.
        Robolectric.buildActivity(CsjRewardVideoActivity.class, shadowOf(save).getNextStartedActivityForResult().intent)
                .create().destroy();
        idle(0);
    }

    @Test
    public void aPlatformWithoutSplashOrRewardVideoGoesOnWithoutThem() throws Exception {
        // A platform without splash or reward video: launch goes straight to main, and the
        // confirmed prompt starts no screen.
        ads(ConfigAd.PLATFORM_KS, false);
        ActivityController<LaunchActivity> launch = launch();
        assertEquals(MAIN, next(launch.get()));
        assertTrue(launch.get().isFinishing());
        PIPCameraSaveActivity save = result(20);
        confirm(save);
        assertNull(shadowOf(save).getNextStartedActivity());
    }

    @Test
    public void clicksAtTheDayLimitSkipTheBiddingRewardVideo() throws Exception {
        ads(ConfigAd.PLATFORM_GDT, true);
        PIPCameraSaveActivity save = result(20);
        // Three native-ad clicks on the result screen reach the day limit, so no reward bids are
        // created and the reward screen closes with OK as soon as it opens.
        for (int i = 0; i < 3; i++) {
            ad(save.findViewById(R.id.linearAd)).performClick();
        }
        assertClosedWith(Activity.RESULT_OK, confirmReward(save));
        assertTrue(RewardVideoAD.created().isEmpty());
        // With the limit switched off the reward video is shown again.
        AdManage.getAdManage().getConfigAd().setCloseClickAdLimit(false);
        assertFalse(confirmReward(result(20)).isFinishing());
    }

    @Test
    public void personalisedAdsSwitchReachesTheSdkConfig() {
        ads(ConfigAd.PLATFORM_CSJ, false);
        String personal = "[{\"name\":\"personal_ads_type\",\"value\":\"%s\"}]";
        // The CSJ config carries personal_ads_type 1 while personalised ads are on, and 0 once
        // they are switched off.
        assertEquals("YOUR_CSJ_APP_ID", TTAdSdk.getConfig().getAppId());
        assertEquals(String.format(personal, 1), TTAdSdk.getConfig().getData());
        AdPersonalManage.getInstance().setAdPersonalRecommend(RuntimeEnvironment.getApplication(), false);
        assertEquals(String.format(personal, 0), TTAdSdk.getConfig().getData());
        // The next start initialises the SDK with the stored choice.
        AdManage.getAdManage().init(RuntimeEnvironment.getApplication());
        assertEquals(String.format(personal, 0), TTAdSdk.getConfig().getData());
    }
}
