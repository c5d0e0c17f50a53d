package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import com.cylalia.investyadnya.model.expenseModel.ExpenseData;

/**
 * Presenter for the expenses screen.
 */
public interface ExpensePresenter {
    void getAllExpenseData();

    void saveExpenseData(ExpenseData expenseData);

    /**
     * Result callback for loading expense data.
     */
    interface ExpenseInterface {
        void onSuccess(ExpenseData expenseData);

        /**
         * Receives either the transport error or a Throwable built from a non-200 status.
         */
        void onFailure(Throwable t);
    }
}
