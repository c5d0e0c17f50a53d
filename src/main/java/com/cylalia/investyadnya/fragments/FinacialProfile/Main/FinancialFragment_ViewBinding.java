/*
 * Fills the fragment's tab strip and pager fields from its inflated layout when constructed, and
 * clears both again on unbind.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.investyadnya.R;

/**
 * Binds the tab strip and the pager of FinancialFragment.
 */
public class FinancialFragment_ViewBinding implements Unbinder {
  private FinancialFragment target;

  public FinancialFragment_ViewBinding(final FinancialFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType fails at once if the id is absent from the layout or the view has
    // another type, naming the field in its message.
    target.financialTabLayout = Utils.findRequiredViewAsType(source, R.id.financialTabLayout, "field 'financialTabLayout'", TabLayout.class);
    target.financialViewPager = Utils.findRequiredViewAsType(source, R.id.financialViewPager, "field 'financialViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FinancialFragment target = this.target;
    // A second unbind fails here, because the first one already dropped the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.financialTabLayout = null;
    target.financialViewPager = null;
  }
}
