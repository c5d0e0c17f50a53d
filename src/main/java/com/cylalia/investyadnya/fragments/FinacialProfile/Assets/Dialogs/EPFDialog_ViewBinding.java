/*
 * Connects an EPFDialog to the views of its layout. The constructor finds each view by id and
 * stores it in the dialog's fields. It also puts click listeners on save and cancel that both
 * forward to the dialog's single onClick, and unbind undoes both steps. The one-argument
 * constructor searches the dialog window's decor view, so it only succeeds once the dialog's
 * content has been set.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

/**
 * Binds EPFDialog's fields and routes save and cancel to its onClick.
 */
public class EPFDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EPFDialog target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View boundSaveButtonView;

  private View boundCancelButtonView;

  public EPFDialog_ViewBinding(EPFDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EPFDialog_ViewBinding(final EPFDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is absent or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.contributorNameSpinner = Utils.findRequiredViewAsType(source, R.id.contributorNameSpinner, "field 'contributorNameSpinner'", AppCompatSpinner.class);
    target.employerContributionHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.employerContributionHelveticaEditText, "field 'employerContributionHelveticaEditText'", HelveticaNumberEditText.class);
    target.employeeContributionHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.employeeContributionHelveticaEditText, "field 'employeeContributionHelveticaEditText'", HelveticaNumberEditText.class);
    target.currentBalanceHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.currentBalanceHelveticaEditText, "field 'currentBalanceHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    boundSaveButtonView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Save and cancel share one handler, which tells them apart by view id.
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
    EPFDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contributorNameSpinner = null;
    target.employerContributionHelveticaEditText = null;
    target.employeeContributionHelveticaEditText = null;
    target.currentBalanceHelveticaEditText = null;
    target.errorMessage = null;

    // Removing the listeners lets the buttons drop their reference to the dialog after unbind.
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
