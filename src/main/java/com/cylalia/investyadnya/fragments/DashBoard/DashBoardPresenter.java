/*
 * Presenter contract for the dashboard; each request reports back through one of the nested
 * callback interfaces, and onDestroy detaches the view so that late results are dropped.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import com.cylalia.investyadnya.model.DashBoardModel;

import java.util.List;

public interface DashBoardPresenter {
    void refreshDashBoardData();

    void getUserPlanDetails();

    void onDestroy();

    interface DashBoardInterface {
        void onSuccess(DashBoardModel dashBoardModel);

        void onFailure(Throwable t);
    }

    interface UserPlanDetailsInterface {
        void onSuccess(List<List<String>> userPlans);

        void onFailure(Throwable t);
    }
}
