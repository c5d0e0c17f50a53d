/*
 * Shows a user's financial advice: goal cards, a retirement panel, insurance and contingency
 * figures, and a free-text advice message. The fragment asks an AdvicePresenter for data whenever
 * it resumes, becomes visible, or is pulled to refresh; the presenter answers through
 * onAdviceLoaded, which stores the AdviceBean and fills the views through setupGoalsUI and
 * setData. Each section switches between its data layout and a no-data text depending on whether
 * its part of the bean is present. Progress is shown through the hosting HomeActivity, and hiding
 * progress also clears the pull-to-refresh spinner.
 */
package com.cylalia.investyadnya.fragments.advice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.bean.AdviceBean;
import com.cylalia.investyadnya.bean.GoalDetailBean;
import com.cylalia.investyadnya.bean.InsuranceDetailsBean;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.Util;

public class AdviceFragment extends Fragment implements AdviceView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Container that setupGoalsUI clears and refills with one inflated card per goal.
     */
    @BindView(R.id.goalsListLayout)
    LinearLayout goalsListLayout;
    @BindView(R.id.scrollViewLayout)
    ScrollView scrollViewLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;



    /**
     * Latest result from the presenter; setupGoalsUI and setData both read it, so onAdviceLoaded
     * assigns it before calling them.
     */
    private AdviceBean adviceBean;
    @BindView(R.id.retirementNoData)
    TextView retirementNoData;
    /**
     * Retirement panel, filled from a retirement-type goal while the goal cards are built.
     */
    @BindView(R.id.retirementLayout)
    LinearLayout retirementLayout;
    @BindView(R.id.r_inflationTV)
    TextView r_inflationTV;
    @BindView(R.id.r_currentAgeTV)
    TextView r_currentAgeTV;
    @BindView(R.id.r_retirementAgeTV)
    TextView r_retirementAgeTV;
    @BindView(R.id.r_LifeExpectancyTV)
    TextView r_LifeExpectancyTV;
    @BindView(R.id.r_YearsLeftForRetirementTV)
    TextView r_YearsLeftForRetirementTV;
    @BindView(R.id.r_RetirementYearsTV)
    TextView r_RetirementYearsTV;
    @BindView(R.id.r_InvReturnsOnRetirementCorpusTV)
    TextView r_InvReturnsOnRetirementCorpusTV;
    @BindView(R.id.r_ExpectedInvestmentReturnsTV)
    TextView r_ExpectedInvestmentReturnsTV;
    @BindView(R.id.r_TotalMonthlyExpensesTV)
    TextView r_TotalMonthlyExpensesTV;
    @BindView(R.id.r_TotalAnnualExpensesTV)
    TextView r_TotalAnnualExpensesTV;
    @BindView(R.id.r_FirstYearExpensesTV)
    TextView r_FirstYearExpensesTV;
    @BindView(R.id.r_RetirementCorpusRequiredTV)
    TextView r_RetirementCorpusRequiredTV;
    @BindView(R.id.r_ProvisionsMadeForRetirementTV)
    TextView r_ProvisionsMadeForRetirementTV;
    @BindView(R.id.r_NetCorpusRequiredTV)
    TextView r_NetCorpusRequiredTV;
    @BindView(R.id.r_MonthlyInvTV)
    TextView r_MonthlyInvTV;
    @BindView(R.id.r_StepUpInvTV)
    TextView r_StepUpInvTV;
    @BindView(R.id.r_totalContributionsEPFNPSTV)
    TextView r_totalContributionsEPFNPSTV;
    @BindView(R.id.r_EpfNpsValueRetirementTV)
    TextView r_EpfNpsValueRetirementTV;

    /**
     * Created in onCreateView with the host activity; init goes through it, so the view must be
     * created before any load runs.
     */
    private AdvicePresenter advicePresenter;

    public AdviceFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_advice, container,
                false);
        // Binds every annotated view; until this runs those fields are null, so it must come
        // before the listener setup below.
        ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(this);
        advicePresenter = new AdvicePresenterImpl(getActivity(), this, new AdviceInteractorImpl());
        ((HomeActivity) getActivity()).getUserProfileCompleteStatus();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads advice on every resume, so returning to the screen refetches it.
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also loads when the fragment becomes visible, but only once resumed so the views and
        // presenter exist; a fragment that is both may therefore fetch from here and from
        // onResume.
        if (isVisibleToUser && isResumed()) {
            init();
        }
    }

    void init() {
        getAdvice();
    }

    @Override
    public void onRefresh() {
        init();
        // The spinner is stopped right after the request starts, not when the data arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    void setupGoalsUI() {
        // Clearing first keeps repeated loads from stacking duplicate cards.
        goalsListLayout.removeAllViews();
        scrollViewLayout.scrollTo(0, 0);
        if (adviceBean.getGoalDetailBeanList() != null && adviceBean.getGoalDetailBeanList().size() > 0) {
            goalNoData.setVisibility(View.GONE);
            // The retirement panel starts hidden on each rebuild and is shown again only if the
            // loop meets a retirement-type goal.
            retirementLayout.setVisibility(View.GONE);
            retirementNoData.setVisibility(View.VISIBLE);
            for (GoalDetailBean goal : adviceBean.getGoalDetailBeanList()) {
                // Inflated without a parent, so layout params are set explicitly below.
                View view = getLayoutInflater().inflate(R.layout.layout_goal_advice_list_single, null);


                TextView goalDurationTextView = view.findViewById(R.id.goalDurationTextView);
                TextView monthlyTextView = view.findViewById(R.id.monthlyTextView);
                TextView stepUpTextView = view.findViewById(R.id.stepUpTextView);
                TextView goalTitle = view.findViewById(R.id.goalTitle);
                ImageView goalIcon = view.findViewById(R.id.goalIcon);


                // intValue drops any fraction, e.g. 7.8 remaining years shows as 7.
                goalDurationTextView.setText("" + goal.getRemainingYears().intValue());
                monthlyTextView.setText("" + CommonUtil.rupeeFormatFromLong(goal.getMonthlySIP()));
                stepUpTextView.setText("" + CommonUtil.rupeeFormatFromLong(goal.getStepUpSIP()));
                goalTitle.setText("" + goal.getGoalName());

                LinearLayout.LayoutParams params = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so each card gets 10 px on every side regardless of
                // screen density.
                params.setMargins(10, 10, 10, 10);

                view.setLayoutParams(params);

                // Goal type is matched by substring in this order and the first match wins: a type
                // containing both "Vacation" and "Home" gets a vacation icon, and among vacations
                // only one containing "Domestic" gets the domestic icon, all others the
                // international one.
                if (goal.getGoalType().contains("Vacation")) {

                    if (goal.getGoalType().contains("Domestic")) {
                        goalIcon.setImageResource(R.drawable.goal_domestic);
                    } else {
                        goalIcon.setImageResource(R.drawable.goal_intenational);
                    }

                } else if (goal.getGoalType().contains("Parents Support Goal")) {
                    goalIcon.setImageResource(R.drawable.goal_parent);

                } else if (goal.getGoalType().contains("Graduation")) {
                    goalIcon.setImageResource(R.drawable.goal_education);

                } else if (goal.getGoalType().contains("Retirement")) {
                    goalIcon.setImageResource(R.drawable.goal_retierment);


                    // A retirement goal also fills the single shared retirement panel; with
                    // several retirement goals, the last one in the list overwrites the earlier
                    // values.
                    retirementLayout.setVisibility(View.VISIBLE);
                    retirementNoData.setVisibility(View.GONE);

                    r_inflationTV.setText(goal.getInflation() + " %");
                    r_currentAgeTV.setText("" + goal.getCurrentAge());
                    r_retirementAgeTV.setText("" + goal.getRetirementAge());
                    r_LifeExpectancyTV.setText("" + goal.getLifeExpectancy());
                    r_YearsLeftForRetirementTV.setText("" + goal.getRemainingYears().intValue());
                    r_RetirementYearsTV.setText("" + goal.getRetirementYears());
                    r_InvReturnsOnRetirementCorpusTV.setText(goal.getInvReturnsOnRetirementCorpus() + " %");
                    r_ExpectedInvestmentReturnsTV.setText(goal.getExpectedInvestmentReturns() + " %");
                    r_TotalMonthlyExpensesTV.setText(CommonUtil.rupeeFormat(goal.getTotalMonthlyExpenses().toString()));
                    r_TotalAnnualExpensesTV.setText(CommonUtil.rupeeFormat(goal.getTotalAnnualExpenses().toString()));
                    r_FirstYearExpensesTV.setText(CommonUtil.rupeeFormat(goal.getExpensesInFirstYearOfRetirement().toString()));
                    r_RetirementCorpusRequiredTV.setText(CommonUtil.rupeeFormat(goal.getRetirementCorpusRequired().toString()));
                    // Provisions already made for retirement are shown from the goal's current
                    // invested amount.
                    r_ProvisionsMadeForRetirementTV.setText(CommonUtil.rupeeFormat(goal.getCurrentInvestedAmount().toString()));
                    r_NetCorpusRequiredTV.setText(CommonUtil.rupeeFormat(goal.getNetCorpusRequired().toString()));
                    r_MonthlyInvTV.setText(CommonUtil.rupeeFormat(goal.getMonthlySIP().toString()));
                    r_StepUpInvTV.setText(CommonUtil.rupeeFormat(goal.getStepUpSIP().toString()));


                    r_totalContributionsEPFNPSTV.setText(CommonUtil.rupeeFormat(goal.getTotalNpsAndEpsAmountInvested().toString()));
                    r_EpfNpsValueRetirementTV.setText(CommonUtil.rupeeFormat(goal.getNpsAndEpsAnnualContrubutionValueAtTimeOfRetirement().toString()));

                } else if (goal.getGoalType().contains("Home")) {
                    goalIcon.setImageResource(R.drawable.goal_home);

                } else if (goal.getGoalType().contains("Marriage")) {
                    goalIcon.setImageResource(R.drawable.goal_marriage);

                } else if (goal.getGoalType().contains("Vehicle")) {
                    goalIcon.setImageResource(R.drawable.goal_car);

                } else {
                    // Any type matching none of the substrings gets the generic icon.
                    goalIcon.setImageResource(R.drawable.goal_others);

                }


                goalsListLayout.addView(view);
            }

        } else {
            // No goals at all: the empty message is shown and the retirement panel stays hidden.
            goalNoData.setVisibility(View.VISIBLE);


            retirementLayout.setVisibility(View.GONE);
            retirementNoData.setVisibility(View.VISIBLE);


        }
        // Scrolls back to the top after the cards are added, so a reload always starts at the
        // first goal.
        scrollViewLayout.scrollTo(0, 0);
    }

