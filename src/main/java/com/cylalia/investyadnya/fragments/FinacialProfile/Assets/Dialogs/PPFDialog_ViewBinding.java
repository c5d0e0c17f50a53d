/*
 * Connects the PPFDialog's fields and handlers to views in its layout. The constructor looks up
 * each required view, stores it on the dialog, and routes spinner selections to onItemSelected and
 * save and cancel clicks to onClick. It keeps the views that carry listeners so that unbind can
 * detach them. unbind also nulls the dialog's view fields, and it may run only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class PPFDialog_ViewBinding implements Unbinder {
  private PPFDialog target;

  /**
   * Kept so unbind can remove the selection listener from the same view it was set on.
   */
  private View boundContributorNameSpinnerView;

  public PPFDialog_ViewBinding(PPFDialog target) {
    // A dialog has no root view of its own, so its window's decor view is used as the search root.
    // This works only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PPFDialog_ViewBinding(final PPFDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.contributorNameSpinner, "field 'contributorNameSpinner' and method 'onItemSelected'");
    target.contributorNameSpinner = Utils.castView(view, R.id.contributorNameSpinner, "field 'contributorNameSpinner'", AppCompatSpinner.class);
    boundContributorNameSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    boundSaveButtonView = view;
    // The debouncing listener ignores a repeated click before it re-enables itself, so a quick
    // double tap on save does not deliver the asset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    boundCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored on the dialog and get no listeners, so they need no saved
    // reference for unbind.
    target.annualContributionHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.annualContributionHelveticaEditText, "field 'annualContributionHelveticaEditText'", HelveticaNumberEditText.class);
    target.closingBalanceHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.closingBalanceHelveticaEditText, "field 'closingBalanceHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PPFDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contributorNameSpinner = null;
    target.saveButton = null;
    target.cancelButton = null;
    target.annualContributionHelveticaEditText = null;
    target.closingBalanceHelveticaEditText = null;
    target.errorMessage = null;

    ((AdapterView<?>) boundContributorNameSpinnerView).setOnItemSelectedListener(null);
    boundContributorNameSpinnerView = null;
    // Listeners are removed so the views no longer hold the anonymous classes, which reference the
    // dialog.
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }

  private View boundSaveButtonView;

  private View boundCancelButtonView;
}
