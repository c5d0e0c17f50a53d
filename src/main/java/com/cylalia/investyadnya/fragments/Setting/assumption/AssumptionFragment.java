/*
 * Reads and writes two groups of settings through an AssumptionPresenter: eight rate fields and
 * five goal-rank fields, each group with its own save and reset buttons. Every resume asks the
 * presenter to load, and the fields and the two status labels are filled when onAssumptionsLoaded
 * is called. A save first checks that every field of its group is filled, then parses them into a
 * bean and hands it to the presenter; a reset goes to the presenter with no input. When
 * onResponseLoaded reports a reply, the screen loads again.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.bean.FinanceMetadataBean;
import com.cylalia.investyadnya.bean.FinanceMetadataMobileBean;
import com.cylalia.investyadnya.bean.GoalRankBean;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.Util;

/**
 * Financial parameters screen: the rates the plan is worked out with and the priority of the main
 * goals. Each part is saved or reset to the server default on its own, and the screen reloads
 * after every reply.
 */
public class AssumptionFragment extends Fragment implements AssumptionView {

    /**
     * Rate inputs; rates() lists them in the order used for the filters and the empty check.
     */
    @BindView(R.id.inflationEditText)
    HelveticaNormalEditText inflationEditText;
    @BindView(R.id.inflationOfChildEducationEditText)
    HelveticaNormalEditText inflationOfChildEducationEditText;
    @BindView(R.id.increaseIncomeYearlyRateEditText)
    HelveticaNormalEditText increaseIncomeYearlyRateEditText;
    @BindView(R.id.returnOnInvestmentRateEditText)
    HelveticaNormalEditText returnOnInvestmentRateEditText;
    @BindView(R.id.returnOnRetirementCorpusRateEditText)
    HelveticaNormalEditText returnOnRetirementCorpusRateEditText;
    @BindView(R.id.returnRateForShortTermEditText)
    HelveticaNormalEditText returnRateForShortTermEditText;
    @BindView(R.id.returnRateForMiddleTermEditText)
    HelveticaNormalEditText returnRateForMiddleTermEditText;
    @BindView(R.id.returnRateForLongTermEditText)
    HelveticaNormalEditText returnRateForLongTermEditText;
    /**
     * Shows whether the rates are the user's own or the defaults.
     */
    @BindView(R.id.financeMetadataStatusTextView)
    TextView financeMetadataStatusTextView;

    /**
     * Goal-rank inputs, gathered by ranks() the same way.
     */
    @BindView(R.id.graduationRankEditText)
    HelveticaNormalEditText graduationRankEditText;
    @BindView(R.id.postGraduationRankEditText)
    HelveticaNormalEditText postGraduationRankEditText;
    @BindView(R.id.marriageRankEditText)
    HelveticaNormalEditText marriageRankEditText;
    @BindView(R.id.retirementRankEditText)
    HelveticaNormalEditText retirementRankEditText;
    @BindView(R.id.firstHomeRankEditText)
    HelveticaNormalEditText firstHomeRankEditText;
    @BindView(R.id.goalRankStatusTextView)
    TextView goalRankStatusTextView;

