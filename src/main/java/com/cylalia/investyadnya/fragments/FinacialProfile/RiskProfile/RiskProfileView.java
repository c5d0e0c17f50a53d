/*
 * Lets the presenter hand the fetched questionnaire and the save result to the screen, along with
 * the progress methods it inherits.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.RiskProfileModel;

public interface RiskProfileView extends ProgressInterface {
    void loadQuestions(RiskProfileModel questionModels);
    void showResult(String result);
}
