/*
 * Declares what the risk profile screen asks of its presenter, plus the callback the interactor
 * uses to return fetched questionnaire data.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import com.cylalia.investyadnya.model.QuestionModel;
import com.cylalia.investyadnya.model.RiskProfileModel;

import java.util.List;

public interface RiskProfilePresenter {

    void submit(List<QuestionModel> questions);

    void getRiskProfileData();

    void onDestroy();

    interface RiskProfileInterface {
        void onSuccess(RiskProfileModel response);

        void onFailure(Throwable t);
    }
}
