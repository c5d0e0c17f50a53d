/*
 * Connects AppUpdateDialog's annotated fields and its click handler to the views in its window,
 * and tears those connections down again in unbind. The one-argument constructor searches the
 * dialog's decor view, so the content view must already be set; that is why ButterKnife.bind(this)
 * follows setContentView in onCreate. The cancel and update buttons both go to the same OnClick,
 * which tells them apart by id, while msgTV is only looked up.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View cancelButtonView;

  private View updateButtonView;

  public AppUpdateDialog_ViewBinding(AppUpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'OnClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished on
    // the main thread, so a quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msgTV, "field 'msgTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateButton, "method 'OnClick'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppUpdateDialog target = this.target;
    // A second call to unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.msgTV = null;

    // Removing the listeners drops the views' references back to the dialog through target.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
