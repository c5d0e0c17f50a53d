/*
 * Looks up the message view in the dialog window and sends debounced taps on the OK view to
 * onOkClick(). unbind() nulls the field and detaches the listener, and throws if called a second
 * time.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

/**
 * Binds WelcomeDialog's message and its OK button.
 */
public class WelcomeDialog_ViewBinding implements Unbinder {
  private WelcomeDialog target;

  private View boundOkButtonView;

  public WelcomeDialog_ViewBinding(WelcomeDialog target) {
    // The decor view is the dialog window's root, so binding must follow setContentView for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The OK view has no dialog field; it is looked up only for the handler, which calls
    // onOkClick() without passing the view.
    view = Utils.findRequiredView(source, R.id.okButton, "method 'onOkClick'");
    boundOkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() hits the check above.
    this.target = null;

    target.message = null;

    boundOkButtonView.setOnClickListener(null);
    boundOkButtonView = null;
  }
}
