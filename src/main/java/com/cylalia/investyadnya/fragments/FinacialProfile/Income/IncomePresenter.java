/*
 * Defines the screen's load, save and release actions, plus the callback through which the
 * interactor returns loaded income data.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

import com.cylalia.investyadnya.model.incomeModel.IncomeData;

public interface IncomePresenter {
    void getAllIncomeData();

    void saveIncomeData(IncomeData incomeData);

    void onDestroy();

    interface IncomeInterface {

        void onSuccess(IncomeData incomeData);

        void onFailure(Throwable t);
    }
}
