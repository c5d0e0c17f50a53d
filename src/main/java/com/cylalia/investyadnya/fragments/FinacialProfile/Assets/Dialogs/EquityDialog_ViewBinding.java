/*
 * Connects an EquityDialog to its layout; EquityDialog.onCreate starts it right after
 * setContentView. The constructor finds the search box, the plain company name view, the amount
 * field and the error text by id and stores them in the dialog. Both company views are bound even
 * though show hides one of them. Save and cancel get debouncing listeners that forward to the
 * dialog's onClick, and unbind clears fields and listeners, once only.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.EquityAutoCompleteTextView;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

/**
 * Binds EquityDialog's fields and routes save and cancel to its onClick.
 */
public class EquityDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private EquityDialog target;

  private View boundSaveButtonView;

  private View boundCancelButtonView;

  public EquityDialog_ViewBinding(EquityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquityDialog_ViewBinding(final EquityDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws IllegalStateException here, naming the field.
    target.companyNameAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.companyNameAutoCompleteTextView, "field 'companyNameAutoCompleteTextView'", EquityAutoCompleteTextView.class);
    target.companyNameTextView = Utils.findRequiredViewAsType(source, R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
    target.currentAmountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.currentAmountHelveticaEditText, "field 'currentAmountHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    boundSaveButtonView = view;
    // A repeat tap that comes before the listener re-enables is dropped, so a fast double tap on
    // save does not reach onClick twice.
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
    EquityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameAutoCompleteTextView = null;
    target.companyNameTextView = null;
    target.currentAmountHelveticaEditText = null;
    target.errorMessage = null;

    // Removing the listeners lets the buttons drop their reference to the dialog.
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
