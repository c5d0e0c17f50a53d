/*
 * Wires all eight annotated views of ChoicePreferenceDialog, storing each one in its field and
 * sending its clicks to the dialog's single onClick, and undoes this wiring in unbind. Each view
 * is kept twice, in the dialog's field and in a private copy here, because unbind clears the
 * dialog's fields first and still needs the views afterwards to remove their listeners. The
 * one-argument constructor searches the dialog's decor view, so it must run after setContentView,
 * which is the order ButterKnife.bind(this) keeps in onCreate.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

public class ChoicePreferenceDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind uses that to detect a repeated call.
   */
  private ChoicePreferenceDialog target;

  private View closeView;

  private View planSubscribeView;

  private View stockSubscribeView;

  private View modelPortSubscribeView;

  private View finLayoutView;

  private View stockLayoutView;

  private View portfolioLayoutView;

  private View rememberChoiceView;

  public ChoicePreferenceDialog_ViewBinding(ChoicePreferenceDialog target) {
    // The decor view contains the content layout, so the ids from dialog_preference are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ChoicePreferenceDialog_ViewBinding(final ChoicePreferenceDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    // castView throws if the view found is not an ImageView, so changing the view type in the
    // layout also requires changing the field type.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // Every listener here is debounced: a click that arrives before the previous one has finished
    // on the main thread is dropped, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The subscribe labels are plain TextViews that become clickable through this listener.
    view = Utils.findRequiredView(source, R.id.planSubscribe, "field 'planSubscribe' and method 'onClick'");
    target.planSubscribe = Utils.castView(view, R.id.planSubscribe, "field 'planSubscribe'", TextView.class);
    planSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stockSubscribe, "field 'stockSubscribe' and method 'onClick'");
    target.stockSubscribe = Utils.castView(view, R.id.stockSubscribe, "field 'stockSubscribe'", TextView.class);
    stockSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modelPortSubscribe, "field 'modelPortSubscribe' and method 'onClick'");
    target.modelPortSubscribe = Utils.castView(view, R.id.modelPortSubscribe, "field 'modelPortSubscribe'", TextView.class);
    modelPortSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three layout rows carry the navigation choices, and each one is stored and given a
    // listener the same way as the labels.
    view = Utils.findRequiredView(source, R.id.finLayout, "field 'finLayout' and method 'onClick'");
    target.finLayout = Utils.castView(view, R.id.finLayout, "field 'finLayout'", LinearLayout.class);
    finLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stockLayout, "field 'stockLayout' and method 'onClick'");
    target.stockLayout = Utils.castView(view, R.id.stockLayout, "field 'stockLayout'", LinearLayout.class);
    stockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.portfolioLayout, "field 'portfolioLayout' and method 'onClick'");
    target.portfolioLayout = Utils.castView(view, R.id.portfolioLayout, "field 'portfolioLayout'", LinearLayout.class);
    portfolioLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Giving the CheckBox a click listener does not stop it from toggling its checked state when
    // clicked.
    view = Utils.findRequiredView(source, R.id.rememberChoice, "field 'rememberChoice' and method 'onClick'");
    target.rememberChoice = Utils.castView(view, R.id.rememberChoice, "field 'rememberChoice'", CheckBox.class);
    rememberChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoicePreferenceDialog target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.planSubscribe = null;
    target.stockSubscribe = null;
    target.modelPortSubscribe = null;
    target.finLayout = null;
    target.stockLayout = null;
    target.portfolioLayout = null;
    target.rememberChoice = null;

    // Removing each listener drops the reference from the view back to the dialog, which the
    // anonymous listener holds through target.
    closeView.setOnClickListener(null);
    closeView = null;
    planSubscribeView.setOnClickListener(null);
    planSubscribeView = null;
    stockSubscribeView.setOnClickListener(null);
    stockSubscribeView = null;
    modelPortSubscribeView.setOnClickListener(null);
    modelPortSubscribeView = null;
    finLayoutView.setOnClickListener(null);
    finLayoutView = null;
    stockLayoutView.setOnClickListener(null);
    stockLayoutView = null;
    portfolioLayoutView.setOnClickListener(null);
    portfolioLayoutView = null;
    rememberChoiceView.setOnClickListener(null);
    rememberChoiceView = null;
  }
}
