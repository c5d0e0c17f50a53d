/*
 * Runs the two dashboard requests asynchronously with the given header and reports each through
 * its own callback interface. Every outcome, including an exception while building the call, ends
 * in exactly one onSuccess or onFailure call, and failure messages come from HttpStatusCode.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.DashBoardModel;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardInteractorImpl {

    public void getDashBoard(Map<String, String> header, final DashBoardPresenter.DashBoardInterface dashBoardInterface) {
        // The catch covers exceptions raised before the call is queued, such as while
        // ApiClient.get sets up the client; their message can be null.
        try {
            ApiClient.get().getDashBoard(header).enqueue(new Callback<DashBoardModel>() {
                @Override
                public void onResponse(Call<DashBoardModel> call, Response<DashBoardModel> response) {
                    // A 200 with an empty body reaches the view as null; it then updates only the plan line.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        dashBoardInterface.onSuccess(response.body());
                    } else {
                        // Any non-200 becomes a readable message; for example, 402 gives the
                        // subscribe-to-a-plan text. DashBoardPresenterImpl only hides progress on
                        // failure.
                        dashBoardInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<DashBoardModel> call, Throwable t) {
                    dashBoardInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            dashBoardInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    /**
     * The server answers a map of plan name to expiry date; each entry becomes [plan, date].
     */
    public void getUserPlanDetails(Map<String, String> header, final DashBoardPresenter.UserPlanDetailsInterface userPlanDetailsInterface) {
        try {
            ApiClient.get().getUserPlanDetails(header).enqueue(new Callback<HashMap<String, Object>>() {
                @Override
                public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
                    // A 200 with no body goes to onFailure, whose message is then the text listed
                    // for 200.
                    if (response.code() == HttpStatusCode.OK.getCode() && response.body() != null) {
                        List<List<String>> userPlans = new ArrayList<>();
                        // Entries come out in HashMap iteration order, not in the order the server
                        // sent them.
                        for (Map.Entry<String, Object> entry : response.body().entrySet()) {
                            // String.valueOf turns any value type into text and a null value into
                            // "null"; for example, {"Basic": "A"} yields [["Basic", "A"]].
                            userPlans.add(Arrays.asList(entry.getKey(), String.valueOf(entry.getValue())));
                        }
                        userPlanDetailsInterface.onSuccess(userPlans);
                    } else {
                        userPlanDetailsInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
                    userPlanDetailsInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            userPlanDetailsInterface.onFailure(new Throwable(e.getMessage()));
        }
    }
}
