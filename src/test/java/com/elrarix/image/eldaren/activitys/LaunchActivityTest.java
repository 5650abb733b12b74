/*
 * Robolectric tests for LaunchActivity and the privacy pages. On a first start a PrivacyDialog is
 * shown. Agreeing saves the "privacy" preference and sets the HttpLib Authorization header; after
 * timed delays on the main looper the body is shown and then MainActivity is started. Declining
 * finishes the activity. Links in the dialog open AreementActivity with type 0 or 1. That page
 * loads a remote page in a WebView and, on a main-frame HTTP error, falls back to a bundled asset
 * for type 0 or a local text for type 1.
 */
package com.elrarix.image.eldaren.activitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydadex.ad.AdManage;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.okhttp.http.HttpLib;
import com.eldaren.privacyagreement.AreementActivity;
import com.eldaren.privacyagreement.PrivacyDialog;
import com.elrarix.image.eldaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/**
 * The app's start: the privacy consent on the first start, the agreement pages it links to, and the
 * way to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        // The header map is static and other test classes fill it: start as a fresh process does.
        ReflectionHelpers.setStaticField(HttpLib.class, "mHttpHeader", null);
    }

    private LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Consumes the next started intent and returns the class it targets, or null when nothing was
     * started.
     */
    private static Class<?> nextStarted(android.app.Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensTheMainScreen() throws Exception {
        LaunchActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        // No HTTP headers exist until consent is given.
        assertNull(HttpLib.getHttpHeaderValues());

        dialog.findViewById(com.eldaren.privacyagreement.R.id.textAgree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(PreferenceUtils.getPrefBoolean(activity, "privacy", false));
        String key = HttpLib.getHttpHeaderValues().get("Authorization");
        // Only the header's shape is checked, not its value.
        assertTrue(key, key.matches("YOUR_API_KEY_\\d+"));
        assertFalse(AdManage.getAdManage().isShowAd());
        // idleFor advances the paused main looper clock. At 1500 ms the body is visible but
        // nothing has started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearBody).getVisibility());
        assertNull(nextStarted(activity));
        // At 3500 ms in total, MainActivity has been started and the launch screen finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class, nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notAgreeingClosesTheApp() {
        LaunchActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(com.eldaren.privacyagreement.R.id.textNotAgree).performClick();
        assertTrue(activity.isFinishing());
        // With the preference never written, the default false comes back, so declining stores
        // nothing.
        assertFalse(PreferenceUtils.getPrefBoolean(activity, "privacy", false));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        // The preference is written before launch, as a previous consent would have left it.
        PreferenceUtils.setPrefBoolean(RuntimeEnvironment.getApplication(), "privacy", true);
        LaunchActivity activity = launch();
        // Robolectric resets the latest dialog between tests, so null means no dialog was shown at
        // all.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Together the two waits reach the same 3500 ms after which the first-start test sees
        // MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class, nextStarted(activity));
    }

    @Test
    public void consentLinksOpenThePrivacyPolicyAndTheAgreement() throws Exception {
        LaunchActivity activity = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(com.eldaren.privacyagreement.R.id.textContent);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The consent text holds exactly four clickable spans.
        assertEquals(4, links.length);
        for (ClickableSpan link : links) {
            String word = spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString();
            link.onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(AreementActivity.class.getName(), intent.getComponent().getClassName());
            // A link whose text equals the privacy policy title must open type 0; every other link
            // opens type 1.
            assertEquals(word.equals("隐私政策") ? 0 : 1, intent.getIntExtra("type", -1));
        }
    }

    @Test
    public void privacyPageLoadsByAppNameAndFallsBackToTheBundledPage() {
        AreementActivity activity = agreementPage(0);
        WebView webView = activity.findViewById(com.eldaren.privacyagreement.R.id.mWebView);
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        // The privacy page first loads its remote page.
        assertEquals("http://docs.example/wall/txwallpaper.html", shadowOf(webView).getLastLoadedUrl());

        failMainFrame(webView);
        // After a main-frame failure, the WebView loads the page bundled in the app's assets.
        assertEquals("file:///android_asset/sub.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void agreementPageFallsBackToTheAgreementTextWithTheAppName() {
        AreementActivity activity = agreementPage(1);
        WebView webView = activity.findViewById(com.eldaren.privacyagreement.R.id.mWebView);
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("http://docs.example/wall/bzdq_agreement.html", shadowOf(webView).getLastLoadedUrl());

        failMainFrame(webView);
        TextView text = activity.findViewById(com.eldaren.privacyagreement.R.id.textContent);
        // For type 1 the fallback hides the WebView and shows a text view instead of loading
        // another page.
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        String appName = activity.getString(R.string.app_name);
        // The shown text is the miservice_agreement string with every occurrence of the fixed word
        // replaced by app_name.
        assertEquals(activity.getString(com.eldaren.privacyagreement.R.string.miservice_agreement).replaceAll("壁纸大全", appName),
                text.getText().toString());
    }

    private AreementActivity agreementPage(int type) {
        // The type extra chooses the page: 0 for the privacy policy, 1 for the agreement.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreementActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AreementActivity.class, intent).setup().get();
    }

    /** The page's host answers 404, as when the policy site cannot be reached. */
    private static void failMainFrame(WebView webView) {
        // The request is built by hand: its URL is the last loaded one and it is marked as the
        // main frame's.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(shadowOf(webView).getLastLoadedUrl());
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
        // The activity's WebViewClient is called directly with a 404 response, so nothing is
        // fetched over the network.
        shadowOf(webView).getWebViewClient().onReceivedHttpError(webView, request,
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
    }
}
