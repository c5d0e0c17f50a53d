/*
 * Connects a LiabilitiesDialog to its layout. Each field marked with BindView gets the view with
 * the same id from the source view. Clicks on save, cancel and the start date field go to the
 * dialog's onClick, which is passed the clicked view so it can switch on the id. References to
 * those three clickable views are kept here so unbind can remove their listeners. ButterKnife.bind
 * in the dialog's onCreate reaches this class after setContentView, so every looked-up id must be
 * present in dialog_add_liabilities.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class LiabilitiesDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone, and a second unbind
   * throws.
   */
  private LiabilitiesDialog target;

  private View saveButtonView;
  private View cancelButtonView;
  private View startDateHelveticaEditTextView;

  public LiabilitiesDialog_ViewBinding(LiabilitiesDialog target) {
    // The single-argument form uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LiabilitiesDialog_ViewBinding(final LiabilitiesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // Debounced, so repeated taps in quick succession reach onClick only once.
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
    // The spinner has no click handler, so it is found and cast in one call. A view with this id
    // but a different type fails the cast with an IllegalStateException.
    target.liabilityTypeSpinner = Utils.findRequiredViewAsType(source, R.id.liabilityTypeSpinner, "field 'liabilityTypeSpinner'", AppCompatSpinner.class);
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
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LiabilitiesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be released, and any later use of these fields in
    // the dialog, such as in init, then meets null.
    target.saveButton = null;
    target.cancelButton = null;
    target.liabilityTypeSpinner = null;
    target.loanTenureYearsHelveticaEditText = null;
    target.startDateHelveticaEditText = null;
    target.balanceHelveticaEditText = null;
    target.emiHelveticaEditText = null;
    target.errorMessage = null;

    // Listeners are removed through the views kept here, because the dialog's own button fields
    // were just cleared.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    startDateHelveticaEditTextView.setOnClickListener(null);
    startDateHelveticaEditTextView = null;
  }
}
