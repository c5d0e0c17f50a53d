/*
 * Defines the screen callbacks the presenter uses, plus the show and hide progress methods from
 * ProgressInterface.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.incomeModel.IncomeData;

public interface IncomeView extends ProgressInterface {

    void refresh();

    void onIncomeDataLoaded(IncomeData incomeData);

}
