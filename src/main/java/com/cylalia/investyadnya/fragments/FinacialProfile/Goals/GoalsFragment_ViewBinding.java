/*
 * Connects a GoalsFragment to its inflated layout. It looks up each view by id, stores it in the
 * fragment's fields, and attaches debounced click listeners that all forward to the fragment's
 * single onClick, which must tell clicks apart by view id. The constructor does the binding and
 * unbind undoes it. Unbind may run only once: a second call finds the target cleared and throws. A
 * required id missing from the layout, or a view of the wrong class, makes construction fail.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals;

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

/**
 * Binds the goals screen: a list, total and no-data label per goal kind, with every add image and
 * the "others" header sent to one onClick.
 */
public class GoalsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already released.
   */
  private GoalsFragment target;

  /**
   * Each bound*View field keeps a clicked view only so unbind can remove its listener later,
   * including views the fragment has no field for.
   */
  private View boundRetirementImageView;

  private View boundChildMarriageImageView;

  private View boundChildEducationImageView;

  private View boundCarAndHomeImageView;

  private View boundParentSupportImageView;

  private View boundOthersGoalImageView;

  private View boundVacationImageView;

  /**
   * Header view of the others panel; its clicks also go to onClick.
   */
  private View boundExpansionLayoutOtherView;

  public GoalsFragment_ViewBinding(final GoalsFragment target, View source) {
    this.target = target;

    // Reused for every view that needs a listener, whether or not it also fills a field.
    View view;
    target.expansionLayoutOthersGoal = Utils.findRequiredViewAsType(source, R.id.expansionLayoutOthersGoal, "field 'expansionLayoutOthersGoal'", ExpansionLayout.class);
    target.totalChildEducation = Utils.findRequiredViewAsType(source, R.id.totalChildEducation, "field 'totalChildEducation'", TextView.class);
    target.childEducationLayout = Utils.findRequiredViewAsType(source, R.id.childEducationLayout, "field 'childEducationLayout'", LinearLayout.class);
    target.childEducationNoData = Utils.findRequiredViewAsType(source, R.id.childEducationNoData, "field 'childEducationNoData'", TextView.class);
    target.retirementLayout = Utils.findRequiredViewAsType(source, R.id.retirementLayout, "field 'retirementLayout'", LinearLayout.class);
    target.retirementNoData = Utils.findRequiredViewAsType(source, R.id.retirementNoData, "field 'retirementNoData'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.retirementImageView, "field 'retirementImageView' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the
    // fragment.
    target.retirementImageView = Utils.castView(view, R.id.retirementImageView, "field 'retirementImageView'", ImageView.class);
    boundRetirementImageView = view;
    // DebouncingOnClickListener keeps its enabled flag in shared static state. A tap on any bound
    // view therefore ignores further taps on all of them until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the fragment's onClick can switch on
        // its id.
        target.onClick(p0);
      }
    });
    target.totalRetirement = Utils.findRequiredViewAsType(source, R.id.totalRetirement, "field 'totalRetirement'", TextView.class);
    target.childMarriageLayout = Utils.findRequiredViewAsType(source, R.id.childMarriageLayout, "field 'childMarriageLayout'", LinearLayout.class);
    target.childMarriageNoData = Utils.findRequiredViewAsType(source, R.id.childMarriageNoData, "field 'childMarriageNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.childMarriageImageView, "field 'childMarriageImageView' and method 'onClick'");
    target.childMarriageImageView = Utils.castView(view, R.id.childMarriageImageView, "field 'childMarriageImageView'", ImageView.class);
    boundChildMarriageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalChildMarriage = Utils.findRequiredViewAsType(source, R.id.totalChildMarriage, "field 'totalChildMarriage'", TextView.class);
    target.carAndHomeLayout = Utils.findRequiredViewAsType(source, R.id.carAndHomeLayout, "field 'carAndHomeLayout'", LinearLayout.class);
    target.carAndHomeNoData = Utils.findRequiredViewAsType(source, R.id.carAndHomeNoData, "field 'carAndHomeNoData'", TextView.class);
    target.totalCarAndHome = Utils.findRequiredViewAsType(source, R.id.totalCarAndHome, "field 'totalCarAndHome'", TextView.class);
    target.vacationLayout = Utils.findRequiredViewAsType(source, R.id.vacationLayout, "field 'vacationLayout'", LinearLayout.class);
    target.vacationNoData = Utils.findRequiredViewAsType(source, R.id.vacationNoData, "field 'vacationNoData'", TextView.class);
    target.totalVacation = Utils.findRequiredViewAsType(source, R.id.totalVacation, "field 'totalVacation'", TextView.class);
    target.parentSupportLayout = Utils.findRequiredViewAsType(source, R.id.parentSupportLayout, "field 'parentSupportLayout'", LinearLayout.class);
    target.parentSupportNoData = Utils.findRequiredViewAsType(source, R.id.parentSupportNoData, "field 'parentSupportNoData'", TextView.class);
    target.totalParentSupport = Utils.findRequiredViewAsType(source, R.id.totalParentSupport, "field 'totalParentSupport'", TextView.class);
    target.otherGoalsLayout = Utils.findRequiredViewAsType(source, R.id.otherGoalsLayout, "field 'otherGoalsLayout'", LinearLayout.class);
    target.othersGoalNoData = Utils.findRequiredViewAsType(source, R.id.othersGoalNoData, "field 'othersGoalNoData'", TextView.class);
    target.totalOthersGoal = Utils.findRequiredViewAsType(source, R.id.totalOthersGoal, "field 'totalOthersGoal'", TextView.class);
    target.scrollViewGoal = Utils.findRequiredViewAsType(source, R.id.scrollViewGoal, "field 'scrollViewGoal'", ScrollView.class);
    // The child education, car and home, parent support, others and vacation add images are bound
    // for clicks only, and the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.childEducationImageView, "method 'onClick'");
    boundChildEducationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carAndHomeImageView, "method 'onClick'");
    boundCarAndHomeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parentSupportImageView, "method 'onClick'");
    boundParentSupportImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.othersGoalImageView, "method 'onClick'");
    boundOthersGoalImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vacationImageView, "method 'onClick'");
    boundVacationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The others panel header shares the same onClick as the add images, so that method must
    // handle this id as well.
    view = Utils.findRequiredView(source, R.id.expansionLayoutOther, "method 'onClick'");
    boundExpansionLayoutOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoalsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding no longer references the fragment.
    this.target = null;

    // Nulls every view field so the fragment stops referencing the views.
    target.expansionLayoutOthersGoal = null;
    target.totalChildEducation = null;
    target.childEducationLayout = null;
    target.childEducationNoData = null;
    target.retirementLayout = null;
    target.retirementNoData = null;
    target.retirementImageView = null;
    target.totalRetirement = null;
    target.childMarriageLayout = null;
    target.childMarriageNoData = null;
    target.childMarriageImageView = null;
    target.totalChildMarriage = null;
    target.carAndHomeLayout = null;
    target.carAndHomeNoData = null;
    target.totalCarAndHome = null;
    target.vacationLayout = null;
    target.vacationNoData = null;
    target.totalVacation = null;
    target.parentSupportLayout = null;
    target.parentSupportNoData = null;
    target.totalParentSupport = null;
    target.otherGoalsLayout = null;
    target.othersGoalNoData = null;
    target.totalOthersGoal = null;
    target.scrollViewGoal = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the fragment stays reachable through the view.
    boundRetirementImageView.setOnClickListener(null);
    boundRetirementImageView = null;
    boundChildMarriageImageView.setOnClickListener(null);
    boundChildMarriageImageView = null;
    boundChildEducationImageView.setOnClickListener(null);
    boundChildEducationImageView = null;
    boundCarAndHomeImageView.setOnClickListener(null);
    boundCarAndHomeImageView = null;
    boundParentSupportImageView.setOnClickListener(null);
    boundParentSupportImageView = null;
    boundOthersGoalImageView.setOnClickListener(null);
    boundOthersGoalImageView = null;
    boundVacationImageView.setOnClickListener(null);
    boundVacationImageView = null;
    boundExpansionLayoutOtherView.setOnClickListener(null);
    boundExpansionLayoutOtherView = null;
  }
}
