/*
 * Binds ChangePasswordActivity's fields to views by id and routes the button's clicks to its
 * onClick; ButterKnife.bind(this) in the activity resolves to this class. The constructor fills
 * every bound field, and unbind reverses it by nulling each field and removing the click listener.
 */
package com.cylalia.investyadnya.ChangePassword;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f0a00ae;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change that drops a view fails here at bind time.
    target.oldPasswordHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.oldPasswordHelveticaEditText, "field 'oldPasswordHelveticaEditText'", AppCompatEditText.class);
    target.newPasswordHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordHelveticaEditText, "field 'newPasswordHelveticaEditText'", AppCompatEditText.class);
    target.confirmPasswordHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordHelveticaEditText, "field 'confirmPasswordHelveticaEditText'", AppCompatEditText.class);
    target.toolbarChangePassword = Utils.findRequiredViewAsType(source, R.id.toolbarChangePassword, "field 'toolbarChangePassword'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "field 'changePasswordButton' and method 'onClick'");
    target.changePasswordButton = Utils.castView(view, R.id.changePasswordButton, "field 'changePasswordButton'", Button.class);
    // Kept so unbind can remove the listener from the same view.
    view7f0a00ae = view;
    // Taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordHelveticaEditText = null;
    target.newPasswordHelveticaEditText = null;
    target.confirmPasswordHelveticaEditText = null;
    target.toolbarChangePassword = null;
    target.changePasswordButton = null;

    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
  }
}
