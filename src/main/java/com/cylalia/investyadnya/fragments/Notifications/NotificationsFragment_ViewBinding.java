/*
 * Looks up the fragment's list and empty-message views by id when constructed, failing if either
 * required view is missing or has the wrong type; unbind sets both fields back to null.
 */
package com.cylalia.investyadnya.fragments.Notifications;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'listNotifications'", ListView.class);
    target.noNotifications = Utils.findRequiredViewAsType(source, R.id.noNotification, "field 'noNotifications'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind throws, because the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listNotifications = null;
    target.noNotifications = null;
  }
}
