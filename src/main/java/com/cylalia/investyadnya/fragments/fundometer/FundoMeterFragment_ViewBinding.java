/*
 * Binding class used by ButterKnife.bind for FundoMeterFragment. Its constructor looks up the
 * required WebView by id and assigns it to the fragment's field.
 */
package com.cylalia.investyadnya.fragments.fundometer;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class FundoMeterFragment_ViewBinding implements Unbinder {
  private FundoMeterFragment target;

  public FundoMeterFragment_ViewBinding(FundoMeterFragment target, View source) {
    this.target = target;

    target.fundometer_Webview = Utils.findRequiredViewAsType(source, R.id.fundometer_Webview, "field 'fundometer_Webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FundoMeterFragment target = this.target;
    // unbind may run only once. A second call throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundometer_Webview = null;
  }
}
