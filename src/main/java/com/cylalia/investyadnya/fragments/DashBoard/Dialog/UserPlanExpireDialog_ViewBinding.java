/*
 * Binds the plan-expiry dialog's layout views to the dialog's fields and wires six clickable views
 * to the dialog's single onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by its resource id. It fails at once, with an exception naming the field, if a view is
 * missing or has the wrong type. Every click handler forwards the clicked view to target.onClick,
 * so one method receives the clicks from the contact text views, renew, cancel and dontShow.
 * unbind may be called only once, and afterwards the dialog's bound fields are null.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class UserPlanExpireDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind sets it to null, so a second unbind sees null and throws.
   */
  private UserPlanExpireDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view. Each Clickable field below
   * follows the same pattern, one per view that has a listener.
   */
  private View contactNoTVClickable;

  private View gmailTVClickable;

  private View whatsappTVClickable;

  private View renewClickable;

  private View cancelClickable;

  private View dontShowClickable;

  @UiThread
  public UserPlanExpireDialog_ViewBinding(UserPlanExpireDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPlanExpireDialog_ViewBinding(final UserPlanExpireDialog target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: it is looked up once,
    // cast into the field, remembered for unbind, then given a listener.
    View view;
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'label4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactNoTV, "field 'contactNoTV' and method 'onClick'");
    target.contactNoTV = Utils.castView(view, R.id.contactNoTV, "field 'contactNoTV'", TextView.class);
    contactNoTVClickable = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gmailTV, "field 'gmailTV' and method 'onClick'");
    target.gmailTV = Utils.castView(view, R.id.gmailTV, "field 'gmailTV'", TextView.class);
    gmailTVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsappTV, "field 'whatsappTV' and method 'onClick'");
    target.whatsappTV = Utils.castView(view, R.id.whatsappTV, "field 'whatsappTV'", TextView.class);
    whatsappTVClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both grids are bound as plain fields, with no click listener attached.
    target.plansLayout = Utils.findRequiredViewAsType(source, R.id.plansLayout, "field 'plansLayout'", GridView.class);
    target.goldplansLayout = Utils.findRequiredViewAsType(source, R.id.goldplansLayout, "field 'goldplansLayout'", GridView.class);
    view = Utils.findRequiredView(source, R.id.renew, "field 'renew' and method 'onClick'");
    target.renew = Utils.castView(view, R.id.renew, "field 'renew'", Button.class);
    renewClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    cancelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    // dontShow gets no field on the dialog, only a click listener. unbind therefore clears its
    // listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.dontShow, "method 'onClick'");
    dontShowClickable = view;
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
    UserPlanExpireDialog target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on Clickable
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.label4 = null;
    target.contactNoTV = null;
    target.gmailTV = null;
    target.whatsappTV = null;
    target.plansLayout = null;
    target.goldplansLayout = null;
    target.renew = null;
    target.cancel = null;
    target.contactLayout = null;
    target.emailLayout = null;

    // Each anonymous listener holds a reference to the dialog, so leaving listeners on the views
    // would keep the dialog reachable from its view tree.
    contactNoTVClickable.setOnClickListener(null);
    contactNoTVClickable = null;
    gmailTVClickable.setOnClickListener(null);
    gmailTVClickable = null;
    whatsappTVClickable.setOnClickListener(null);
    whatsappTVClickable = null;
    renewClickable.setOnClickListener(null);
    renewClickable = null;
    cancelClickable.setOnClickListener(null);
    cancelClickable = null;
    dontShowClickable.setOnClickListener(null);
    dontShowClickable = null;
  }
}
