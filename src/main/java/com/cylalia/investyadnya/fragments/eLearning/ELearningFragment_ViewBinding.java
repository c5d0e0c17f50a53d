/*
 * Binding class used by ButterKnife.bind for ELearningFragment: its constructor looks up the
 * required WebView by id and assigns it to the fragment's field.
 */
package com.cylalia.investyadnya.fragments.eLearning;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class ELearningFragment_ViewBinding implements Unbinder {
  private ELearningFragment target;

  public ELearningFragment_ViewBinding(ELearningFragment target, View source) {
    this.target = target;

    target.freeVideosWebview = Utils.findRequiredViewAsType(source, R.id.freeVideosWebview, "field 'freeVideosWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    ELearningFragment target = this.target;
    // unbind may run only once. A second call throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeVideosWebview = null;
  }
}
