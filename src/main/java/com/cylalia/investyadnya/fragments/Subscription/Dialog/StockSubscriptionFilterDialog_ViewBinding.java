/*
 * Connects the dialog's annotated field and click handler to views: the constructor looks up the
 * radio group and cancel button under a root view, and unbind releases them. The one-argument
 * constructor searches the dialog's window decor view, so setContentView must already have run.
 */
package com.cylalia.investyadnya.fragments.Subscription.Dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class StockSubscriptionFilterDialog_ViewBinding implements Unbinder {
  private StockSubscriptionFilterDialog target;

  private View viewCancelButton;

  public StockSubscriptionFilterDialog_ViewBinding(StockSubscriptionFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockSubscriptionFilterDialog_ViewBinding(final StockSubscriptionFilterDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RadioGroup, rather than leaving the field
    // null.
    target.categoryRadioGroup = Utils.findRequiredViewAsType(source, R.id.categoryRadioGroup, "field 'categoryRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClick'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockSubscriptionFilterDialog target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRadioGroup = null;

    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
