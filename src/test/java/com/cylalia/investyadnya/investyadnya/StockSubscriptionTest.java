/*
 * Tests the subscription video and e-book list in HomeActivity's frame: the plan page for a user
 * without the plan, paging by offset, attachment and e-book downloads, the e-book toggle, category
 * filter, search, the detail screens and the full-screen player. show chooses the account
 * according to the plan it needs, places home.stockSubscriptionFragment on the back stack and
 * closes the home prompts. playerVideo reads the video id a YouTube player view was given.
 */
package com.cylalia.investyadnya.investyadnya;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.SearchVideoAutoCompleteTextView;
import com.cylalia.investyadnya.subscriptionvideo.VideoFullScreenActivity;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subscription videos and e-books, shown as the host shows them, in HomeActivity's frame. */
public class StockSubscriptionTest extends AppTestCase {
    private HomeActivity home;

    /** Without the plan as Ravi, whom only the unpaid test gives it (the server keeps plans across tests). */
    private void show(boolean videoPlan) throws Exception {
        // The plan is granted before login, so the login itself already reports it.
        if (videoPlan) server.grantPlan(EMAIL, "VIDEO_SUBSCRIPTION_PLAN");
        home = (HomeActivity) (videoPlan ? login(EMAIL, PASSWORD, null) : login("ravi@example.com", "Ravi1234", null));
        // The fragment goes onto the back stack, so onBackPressed in the search test returns from
        // a detail screen to the list.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, home.stockSubscriptionFragment).addToBackStack("tag").commitAllowingStateLoss();
        settle();
        // the home screen's own prompts: closing the start-choice one brings the incomplete-profile one
        for (int i = 0; i < 2; i++) {
            // Settling after each pass lets the next prompt appear before the second pass
            // dismisses it.
            for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
            settle();
        }
    }

    private RecyclerView list() {
        return view(home, R.id.stockSubscriptionRV);
    }

    /**
     * Grants both storage permissions on Robolectric's shadow application, so the download clicks
     * that follow run with them held.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The listener writes into a one-element array because a lambda can only assign through an
     * effectively final holder. A value comes back only if initialize calls the listener before it
     * returns; otherwise the result is null.
     */
    static String playerVideo(YouTubePlayerView player) {
        String[] id = new String[1];
        player.initialize(p -> id[0] = p.getVideoId(), true);
        return id[0];
    }

    @Test
    public void withoutPlanShowsPlanPageUntilPaid() throws Exception {
        show(false);
        WebView page = view(home, R.id.subscriptionWebView);
        assertTrue(page.isShown());
        assertEquals("https://portal.example/stockPlanDetails?client=mobileapp", shadowOf(page).getLastLoadedUrl());
        assertFalse(screen().contains("Filter"));

        server.grantPlan("ravi@example.com", "VIDEO_SUBSCRIPTION_PLAN");
        // A page start with paymentStatus=Credit makes the fragment check the plans again; after
        // settling, the plan page is hidden and the video list with its filter shows.
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://portal.example/buyPlan?paymentStatus=Credit", null);
        settle();
        assertFalse(page.isShown());
        assertShows("Sector view: IT services");
        assertShows("(Filter)");
    }

    @Test
    public void listPagesByOffsetAndDownloadsAttachments() throws Exception {
        // With 8 extra videos on the server, the list shows 10 items at first, 12 after the first
        // scroll to the end and still 12 after the second, and the last video is then on screen.
        server.addVideos(8);
        show(true);
        assertShows("Sector view: IT services");
        assertEquals(10, list().getAdapter().getItemCount());
        list().scrollBy(0, 100000);
        settle();
        assertEquals(12, list().getAdapter().getItemCount());
        list().scrollBy(0, 100000);
        settle();
        assertShows("Older video 8");
        assertEquals(12, list().getAdapter().getItemCount());

        list().scrollToPosition(0);
        settle();
        assertEquals("ccccccccccc", playerVideo(list().getChildAt(0).findViewById(R.id.youTubePlayerView)));

        list().scrollToPosition(1);
        settle();
        grantStorage();
        // Clicks the download icon of the item at position 1; lastDownload returns the request
        // that was made, with its status.
        list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.downloadIV).performClick();
        assertEquals("https://app.example/rest/downloadCommentAttachment-5002 200", lastDownload());
    }

    @Test
    public void eBookToggleAndCategoryFilter() throws Exception {
        show(true);
        // The freeEBook menu item switches the list from videos to e-books, which shows three
        // items here.
        shadowOf(home).clickMenuItem(R.id.freeEBook);
        settle();
        assertShows("Retirement Planning Guide");
        assertEquals(3, list().getAdapter().getItemCount());
        grantStorage();
        list().getChildAt(0).findViewById(R.id.downloadIV).performClick();
        assertEquals("https://files.example/rest/downloadeBook-43 200", lastDownload());

        // The "Stock Reviews" category leaves one item; "Other" has none and shows the
        // empty-category message instead.
        tap("Filter");
        tap("Stock Reviews");
        assertShows("Review: Alpha Bank");
        assertEquals(1, list().getAdapter().getItemCount());
        tap("Filter");
        tap("Other");
        assertShows("No videos present for this category.");
    }

    @Test
    public void searchOpensDetailOfVideoOrEBook() throws Exception {
        show(true);
        SearchVideoAutoCompleteTextView search = view(home, R.id.searchView);
        // Typing a query and picking the first suggestion opens its detail screen: first a video,
        // whose player gets the matching id, then an e-book after going back.
        search.setText("alpha");
        settle();
        search.setListSelection(0);
        search.performCompletion();
        settle();
        assertShows("Review: Alpha Bank");
        assertShows("Alpha Bank review");
        assertEquals("bbbbbbbbbbb", playerVideo(view(home, R.id.youTubePlayerView)));

        home.onBackPressed();
        settle();
        // The search view is looked up again, so the test uses whichever instance is attached
        // after the fragment returns.
        search = view(home, R.id.searchView);
        search.setText("retire");
        settle();
        search.setListSelection(0);
        search.performCompletion();
        settle();
        assertShows("How much you need and how to get there.");
    }

    @Test
    public void detailOfMissingVideoSaysNotAvailable() throws Exception {
        show(true);
        // The array holds an id, a title and a type; 999.0 is an id the server does not have, so
        // the detail screen reports the video as unavailable.
        home.openSubscriptionDetail(new Object[]{999.0, "Gone", "video"});
        settle();
        assertShows("This video is not available for now");
    }

    @Test
    public void inlinePlayerGoesFullScreenWithItsVideo() throws Exception {
        show(true);
        list().getChildAt(0).findViewById(R.id.youTubePlayerView).performClick();
        // Here settle returns the activity now in front, which is the full-screen player opened by
        // the click.
        Activity full = settle();
        assertEquals(VideoFullScreenActivity.class, full.getClass());
        assertEquals("ccccccccccc", playerVideo(view(full, R.id.youTubePlayerView)));
        assertTrue(full.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
