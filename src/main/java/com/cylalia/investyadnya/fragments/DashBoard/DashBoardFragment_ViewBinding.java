/*
 * Looks up DashBoardFragment's views in the given root and stores them in the fragment's fields.
 * It wires the clicks of three views to the fragment's onClick and the check changes of both radio
 * buttons to its onCheckedChanged. The binder keeps its own reference to each view it gave a
 * listener, so unbind can detach those listeners after it has nulled the fragment's fields.
 * Construction must follow inflation of a layout that contains every id, and unbind may be called
 * only once.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.highsoft.highcharts.core.HIChartView;

public class DashBoardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private DashBoardFragment target;

  /**
   * These view references exist only so unbind can remove the listeners added here.
   */
  private View viewAssetDetailButton;

  private View viewMonthlyRadioButton;

  private View viewSubscribeButton;

  private View viewYearlyRadioButton;

  private View viewTitleBarCardView;

  /**
   * The root must be the inflated fragment layout; each required lookup throws if an id is absent,
   * so a layout mismatch fails at bind time.
   */
  public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.assetDetailButton, "field 'assetDetailButton' and method 'onClick'");
    target.assetDetailButton = Utils.castView(view, R.id.assetDetailButton, "field 'assetDetailButton'", Button.class);
    viewAssetDetailButton = view;
    // assetDetailButton, subscribeButton and the title bar all call the same onClick, which must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.assetsTextView = Utils.findRequiredViewAsType(source, R.id.assetsTextView, "field 'assetsTextView'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.barLayout, "field 'barLayout'", CardView.class);
    // The field is named chartView, while the layout id is hc.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.hc, "field 'chartView'", HIChartView.class);
    target.eBooksLayout = Utils.findRequiredViewAsType(source, R.id.eBooksLayout, "field 'eBooksLayout'", LinearLayout.class);
    target.eBooksNoData = Utils.findRequiredViewAsType(source, R.id.eBooksNoData, "field 'eBooksNoData'", TextView.class);
    target.expansionLayoutEBooks = Utils.findRequiredViewAsType(source, R.id.expansionLayoutEBooks, "field 'expansionLayoutEBooks'", ExpansionLayout.class);
    target.goalsListLayout = Utils.findRequiredViewAsType(source, R.id.goalsListLayout, "field 'goalsListLayout'", LinearLayout.class);
    target.liabilitiesTextView = Utils.findRequiredViewAsType(source, R.id.liabilitiesTextView, "field 'liabilitiesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monthlyRadioButton, "field 'monthlyRadioButton' and method 'onCheckedChanged'");
    target.monthlyRadioButton = Utils.castView(view, R.id.monthlyRadioButton, "field 'monthlyRadioButton'", RadioButton.class);
    viewMonthlyRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.networthTextView = Utils.findRequiredViewAsType(source, R.id.networthTextView, "field 'networthTextView'", TextView.class);
    target.notAddedAssetLayout = Utils.findRequiredViewAsType(source, R.id.notAddedAssetLayout, "field 'notAddedAssetLayout'", LinearLayout.class);
    target.refreshDashboard = Utils.findRequiredViewAsType(source, R.id.refreshDashboard, "field 'refreshDashboard'", SwipeRefreshLayout.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.subscribeButton, "field 'subscribeButton' and method 'onClick'");
    target.subscribeButton = Utils.castView(view, R.id.subscribeButton, "field 'subscribeButton'", TextView.class);
    viewSubscribeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subscriptionTextView = Utils.findRequiredViewAsType(source, R.id.subscriptionTextView, "field 'subscriptionTextView'", TextView.class);
    target.totalAssetsTextView = Utils.findRequiredViewAsType(source, R.id.totalAssetsTextView, "field 'totalAssetsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yearlyRadioButton, "field 'yearlyRadioButton' and method 'onCheckedChanged'");
    target.yearlyRadioButton = Utils.castView(view, R.id.yearlyRadioButton, "field 'yearlyRadioButton'", RadioButton.class);
    viewYearlyRadioButton = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Bound with no fragment field; only its click is used.
    view = Utils.findRequiredView(source, R.id.titleBarCardView, "method 'onClick'");
    viewTitleBarCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashBoardFragment target = this.target;
    // A second call throws here instead of reaching the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetDetailButton = null;
    target.assetsTextView = null;
    target.barLayout = null;
    target.chartView = null;
    target.eBooksLayout = null;
    target.eBooksNoData = null;
    target.expansionLayoutEBooks = null;
    target.goalsListLayout = null;
    target.liabilitiesTextView = null;
    target.monthlyRadioButton = null;
    target.networthTextView = null;
    target.notAddedAssetLayout = null;
    target.refreshDashboard = null;
    target.scrollViewLayout = null;
    target.subscribeButton = null;
    target.subscriptionTextView = null;
    target.totalAssetsTextView = null;
    target.yearlyRadioButton = null;

    viewAssetDetailButton.setOnClickListener(null);
    viewAssetDetailButton = null;
    ((CompoundButton) viewMonthlyRadioButton).setOnCheckedChangeListener(null);
    viewMonthlyRadioButton = null;
    viewSubscribeButton.setOnClickListener(null);
    viewSubscribeButton = null;
    ((CompoundButton) viewYearlyRadioButton).setOnCheckedChangeListener(null);
    viewYearlyRadioButton = null;
    viewTitleBarCardView.setOnClickListener(null);
    viewTitleBarCardView = null;
  }
}
