/*
 * Fetches the dashboard data and the plan details for the view, using the login header stored at
 * sign-in, and hands the results to the view on success.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import android.content.Context;

import com.cylalia.investyadnya.model.DashBoardModel;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.List;

/**
 * Callbacks check dashBoardView because onDestroy clears it while requests may still run.
 */
public class DashBoardPresenterImpl implements DashBoardPresenter {

    Context context;
    DashBoardView dashBoardView;
    DashBoardInteractorImpl dashBoardInteractor;

    public DashBoardPresenterImpl(Context context, DashBoardView dashBoardView, DashBoardInteractorImpl dashBoardInteractor) {
        this.context = context;
        this.dashBoardView = dashBoardView;
        this.dashBoardInteractor = dashBoardInteractor;
    }

    @Override
    public void refreshDashBoardData() {
        // The view is used here without a null check, so this must not be called after onDestroy.
        dashBoardView.showProgress();
        // The header is read from preferences on each call rather than kept, so the header stored
        // at that moment is the one sent.
        dashBoardInteractor.getDashBoard(SharedPreferenceController.getInstance().getLoginHeader(context), new DashBoardInterface() {
            @Override
            public void onSuccess(DashBoardModel dashBoardModel) {
                if (dashBoardView != null) {
                    dashBoardView.hideProgress();
                    dashBoardView.getDashBoardData(dashBoardModel);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The error is dropped; the view only loses its progress indicator.
                if (dashBoardView != null) {
                    dashBoardView.hideProgress();
                }
            }
        });
    }

    @Override
    public void getUserPlanDetails() {
        // If both requests overlap, whichever finishes first calls hideProgress while the other is
        // still running.
        dashBoardView.showProgress();
        dashBoardInteractor.getUserPlanDetails(SharedPreferenceController.getInstance().getLoginHeader(context), new UserPlanDetailsInterface() {
            @Override
            public void onSuccess(List<List<String>> userPlans) {
                if (dashBoardView != null) {
                    dashBoardView.hideProgress();
                    dashBoardView.getUserPlanDetails(userPlans);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (dashBoardView != null) {
                    dashBoardView.hideProgress();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // A second call does nothing.
        if (dashBoardView != null) {
            dashBoardView.hideProgress();
            dashBoardView = null;
        }
    }
}
