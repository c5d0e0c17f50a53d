/*
 * Binds StockFragment's stockWebView from the inflated layout and releases it on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.cylalia.investyadnya.fragments.Stock;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view with this id is missing or is not a WebView, and
    // names the field in its message.
    target.stockWebView = Utils.findRequiredViewAsType(source, R.id.stockWebView, "field 'stockWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    StockFragment target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockWebView = null;
  }
}
