/*
 * Each request reads the login header from SharedPreferenceController, shows the view's progress
 * indicator, passes the work to the interactor and routes the callback back to the view. A load
 * that succeeds hands its ExpenseData straight to the view. A save that succeeds only asks the
 * view to refresh itself and does not use the returned string. The presenter keeps no state of its
 * own between calls beyond the three references passed to its constructor.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.expenseModel.ExpenseData;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

/**
 * Links ExpenseView to ExpenseInteractorImpl. Failures hide the progress indicator; a failed save
 * also shows the error.
 */
public class ExpensePresenterImpl implements ExpensePresenter {

    Context context;

    ExpenseView expenseView;

    ExpenseInteractorImpl expenseInteractor;

    public ExpensePresenterImpl(Context context, ExpenseView expenseView, ExpenseInteractorImpl expenseInteractor) {
        this.context = context;
        this.expenseView = expenseView;
        this.expenseInteractor = expenseInteractor;
    }

    @Override
    public void getAllExpenseData() {
        // The header is read again on every call rather than kept in a field, so each request uses
        // whatever is stored at that moment.
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        expenseView.showProgress();
        expenseInteractor.getAllExpenseData(loginHeader, new ExpenseInterface() {
            @Override
            public void onSuccess(ExpenseData expenseData) {
                expenseView.hideProgress();
                expenseView.onExpenseDataLoaded(expenseData);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed load shows no message and does not touch the view's existing data. Only
                // the progress indicator is cleared.
                expenseView.hideProgress();
            }
        });
    }

    @Override
    public void saveExpenseData(ExpenseData expenseData) {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
        expenseView.showProgress();
        expenseInteractor.saveExpenseData(loginHeader, expenseData, new APIStringResponse() {
            @Override
            public void onSuccess(String result) {
                expenseView.hideProgress();
                // The result string is not used. The view is only told to refresh.
                expenseView.refresh();
            }

            @Override
            public void onFailure(Throwable t) {
                expenseView.hideProgress();
                // The toast text is the throwable's own message, so its wording comes from
                // whatever raised the failure. The stored context is used, not the view.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
