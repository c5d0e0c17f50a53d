package com.cylalia.investyadnya.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator laid over the whole window of an activity. It lives on the
 * window's decor view, so it survives setContentView calls made after it is created.
 */
public class ProgressBarHandler {
    private final ProgressBar progressBar;

    public ProgressBarHandler(Context context) {
        // The context must be an Activity; the bar joins its decor view as a centred overlay.
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        decorView.addView(progressBar, params);
        // The bar starts hidden. INVISIBLE keeps it attached, so show only has to flip visibility.
        hide();
    }

    public void show() {
        progressBar.setVisibility(View.VISIBLE);
        // Views added to the decor view later draw above the bar; this puts it back on top.
        progressBar.bringToFront();
    }

    public void hide() {
        progressBar.setVisibility(View.INVISIBLE);
    }
}
