/*
 * What the presenter drives: showing loaded insurance data, reloading after a change, and the
 * progress display.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.insuranceModels.InsuranceData;

public interface InsuranceView extends ProgressInterface {

    void onInsuranceLoaded(InsuranceData insuranceData);
    void refresh();

}
