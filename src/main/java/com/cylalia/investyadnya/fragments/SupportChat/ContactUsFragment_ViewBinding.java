/*
 * Binds ContactUsFragment's supportChatWebView from the inflated view when constructed, and clears
 * it again in unbind; the target is held only until then.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  @UiThread
  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout has no view with this id or the view is not a WebView.
    target.supportChatWebView = Utils.findRequiredViewAsType(source, R.id.supportChatWebView, "field 'supportChatWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportChatWebView = null;
  }
}
