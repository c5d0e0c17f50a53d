/*
 * Defines the presenter's operations for the insurance screen, and the InsuranceInterface callback
 * through which the interactor returns loaded InsuranceData or an error.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.model.insuranceModels.InsuranceData;

public interface InsurancePresenter {

    interface InsuranceInterface{
        void onSuccess(InsuranceData insuranceData);

        void onFailure(Throwable t);
    }

    void getAllInsurance();

    void saveInsurance(Insurance insurance);

    void deleteInsurance(Insurance insurance);

    void onDestroy();
}
