/*
 * Shows the risk profile questionnaire as one card per question, with a radio button for each
 * option, and lets the user submit the answers. The presenter passes data into loadQuestions,
 * which stores the question list and rebuilds the cards. Radio changes write the chosen option
 * back into that same list, and the submit button hands the list to the presenter. The result text
 * appears when the server returns a non-empty profile result, either with the questions or after a
 * submit. The presenter is created in onCreateView and told in onDestroy to drop its view
 * reference.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.OptionModel;
import com.cylalia.investyadnya.model.QuestionModel;
import com.cylalia.investyadnya.model.RiskProfileModel;

import java.util.List;

public class RiskProfileFragment extends BaseFragment implements RiskProfileView {


    RiskProfilePresenter riskProfilePresenter;
    LinearLayout questionsLinearLayout;






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because findViewById, the presenter and ButterKnife all need this
        // view; binding fills submitButton, riskTextView, scrollViewLayout and layoutResult before
        // any callback uses them.
        View view = inflater.inflate(R.layout.fragment_risk_profile, container, false);
        questionsLinearLayout = view.findViewById(R.id.questions);
        riskProfilePresenter = new RiskProfilePresenterImpl(getActivity(), this, new RiskProfileInteractorImpl());
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the questions and any stored answer ids every time the fragment resumes.
        riskProfilePresenter.getRiskProfileData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the page becomes visible after resume. Before onCreateView the
        // presenter is still null and isResumed is false, so this guard keeps the call away from
        // it.
        if (isVisibleToUser && isResumed())
            riskProfilePresenter.getRiskProfileData();
    }


    private void refreshQuestions() {
        // Clears the old cards first, so each load replaces the list instead of appending a second
        // copy.
        questionsLinearLayout.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            final QuestionModel model = questions.get(i);
            CardView cardView = (CardView) getLayoutInflater().inflate(R.layout.layout_question_view, null, false);
            TextView questionText = cardView.findViewById(R.id.questionTextView);
            // Numbering starts at 1, so the third question reads "3. " followed by its text.
            questionText.setText((i + 1) + ". " + model.getQuestion());
            cardView.setId(model.getId());
            RadioGroup radioGroup = cardView.findViewById(R.id.optionRadioGroup);
            // question index, read back in the change listener
            radioGroup.setTag(i);
            for (final OptionModel optionModel : model.getOptionModels()) {
                RadioButton rdbtn = (RadioButton) getLayoutInflater().inflate(R.layout.single_radio_button, null, false);
                rdbtn.setText(optionModel.getName());
                rdbtn.setId(optionModel.getId());
                radioGroup.addView(rdbtn);
                try {
                    // Pre-checks the option whose id equals the stored answerId and copies that id
                    // into the answer string, so the presenter's validate accepts a question the
                    // user never touched. With answerId 42, option 42 is checked and answer
                    // becomes "42".
                    if (optionModel.getId() == model.getAnswerId()) {
                        rdbtn.setChecked(true);
                        model.setAnswer(optionModel.getId() + "");
                    } else
                        rdbtn.setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set once per option, each call replacing the last, so the group ends with a
                // single listener; it finds its question through the group's tag, not the loop
                // variable.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int position = (int) group.getTag();
                        QuestionModel tempModel = questions.get(position);
                        // Keeps the string answer and the numeric id in step, since validate needs
                        // both to be set.
                        tempModel.setAnswer(checkedId + "");
                        tempModel.setAnswerId(checkedId);
                    }
                });
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so these are 12 px on every side and do not scale with
            // screen density.
            layoutParams.setMargins(12, 12, 12, 12);
            cardView.setLayoutParams(layoutParams);
            questionsLinearLayout.addView(cardView);
        }


    }

    @OnClick(R.id.submitButton)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // questions is null until loadQuestions runs; in that case the presenter fails
                // validation and shows a prompt instead of sending.
                riskProfilePresenter.submit(questions);
                break;
        }
    }

    @Override
    public void showProgress() {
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


    @BindView(R.id.submitButton)
    Button submitButton;
    /**
     * Filled by loadQuestions and changed in place by the radio listeners; this same list is what
     * submit sends for validation.
     */
    List<QuestionModel> questions;
    @BindView(R.id.riskTextView)
    TextView riskTextView;
    @BindView(R.id.scrollViewLayout)
    ScrollView scrollViewLayout;
    @BindView(R.id.layoutResult)
    LinearLayout layoutResult;


    @Override
    public void loadQuestions(RiskProfileModel response) {
        questions = response.getQueList();
        refreshQuestions();
        // When the result is null or empty, the result block keeps whatever visibility it already
        // has.
        if (response.getRiskProfileResult() != null && !response.getRiskProfileResult().isEmpty()) {
            layoutResult.setVisibility(View.VISIBLE);
            riskTextView.setText(Html.fromHtml("Your Risk Profile is <b>" + response.getRiskProfileResult() + "</b>"));
        }
    }

    @Override
    public void showResult(String response) {
        if (response != null && !response.isEmpty()) {
            layoutResult.setVisibility(View.VISIBLE);
            riskTextView.setText(Html.fromHtml("Your Risk Profile is <b>" + response + "</b>"));
        }
        // Scrolls back to the top after every save response, whether or not a result was shown.
        scrollViewLayout.smoothScrollTo(0, 0);
    }

    boolean isDestroyed = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Lets the presenter hide progress and drop its view reference, so network callbacks that
        // arrive later skip this fragment.
        riskProfilePresenter.onDestroy();
    }
}
