// Stand-in for Android-VimeoPlayer's full-screen VimeoPlayerActivity: shows a VimeoPlayerView
// (which draws nothing) set up with the video of the player it was started from.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VimeoPlayerActivity extends Activity {
    private static final String EXTRA_ORIENTATION = "orientation";
    private static final String EXTRA_VIDEO_ID = "videoId";
    private static final String EXTRA_HASH_KEY = "hashKey";
    private static final String EXTRA_BASE_URL = "baseUrl";

    public static Intent createIntent(Context context, String orientation, VimeoPlayerView player) {
        return new Intent(context, VimeoPlayerActivity.class)
                .putExtra(EXTRA_ORIENTATION, orientation)
                .putExtra(EXTRA_VIDEO_ID, player.videoId)
                .putExtra(EXTRA_HASH_KEY, player.hashKey)
                .putExtra(EXTRA_BASE_URL, player.baseUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VimeoPlayerView player = new VimeoPlayerView(this);
        // The orientation extra is never read here, so the screen keeps its default orientation,
        // unlike the library's activity, which applies the requested one.
        player.initialize(getIntent().getIntExtra(EXTRA_VIDEO_ID, 0),
                getIntent().getStringExtra(EXTRA_HASH_KEY), getIntent().getStringExtra(EXTRA_BASE_URL));
        setContentView(player);
    }
}
