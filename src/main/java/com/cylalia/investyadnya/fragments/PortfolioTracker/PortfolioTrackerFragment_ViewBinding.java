/*
 * Sets the fragment's WebView field from the inflated layout and clears it on unbind, after which
 * the binding no longer holds the fragment.
 */
package com.cylalia.investyadnya.fragments.PortfolioTracker;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class PortfolioTrackerFragment_ViewBinding implements Unbinder {
  private PortfolioTrackerFragment target;

  public PortfolioTrackerFragment_ViewBinding(PortfolioTrackerFragment target, View source) {
    this.target = target;

    target.portfolioTrackerWebView = Utils.findRequiredViewAsType(source, R.id.portfolioTrackerWebView, "field 'portfolioTrackerWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PortfolioTrackerFragment target = this.target;
    // Unbinding twice fails here, since the first call already dropped the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portfolioTrackerWebView = null;
  }
}
