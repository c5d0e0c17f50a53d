/*
 * Each operation reads the login header from shared preferences, shows progress and passes the
 * request to the interactor. Its callbacks hide progress and then update the view. Loaded data
 * goes to onInsuranceLoaded, a successful save or delete asks the view to refresh, and a failed
 * save or delete shows the error message as a short toast. onDestroy releases the view, and any
 * callback that arrives after that does nothing.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import android.content.Context;
import android.widget.Toast;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.model.insuranceModels.InsuranceData;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

/**
 * Presenter will handle communication between view and interactor.
 */

public class InsurancePresenterImpl implements InsurancePresenter {

    InsuranceView insuranceView;
    InsuranceInteractor insuranceInteractor;
    /**
     * Used to read the login header and to show toasts.
     */
    Context context;

    public InsurancePresenterImpl(Context context, InsuranceView insuranceView, InsuranceInteractor insuranceInteractor) {
        this.context = context;
        this.insuranceView = insuranceView;
        this.insuranceInteractor = insuranceInteractor;
    }

    @Override
    public void getAllInsurance() {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);

        // showProgress is called without a null check, so these methods must not be called after
        // onDestroy has cleared insuranceView.
        insuranceView.showProgress();

        insuranceInteractor.getAllInsurance(loginHeader, new InsurancePresenter.InsuranceInterface() {
            @Override
            public void onSuccess(InsuranceData insuranceData) {
                // The null check drops a reply that arrives after onDestroy instead of touching a
                // released view.
                if (insuranceView != null) {
                    insuranceView.hideProgress();
                    insuranceView.onInsuranceLoaded(insuranceData);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed load only hides the progress; unlike save and delete, it shows no
                // message.
                if (insuranceView != null) {
                    insuranceView.hideProgress();
                }
            }
        });
    }

    @Override
    public void saveInsurance(Insurance insurance) {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);

        insuranceView.showProgress();
        insuranceInteractor.saveInsurance(loginHeader, insurance, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if (insuranceView != null) {
                    insuranceView.hideProgress();
                    insuranceView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (insuranceView != null) {
                    insuranceView.hideProgress();
                    // The toast shows the Throwable's message, e.g. the checkStatusCode text for a
                    // status other than 200, or the server's "failed" reply.
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void deleteInsurance(Insurance insurance) {
        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);

        insuranceView.showProgress();
        insuranceInteractor.deleteInsurance(loginHeader, insurance, new APIStringResponse() {
            @Override
            public void onSuccess(String response) {
                if (insuranceView != null) {
                    insuranceView.hideProgress();
                    // A delete that succeeds refreshes the view just as a save does; a failed one
                    // hides the progress and shows the error.
                    insuranceView.refresh();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (insuranceView != null) {
                    insuranceView.hideProgress();
                    Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Progress is hidden before the view is released so no indicator stays on screen. A second
        // call does nothing because the view is already null.
        if (insuranceView != null) {
            insuranceView.hideProgress();
            insuranceView = null;
        }
    }
}