    /**
     * Created in onCreateView, so onResume and the click handlers rely on the view having been
     * created first.
     */
    AssumptionPresenter assumptionPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assumption, container, false);
        ButterKnife.bind(this, view);
        // setFilters replaces the whole filter array, so any filters declared in the layout are
        // dropped; rates and ranks get different InputFilterMinMax settings.
        for (EditText rate : rates()) {
            rate.setFilters(new InputFilter[]{new InputFilterMinMax(0, 100, 5)});
        }
        for (EditText rank : ranks()) {
            rank.setFilters(new InputFilter[]{new InputFilterMinMax(1, 5)});
        }
        // Built after binding and filtering, so the fields already exist before anything can be
        // loaded into them.
        assumptionPresenter = new AssumptionPresenterImpl(getActivity(), this, new AssumptionInteractorImpl());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume, not just once, brings the fields back in line with the server
        // when the user returns to this screen.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the end of the screen on to the presenter.
        assumptionPresenter.onDestroy();
    }

    /**
     * A new array on each call, holding the bound fields, so it only has views between binding and
     * unbinding.
     */
    private EditText[] rates() {
        return new EditText[]{inflationEditText, inflationOfChildEducationEditText, increaseIncomeYearlyRateEditText,
                returnOnInvestmentRateEditText, returnOnRetirementCorpusRateEditText, returnRateForShortTermEditText,
                returnRateForMiddleTermEditText, returnRateForLongTermEditText};
    }

    private EditText[] ranks() {
        return new EditText[]{graduationRankEditText, postGraduationRankEditText, marriageRankEditText,
                retirementRankEditText, firstHomeRankEditText};
    }

    @OnClick({R.id.saveAssumptionsButton, R.id.resetAssumptionsButton, R.id.saveGoalRankButton, R.id.resetGoalRankButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveAssumptionsButton:
                // The keyboard is hidden even when the check below fails.
                Util.hideKeyboard(getActivity());
                // One blank field stops the save with a toast and sends no request.
                if (isAnyEmpty(rates())) {
                    Toast.makeText(getActivity(), R.string.error_enter_all_rates, Toast.LENGTH_SHORT).show();
                    break;
                }
                FinanceMetadataBean financeMetadataBean = new FinanceMetadataBean();
                financeMetadataBean.setInflation(rate(inflationEditText));
                financeMetadataBean.setInflationOfChildEducation(rate(inflationOfChildEducationEditText));
                financeMetadataBean.setIncreaseIncomeYearlyRate(rate(increaseIncomeYearlyRateEditText));
                financeMetadataBean.setReturnOnInvestmentRate(rate(returnOnInvestmentRateEditText));
                financeMetadataBean.setReturnOnRetirementCorpusRate(rate(returnOnRetirementCorpusRateEditText));
                financeMetadataBean.setReturnRateForShortTerm(rate(returnRateForShortTermEditText));
                financeMetadataBean.setReturnRateForMiddleTerm(rate(returnRateForMiddleTermEditText));
                financeMetadataBean.setReturnRateForLongTerm(rate(returnRateForLongTermEditText));
                // Goes through the view method, which forwards the bean to the presenter.
                saveAssumptions(financeMetadataBean);
                break;
            case R.id.resetAssumptionsButton:
                // Reset needs no input, so there is no check and the keyboard is left as it is.
                assumptionPresenter.setDefaultFinanceMetadata();
                break;
            case R.id.saveGoalRankButton:
                Util.hideKeyboard(getActivity());
                if (isAnyEmpty(ranks())) {
                    Toast.makeText(getActivity(), R.string.error_enter_all_ranks, Toast.LENGTH_SHORT).show();
                    break;
                }
                // Each rank is parsed the same way as the rates, but as an Integer.
                GoalRankBean goalRankBean = new GoalRankBean();
                goalRankBean.setGraduation(rank(graduationRankEditText));
                goalRankBean.setPostGraduation(rank(postGraduationRankEditText));
                goalRankBean.setMarriage(rank(marriageRankEditText));
                goalRankBean.setRetirement(rank(retirementRankEditText));
                goalRankBean.setFirstHome(rank(firstHomeRankEditText));
                saveGoalRank(goalRankBean);
                break;
            case R.id.resetGoalRankButton:
                assumptionPresenter.setDefaultGoalRank();
                break;
        }
    }

    /**
     * Whitespace counts as empty, so "  " fails the check; the loop returns at the first blank
     * field.
     */
    private static boolean isAnyEmpty(EditText[] fields) {
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text is trimmed before parsing, so " 6.5 " gives 6.5; callers run isAnyEmpty first
     * because an empty string cannot be parsed.
     */
    private static Double rate(EditText field) {
        return Double.valueOf(field.getText().toString().trim());
    }

    private static Integer rank(EditText field) {
        return Integer.valueOf(field.getText().toString().trim());
    }

    /**
     * A null value leaves the field empty instead of showing "null"; 7.0 shows as "7.0" and 3 as
     * "3".
     */
    private static void show(EditText field, Object value) {
        field.setText(value == null ? "" : String.valueOf(value));
    }

    @Override
    public void onAssumptionsLoaded(FinanceMetadataMobileBean financeMetadataMobileBean) {
        // A missing group is skipped, so its fields keep whatever they showed before.
        FinanceMetadataBean rates = financeMetadataMobileBean.getFinanceMetadataBean();
        if (rates != null) {
            show(inflationEditText, rates.getInflation());
            show(inflationOfChildEducationEditText, rates.getInflationOfChildEducation());
            show(increaseIncomeYearlyRateEditText, rates.getIncreaseIncomeYearlyRate());
            show(returnOnInvestmentRateEditText, rates.getReturnOnInvestmentRate());
            show(returnOnRetirementCorpusRateEditText, rates.getReturnOnRetirementCorpusRate());
            show(returnRateForShortTermEditText, rates.getReturnRateForShortTerm());
            show(returnRateForMiddleTermEditText, rates.getReturnRateForMiddleTerm());
            show(returnRateForLongTermEditText, rates.getReturnRateForLongTerm());
        }
        GoalRankBean goalRanks = financeMetadataMobileBean.getGolGoalRankBean();
        if (goalRanks != null) {
            show(graduationRankEditText, goalRanks.getGraduation());
            show(postGraduationRankEditText, goalRanks.getPostGraduation());
            show(marriageRankEditText, goalRanks.getMarriage());
            show(retirementRankEditText, goalRanks.getRetirement());
            show(firstHomeRankEditText, goalRanks.getFirstHome());
        }
        // Each label follows its own flag, so rates and goal ranks can show custom and default
        // values independently.
        financeMetadataStatusTextView.setText(financeMetadataMobileBean.isCustomFinanceMetadata() ? "Your values" : "Default values");
        goalRankStatusTextView.setText(financeMetadataMobileBean.isCustomGoalRank() ? "Your values" : "Default values");
    }

    @Override
    public void saveAssumptions(FinanceMetadataBean financeMetadataBean) {
        assumptionPresenter.saveAssumptions(financeMetadataBean);
    }

    /**
     * Like saveAssumptions, this only forwards to the presenter; onClick calls it after the empty
     * check.
     */
    @Override
    public void saveGoalRank(GoalRankBean goalRankBean) {
        assumptionPresenter.saveGoalRank(goalRankBean);
    }

    /**
     * Shows the server's reply, if any, and reloads so the fields show what is now stored.
     */
    @Override
    public void onResponseLoaded(String message) {
        // The toast is skipped for a blank message or when the fragment is no longer attached, but
        // the reload below runs either way.
        if (message != null && !message.trim().isEmpty() && getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    @Override
    public void refresh() {
        // Only asks the presenter to load; the fields change when onAssumptionsLoaded is called.
        assumptionPresenter.loadAssumptions();
    }

    @Override
    public void showProgress() {
        // Progress is shown only when the host is HomeActivity; any other host gets nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }
}
