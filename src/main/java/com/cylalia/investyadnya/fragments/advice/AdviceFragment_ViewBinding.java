/*
 * Binds the advice screen's views from an inflated layout onto the fields of an AdviceFragment,
 * and releases them again. The constructor looks up every view by resource id right away and
 * assigns it to the matching field. unbind() nulls the same fields and forgets the target, so the
 * two methods must stay in step. unbind() may run only once per binding object. Any field added to
 * one method needs a matching line in the other.
 */
package com.cylalia.investyadnya.fragments.advice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;

/**
 * Implements ButterKnife's Unbinder so the owning fragment can hold this object and call unbind()
 * when its view goes away.
 */
public class AdviceFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled; it is non-null from construction until unbind()
     * clears it, and its null value marks the binding as already released.
     */
    private AdviceFragment target;

    /**
     * Fills all the view fields of target from source at once, so the fragment can use any of them
     * as soon as this returns; source must be the root of a layout that contains every id listed
     * below.
     */
    public AdviceFragment_ViewBinding(AdviceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class, throwing if
        // the view is absent or of another type; the quoted field name only serves to make that
        // error message say which field failed.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.goalsListLayout = Utils.findRequiredViewAsType(source, R.id.goalsListLayout, "field 'goalsListLayout'", LinearLayout.class);
        target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ScrollView.class);
        // From here the r_ prefixed text views and retirementNoData are bound alongside
        // retirementLayout; assignment order has no effect, since each lookup is independent.
        target.retirementLayout = Utils.findRequiredViewAsType(source, R.id.retirementLayout, "field 'retirementLayout'", LinearLayout.class);
        target.r_inflationTV = Utils.findRequiredViewAsType(source, R.id.r_inflationTV, "field 'r_inflationTV'", TextView.class);
        target.r_currentAgeTV = Utils.findRequiredViewAsType(source, R.id.r_currentAgeTV, "field 'r_currentAgeTV'", TextView.class);
        target.r_retirementAgeTV = Utils.findRequiredViewAsType(source, R.id.r_retirementAgeTV, "field 'r_retirementAgeTV'", TextView.class);
        target.r_LifeExpectancyTV = Utils.findRequiredViewAsType(source, R.id.r_LifeExpectancyTV, "field 'r_LifeExpectancyTV'", TextView.class);
        target.r_YearsLeftForRetirementTV = Utils.findRequiredViewAsType(source, R.id.r_YearsLeftForRetirementTV, "field 'r_YearsLeftForRetirementTV'", TextView.class);
        target.r_RetirementYearsTV = Utils.findRequiredViewAsType(source, R.id.r_RetirementYearsTV, "field 'r_RetirementYearsTV'", TextView.class);
        target.r_InvReturnsOnRetirementCorpusTV = Utils.findRequiredViewAsType(source, R.id.r_InvReturnsOnRetirementCorpusTV, "field 'r_InvReturnsOnRetirementCorpusTV'", TextView.class);
        target.r_ExpectedInvestmentReturnsTV = Utils.findRequiredViewAsType(source, R.id.r_ExpectedInvestmentReturnsTV, "field 'r_ExpectedInvestmentReturnsTV'", TextView.class);
        target.r_TotalMonthlyExpensesTV = Utils.findRequiredViewAsType(source, R.id.r_TotalMonthlyExpensesTV, "field 'r_TotalMonthlyExpensesTV'", TextView.class);
        target.r_TotalAnnualExpensesTV = Utils.findRequiredViewAsType(source, R.id.r_TotalAnnualExpensesTV, "field 'r_TotalAnnualExpensesTV'", TextView.class);
        target.r_FirstYearExpensesTV = Utils.findRequiredViewAsType(source, R.id.r_FirstYearExpensesTV, "field 'r_FirstYearExpensesTV'", TextView.class);
        target.r_RetirementCorpusRequiredTV = Utils.findRequiredViewAsType(source, R.id.r_RetirementCorpusRequiredTV, "field 'r_RetirementCorpusRequiredTV'", TextView.class);
        target.r_ProvisionsMadeForRetirementTV = Utils.findRequiredViewAsType(source, R.id.r_ProvisionsMadeForRetirementTV, "field 'r_ProvisionsMadeForRetirementTV'", TextView.class);
        target.r_NetCorpusRequiredTV = Utils.findRequiredViewAsType(source, R.id.r_NetCorpusRequiredTV, "field 'r_NetCorpusRequiredTV'", TextView.class);
        target.r_MonthlyInvTV = Utils.findRequiredViewAsType(source, R.id.r_MonthlyInvTV, "field 'r_MonthlyInvTV'", TextView.class);
        target.r_StepUpInvTV = Utils.findRequiredViewAsType(source, R.id.r_StepUpInvTV, "field 'r_StepUpInvTV'", TextView.class);
        target.retirementNoData = Utils.findRequiredViewAsType(source, R.id.retirementNoData, "field 'retirementNoData'", TextView.class);
        // The i_ prefixed views and insuranceNoData are bound next to insuranceLayout, each by its
        // own id in the same way.
        target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insuranceLayout, "field 'insuranceLayout'", LinearLayout.class);
        target.i_CurrentAgeTV = Utils.findRequiredViewAsType(source, R.id.i_CurrentAgeTV, "field 'i_CurrentAgeTV'", TextView.class);
        target.i_RetirementYearTV = Utils.findRequiredViewAsType(source, R.id.i_RetirementYearTV, "field 'i_RetirementYearTV'", TextView.class);
        target.i_ProductiveYearsTV = Utils.findRequiredViewAsType(source, R.id.i_ProductiveYearsTV, "field 'i_ProductiveYearsTV'", TextView.class);
        target.i_ExpectedInvestmentReturnsTV = Utils.findRequiredViewAsType(source, R.id.i_ExpectedInvestmentReturnsTV, "field 'i_ExpectedInvestmentReturnsTV'", TextView.class);
        target.i_AvgYearlyIncomeGrowthRateTV = Utils.findRequiredViewAsType(source, R.id.i_AvgYearlyIncomeGrowthRateTV, "field 'i_AvgYearlyIncomeGrowthRateTV'", TextView.class);
        target.i_TotalAnnualIncomeTV = Utils.findRequiredViewAsType(source, R.id.i_TotalAnnualIncomeTV, "field 'i_TotalAnnualIncomeTV'", TextView.class);
        target.i_TotalAmountRequiredTV = Utils.findRequiredViewAsType(source, R.id.i_TotalAmountRequiredTV, "field 'i_TotalAmountRequiredTV'", TextView.class);
        target.i_AlreadyInsuranceCoveredTV = Utils.findRequiredViewAsType(source, R.id.i_AlreadyInsuranceCoveredTV, "field 'i_AlreadyInsuranceCoveredTV'", TextView.class);
        target.i_TotalAssetsTV = Utils.findRequiredViewAsType(source, R.id.i_TotalAssetsTV, "field 'i_TotalAssetsTV'", TextView.class);
        target.i_InsuranceRequiredTV = Utils.findRequiredViewAsType(source, R.id.i_InsuranceRequiredTV, "field 'i_InsuranceRequiredTV'", TextView.class);
        target.insuranceNoData = Utils.findRequiredViewAsType(source, R.id.insuranceNoData, "field 'insuranceNoData'", TextView.class);
        // The c_ prefixed views and contingencyNoData are bound next to contingencyLayout.
        target.contingencyLayout = Utils.findRequiredViewAsType(source, R.id.contingencyLayout, "field 'contingencyLayout'", LinearLayout.class);
        target.c_TotalMonthlyExpensesTV = Utils.findRequiredViewAsType(source, R.id.c_TotalMonthlyExpensesTV, "field 'c_TotalMonthlyExpensesTV'", TextView.class);
        target.c_MonthsTV = Utils.findRequiredViewAsType(source, R.id.c_MonthsTV, "field 'c_MonthsTV'", TextView.class);
        target.c_AmountRequiredTV = Utils.findRequiredViewAsType(source, R.id.c_AmountRequiredTV, "field 'c_AmountRequiredTV'", TextView.class);
        target.c_FundAvailableForEmergencyTV = Utils.findRequiredViewAsType(source, R.id.c_FundAvailableForEmergencyTV, "field 'c_FundAvailableForEmergencyTV'", TextView.class);
        target.c_NetSurplusTV = Utils.findRequiredViewAsType(source, R.id.c_NetSurplusTV, "field 'c_NetSurplusTV'", TextView.class);
        target.contingencyNoData = Utils.findRequiredViewAsType(source, R.id.contingencyNoData, "field 'contingencyNoData'", TextView.class);
        // The remaining general views follow; a layout without any one of these ids makes the
        // whole constructor throw, leaving later fields unset.
        target.adviceTV = Utils.findRequiredViewAsType(source, R.id.adviceTV, "field 'adviceTV'", TextView.class);
        target.goalAdviceNoData = Utils.findRequiredViewAsType(source, R.id.goalAdviceNoData, "field 'goalAdviceNoData'", TextView.class);
        target.goalNoData = Utils.findRequiredViewAsType(source, R.id.goalNoData, "field 'goalNoData'", TextView.class);
        target.contactUsTV = Utils.findRequiredViewAsType(source, R.id.contactUsTV, "field 'contactUsTV'", TextView.class);
        target.adviceLayout = Utils.findRequiredViewAsType(source, R.id.adviceLayout, "field 'adviceLayout'", LinearLayout.class);
        // These two r_ views are bound after the others but need no particular place, because no
        // lookup depends on an earlier one.
        target.r_totalContributionsEPFNPSTV = Utils.findRequiredViewAsType(source, R.id.r_totalContributionsEPFNPSTV, "field 'r_totalContributionsEPFNPSTV'", TextView.class);
        target.r_EpfNpsValueRetirementTV = Utils.findRequiredViewAsType(source, R.id.r_EpfNpsValueRetirementTV, "field 'r_EpfNpsValueRetirementTV'", TextView.class);
    }

    /**
     * Drops every view reference the constructor set, so the fragment holds no destroyed views
     * once its view is torn down.
     */
    @Override
    public void unbind() {
        AdviceFragment target = this.target;
        // Guards against a second call: after the first unbind the target is gone, so calling
        // again throws instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding keeps no link to the fragment even
        // if code later in the method is reached by another path.
        this.target = null;

        // Each field assigned in the constructor is nulled here, one for one; a field left out
        // would keep its old view alive after unbind.
        target.swipeRefreshLayout = null;
        target.goalsListLayout = null;
        target.scrollViewLayout = null;
        target.retirementLayout = null;
        target.r_inflationTV = null;
        target.r_currentAgeTV = null;
        target.r_retirementAgeTV = null;
        target.r_LifeExpectancyTV = null;
        target.r_YearsLeftForRetirementTV = null;
        target.r_RetirementYearsTV = null;
        target.r_InvReturnsOnRetirementCorpusTV = null;
        target.r_ExpectedInvestmentReturnsTV = null;
        target.r_TotalMonthlyExpensesTV = null;
        target.r_TotalAnnualExpensesTV = null;
        target.r_FirstYearExpensesTV = null;
        target.r_RetirementCorpusRequiredTV = null;
        target.r_ProvisionsMadeForRetirementTV = null;
        target.r_NetCorpusRequiredTV = null;
        target.r_MonthlyInvTV = null;
        target.r_StepUpInvTV = null;
        target.retirementNoData = null;
        target.insuranceLayout = null;
        target.i_CurrentAgeTV = null;
        target.i_RetirementYearTV = null;
        target.i_ProductiveYearsTV = null;
        target.i_ExpectedInvestmentReturnsTV = null;
        target.i_AvgYearlyIncomeGrowthRateTV = null;
        target.i_TotalAnnualIncomeTV = null;
        target.i_TotalAmountRequiredTV = null;
        target.i_AlreadyInsuranceCoveredTV = null;
        target.i_TotalAssetsTV = null;
        target.i_InsuranceRequiredTV = null;
        target.insuranceNoData = null;
        target.contingencyLayout = null;
        target.c_TotalMonthlyExpensesTV = null;
        target.c_MonthsTV = null;
        target.c_AmountRequiredTV = null;
        target.c_FundAvailableForEmergencyTV = null;
        target.c_NetSurplusTV = null;
        target.contingencyNoData = null;
        target.adviceTV = null;
        target.goalAdviceNoData = null;
        target.goalNoData = null;
        target.contactUsTV = null;
        target.adviceLayout = null;
        target.r_totalContributionsEPFNPSTV = null;
        target.r_EpfNpsValueRetirementTV = null;
    }
}
