/*
 * Wires an NPSDialog to its layout. The constructor finds the contributor spinner, the plan,
 * contribution and balance fields and the error text, stores them in the dialog, and points save
 * and cancel at the dialog's onClick. unbind clears the fields and listeners and fails if called
 * twice.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

/**
 * Binds NPSDialog's fields and routes save and cancel to its onClick.
 */
public class NPSDialog_ViewBinding implements Unbinder {
  private NPSDialog target;

  private View boundSaveButtonView;

  private View boundCancelButtonView;

  public NPSDialog_ViewBinding(NPSDialog target) {
    // Takes the window's decor view as the root, so the dialog's content must already be set;
    // onCreate binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NPSDialog_ViewBinding(final NPSDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another type, so a layout change shows up at bind time.
    target.contributorNameSpinner = Utils.findRequiredViewAsType(source, R.id.contributorNameSpinner, "field 'contributorNameSpinner'", AppCompatSpinner.class);
    target.planHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.planHelveticaEditText, "field 'planHelveticaEditText'", HelveticaNormalEditText.class);
    target.annualContributionHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.annualContributionHelveticaEditText, "field 'annualContributionHelveticaEditText'", HelveticaNumberEditText.class);
    target.closingBalanceHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.closingBalanceHelveticaEditText, "field 'closingBalanceHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    boundSaveButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap on save cannot call back twice.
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
    NPSDialog target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contributorNameSpinner = null;
    target.planHelveticaEditText = null;
    target.annualContributionHelveticaEditText = null;
    target.closingBalanceHelveticaEditText = null;
    target.errorMessage = null;

    // Removing the listeners ends their hold on the dialog once it is unbound.
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
