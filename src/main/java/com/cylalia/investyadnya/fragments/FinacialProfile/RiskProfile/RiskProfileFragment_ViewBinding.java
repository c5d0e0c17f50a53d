/*
 * Connects RiskProfileFragment's annotated fields and its submit click handler to views in the
 * inflated layout, and undoes both in unbind. The constructor looks up each view by id and writes
 * it straight into the fragment's fields, so those fields cannot be private. unbind clears the
 * fields and the click listener so the views can be released.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class RiskProfileFragment_ViewBinding implements Unbinder {
  private RiskProfileFragment target;

  private View view7f0a03d2;

  public RiskProfileFragment_ViewBinding(final RiskProfileFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, and the message names the field.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onClick'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    view7f0a03d2 = view;
    // The debouncing listener ignores repeat clicks in rapid succession, so a quick double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.riskTextView = Utils.findRequiredViewAsType(source, R.id.riskTextView, "field 'riskTextView'", TextView.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ScrollView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, R.id.layoutResult, "field 'layoutResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RiskProfileFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
    target.riskTextView = null;
    target.scrollViewLayout = null;
    target.layoutResult = null;

    // The button is kept in its own field so its listener can still be removed here after the
    // fragment's field is cleared.
    view7f0a03d2.setOnClickListener(null);
    view7f0a03d2 = null;
  }
}
