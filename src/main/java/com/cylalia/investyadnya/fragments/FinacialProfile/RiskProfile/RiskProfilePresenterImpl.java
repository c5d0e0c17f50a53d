/*
 * Sits between the risk profile fragment and the interactor. It reads login headers, shows
 * progress and starts the fetch or save call; in the callback it hides progress and passes the
 * result back to the view. Submitting first runs validate, which checks that every question has an
 * answer and also builds the request list that the save call sends. onDestroy sets the view
 * reference to null, and every callback checks it, so a response that arrives after the fragment
 * is gone does nothing.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.QuestionModel;
import com.cylalia.investyadnya.model.RiskProfileModel;
import com.cylalia.investyadnya.model.UserRiskProfile;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RiskProfilePresenterImpl implements RiskProfilePresenter {

    Context context;
    RiskProfileView riskProfileView;
    RiskProfileInteractor riskProfileInteractor;
    List<QuestionModel> questionModels;
    List<UserRiskProfile> userRiskProfiles;



    public RiskProfilePresenterImpl(Context context, RiskProfileView riskProfileView, RiskProfileInteractor riskProfileInteractor) {
        this.context = context;
        this.riskProfileView = riskProfileView;
        this.riskProfileInteractor = riskProfileInteractor;
    }

    @Override
    public void submit(final List<QuestionModel> questions) {
        // Stored in a field because validate reads the field, not a parameter.
        this.questionModels=questions;
        // validate also fills userRiskProfiles, so it must run before saveRiskProfileData receives
        // that list.
        if (validate()){
            Map<String,String> headers= SharedPreferenceController.getInstance().getLoginHeader(context);
            // Each path of the save callback hides progress again, as long as the view is still
            // attached.
            riskProfileView.showProgress();
            riskProfileInteractor.saveRiskProfileData(headers, userRiskProfiles, new APIStringResponse() {
                @Override
                public void onSuccess(String response) {
                    if (riskProfileView!=null){
                        riskProfileView.hideProgress();
                        riskProfileView.showResult(response);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Failures hide progress and show the error.
                    if (riskProfileView!=null){
                        riskProfileView.hideProgress();
                        // Shows the failure's message; for a non-200 status this is the text from
                        // HttpStatusCode.checkStatusCode.
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else {
            // Also reached when the question list is null, as happens before any questions have
            // loaded.
            Toast.makeText(context,"Please answer all questions.",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getRiskProfileData() {
        // Headers are read fresh from shared preferences on every fetch.
        Map<String,String> headers= SharedPreferenceController.getInstance().getLoginHeader(context);
        riskProfileView.showProgress();
        riskProfileInteractor.fetchRiskProfileData(headers, new RiskProfileInterface() {
            @Override
            public void onSuccess(RiskProfileModel response) {
                if (riskProfileView!=null){
                    riskProfileView.hideProgress();
                    riskProfileView.loadQuestions(response);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed fetch only hides progress; the user sees no message, and any cards
                // already shown stay as they are.
                if (riskProfileView!=null){
                    riskProfileView.hideProgress();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Hides progress first, because once the view is null the callback of a call still in
        // flight will skip it.
        if (riskProfileView!=null){
            riskProfileView.hideProgress();
            riskProfileView=null;
        }
    }
    /**
     * Rebuilds userRiskProfiles from scratch on each call, pairing each question id with its
     * answerId. It stops at the first unanswered question: with three questions where the second
     * has no answerId, it returns false and the list holds only the first entry, which is never
     * sent. An empty question list passes and produces an empty request.
     */
    private boolean validate() {
        userRiskProfiles =new ArrayList<>();
        if (questionModels==null)
            return false;
        for (QuestionModel model:questionModels) {
            // Both the answer string and the answerId must be set; the fragment sets both when a
            // radio button is checked or pre-selected from a stored answer.
            if (model.getAnswer()==null||model.getAnswer().isEmpty()||model.getAnswerId()==null)
                return false;
            UserRiskProfile profile=new UserRiskProfile();
            profile.setQueId(model.getId());
            profile.setAnswerOptionId(model.getAnswerId());
            userRiskProfiles.add(profile);
        }
        return true;
    }
}
