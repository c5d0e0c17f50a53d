// Stand-in for android-youtube-player's AbstractYouTubePlayerListener: callbacks with empty defaults.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }
}
