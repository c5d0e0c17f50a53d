/*
 * Declares the three asynchronous insurance calls. Each takes the login header map and reports its
 * result through a callback instead of a return value.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;

import java.util.Map;

public interface InsuranceInteractor {

    void getAllInsurance(Map<String, String> loginHeader, InsurancePresenter.InsuranceInterface insuranceInterface);

    void saveInsurance(Map<String, String> loginHeader, Insurance insurance, APIStringResponse apiStringResponse);

    void deleteInsurance(Map<String, String> loginHeader, Insurance insurance, APIStringResponse apiStringResponse);
}
