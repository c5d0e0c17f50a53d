/*
 * Binds the fragment's eBookWebView field to the layout's WebView and clears that field on unbind.
 * Binding throws, naming the field, if the view is missing or is not a WebView.
 */
package com.cylalia.investyadnya.fragments.Ebooks;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class EBookFragment_ViewBinding implements Unbinder {
  private EBookFragment target;

  @UiThread
  public EBookFragment_ViewBinding(EBookFragment target, View source) {
    this.target = target;

    target.eBookWebView = Utils.findRequiredViewAsType(source, R.id.eBookWebView, "field 'eBookWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EBookFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eBookWebView = null;
  }
}
