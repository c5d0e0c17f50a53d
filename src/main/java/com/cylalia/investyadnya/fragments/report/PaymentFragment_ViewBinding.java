/*
 * Connects PaymentFragment's reportWebView field to the view with id reportWebView, and sets the
 * field back to null on unbind. Calling unbind a second time throws IllegalStateException because
 * target has already been cleared.
 */
package com.cylalia.investyadnya.fragments.report;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
    this.target = target;

    target.reportWebView = Utils.findRequiredViewAsType(source, R.id.reportWebView, "field 'reportWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportWebView = null;
  }
}
