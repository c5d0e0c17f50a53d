/*
 * Drives the income screen by reading the login header, showing progress, calling the interactor,
 * and then passing results back to the view. A successful load hands the data to
 * onIncomeDataLoaded, and a successful save calls refresh. A failed save shows a toast, while a
 * failed load only hides progress. onDestroy drops the view, and callbacks that arrive later check
 * for that before touching it.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.incomeModel.IncomeData;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

public class IncomePresenterImpl implements IncomePresenter {

    Context context;

    IncomeView incomeView;

    IncomeInteractor incomeInteractor;

    public IncomePresenterImpl(Context context, IncomeView incomeView, IncomeInteractor incomeInteractor) {
        this.context = context;
        this.incomeView = incomeView;
        this.incomeInteractor = incomeInteractor;
    }

    @Override
    public void getAllIncomeData() {
        // The header is read again on every call, so a new login takes effect without rebuilding
        // the presenter.
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        // Progress is shown before the request and hidden on both paths. This method must not run
        // after onDestroy, because incomeView is used here without a check.
        this.incomeView.showProgress();
        this.incomeInteractor.getAllIncomeData(loginHeader, new IncomeInterface() {
            @Override
            public void onSuccess(IncomeData incomeData) {
                // The request can finish after onDestroy has cleared incomeView, and this check
                // stops the result from reaching a released view.
                if (incomeView != null) {
                    incomeView.hideProgress();
                    incomeView.onIncomeDataLoaded(incomeData);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed load only hides progress, so the user gets no message and the view
                // keeps whatever it showed before.
                if (incomeView != null) {
                    incomeView.hideProgress();
                }
            }
        });
    }

    @Override
    public void saveIncomeData(IncomeData incomeData) {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(this.context);
        this.incomeView.showProgress();
        this.incomeInteractor.saveIncomeData(loginHeader, incomeData, new APIStringResponse() {
            @Override
            public void onSuccess(String result) {
                if (incomeView != null) {
                    incomeView.hideProgress();
                    // After a successful save the view is asked to refresh, and the saved data is
                    // not passed to it.
                    incomeView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (incomeView != null) {
                    incomeView.hideProgress();
                    // The message can be null when the interactor wrapped an exception that had no
                    // message.
                    Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Hiding progress before dropping the view keeps the indicator from staying on screen if a
        // request is still running.
        if (this.incomeView != null) {
            this.incomeView.hideProgress();
            this.incomeView = null;
        }
    }
}
