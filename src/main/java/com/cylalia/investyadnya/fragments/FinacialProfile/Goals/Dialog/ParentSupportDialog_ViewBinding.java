/*
 * Connects a ParentSupportDialog to its dialog_add_parent_support views by resource id. Clicks on
 * save, cancel and the expense-year field go through debouncing listeners to the dialog's onClick.
 * The spinner, the amount field and the error text are only looked up and cast. unbind sets every
 * bound field to null and removes the three listeners; calling it a second time throws.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class ParentSupportDialog_ViewBinding implements Unbinder {
  private ParentSupportDialog target;

  private View saveButtonView;

  private View cancelButtonView;

  /**
   * Holds the year field separately from the dialog's field so that its click listener can be
   * removed in unbind.
   */
  private View yearOfExpenseView;

  @UiThread
  public ParentSupportDialog_ViewBinding(ParentSupportDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentSupportDialog_ViewBinding(final ParentSupportDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, which catches a layout
    // and field mismatch at bind time.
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
    // The spinner gets no click listener here; the dialog reads its selection only when save is
    // pressed.
    target.selectContributorSpinner = Utils.findRequiredViewAsType(source, R.id.selectContributorSpinner, "field 'selectContributorSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.yearOfExpenseHelveticaEditText, "field 'yearOfExpenseHelveticaEditText' and method 'onClick'");
    target.yearOfExpenseHelveticaEditText = Utils.castView(view, R.id.yearOfExpenseHelveticaEditText, "field 'yearOfExpenseHelveticaEditText'", HelveticaEditText.class);
    yearOfExpenseView = view;
    // A tap on the year field opens the year picker through onClick instead of relying on typing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.amountRequiredHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountRequiredHelveticaEditText, "field 'amountRequiredHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentSupportDialog target = this.target;
    // A second unbind fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cancelButton = null;
    target.selectContributorSpinner = null;
    target.yearOfExpenseHelveticaEditText = null;
    target.amountRequiredHelveticaEditText = null;
    target.errorMessage = null;

    // Listeners are removed before the view references are dropped, so no click reaches the dialog
    // after unbinding.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    yearOfExpenseView.setOnClickListener(null);
    yearOfExpenseView = null;
  }
}
