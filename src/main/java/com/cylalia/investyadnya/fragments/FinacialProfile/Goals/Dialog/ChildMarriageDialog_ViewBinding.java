/*
 * Connects a ChildMarriageDialog to the views in its layout. Save and cancel clicks go to the
 * dialog's onClick, and child-spinner selections go to onChildSelected. The amount field, the two
 * age fields and the error text are only assigned. Only the three views with listeners are kept
 * here, so unbind can detach their listeners after clearing the dialog's fields. A second unbind
 * throws.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class ChildMarriageDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It is null after unbind, which is how a repeated call is caught.
   */
  private ChildMarriageDialog target;

  /**
   * These three View fields keep the views that got listeners, so unbind can still reach them
   * after the dialog's own fields are set to null.
   */
  private View view2131362670;

  private View view2131361944;

  private View view2131362703;

  public ChildMarriageDialog_ViewBinding(ChildMarriageDialog target) {
    // The window's decor view is the root searched for every id, so the dialog's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChildMarriageDialog_ViewBinding(final ChildMarriageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, if the layout has no such id, so a
    // layout mismatch fails here rather than later.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view2131362670 = view;
    // The debouncing listener lets one quick double tap on save reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectChildSpinner, "field 'selectChildSpinner' and method 'onChildSelected'");
    target.selectChildSpinner = Utils.castView(view, R.id.selectChildSpinner, "field 'selectChildSpinner'", AppCompatSpinner.class);
    view2131362703 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onChildSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // These four views get no listeners, so they are assigned to the dialog but not kept in fields
    // here.
    target.amountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountHelveticaEditText, "field 'amountHelveticaEditText'", HelveticaNumberEditText.class);
    target.childPresentAgeHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.childPresentAgeHelveticaEditText, "field 'childPresentAgeHelveticaEditText'", HelveticaEditText.class);
    target.expectedMarriageAgeText = Utils.findRequiredViewAsType(source, R.id.expectedMarriageAgeText, "field 'expectedMarriageAgeText'", HelveticaEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildMarriageDialog target = this.target;
    // This makes unbind a one-time call, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cancelButton = null;
    target.selectChildSpinner = null;
    target.amountHelveticaEditText = null;
    target.childPresentAgeHelveticaEditText = null;
    target.expectedMarriageAgeText = null;
    target.errorMessage = null;

    // The listeners are removed through the kept fields, because the dialog's matching fields were
    // already cleared above.
    view2131362670.setOnClickListener(null);
    view2131362670 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    ((AdapterView<?>) view2131362703).setOnItemSelectedListener(null);
    view2131362703 = null;
  }
}
