/*
 * Connects a FixDepositDialog to its layout. Eight views are found by id and stored in the
 * dialog's fields. Four views get debouncing click listeners that all forward to the dialog's
 * onClick, which switches on the view id. The two date fields are both stored fields and click
 * targets, so tapping the field itself opens the picker. unbind nulls every field and removes all
 * four listeners, and may run only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

/**
 * Binds FixDepositDialog's fields and routes save, cancel and the two date fields to its onClick.
 */
public class FixDepositDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private FixDepositDialog target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View boundInvestmentDateHelveticaEditTextView;

  private View boundMaturityDateHelveticaEditTextView;

  private View boundSaveButtonView;

  private View boundCancelButtonView;

  public FixDepositDialog_ViewBinding(FixDepositDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixDepositDialog_ViewBinding(final FixDepositDialog target, View source) {
    this.target = target;

    View view;
    target.investmentLabelHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.investmentLabelHelveticaEditText, "field 'investmentLabelHelveticaEditText'", HelveticaNormalEditText.class);
    target.amountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountHelveticaEditText, "field 'amountHelveticaEditText'", HelveticaNumberEditText.class);
    target.interestRateHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.interestRateHelveticaEditText, "field 'interestRateHelveticaEditText'", HelveticaNormalEditText.class);
    // One lookup serves both roles: findRequiredView fetches the view, castView checks it is a
    // HelveticaEditText before it is stored, and the same view then gets the click listener.
    view = Utils.findRequiredView(source, R.id.investmentDateHelveticaEditText, "field 'investmentDateHelveticaEditText' and method 'onClick'");
    target.investmentDateHelveticaEditText = Utils.castView(view, R.id.investmentDateHelveticaEditText, "field 'investmentDateHelveticaEditText'", HelveticaEditText.class);
    boundInvestmentDateHelveticaEditTextView = view;
    // A repeat tap that arrives before the listener re-enables is dropped, so a quick double tap
    // on a date field does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maturityDateHelveticaEditText, "field 'maturityDateHelveticaEditText' and method 'onClick'");
    target.maturityDateHelveticaEditText = Utils.castView(view, R.id.maturityDateHelveticaEditText, "field 'maturityDateHelveticaEditText'", HelveticaEditText.class);
    boundMaturityDateHelveticaEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinners are only stored; the dialog reads their positions on save, so no listener is
    // attached.
    target.compoundingFrequencySpinner = Utils.findRequiredViewAsType(source, R.id.compoundingFrequencySpinner, "field 'compoundingFrequencySpinner'", AppCompatSpinner.class);
    target.transactionTypeSpinner = Utils.findRequiredViewAsType(source, R.id.transactionTypeSpinner, "field 'transactionTypeSpinner'", AppCompatSpinner.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    // Save and cancel are not fields, so only their views are kept, for unbind.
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
    FixDepositDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's methods dereference these fields, so none of them may run after unbind.
    target.investmentLabelHelveticaEditText = null;
    target.amountHelveticaEditText = null;
    target.interestRateHelveticaEditText = null;
    target.investmentDateHelveticaEditText = null;
    target.maturityDateHelveticaEditText = null;
    target.compoundingFrequencySpinner = null;
    target.transactionTypeSpinner = null;
    target.errorMessage = null;

    // Listeners come off before the references are dropped, since afterwards these views could no
    // longer be reached.
    boundInvestmentDateHelveticaEditTextView.setOnClickListener(null);
    boundInvestmentDateHelveticaEditTextView = null;
    boundMaturityDateHelveticaEditTextView.setOnClickListener(null);
    boundMaturityDateHelveticaEditTextView = null;
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
