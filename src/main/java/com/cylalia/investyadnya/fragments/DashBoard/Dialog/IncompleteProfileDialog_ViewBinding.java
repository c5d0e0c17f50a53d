/*
 * Looks up IncompleteProfileDialog's message view and attaches debounced click listeners that send
 * the cancel, fill and don't-show buttons to the dialog's OnClick, which tells them apart by id;
 * unbind releases all of it. The buttons have no fields on the dialog, so their views are kept
 * only here, for unbind. The one-argument constructor searches the dialog's decor view, so
 * setContentView must already have run.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class IncompleteProfileDialog_ViewBinding implements Unbinder {
  private IncompleteProfileDialog target;

  private View cancelButtonView;

  private View fillButtonView;

  private View dontShowView;

  public IncompleteProfileDialog_ViewBinding(IncompleteProfileDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncompleteProfileDialog_ViewBinding(final IncompleteProfileDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no message view or if that view is not a TextView.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'OnClick'");
    cancelButtonView = view;
    // Debouncing drops a click that arrives before the previous one has finished on the main
    // thread, so a double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillButton, "method 'OnClick'");
    fillButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dontShow, "method 'OnClick'");
    dontShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncompleteProfileDialog target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    // Clearing the listeners drops the views' references back to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    fillButtonView.setOnClickListener(null);
    fillButtonView = null;
    dontShowView.setOnClickListener(null);
    dontShowView = null;
  }
}
