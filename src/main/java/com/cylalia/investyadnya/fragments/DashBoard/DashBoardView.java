/*
 * What the dashboard presenter calls on its fragment: the dashboard model and the user's plans,
 * plus the progress calls from ProgressInterface.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.DashBoardModel;

import java.util.List;

public interface DashBoardView extends ProgressInterface {
    void getDashBoardData(DashBoardModel dashBoardModel);

    /**
     * Each entry is [plan name, expiry date].
     */
    void getUserPlanDetails(List<List<String>> userPlans);

    void downloadEBook();
}
