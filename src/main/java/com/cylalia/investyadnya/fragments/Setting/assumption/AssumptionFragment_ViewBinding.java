/*
 * Fills every bound field of an AssumptionFragment from its layout and attaches a click listener
 * to each of the four buttons, all calling the same onClick. The button views are kept in fields
 * so that unbind can remove the listeners again; after unbind the fragment's view fields are null
 * and the binding holds neither the fragment nor the buttons. The constructor needs the inflated
 * layout, and unbind may run only once.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;

/**
 * Binds the rate and goal-rank fields of AssumptionFragment and routes its four buttons to onClick.
 */
public class AssumptionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, whose null check relies on this field to tell whether unbind already ran.
   */
  private AssumptionFragment target;

  /**
   * This and the next three fields keep the buttons only so unbind can detach their listeners.
   */
  private View boundSaveAssumptionsButtonView;

  private View boundResetAssumptionsButtonView;

  private View boundSaveGoalRankButtonView;

  private View boundResetGoalRankButtonView;

  public AssumptionFragment_ViewBinding(final AssumptionFragment target, View source) {
    this.target = target;

    // Reused for each button lookup in turn.
    View view;
    // Each lookup fails at once if the id is missing from the layout or the view is of another
    // type, with the quoted field name in the message.
    target.inflationEditText = Utils.findRequiredViewAsType(source, R.id.inflationEditText, "field 'inflationEditText'", HelveticaNormalEditText.class);
    target.inflationOfChildEducationEditText = Utils.findRequiredViewAsType(source, R.id.inflationOfChildEducationEditText, "field 'inflationOfChildEducationEditText'", HelveticaNormalEditText.class);
    target.increaseIncomeYearlyRateEditText = Utils.findRequiredViewAsType(source, R.id.increaseIncomeYearlyRateEditText, "field 'increaseIncomeYearlyRateEditText'", HelveticaNormalEditText.class);
    target.returnOnInvestmentRateEditText = Utils.findRequiredViewAsType(source, R.id.returnOnInvestmentRateEditText, "field 'returnOnInvestmentRateEditText'", HelveticaNormalEditText.class);
    target.returnOnRetirementCorpusRateEditText = Utils.findRequiredViewAsType(source, R.id.returnOnRetirementCorpusRateEditText, "field 'returnOnRetirementCorpusRateEditText'", HelveticaNormalEditText.class);
    target.returnRateForShortTermEditText = Utils.findRequiredViewAsType(source, R.id.returnRateForShortTermEditText, "field 'returnRateForShortTermEditText'", HelveticaNormalEditText.class);
    target.returnRateForMiddleTermEditText = Utils.findRequiredViewAsType(source, R.id.returnRateForMiddleTermEditText, "field 'returnRateForMiddleTermEditText'", HelveticaNormalEditText.class);
    target.returnRateForLongTermEditText = Utils.findRequiredViewAsType(source, R.id.returnRateForLongTermEditText, "field 'returnRateForLongTermEditText'", HelveticaNormalEditText.class);
    target.financeMetadataStatusTextView = Utils.findRequiredViewAsType(source, R.id.financeMetadataStatusTextView, "field 'financeMetadataStatusTextView'", TextView.class);
    target.graduationRankEditText = Utils.findRequiredViewAsType(source, R.id.graduationRankEditText, "field 'graduationRankEditText'", HelveticaNormalEditText.class);
    target.postGraduationRankEditText = Utils.findRequiredViewAsType(source, R.id.postGraduationRankEditText, "field 'postGraduationRankEditText'", HelveticaNormalEditText.class);
    target.marriageRankEditText = Utils.findRequiredViewAsType(source, R.id.marriageRankEditText, "field 'marriageRankEditText'", HelveticaNormalEditText.class);
    target.retirementRankEditText = Utils.findRequiredViewAsType(source, R.id.retirementRankEditText, "field 'retirementRankEditText'", HelveticaNormalEditText.class);
    target.firstHomeRankEditText = Utils.findRequiredViewAsType(source, R.id.firstHomeRankEditText, "field 'firstHomeRankEditText'", HelveticaNormalEditText.class);
    target.goalRankStatusTextView = Utils.findRequiredViewAsType(source, R.id.goalRankStatusTextView, "field 'goalRankStatusTextView'", TextView.class);
    // Buttons are looked up as plain Views, since only their click listener is needed; the message
    // names the method they feed.
    view = Utils.findRequiredView(source, R.id.saveAssumptionsButton, "method 'onClick'");
    boundSaveAssumptionsButtonView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on any debounced
    // view until the main thread resets it, so a quick double tap does not send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Same wiring as above, for resetting the rates.
    view = Utils.findRequiredView(source, R.id.resetAssumptionsButton, "method 'onClick'");
    boundResetAssumptionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same wiring for saving the goal ranks.
    view = Utils.findRequiredView(source, R.id.saveGoalRankButton, "method 'onClick'");
    boundSaveGoalRankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetGoalRankButton, "method 'onClick'");
    boundResetGoalRankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local and the field cleared first, so a second unbind fails
    // instead of clearing twice.
    AssumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old views.
    target.inflationEditText = null;
    target.inflationOfChildEducationEditText = null;
    target.increaseIncomeYearlyRateEditText = null;
    target.returnOnInvestmentRateEditText = null;
    target.returnOnRetirementCorpusRateEditText = null;
    target.returnRateForShortTermEditText = null;
    target.returnRateForMiddleTermEditText = null;
    target.returnRateForLongTermEditText = null;
    target.financeMetadataStatusTextView = null;
    target.graduationRankEditText = null;
    target.postGraduationRankEditText = null;
    target.marriageRankEditText = null;
    target.retirementRankEditText = null;
    target.firstHomeRankEditText = null;
    target.goalRankStatusTextView = null;

    // Removing the listeners detaches the anonymous listeners, which hold the fragment, from the
    // button views.
    boundSaveAssumptionsButtonView.setOnClickListener(null);
    boundSaveAssumptionsButtonView = null;
    boundResetAssumptionsButtonView.setOnClickListener(null);
    boundResetAssumptionsButtonView = null;
    boundSaveGoalRankButtonView.setOnClickListener(null);
    boundSaveGoalRankButtonView = null;
    boundResetGoalRankButtonView.setOnClickListener(null);
    boundResetGoalRankButtonView = null;
  }
}
