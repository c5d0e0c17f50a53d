/*
 * Shows at most one full-screen view at a time and keeps the saved window state in fields between
 * onShowCustomView and onHideCustomView. Show saves the system UI flags and the requested
 * orientation, lays the page's view over the decor view and switches to immersive mode. Hide
 * removes the view, restores both saved values and notifies the page through the callback.
 */
package com.cylalia.investyadnya.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Lets a page's video go full screen: the page's custom view is laid over the activity's window
 * in immersive mode, and everything is put back when the page leaves full screen.
 */
public class ChromeClient extends WebChromeClient {
    private final Activity activity;
    private View customView;
    private CustomViewCallback customViewCallback;
    private int originalOrientation;
    private int originalSystemUiVisibility;

    public ChromeClient(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while a view is already up hides the current view and returns; the new
        // view is not added.
        if (customView != null) {
            onHideCustomView();
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        customView = view;
        customViewCallback = callback;
        // Both values are saved before anything changes, so onHideCustomView can put them back.
        originalSystemUiVisibility = decorView.getSystemUiVisibility();
        originalOrientation = activity.getRequestedOrientation();
        decorView.addView(customView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onHideCustomView() {
        // Returns early when nothing is shown, which also makes a repeated hide do nothing.
        if (customView == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.removeView(customView);
        customView = null;
        decorView.setSystemUiVisibility(originalSystemUiVisibility);
        activity.setRequestedOrientation(originalOrientation);
        // Called last, after the view is removed and the window restored, so the page learns that
        // full screen has ended.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }
}
