/*
 * Binds the assets screen's layouts, total and no-data text views, category image views, scroll
 * view and expansion layout to the fragment's fields. It routes clicks on the seven category image
 * views and on lastExpandedCard to the fragment's single onClick. The source view passed in is the
 * root for every lookup. Each lookup throws at once, naming the field, if the id is absent or the
 * view has the wrong type. unbind reverses all of this by nulling the fragment's fields and
 * detaching every listener, and it may run only once.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.cylalia.investyadnya.R;

public class AssetsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound. unbind sets it to null and uses that to reject a second call.
   */
  private AssetsFragment target;

  /**
   * Holds the clicked view only so unbind can remove its listener. Each Clickable field in this
   * class pairs with one listener set in the constructor.
   */
  private View fixDepositImageClickable;

  private View mutualFundImageClickable;

  private View equityImageClickable;

  private View ppfImageClickable;

  private View epfImageClickable;

  private View npsImageClickable;

  private View otherImageClickable;

  /**
   * lastExpandedCard has no field on the fragment, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View lastExpandedCardClickable;

  @UiThread
  public AssetsFragment_ViewBinding(final AssetsFragment target, View source) {
    this.target = target;

    View view;
    // The category layouts come first, then one total text view per category. These are plain
    // field bindings with no listeners.
    target.fixDepositLayout = Utils.findRequiredViewAsType(source, R.id.fixDepositLayout, "field 'fixDepositLayout'", LinearLayout.class);
    target.mutualFundLayout = Utils.findRequiredViewAsType(source, R.id.mutualFundLayout, "field 'mutualFundLayout'", LinearLayout.class);
    target.equityLayout = Utils.findRequiredViewAsType(source, R.id.equityLayout, "field 'equityLayout'", LinearLayout.class);
    target.ppfLayout = Utils.findRequiredViewAsType(source, R.id.ppfLayout, "field 'ppfLayout'", LinearLayout.class);
    target.epfLayout = Utils.findRequiredViewAsType(source, R.id.epfLayout, "field 'epfLayout'", LinearLayout.class);
    target.npsLayout = Utils.findRequiredViewAsType(source, R.id.npsLayout, "field 'npsLayout'", LinearLayout.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.otherLayout, "field 'otherLayout'", LinearLayout.class);
    target.totalFixDeposit = Utils.findRequiredViewAsType(source, R.id.totalFixDeposit, "field 'totalFixDeposit'", TextView.class);
    target.totalMutualFund = Utils.findRequiredViewAsType(source, R.id.totalMutualFund, "field 'totalMutualFund'", TextView.class);
    target.totalEquity = Utils.findRequiredViewAsType(source, R.id.totalEquity, "field 'totalEquity'", TextView.class);
    target.totalPPF = Utils.findRequiredViewAsType(source, R.id.totalPPF, "field 'totalPPF'", TextView.class);
    target.totalEPF = Utils.findRequiredViewAsType(source, R.id.totalEPF, "field 'totalEPF'", TextView.class);
    target.totalNPS = Utils.findRequiredViewAsType(source, R.id.totalNPS, "field 'totalNPS'", TextView.class);
    target.totalOther = Utils.findRequiredViewAsType(source, R.id.totalOther, "field 'totalOther'", TextView.class);
    // Each image view is looked up once, stored in its field after a checked cast, remembered for
    // unbind and given a listener. castView throws if the id resolves to something other than an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.fixDepositImageView, "field 'fixDepositImageView' and method 'onClick'");
    target.fixDepositImageView = Utils.castView(view, R.id.fixDepositImageView, "field 'fixDepositImageView'", ImageView.class);
    fixDepositImageClickable = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onClick once. All seven image views and
    // lastExpandedCard forward the clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mutualFundImageView, "field 'mutualFundImageView' and method 'onClick'");
    target.mutualFundImageView = Utils.castView(view, R.id.mutualFundImageView, "field 'mutualFundImageView'", ImageView.class);
    mutualFundImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.equityImageView, "field 'equityImageView' and method 'onClick'");
    target.equityImageView = Utils.castView(view, R.id.equityImageView, "field 'equityImageView'", ImageView.class);
    equityImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ppfImageView, "field 'ppfImageView' and method 'onClick'");
    target.ppfImageView = Utils.castView(view, R.id.ppfImageView, "field 'ppfImageView'", ImageView.class);
    ppfImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epfImageView, "field 'epfImageView' and method 'onClick'");
    target.epfImageView = Utils.castView(view, R.id.epfImageView, "field 'epfImageView'", ImageView.class);
    epfImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.npsImageView, "field 'npsImageView' and method 'onClick'");
    target.npsImageView = Utils.castView(view, R.id.npsImageView, "field 'npsImageView'", ImageView.class);
    npsImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherImageView, "field 'otherImageView' and method 'onClick'");
    target.otherImageView = Utils.castView(view, R.id.otherImageView, "field 'otherImageView'", ImageView.class);
    otherImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One no-data text view per category, bound as plain fields with no listeners.
    target.totalOtherNoData = Utils.findRequiredViewAsType(source, R.id.totalOtherNoData, "field 'totalOtherNoData'", TextView.class);
    target.fixDepositNoData = Utils.findRequiredViewAsType(source, R.id.fixDepositNoData, "field 'fixDepositNoData'", TextView.class);
    target.totalMutualNoData = Utils.findRequiredViewAsType(source, R.id.totalMutualNoData, "field 'totalMutualNoData'", TextView.class);
    target.equityNoData = Utils.findRequiredViewAsType(source, R.id.equityNoData, "field 'equityNoData'", TextView.class);
    target.ppfNoData = Utils.findRequiredViewAsType(source, R.id.ppfNoData, "field 'ppfNoData'", TextView.class);
    target.epfNoData = Utils.findRequiredViewAsType(source, R.id.epfNoData, "field 'epfNoData'", TextView.class);
    target.npsNoData = Utils.findRequiredViewAsType(source, R.id.npsNoData, "field 'npsNoData'", TextView.class);
    target.scrollViewAssets = Utils.findRequiredViewAsType(source, R.id.scrollViewAssets, "field 'scrollViewAssets'", ScrollView.class);
    // ExpansionLayout comes from the expansion panel library. Only the panel for other assets is
    // bound as a field here.
    target.expansionLayoutOther = Utils.findRequiredViewAsType(source, R.id.expansionLayoutOther, "field 'expansionLayoutOther'", ExpansionLayout.class);
    // lastExpandedCard is looked up for its click only, so the error description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.lastExpandedCard, "method 'onClick'");
    lastExpandedCardClickable = view;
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
    AssetsFragment target = this.target;
    // Without this guard, a second unbind would fail later with a NullPointerException on a
    // Clickable field that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references into the destroyed view
    // tree.
    target.fixDepositLayout = null;
    target.mutualFundLayout = null;
    target.equityLayout = null;
    target.ppfLayout = null;
    target.epfLayout = null;
    target.npsLayout = null;
    target.otherLayout = null;
    target.totalFixDeposit = null;
    target.totalMutualFund = null;
    target.totalEquity = null;
    target.totalPPF = null;
    target.totalEPF = null;
    target.totalNPS = null;
    target.totalOther = null;
    target.fixDepositImageView = null;
    target.mutualFundImageView = null;
    target.equityImageView = null;
    target.ppfImageView = null;
    target.epfImageView = null;
    target.npsImageView = null;
    target.otherImageView = null;
    target.totalOtherNoData = null;
    target.fixDepositNoData = null;
    target.totalMutualNoData = null;
    target.equityNoData = null;
    target.ppfNoData = null;
    target.epfNoData = null;
    target.npsNoData = null;
    target.scrollViewAssets = null;
    target.expansionLayoutOther = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable. The listener must be cleared before its field is nulled, because that
    // field is the only reference unbind has to the view.
    fixDepositImageClickable.setOnClickListener(null);
    fixDepositImageClickable = null;
    mutualFundImageClickable.setOnClickListener(null);
    mutualFundImageClickable = null;
    equityImageClickable.setOnClickListener(null);
    equityImageClickable = null;
    ppfImageClickable.setOnClickListener(null);
    ppfImageClickable = null;
    epfImageClickable.setOnClickListener(null);
    epfImageClickable = null;
    npsImageClickable.setOnClickListener(null);
    npsImageClickable = null;
    otherImageClickable.setOnClickListener(null);
    otherImageClickable = null;
    lastExpandedCardClickable.setOnClickListener(null);
    lastExpandedCardClickable = null;
  }
}
