/*
 * Exercises the support chat: chat logs in, opens Contact Us and returns the fragment in
 * R.id.frame, whose fields the tests drive directly. Tests cover polling without duplicates and
 * with the newest message first, paging in older history by scrolling, attaching a picked file and
 * downloading it, the storage-permission rationale, leaving before the first load, and the contact
 * page loading its URL.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.Comments;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Talk To Us" (demo) and its older history (ravi); the contact page. */
public class SupportChatTest extends AppTestCase {

    static SupportChatFragment chat(String email, String password) throws Exception {
        HomeActivity home = (HomeActivity) login(email, password, null);
        home.openContactUs();
        settle();
        // Dialogs are closed after settle, so any raised while the screen opened are dismissed
        // too.
        closeDialogs();
        return (SupportChatFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static String texts(List<Comments> list) {
        StringBuilder sb = new StringBuilder();
        // Messages are joined by single spaces in list order; trim drops the trailing space.
        for (Comments c : list) sb.append(c.getMessage()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void sentAndPolledMessagesShowOnceNewestFirst() throws Exception {
        SupportChatFragment chat = chat(EMAIL, PASSWORD);
        chat.messageHelveticaEditText.setText("hello");
        chat.sendMessageRL.performClick();
        settle();
        assertShows("hello");
        server.addComment(EMAIL, "again", System.currentTimeMillis());
        // Both polls run before settling, so both can return the same new comment; the assertion
        // then wants it once.
        chat.runnable.run(); // two polls in flight answer with the same new message
        chat.runnable.run();
        settle();
        String shown = texts(chat.chatListAdapter.messageList);
        // "again" must lead, followed by "hello", and equal indexOf and lastIndexOf prove it
        // appears once.
        assertTrue(shown, shown.startsWith("again hello") && shown.indexOf("again") == shown.lastIndexOf("again"));
    }

    @Test
    public void olderHistoryPagesInWhenScrolledUp() throws Exception {
        long now = System.currentTimeMillis();
        // m0 to m44 are one minute apart: m44 is the newest at one minute old, m0 the oldest at 45
        // minutes.
        for (int i = 0; i < 45; i++) server.addComment("ravi@example.com", "m" + i, now - (45 - i) * 60_000L);
        SupportChatFragment chat = chat("ravi@example.com", "Ravi1234");
        List<Comments> shown = chat.chatListAdapter.messageList;
        // Only 20 of the 45 show at first.
        assertEquals(20, shown.size());
        // Each round scrolls to the last position, the oldest shown; after four rounds all 45 must
        // be listed from m44 down to m0.
        for (int i = 0; i < 4; i++) {
            chat.chatList.scrollToPosition(shown.size() - 1);
            settle();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 44; i >= 0; i--) all.append("m").append(i).append(' ');
        assertEquals(all.toString().trim(), texts(shown));
    }

    @Test
    public void attachmentUploadsWithItsCommentTimeAndDownloads() throws Exception {
        // Five seconds in the past, so it is the latest comment before the upload; the sent
        // attachment must carry exactly this time as its last comment time.
        long before = System.currentTimeMillis() - 5000;
        server.addComment(EMAIL, "before", before);
        SupportChatFragment chat = chat(EMAIL, PASSWORD);
        Activity home = chat.getActivity();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File file = new File(home.getFilesDir(), "statement.pdf");
        // A real file is written so that its Uri can be handed back as the picked content.
        Files.write(file.toPath(), "%PDF-1.4 statement".getBytes());
        chat.attachmentIV.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Feeds the picker result back as if the file had been chosen.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        Comments sent = chat.chatListAdapter.messageList.get(0);
        assertEquals("statement.pdf", sent.getAttachmentName());
        assertEquals(before, (long) sent.getLastCommentTime());

        tap("statement.pdf");
        assertShows("Downloading file. Please check notification bar.");
        assertEquals("https://files.example/rest/downloadCommentAttachment-" + sent.getAttachmentId() + " 200", lastDownload());
    }

    @Test
    public void deniedStoragePermissionExplainsWhy() throws Exception {
        SupportChatFragment chat = chat(EMAIL, PASSWORD);
        Activity home = chat.getActivity();
        // With the rationale flag set, tapping attach shows the explanation first.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        chat.attachmentIV.performClick();
        settle();
        assertShows("Need file read/write permission");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertShows("External storage permission is necessary");
    }

    @Test
    public void leavingBeforeTheFirstLoadLeavesTheScreenUsable() throws Exception {
        HomeActivity home = (HomeActivity) login(EMAIL, PASSWORD, null);
        home.openE_Books();
        settle();
        home.openContactUs();
        // Only fragment transactions run here, not settle, so the load is still pending when back
        // is pressed.
        home.getSupportFragmentManager().executePendingTransactions(); // the load is in flight, the spinner up
        home.onBackPressed();
        home.getSupportFragmentManager().executePendingTransactions();
        settle();
        // FLAG_NOT_TOUCHABLE must be cleared, so the window takes touches again.
        assertEquals(0, home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void contactPageLoadsWhenShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactUsFragment page = new ContactUsFragment();
        // commitNow attaches the fragment at once, so its web view has loaded a URL before the
        // assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(CommonConstants.contactUsURL, shadowOf(page.supportChatWebView).getLastLoadedUrl());
    }
}
