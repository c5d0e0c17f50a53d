/*
 * Connects a RetirementDialog to its layout by resource id. Only save and cancel get debouncing
 * click listeners that forward to the dialog's onClick; the three input fields and the error text
 * are just found and cast. Both clickable views are kept so unbind can remove their listeners.
 * unbind also sets every bound field on the dialog to null, and a repeated call throws.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class RetirementDialog_ViewBinding implements Unbinder {
  private RetirementDialog target;

  private View saveButtonView;

  private View cancelButtonView;

  /**
   * Searches the dialog window's decor view, so it only works once the dialog's content view has
   * been set.
   */
  @UiThread
  public RetirementDialog_ViewBinding(RetirementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetirementDialog_ViewBinding(final RetirementDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with this description, so the
    // mismatch shows up immediately.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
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
    // These fields have no click binding, so no view reference is stored for them.
    target.expectedExpenseHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.expectedExpenseHelveticaEditText, "field 'expectedExpenseHelveticaEditText'", HelveticaNumberEditText.class);
    target.retirementAgeHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.retirementAgeHelveticaEditText, "field 'retirementAgeHelveticaEditText'", HelveticaEditText.class);
    target.lifeExpectancyHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.lifeExpectancyHelveticaEditText, "field 'lifeExpectancyHelveticaEditText'", HelveticaEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetirementDialog target = this.target;
    // target is set to null right after the check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cancelButton = null;
    target.expectedExpenseHelveticaEditText = null;
    target.retirementAgeHelveticaEditText = null;
    target.lifeExpectancyHelveticaEditText = null;
    target.errorMessage = null;

    // Detaching the listeners keeps a pending click from calling onClick on a dialog whose fields
    // are now null.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
