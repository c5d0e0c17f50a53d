package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;

/**
 * Binds SpouseDialog's fields and routes save, cancel and the date field to its onClick.
 */
public class SpouseDialog_ViewBinding implements Unbinder {
  private SpouseDialog target;

  private View boundDateOfBirthHelveticaEditTextView;

  private View boundSaveButtonView;

  private View boundCancelButtonView;

  /**
   * The decor view holds the content only after setContentView; binding earlier makes the required
   * lookups throw.
   */
  public SpouseDialog_ViewBinding(SpouseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpouseDialog_ViewBinding(final SpouseDialog target, View source) {
    this.target = target;

    View view;
    target.nameHelveticaEditText = Utils.findRequiredViewAsType(source, R.id.nameHelveticaEditText, "field 'nameHelveticaEditText'", HelveticaNormalEditText.class);
    // One lookup serves both the field and its click handler, so it is cast separately.
    view = Utils.findRequiredView(source, R.id.dateOfBirthHelveticaEditText, "field 'dateOfBirthHelveticaEditText' and method 'onClick'");
    target.dateOfBirthHelveticaEditText = Utils.castView(view, R.id.dateOfBirthHelveticaEditText, "field 'dateOfBirthHelveticaEditText'", HelveticaEditText.class);
    boundDateOfBirthHelveticaEditTextView = view;
    // Debouncing keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onClick'");
    boundSaveButtonView = view;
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
    SpouseDialog target = this.target;
    // A second unbind throws rather than running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameHelveticaEditText = null;
    target.dateOfBirthHelveticaEditText = null;
    target.errorMessage = null;

    // The stored views are used because the dialog's fields are already null; clearing the
    // listeners drops their reference to the dialog.
    boundDateOfBirthHelveticaEditTextView.setOnClickListener(null);
    boundDateOfBirthHelveticaEditTextView = null;
    boundSaveButtonView.setOnClickListener(null);
    boundSaveButtonView = null;
    boundCancelButtonView.setOnClickListener(null);
    boundCancelButtonView = null;
  }
}
