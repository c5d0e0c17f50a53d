/*
 * Connects a ChildEducationDialog to the views in its layout. It fills the dialog's view fields,
 * sends the save, cancel and year-field clicks to the dialog's onClick, and sends each of the
 * three spinners' selections to its own handler on the dialog. The views that carry listeners are
 * also kept in this object's own fields, so unbind can detach those listeners after it has cleared
 * the dialog's fields. unbind may run only once, because a second call finds the target already
 * null and throws.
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

public class ChildEducationDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets this to null, and that null is how it detects a repeated
   * unbind.
   */
  private ChildEducationDialog target;

  /**
   * This field and the five View fields after it keep each view that received a listener. unbind
   * clears the dialog's own fields first, so these fields are the only remaining way to reach
   * those views and remove their listeners.
   */
  private View view2131362670;

  private View view2131361944;

  private View view2131362703;

  private View view2131362705;

  private View view2131362706;

  private View view2131362984;

  public ChildEducationDialog_ViewBinding(ChildEducationDialog target) {
    // The decor view is the root of the dialog's window, so every lookup below searches the
    // dialog's whole content. The dialog's content must already be set when this runs, or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public ChildEducationDialog_ViewBinding(final ChildEducationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this field and method when the
    // id is not in the layout. It does not return null, so a missing view fails at bind time and
    // not at the first click.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view2131362670 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so one quick double tap on save reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.selectEducationPlaceSpinner, "field 'selectEducationPlaceSpinner' and method 'onEductionPlaceSelected'");
    target.selectEducationPlaceSpinner = Utils.castView(view, R.id.selectEducationPlaceSpinner, "field 'selectEducationPlaceSpinner'", AppCompatSpinner.class);
    view2131362705 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onEductionPlaceSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.selectEducationTypeSpinner, "field 'selectEducationTypeSpinner' and method 'onEducationTypeSelected'");
    target.selectEducationTypeSpinner = Utils.castView(view, R.id.selectEducationTypeSpinner, "field 'selectEducationTypeSpinner'", AppCompatSpinner.class);
    view2131362706 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onEducationTypeSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The year field is bound to the same onClick as the two buttons, so the dialog's onClick has
    // to tell the three views apart by their id.
    view = Utils.findRequiredView(source, R.id.yearLeftDateHelveticaEditText, "field 'yearLeftDateHelveticaEditText' and method 'onClick'");
    target.yearLeftDateHelveticaEditText = Utils.castView(view, R.id.yearLeftDateHelveticaEditText, "field 'yearLeftDateHelveticaEditText'", HelveticaEditText.class);
    view2131362984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so they are only assigned to the dialog and are not kept in
    // a field here.
    target.amountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountHelveticaEditText, "field 'amountHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildEducationDialog target = this.target;
    // This check makes unbind a one-time call, for example a second call after the dialog is
    // destroyed throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the views, so a dialog object that
    // stays alive does not hold on to the view tree.
    target.saveButton = null;
    target.cancelButton = null;
    target.selectChildSpinner = null;
    target.selectEducationPlaceSpinner = null;
    target.selectEducationTypeSpinner = null;
    target.yearLeftDateHelveticaEditText = null;
    target.amountHelveticaEditText = null;
    target.errorMessage = null;

    // Each listener is removed through the kept field and then that field is cleared. This
    // releases the anonymous listeners, which hold the target dialog.
    view2131362670.setOnClickListener(null);
    view2131362670 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
    ((AdapterView<?>) view2131362703).setOnItemSelectedListener(null);
    view2131362703 = null;
    ((AdapterView<?>) view2131362705).setOnItemSelectedListener(null);
    view2131362705 = null;
    ((AdapterView<?>) view2131362706).setOnItemSelectedListener(null);
    view2131362706 = null;
    view2131362984.setOnClickListener(null);
    view2131362984 = null;
  }
}
