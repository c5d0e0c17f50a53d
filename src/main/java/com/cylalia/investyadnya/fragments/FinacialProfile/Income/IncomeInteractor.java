/*
 * Defines the network operations for loading and saving income data, each of which reports its
 * result through a callback.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.incomeModel.IncomeData;

import java.util.Map;

public interface IncomeInteractor {
    void getAllIncomeData(Map<String,String> header, final IncomePresenter.IncomeInterface callback);
    void saveIncomeData(Map<String,String> headerMap, IncomeData data, APIStringResponse callback);

}
