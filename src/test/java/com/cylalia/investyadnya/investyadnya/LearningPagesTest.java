/*
 * Tests the e-book, free-video and eLearning web pages that HomeActivity opens. Each test logs in,
 * calls the activity's own opener and wraps the page's WebView in a Robolectric shadow. The
 * shadow's client, download listener and JavaScript bridge are then driven directly to check the
 * URLs loaded, downloads, link handling and video playback.
 */
package com.cylalia.investyadnya.investyadnya;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-book, free-video and eLearning pages, opened through HomeActivity's own methods. */
public class LearningPagesTest extends AppTestCase {
    /**
     * This is set inside open() before the opener runs. Each lambda reads it from the test
     * instance when it runs, not when it is written.
     */
    private HomeActivity home;

    private ShadowWebView open(Runnable opener, int webViewId) throws Exception {
        home = (HomeActivity) login(EMAIL, PASSWORD, null);
        opener.run();
        settle();
        return shadowOf((WebView) view(home, webViewId));
    }

    private static void openVideo(ShadowWebView page, String id) throws Exception {
        Object bridge = page.getJavascriptInterface("app");
        // The bridge registered as "app" is only typed as Object here, so its openVideo(String)
        // method is called by reflection.
        bridge.getClass().getMethod("openVideo", String.class).invoke(bridge, id);
    }

    @Test
    public void eBooksLoadWithUserAndDownloadThroughDownloadManager() throws Exception {
        ShadowWebView page = open(() -> home.openE_Books(), R.id.eBookWebView);
        // User details travel as query parameters, with a space encoded as %20 and @ as %40.
        String books = "https://portal.example/books?name=Asha%20Demo&email=demo%40example.com&mobileNumber=9000000001&client=mobileapp";
        assertEquals(books, page.getLastLoadedUrl());

        WebView web = view(home, R.id.eBookWebView);
        web.loadUrl("https://portal.example/");
        // Starting a load of the site root must make the page client reload the books URL in its
        // place.
        page.getWebViewClient().onPageStarted(web, "https://portal.example/", null);
        assertEquals("the site root leads back to the books", books, page.getLastLoadedUrl());

        // Storage permission is granted first so the download is handed to DownloadManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.getDownloadListener().onDownloadStart("https://portal.example/books/basics.pdf", "agent",
                "attachment; filename=basics.pdf", "application/pdf", 100);
        assertEquals("https://portal.example/books/basics.pdf 0", lastDownload());
    }

    @Test
    public void freeVideoOpensFullScreenPlayer() throws Exception {
        ShadowWebView page = open(() -> home.openFreeVideos(), R.id.freeVideosWebview);
        assertEquals("https://portal.example/freeVideosForMobile", page.getLastLoadedUrl());

        openVideo(page, "aaaaaaaaaaa");
        // settle() returns the activity now in front, which must be the full-screen player.
        Activity full = settle();
        assertEquals(VideoFullScreenActivity.class, full.getClass());
        assertEquals("aaaaaaaaaaa", StockSubscriptionTest.playerVideo(view(full, R.id.youTubePlayerView)));
    }

    @Test
    public void eLearningCarriesTokenKeepsPortalLinksAndOpensVideos() throws Exception {
        ShadowWebView page = open(() -> home.openeLearning(), R.id.freeVideosWebview);
        String token = SharedPreferenceController.getInstance().getUser(home).getMobileToken();
        // The token must be present before it is embedded in the expected URL.
        assertTrue(token != null && !token.isEmpty());
        assertEquals("https://portal.example/e-learn?mobileToken=" + token + "&device=Android", page.getLastLoadedUrl());

        WebView web = view(home, R.id.freeVideosWebview);
        // Portal links stay inside the WebView (false). Other hosts are handled by the app (true)
        // and leave as an ACTION_VIEW intent.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/e-learn/2"));
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/x"));
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());

        // Here the bridge starts the player with the id in the videoId extra, so the intent is
        // inspected rather than settled into an activity.
        openVideo(page, "bbbbbbbbbbb");
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("bbbbbbbbbbb", video.getStringExtra("videoId"));
    }
}
