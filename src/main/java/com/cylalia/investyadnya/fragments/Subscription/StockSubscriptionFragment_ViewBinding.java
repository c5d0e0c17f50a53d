/*
 * Fills the fragment's annotated view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id as a required view of the expected type, and then assigns
 * it to the matching field of the target. unbind sets those fields back to null and drops the
 * target, so it can run only once per binding.
 */
package com.cylalia.investyadnya.fragments.Subscription;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.SearchVideoAutoCompleteTextView;

public class StockSubscriptionFragment_ViewBinding implements Unbinder {
  private StockSubscriptionFragment target;

  /**
   * Each lookup uses the field's name in its message if the view is absent or of the wrong type.
   */
  public StockSubscriptionFragment_ViewBinding(StockSubscriptionFragment target, View source) {
    this.target = target;

    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", FrameLayout.class);
    target.unsubscribeLayout = Utils.findRequiredViewAsType(source, R.id.unsubscribeLayout, "field 'unsubscribeLayout'", FrameLayout.class);
    target.subscriptionWebView = Utils.findRequiredViewAsType(source, R.id.subscriptionWebView, "field 'subscriptionWebView'", WebView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.stockSubscriptionRV = Utils.findRequiredViewAsType(source, R.id.stockSubscriptionRV, "field 'stockSubscriptionRV'", RecyclerView.class);
    target.noVideoLblTV = Utils.findRequiredViewAsType(source, R.id.noVideoLblTV, "field 'noVideoLblTV'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchVideoAutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    StockSubscriptionFragment target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeLayout = null;
    target.unsubscribeLayout = null;
    target.subscriptionWebView = null;
    target.swipeRefreshLayout = null;
    target.stockSubscriptionRV = null;
    target.noVideoLblTV = null;
    target.searchView = null;
  }
}
