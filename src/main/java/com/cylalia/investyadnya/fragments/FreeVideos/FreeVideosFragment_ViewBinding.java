/*
 * Connects FreeVideosFragment to its layout: the constructor finds the WebView by id and stores it
 * in the fragment's field, and unbind clears both that field and the held fragment reference.
 */
package com.cylalia.investyadnya.fragments.FreeVideos;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class FreeVideosFragment_ViewBinding implements Unbinder {
  private FreeVideosFragment target;

  public FreeVideosFragment_ViewBinding(FreeVideosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WebView, so a bad
    // layout fails at bind time instead of later in init.
    target.freeVideosWebview = Utils.findRequiredViewAsType(source, R.id.freeVideosWebview, "field 'freeVideosWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    FreeVideosFragment target = this.target;
    // Only the first unbind succeeds; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeVideosWebview = null;
  }
}