//-----------------------------ADVICE------------------------

    @BindView(R.id.i_CurrentAgeTV)
    TextView i_CurrentAgeTV;
    @BindView(R.id.i_RetirementYearTV)
    TextView i_RetirementYearTV;
    @BindView(R.id.i_ProductiveYearsTV)
    TextView i_ProductiveYearsTV;
    @BindView(R.id.i_ExpectedInvestmentReturnsTV)
    TextView i_ExpectedInvestmentReturnsTV;
    @BindView(R.id.i_AvgYearlyIncomeGrowthRateTV)
    TextView i_AvgYearlyIncomeGrowthRateTV;
    @BindView(R.id.i_TotalAnnualIncomeTV)
    TextView i_TotalAnnualIncomeTV;
    @BindView(R.id.i_TotalAmountRequiredTV)
    TextView i_TotalAmountRequiredTV;
    @BindView(R.id.i_AlreadyInsuranceCoveredTV)
    TextView i_AlreadyInsuranceCoveredTV;
    @BindView(R.id.i_TotalAssetsTV)
    TextView i_TotalAssetsTV;
    @BindView(R.id.i_InsuranceRequiredTV)
    TextView i_InsuranceRequiredTV;
    /**
     * Empty-state text for the goal list, toggled by setupGoalsUI.
     */
    @BindView(R.id.goalNoData)
    TextView goalNoData;
    @BindView(R.id.insuranceNoData)
    TextView insuranceNoData;
    @BindView(R.id.insuranceLayout)
    LinearLayout insuranceLayout;
    @BindView(R.id.contingencyNoData)
    TextView contingencyNoData;
    @BindView(R.id.contingencyLayout)
    LinearLayout contingencyLayout;
    @BindView(R.id.adviceLayout)
    LinearLayout adviceLayout;
    /**
     * The c_ views hold the contingency figures that setData copies from the contingency bean.
     */
    @BindView(R.id.c_TotalMonthlyExpensesTV)
    TextView c_TotalMonthlyExpensesTV;
    @BindView(R.id.c_MonthsTV)
    TextView c_MonthsTV;
    @BindView(R.id.c_AmountRequiredTV)
    TextView c_AmountRequiredTV;
    @BindView(R.id.c_FundAvailableForEmergencyTV)
    TextView c_FundAvailableForEmergencyTV;
    @BindView(R.id.c_NetSurplusTV)
    TextView c_NetSurplusTV;
    @BindView(R.id.adviceTV)
    TextView adviceTV;

    /**
     * Shown in place of the advice layout when there is no advice message.
     */
    @BindView(R.id.goalAdviceNoData)
    TextView goalAdviceNoData;

    @BindView(R.id.contactUsTV)
    TextView contactUsTV;

    @Override
    public void getAdvice() {
        // Delegates to the presenter, which replies through onAdviceLoaded.
        advicePresenter.getAdvice();
    }

    @Override
    public void onAdviceLoaded(AdviceBean adviceBean) {
        this.adviceBean = adviceBean;
        // Goal cards need the fragment's layout inflater, so they are built only while the
        // fragment is added; setData runs either way and handles a null bean itself.
        if (isAdded()) setupGoalsUI();
        setData();
    }

    private void setData() {
        // Each section below switches independently between its layout and its no-data text; a
        // null bean sends every section to its empty state.
        if (adviceBean != null) {

            if (adviceBean.getInsuranceDetailsBean() != null) {
                insuranceNoData.setVisibility(View.GONE);
                insuranceLayout.setVisibility(View.VISIBLE);

                InsuranceDetailsBean insuranceDetailsBean = adviceBean.getInsuranceDetailsBean();
                i_CurrentAgeTV.setText("" + insuranceDetailsBean.getCurrentAge());
                // The casts truncate, e.g. a retirement age of 60.9 shows as 60.
                i_RetirementYearTV.setText("" + (int) insuranceDetailsBean.getRetirementAge());
                i_ProductiveYearsTV.setText("" + (int) insuranceDetailsBean.getProductiveYears());

                // A missing return rate shows just the percent sign instead of "null %".
                if (insuranceDetailsBean.getAnnualReturnRateOnInvestment() != null)
                    i_ExpectedInvestmentReturnsTV.setText(insuranceDetailsBean.getAnnualReturnRateOnInvestment() + " %");
                else
                    i_ExpectedInvestmentReturnsTV.setText("%");
                i_AvgYearlyIncomeGrowthRateTV.setText(insuranceDetailsBean.getIncomeGrowthRate() + " %");
                i_TotalAnnualIncomeTV.setText(CommonUtil.rupeeFormat(insuranceDetailsBean.getCurrentAnnualIncome().toString()));
                i_TotalAmountRequiredTV.setText(CommonUtil.rupeeFormat(insuranceDetailsBean.getEstimatedHumanValue().toString()));
                i_AlreadyInsuranceCoveredTV.setText(CommonUtil.rupeeFormat(insuranceDetailsBean.getAlreadyInsuranceCovered().toString()));
                i_TotalAssetsTV.setText(CommonUtil.rupeeFormat(insuranceDetailsBean.getExistingAssetsValue().toString()));
                i_InsuranceRequiredTV.setText(CommonUtil.rupeeFormat(insuranceDetailsBean.getNetAdditionalInsuranceRequired().toString()));


            } else {
                insuranceNoData.setVisibility(View.VISIBLE);
                insuranceLayout.setVisibility(View.GONE);
            }

            if (adviceBean.getContingencyBean() != null) {
                contingencyNoData.setVisibility(View.GONE);
                contingencyLayout.setVisibility(View.VISIBLE);


                c_TotalMonthlyExpensesTV.setText(CommonUtil.rupeeFormat(adviceBean.getContingencyBean().getTotalMonthlyExpenses().toString()));
                c_MonthsTV.setText("" + adviceBean.getContingencyBean().getMonths());
                c_AmountRequiredTV.setText(CommonUtil.rupeeFormat(adviceBean.getContingencyBean().getAmountRequired().toString()));
                c_FundAvailableForEmergencyTV.setText(CommonUtil.rupeeFormat(adviceBean.getContingencyBean().getFundsAvailable().toString()));
                c_NetSurplusTV.setText(CommonUtil.rupeeFormat(adviceBean.getContingencyBean().getNetSurplus().toString()));
            } else {
                contingencyNoData.setVisibility(View.VISIBLE);
                contingencyLayout.setVisibility(View.GONE);

            }




            // The advice section appears only when this check on the message passes; both the
            // message and the contact line are rendered as HTML so their tags show as formatting.
            if(Util.checkForNullAndEmptyString(adviceBean.getAdviceMsg())){
                adviceLayout.setVisibility(View.VISIBLE);
                goalAdviceNoData.setVisibility(View.GONE);
                adviceTV.setText(Html.fromHtml(adviceBean.getAdviceMsg()));
                contactUsTV.setText(Html.fromHtml("\n\nFor any questions, please write to us on <a href='contact@company.example'>contact@company.example<a> with your details."));
            }else{
                adviceLayout.setVisibility(View.GONE);
                goalAdviceNoData.setVisibility(View.VISIBLE);
            }



        } else {

            // Null bean: every section falls back to its empty text and the advice text is hidden.
            retirementNoData.setVisibility(View.VISIBLE);
            retirementLayout.setVisibility(View.GONE);

            insuranceNoData.setVisibility(View.VISIBLE);
            insuranceLayout.setVisibility(View.GONE);

            contingencyNoData.setVisibility(View.VISIBLE);
            contingencyLayout.setVisibility(View.GONE);

            goalAdviceNoData.setVisibility(View.VISIBLE);

            adviceTV.setVisibility(View.GONE);


        }
    }

    @Override
    public void showMessage(String message) {
        // Short toast using the fragment's context.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {

        // Progress is delegated only when the host is a HomeActivity; under any other host nothing
        // is shown.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Also stops the pull-to-refresh spinner, so both indicators end when a request finishes.
        swipeRefreshLayout.setRefreshing(false);

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }
}
