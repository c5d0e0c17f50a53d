/*
 * Connects ModelPortfolioFragment to its layout: the constructor finds the WebView by id and
 * stores it in modelPortfolioWebview, and unbind clears that field and drops the fragment
 * reference.
 */
package com.cylalia.investyadnya.fragments.ModelPortfolio;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class ModelPortfolioFragment_ViewBinding implements Unbinder {
  private ModelPortfolioFragment target;

  public ModelPortfolioFragment_ViewBinding(ModelPortfolioFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view is not a WebView, so the failure
    // shows at bind time.
    target.modelPortfolioWebview = Utils.findRequiredViewAsType(source, R.id.modelPortfolioWebview, "field 'modelPortfolioWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    ModelPortfolioFragment target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelPortfolioWebview = null;
  }
}
