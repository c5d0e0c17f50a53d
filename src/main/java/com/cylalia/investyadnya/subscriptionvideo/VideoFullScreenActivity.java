/*
 * Opens a YouTube player view, waits for the player to initialise and become ready, then loads the
 * video named by the intent. Full-screen flags and landscape orientation are set before the layout
 * is inflated, and the player view is tied to the activity's lifecycle.
 */
package com.cylalia.investyadnya.subscriptionvideo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cylalia.investyadnya.R;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Plays the YouTube video whose id comes in the extra "videoId", landscape and full screen.
 */
public class VideoFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_video_full_screen);

        // Null if the launching intent has no "videoId" extra; nothing here checks it before
        // loadVideo.
        final String videoId = getIntent().getStringExtra("videoId");
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youTubePlayerView);
        // The player is released with the activity.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
                // The video is loaded from onReady rather than directly in onInitSuccess, so it
                // starts only after the player reports ready.
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // The second argument is the start position; 0 plays the video from the
                        // beginning.
                        initializedYouTubePlayer.loadVideo(videoId, 0);
                    }
                });
            }
        }, true);
    }
}
