// Stand-in for Android-VimeoPlayer's VimeoPlayerView: draws nothing of its own; keeps the video it
// is given, and a tap runs the full-screen click listener.
package com.ct7ct7ct7.androidvimeoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

public class VimeoPlayerView extends FrameLayout implements LifecycleObserver {
    int videoId;
    String hashKey;
    String baseUrl;

    public VimeoPlayerView(Context context) {
        super(context);
    }

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(int videoId, String hashKey, String baseUrl) {
        this.videoId = videoId;
        this.hashKey = hashKey;
        this.baseUrl = baseUrl;
    }

    /**
     * Here any tap on the view fires it, not only the library's full-screen button.
     */
    public void setFullscreenClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
