/*
 * Connects an InsuranceFragment to its inflated layout. The constructor looks up eleven views by
 * id and writes them into the fragment's fields, then sets click listeners on four more views, and
 * all four call the fragment's onClick. unbind undoes this: it clears the fragment's fields and
 * removes the listeners. It may be called only once per binding.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.cylalia.investyadnya.R;

public class InsuranceFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind clears it, which is how a second unbind is detected.
   */
  private InsuranceFragment target;

  /**
   * The four click-bound views are kept in fields only so that unbind can remove their listeners
   * later.
   */
  private View lifeInsuranceImageView;

  private View motorInsuranceImageView;

  private View healthInsuranceImageView;

  private View expansionHeaderMotorInsurance;

  public InsuranceFragment_ViewBinding(final InsuranceFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the named class,
    // and the quoted text names the field in the message. Because the binding writes the
    // fragment's fields directly, those fields cannot be private.
    target.lifeInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceLayout, "field 'lifeInsuranceLayout'", LinearLayout.class);
    target.healthInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.healthInsuranceLayout, "field 'healthInsuranceLayout'", LinearLayout.class);
    target.motorInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.motorInsuranceLayout, "field 'motorInsuranceLayout'", LinearLayout.class);
    target.totalHealthInsurance = Utils.findRequiredViewAsType(source, R.id.totalHealthInsurance, "field 'totalHealthInsurance'", TextView.class);
    target.totalMotorInsurance = Utils.findRequiredViewAsType(source, R.id.totalMotorInsurance, "field 'totalMotorInsurance'", TextView.class);
    target.totalLifeInsurance = Utils.findRequiredViewAsType(source, R.id.totalLifeInsurance, "field 'totalLifeInsurance'", TextView.class);
    target.lifeInsuranceNoData = Utils.findRequiredViewAsType(source, R.id.lifeInsuranceNoData, "field 'lifeInsuranceNoData'", TextView.class);
    target.healthInsuranceNoData = Utils.findRequiredViewAsType(source, R.id.healthInsuranceNoData, "field 'healthInsuranceNoData'", TextView.class);
    target.motorInsuranceNoData = Utils.findRequiredViewAsType(source, R.id.motorInsuranceNoData, "field 'motorInsuranceNoData'", TextView.class);
    target.scrollViewInsurance = Utils.findRequiredViewAsType(source, R.id.scrollViewInsurance, "field 'scrollViewInsurance'", ScrollView.class);
    target.expansionLayoutMotorInsurance = Utils.findRequiredViewAsType(source, R.id.expansionLayoutMotorInsurance, "field 'expansionLayoutMotorInsurance'", ExpansionLayout.class);
    // Click targets use the plain lookup, since only setOnClickListener is needed, and the quoted
    // text names the handler instead of a field.
    view = Utils.findRequiredView(source, R.id.lifeInsuranceImageView, "method 'onClick'");
    lifeInsuranceImageView = view;
    // The debouncing listener ignores further clicks until it re-arms, so a quick double tap calls
    // onClick once. The clicked view is passed through because all four views share the one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.healthInsuranceImageView, "method 'onClick'");
    healthInsuranceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.motorInsuranceImageView, "method 'onClick'");
    motorInsuranceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expansionHeaderMotorInsurance, "method 'onClick'");
    expansionHeaderMotorInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceFragment target = this.target;
    // Copying the field to a local and nulling it before clearing anything makes a repeated unbind
    // throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lifeInsuranceLayout = null;
    target.healthInsuranceLayout = null;
    target.motorInsuranceLayout = null;
    target.totalHealthInsurance = null;
    target.totalMotorInsurance = null;
    target.totalLifeInsurance = null;
    target.lifeInsuranceNoData = null;
    target.healthInsuranceNoData = null;
    target.motorInsuranceNoData = null;
    target.scrollViewInsurance = null;
    target.expansionLayoutMotorInsurance = null;

    // Listeners are removed before the view fields are dropped. Otherwise the views would keep the
    // anonymous listeners, and through them the fragment, alive.
    lifeInsuranceImageView.setOnClickListener(null);
    lifeInsuranceImageView = null;
    healthInsuranceImageView.setOnClickListener(null);
    healthInsuranceImageView = null;
    motorInsuranceImageView.setOnClickListener(null);
    motorInsuranceImageView = null;
    expansionHeaderMotorInsurance.setOnClickListener(null);
    expansionHeaderMotorInsurance = null;
  }
}
