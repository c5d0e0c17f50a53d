/*
 * Fills SupportChatFragment's four view fields from the inflated layout and clears them again on
 * unbind, so the fragment stops holding the views once they are released.
 */
package com.cylalia.investyadnya.fragments.SupportChat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class SupportChatFragment_ViewBinding implements Unbinder {
  private SupportChatFragment target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, so a layout
   * without all four views fails at bind time.
   */
  public SupportChatFragment_ViewBinding(SupportChatFragment target, View source) {
    this.target = target;

    target.messageHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.messageHelveticaEditText, "field 'messageHelveticaEditText'", EditText.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chatList, "field 'chatList'", RecyclerView.class);
    target.sendMessageRL = Utils.findRequiredViewAsType(source, R.id.sendMessageRL, "field 'sendMessageRL'", RelativeLayout.class);
    target.layoutChatBk = Utils.findRequiredViewAsType(source, R.id.layoutChatBk, "field 'layoutChatBk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupportChatFragment target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageHelveticaEditText = null;
    target.chatList = null;
    target.sendMessageRL = null;
    target.layoutChatBk = null;
  }
}
