/*
 * Tests the intro slider on first launch and its two exits to LoginActivity. next taps Next, then
 * advances the main looper by a second and draws the window twice so the page scroll can finish.
 * assertOnLogin checks the current activity and its "firsttime" extra. The first test also
 * launches the app again to check that the slider does not come back.
 */
package com.cylalia.investyadnya.slider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cylalia.investyadnya.AppTestCase;
import com.cylalia.investyadnya.Login.LoginActivity;

import org.junit.Test;

import java.time.Duration;

import standin.host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SliderTest extends AppTestCase {
    /**
     * The extra tells the two exits apart: "first" after Get Started, "firstlogin" after Skip.
     */
    private static void assertOnLogin(String firstTime) {
        assertEquals(LoginActivity.class, Phone.current.getClass());
        assertEquals(firstTime, Phone.current.getIntent().getStringExtra("firsttime"));
    }

    /** Taps Next and lets the page scroll run, drawing as a phone does, well within the slider's 9 s timer. */
    private static void next() {
        assertTrue(Phone.touch("Next"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View d = Phone.current.getWindow().getDecorView();
        // Bitmap.createBitmap throws if the decor view's width or height is zero, so the window
        // must already be laid out here.
        Canvas c = new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888));
        d.draw(c);
        d.draw(c);
    }

    @Test
    public void fourPagesThenGetStartedOpensLoginAndShowsOnce() throws Exception {
        Phone.launch();
        assertEquals(SliderActivity.class, settle().getClass());
        assertShows("Stock-O-Meter");
        next();
        next();
        next();
        assertShows("Financial Planning");
        tap("Get Started");
        assertOnLogin("first");
        // A second launch goes straight to login with the same extra, so the slider must be
        // recorded as seen.
        Phone.launch();
        settle();
        assertOnLogin("first");
    }

    @Test
    public void skipOpensLoginAsFirstLogin() throws Exception {
        Phone.launch();
        settle();
        tap("Skip");
        assertOnLogin("firstlogin");
    }
}
