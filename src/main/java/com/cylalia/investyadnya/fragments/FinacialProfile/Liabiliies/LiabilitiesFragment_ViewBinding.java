/*
 * ButterKnife binding for LiabilitiesFragment: it searches the fragment's inflated view for the
 * fields and wires three clickable views to OnClick. Each clickable view is kept in a field so
 * unbind can remove its listener. The expansion header gets only a listener and no field. unbind
 * nulls every field and works only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.cylalia.investyadnya.R;

public class LiabilitiesFragment_ViewBinding implements Unbinder {
  private LiabilitiesFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners later.
   */
  private View view7f0a01eb;

  private View view7f0a02e2;

  private View view7f0a0146;

  /**
   * source is the view passed to ButterKnife.bind in onCreateView, so every id below must be in
   * fragment_liabilities.
   */
  public LiabilitiesFragment_ViewBinding(final LiabilitiesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout change without matching
    // annotations fails at bind time.
    view = Utils.findRequiredView(source, R.id.homeLoanLiabilityImageView, "field 'homeLoanLiabilityImageView' and method 'OnClick'");
    target.homeLoanLiabilityImageView = Utils.castView(view, R.id.homeLoanLiabilityImageView, "field 'homeLoanLiabilityImageView'", ImageView.class);
    view7f0a01eb = view;
    // Debounced, so rapid repeat taps open only one add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherLiabilitiesImageView, "field 'otherLiabilitiesImageView' and method 'OnClick'");
    target.otherLiabilitiesImageView = Utils.castView(view, R.id.otherLiabilitiesImageView, "field 'otherLiabilitiesImageView'", ImageView.class);
    view7f0a02e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if it does not match the
    // field's type.
    target.otherLiabilitiesLayout = Utils.findRequiredViewAsType(source, R.id.otherLiabilitiesLayout, "field 'otherLiabilitiesLayout'", LinearLayout.class);
    target.liabilitiesLayout = Utils.findRequiredViewAsType(source, R.id.liabilitiesLayout, "field 'liabilitiesLayout'", LinearLayout.class);
    target.totalOtherLiabilities = Utils.findRequiredViewAsType(source, R.id.totalOtherLiabilities, "field 'totalOtherLiabilities'", TextView.class);
    target.totalLiabilities = Utils.findRequiredViewAsType(source, R.id.totalLiabilities, "field 'totalLiabilities'", TextView.class);
    target.scrollViewLiability = Utils.findRequiredViewAsType(source, R.id.scrollViewLiability, "field 'scrollViewLiability'", ScrollView.class);
    target.expansionLayoutOtherLiabilities = Utils.findRequiredViewAsType(source, R.id.expansionLayoutOtherLiabilities, "field 'expansionLayoutOtherLiabilities'", ExpansionLayout.class);
    target.otherLiabilitiesNoData = Utils.findRequiredViewAsType(source, R.id.otherLiabilitiesNoData, "field 'otherLiabilitiesNoData'", TextView.class);
    target.liabilitiesNoData = Utils.findRequiredViewAsType(source, R.id.liabilitiesNoData, "field 'liabilitiesNoData'", TextView.class);
    // The header is bound only for its click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.expansionExpansionHeaderLiabilities, "method 'OnClick'");
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiabilitiesFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeLoanLiabilityImageView = null;
    target.otherLiabilitiesImageView = null;
    target.otherLiabilitiesLayout = null;
    target.liabilitiesLayout = null;
    target.totalOtherLiabilities = null;
    target.totalLiabilities = null;
    target.scrollViewLiability = null;
    target.expansionLayoutOtherLiabilities = null;
    target.otherLiabilitiesNoData = null;
    target.liabilitiesNoData = null;

    // Removing the listeners stops the views from holding the fragment through its OnClick.
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a02e2.setOnClickListener(null);
    view7f0a02e2 = null;
    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
  }
}
