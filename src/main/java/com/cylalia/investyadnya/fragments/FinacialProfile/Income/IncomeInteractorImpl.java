/*
 * Runs the income requests on the API client with Retrofit's asynchronous enqueue and turns every
 * outcome into one call on the caller's callback. Save sends the IncomeData as processed
 * parameters and reads the reply as plain text. Load gets IncomeData back directly. Any non-200
 * status becomes a failure whose message comes from HttpStatusCode.checkStatusCode.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.incomeModel.IncomeData;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.Util;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeInteractorImpl implements IncomeInteractor {
    @Override
    public void saveIncomeData(final Map<String, String> map, IncomeData data, final APIStringResponse callback) {
        try {
            // Util.processParameters converts the IncomeData into request parameters before the
            // call is built. An exception from that step or from ApiClient goes to the outer
            // catch.
            ApiClient.get().saveIncome(map, Util.processParameters(data)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // If reading the body throws, the string stays empty and goes on to
                        // onSuccess as an empty result.
                        String userResponse = "";
                        try {
                            userResponse = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A 200 reply whose body reads "failed", in any letter case, still counts
                        // as a failure and uses that text as the message.
                        if (userResponse.equalsIgnoreCase("failed")) {
                            callback.onFailure(new Throwable(userResponse));
                        } else {
                            callback.onSuccess(userResponse);
                        }
                    } else {
                        callback.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network errors, and replies that cannot be read as a body, arrive here with
                    // Retrofit's own Throwable.
                    callback.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while the request is being built are wrapped so that the caller
            // sees them on the same failure path as network errors.
            callback.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void getAllIncomeData(Map<String, String> loginHeader, final IncomePresenter.IncomeInterface callback) {
        try {
            ApiClient.get().getAllIncomeData(loginHeader).enqueue(new Callback<IncomeData>() {
                @Override
                public void onResponse(Call<IncomeData> call, Response<IncomeData> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // The parsed body goes to the caller unchecked, so onSuccess can receive
                        // null if the body is empty.
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<IncomeData> call, Throwable t) {
                    callback.onFailure(t);
                }
            });
        } catch (Exception e) {
            callback.onFailure(new Throwable(e.getMessage()));
        }
    }


}
