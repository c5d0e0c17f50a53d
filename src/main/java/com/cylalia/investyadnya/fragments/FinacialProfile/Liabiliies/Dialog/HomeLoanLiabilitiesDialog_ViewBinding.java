/*
 * Connects a HomeLoanLiabilitiesDialog to its layout. The constructor looks up each required view
 * by id in the source view, stores it in the dialog's fields, and sends clicks on the save button,
 * cancel button and start date field to the dialog's single onClick method. It keeps its own
 * references to those three clickable views so unbind can later remove their listeners. It must be
 * built after the dialog's content is in place, because every lookup fails when its view is
 * missing. unbind may be called only once, and afterwards the dialog's view fields are null.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class HomeLoanLiabilitiesDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private HomeLoanLiabilitiesDialog target;

  /**
   * Clickable views are kept apart from the dialog's fields, so unbind can still clear their
   * listeners after those fields are nulled.
   */
  private View saveButtonView;
  private View cancelButtonView;
  private View startDateHelveticaEditTextView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * dialog's inflated content.
   */
  public HomeLoanLiabilitiesDialog_ViewBinding(HomeLoanLiabilitiesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeLoanLiabilitiesDialog_ViewBinding(final HomeLoanLiabilitiesDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent, rather than
    // returning null, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.loanTenureYearsHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.loanTenureYearsHelveticaEditText, "field 'loanTenureYearsHelveticaEditText'", HelveticaEditText.class);
    view = Utils.findRequiredView(source, R.id.startDateHelveticaEditText, "field 'startDateHelveticaEditText' and method 'onClick'");
    target.startDateHelveticaEditText = Utils.castView(view, R.id.startDateHelveticaEditText, "field 'startDateHelveticaEditText'", HelveticaEditText.class);
    startDateHelveticaEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.balanceHelveticaEditText, "field 'balanceHelveticaEditText'", HelveticaNumberEditText.class);
    target.emiHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.emiHelveticaEditText, "field 'emiHelveticaEditText'", HelveticaNumberEditText.class);
    target.interestRateHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.interestRateHelveticaEditText, "field 'interestRateHelveticaEditText'", HelveticaEditText.class);
    target.principalRepaymentHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.principalRepaymentHelveticaEditText, "field 'principalRepaymentHelveticaEditText'", HelveticaNumberEditText.class);
    target.principleAmountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.principleAmountHelveticaEditText, "field 'principleAmountHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeLoanLiabilitiesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are cleared first, and the listeners are detached after that through the
    // views kept locally.
    target.saveButton = null;
    target.cancelButton = null;
    target.loanTenureYearsHelveticaEditText = null;
    target.startDateHelveticaEditText = null;
    target.balanceHelveticaEditText = null;
    target.emiHelveticaEditText = null;
    target.interestRateHelveticaEditText = null;
    target.principalRepaymentHelveticaEditText = null;
    target.principleAmountHelveticaEditText = null;
    target.errorMessage = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    startDateHelveticaEditTextView.setOnClickListener(null);
    startDateHelveticaEditTextView = null;
  }
}
