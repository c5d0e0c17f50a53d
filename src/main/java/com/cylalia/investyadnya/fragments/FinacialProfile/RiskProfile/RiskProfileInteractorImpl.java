/*
 * Runs the risk profile network calls through ApiClient with Retrofit's asynchronous enqueue, so
 * both methods return at once and report later through the callback they were given. Only HTTP 200
 * counts as success. Any other status becomes a Throwable whose message comes from
 * HttpStatusCode.checkStatusCode, while transport errors pass through unchanged. Exceptions thrown
 * while building or queueing a call go to the same callback, keeping only their message.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.RiskProfile;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.RiskProfileModel;
import com.cylalia.investyadnya.model.UserRiskProfile;
import com.cylalia.investyadnya.network.ApiClient;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiskProfileInteractorImpl implements RiskProfileInteractor {
    @Override
    public void fetchRiskProfileData(Map<String, String> headers, final RiskProfilePresenter.RiskProfileInterface riskProfileInterface) {

        try {
            ApiClient.get().getRiskProfile(headers).enqueue(new Callback<RiskProfileModel>() {
                @Override
                public void onResponse(Call<RiskProfileModel> call, Response<RiskProfileModel> response) {
                    // Any non-200 status, even another 2xx such as 201, goes to onFailure.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        RiskProfileModel model = response.body();
                        riskProfileInterface.onSuccess(model);
                    } else {
                        riskProfileInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }

                }

                @Override
                public void onFailure(Call<RiskProfileModel> call, Throwable t) {
                    // Retrofit sends transport failures, such as no connection or a body that
                    // cannot be parsed, to this method.
                    if (riskProfileInterface != null) {
                        riskProfileInterface.onFailure(t);
                    }
                }
            });
        } catch (Exception ex) {
            // Synchronous errors, such as one from building the request, are reported with only
            // their message, so their type and stack trace are lost.
            riskProfileInterface.onFailure(new Throwable(ex.getMessage()));
        }

    }

    @Override
    public void saveRiskProfileData(Map<String, String> headers, List<UserRiskProfile> requestList, final APIStringResponse apiResponse) {
        try {
            ApiClient.get().saveRiskProfile(headers, requestList).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // Starts as an empty string, so onSuccess still runs with "" if reading
                        // the body fails.
                        String result = "";
                        try {
                            // string() reads the whole body and closes it, so the body can be read
                            // only once.
                            result = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        apiResponse.onSuccess(result);
                    } else {
                        apiResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiResponse.onFailure(t);
                }
            });
        } catch (Exception ex) {
            apiResponse.onFailure(new Throwable(ex.getMessage()));
        }
    }
}
