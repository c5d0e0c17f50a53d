/*
 * Connects an OtherGoalDialog to its layout: each annotated field is looked up by resource id and
 * assigned, and clicks on the save button, cancel button and goal-year field are all sent to the
 * dialog's single onClick. The click listeners are ButterKnife debouncing listeners, which drop a
 * second click that arrives before the first has been handled. The three clickable views are also
 * kept here so that unbind can detach their listeners. The constructor runs once; unbind then
 * clears everything, and a second unbind throws.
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

public class OtherGoalDialog_ViewBinding implements Unbinder {
  private OtherGoalDialog target;

  /**
   * Kept only so unbind can remove the listener; the dialog's own saveButton field is cleared
   * separately.
   */
  private View saveButtonView;

  private View cancelButtonView;

  private View yearOfGoalView;

  @UiThread
  public OtherGoalDialog_ViewBinding(OtherGoalDialog target) {
    // Searches the dialog window's decor view, so this must run after setContentView; otherwise
    // findRequiredView throws because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherGoalDialog_ViewBinding(final OtherGoalDialog target, View source) {
    this.target = target;

    View view;
    // The text is used only in the exception message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // Save, cancel and the year field all call the same onClick, which tells them apart by view
    // id.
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
    // These two fields take no clicks, so they are found and cast in one step and no view
    // reference is kept.
    target.goalNameHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.goalNameHelveticaEditText, "field 'goalNameHelveticaEditText'", HelveticaEditText.class);
    target.amountRequiredHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountRequiredHelveticaEditText, "field 'amountRequiredHelveticaEditText'", HelveticaNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.yearOfGoalHelveticaEditText, "field 'yearOfGoalHelveticaEditText' and method 'onClick'");
    target.yearOfGoalHelveticaEditText = Utils.castView(view, R.id.yearOfGoalHelveticaEditText, "field 'yearOfGoalHelveticaEditText'", HelveticaEditText.class);
    yearOfGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherGoalDialog target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cancelButton = null;
    target.goalNameHelveticaEditText = null;
    target.amountRequiredHelveticaEditText = null;
    target.yearOfGoalHelveticaEditText = null;
    target.errorMessage = null;

    // Removing the listeners stops a late click from reaching onClick after the dialog's fields
    // have been set to null.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    yearOfGoalView.setOnClickListener(null);
    yearOfGoalView = null;
  }
}
