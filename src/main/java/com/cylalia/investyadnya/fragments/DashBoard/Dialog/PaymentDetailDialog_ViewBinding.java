/*
 * Binds PaymentDetailDialog's annotated fields and clicks. It looks up each view by id inside a
 * source view, stores it into the dialog's fields, and routes clicks on the plans header, the
 * history header and the close button to the dialog's OnClick. unbind reverses this, and it may
 * run only once.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

/**
 * Holds the dialog and the three clickable views so that unbind can detach their listeners later.
 */
public class PaymentDetailDialog_ViewBinding implements Unbinder {
  private PaymentDetailDialog target;

  private View viewLayoutPlans;

  private View viewLayoutTransHistory;

  private View viewCloseButton;

  /**
   * With no explicit source, views are searched in the dialog's window decor view, so the content
   * view must already be set.
   */
  public PaymentDetailDialog_ViewBinding(PaymentDetailDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw with the given description if an id is missing or has the
   * wrong type. That makes a layout mismatch fail at bind time rather than later.
   */
  public PaymentDetailDialog_ViewBinding(final PaymentDetailDialog target, View source) {
    this.target = target;

    View view;
    target.layoutPaymentDialog = Utils.findRequiredViewAsType(source, R.id.layoutPaymentDialog, "field 'layoutPaymentDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutPlans, "field 'layoutPlans' and method 'OnClick'");
    target.layoutPlans = Utils.castView(view, R.id.layoutPlans, "field 'layoutPlans'", TextView.class);
    viewLayoutPlans = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the dialog's
    // OnClick with the clicked view, which lets the dialog switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTransHistory, "field 'layoutTransHistory' and method 'OnClick'");
    target.layoutTransHistory = Utils.castView(view, R.id.layoutTransHistory, "field 'layoutTransHistory'", TextView.class);
    viewLayoutTransHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.labelAmount = Utils.findRequiredViewAsType(source, R.id.labelAmount, "field 'labelAmount'", TextView.class);
    target.labelSubscribed = Utils.findRequiredViewAsType(source, R.id.labelSubscribed, "field 'labelSubscribed'", TextView.class);
    target.labelRegDate = Utils.findRequiredViewAsType(source, R.id.labelRegDate, "field 'labelRegDate'", TextView.class);
    // The close button has no field on the dialog; it is looked up only to attach the click
    // handler, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'OnClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailDialog target = this.target;
    // A second unbind call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPaymentDialog = null;
    target.layoutPlans = null;
    target.layoutTransHistory = null;
    target.labelAmount = null;
    target.labelSubscribed = null;
    target.labelRegDate = null;

    // The listeners are removed so that the views stop holding references back to the dialog.
    viewLayoutPlans.setOnClickListener(null);
    viewLayoutPlans = null;
    viewLayoutTransHistory.setOnClickListener(null);
    viewLayoutTransHistory = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
