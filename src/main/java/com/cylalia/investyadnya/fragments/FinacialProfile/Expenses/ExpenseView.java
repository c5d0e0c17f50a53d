package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.expenseModel.ExpenseData;

/**
 * Screen contract for expenses. Progress methods come from ProgressInterface.
 */
public interface ExpenseView extends ProgressInterface {

    /**
     * Called after a save succeeds.
     */
    void refresh();

    /**
     * Receives the body of a 200 response from a load. It is not called when the load fails.
     */
    void onExpenseDataLoaded(ExpenseData expenseData);
}
