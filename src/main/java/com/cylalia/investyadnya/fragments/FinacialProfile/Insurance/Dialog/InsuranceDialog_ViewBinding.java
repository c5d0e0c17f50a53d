/*
 * Fills the dialog's eight view fields by id and wires two buttons in the constructor. unbind
 * reverses both and may be called only once; a second call throws IllegalStateException. A missing
 * id, or a view of the wrong class, makes construction fail.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

/**
 * Binds InsuranceDialog's fields and routes save and cancel to its onClick.
 */
public class InsuranceDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also makes it the guard against a second unbind.
   */
  private InsuranceDialog target;

  /**
   * Kept only so unbind can detach this button's listener; the dialog has no field for it.
   */
  private View boundSaveButtonView;

  private View boundCancelButtonView;

  public InsuranceDialog_ViewBinding(final InsuranceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.insuredSpinner = Utils.findRequiredViewAsType(source, R.id.insuredSpinner, "field 'insuredSpinner'", AppCompatSpinner.class);
    target.sumAssuredHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.sumAssuredHelveticaEditText, "field 'sumAssuredHelveticaEditText'", HelveticaNumberEditText.class);
    target.paymentModeSpinner = Utils.findRequiredViewAsType(source, R.id.paymentModeSpinner, "field 'paymentModeSpinner'", AppCompatSpinner.class);
    target.policyTermHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.policyTermHelveticaEditText, "field 'policyTermHelveticaEditText'", HelveticaNumberEditText.class);
    target.coverAmountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.coverAmountHelveticaEditText, "field 'coverAmountHelveticaEditText'", HelveticaNumberEditText.class);
    target.amountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountHelveticaEditText, "field 'amountHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    // Both buttons share one listener, since onClick tells them apart by id.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The buttons get listeners only, no fields, since the dialog reads nothing from them.
    boundSaveButtonView = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    boundSaveButtonView.setOnClickListener(onClick);
    boundCancelButtonView = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClick'");
    boundCancelButtonView.setOnClickListener(onClick);
  }

  @Override
  public void unbind() {
    InsuranceDialog target = this.target;
    // The local copy lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the dialog no longer references its views.
    target.titleTextView = null;
    target.insuredSpinner = null;
    target.sumAssuredHelveticaEditText = null;
    target.paymentModeSpinner = null;
    target.policyTermHelveticaEditText = null;
    target.coverAmountHelveticaEditText = null;
    target.amountHelveticaEditText = null;
    target.errorMessage = null;

    // The shared listener captures target, so it is detached from both buttons before their
    // references are dropped.
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
