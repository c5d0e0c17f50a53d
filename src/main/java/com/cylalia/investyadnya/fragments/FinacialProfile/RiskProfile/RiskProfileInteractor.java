/*
 * Declares the two network calls behind the risk profile screen: fetching the questionnaire and
 * saving the chosen answers, each reporting back through a callback.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.UserRiskProfile;

import java.util.List;
import java.util.Map;

public interface RiskProfileInteractor {
    void fetchRiskProfileData(Map<String,String> headers, RiskProfilePresenter.RiskProfileInterface riskProfileInterface);
    void saveRiskProfileData(Map<String,String> headers, List<UserRiskProfile> requestList, APIStringResponse apiResponse);
}
