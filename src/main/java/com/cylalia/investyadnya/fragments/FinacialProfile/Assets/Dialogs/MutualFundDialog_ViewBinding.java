/*
 * Wires a MutualFundDialog to its layout. The constructor finds the fund list container and the
 * error text and stores them in the dialog's fields, then points the add, save and cancel buttons
 * at the dialog's onClick. unbind undoes all of this and may run only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

/**
 * Binds MutualFundDialog's fields and routes "Add Fund", save and cancel to its onClick.
 */
public class MutualFundDialog_ViewBinding implements Unbinder {
  private MutualFundDialog target;

  private View boundAddFundButtonView;

  private View boundSaveButtonView;

  private View boundCancelButtonView;

  public MutualFundDialog_ViewBinding(MutualFundDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must be set before
    // this runs; the dialog's onCreate calls ButterKnife.bind(this) only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MutualFundDialog_ViewBinding(final MutualFundDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming this field when the id is missing
    // from the layout or the view has another type.
    target.mutualFundListLayout = Utils.findRequiredViewAsType(source, R.id.mutualFundListLayout, "field 'mutualFundListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addFundButton, "method 'onClick'");
    boundAddFundButtonView = view;
    // The debouncing listener drops clicks until the main thread has handled the one in progress,
    // so a quick double tap cannot add two rows or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    boundSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClick'");
    boundCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MutualFundDialog target = this.target;
    // A second unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mutualFundListLayout = null;
    target.errorMessage = null;

    // Clearing the listeners drops each anonymous class's hold on the dialog.
    boundAddFundButtonView.setOnClickListener(null);
    boundAddFundButtonView = null;
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
