/*
 * ButterKnife binding for MotorDialog: it finds the dialog's views, assigns them to its fields and
 * sends clicks on the save and cancel buttons to onClick. References to both buttons are kept so
 * that unbind can remove their listeners. unbind detaches everything and can be called only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;

public class MotorDialog_ViewBinding implements Unbinder {
  private MotorDialog target;

  private View view7f0a036e;

  private View view7f0a0098;

  public MotorDialog_ViewBinding(MotorDialog target) {
    // Searches the window's decor view, so it finds the views only after setContentView;
    // MotorDialog binds right after that call.
    this(target, target.getWindow().getDecorView());
  }

  public MotorDialog_ViewBinding(final MotorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout and the dialog's
    // annotations must agree.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    view7f0a036e = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.motorNameHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.motorNameHelveticaEditText, "field 'motorNameHelveticaEditText'", HelveticaNormalEditText.class);
    target.amountHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.amountHelveticaEditText, "field 'amountHelveticaEditText'", HelveticaNumberEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorDialog target = this.target;
    // A second unbind throws instead of failing silently on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cancelButton = null;
    target.motorNameHelveticaEditText = null;
    target.amountHelveticaEditText = null;
    target.errorMessage = null;

    // Clearing the listeners stops the buttons from keeping a reference to the dialog.
    view7f0a036e.setOnClickListener(null);
    view7f0a036e = null;
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
