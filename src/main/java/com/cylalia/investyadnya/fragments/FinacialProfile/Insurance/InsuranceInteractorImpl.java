/*
 * Sends each insurance request through the Retrofit service from ApiClient and turns the outcome
 * into one callback. A load reports parsed InsuranceData, while save and delete report the raw
 * response text. Only status 200 counts as success: any other code becomes a Throwable whose
 * message comes from HttpStatusCode.checkStatusCode, and network failures are passed on unchanged.
 * Each method also catches exceptions raised while building or enqueuing the call, so callers see
 * a single failure path.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.model.insuranceModels.InsuranceData;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ApiInterface;
import com.cylalia.investyadnya.util.Util;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Interactor will communicate with RESTful API, which handles all API calls
 */

public class InsuranceInteractorImpl implements InsuranceInteractor {


    @Override
    public void getAllInsurance(Map<String, String> loginHeader, final InsurancePresenter.InsuranceInterface insuranceInterface) {
        try {
            // enqueue returns at once. On Android, Retrofit by default delivers onResponse and
            // onFailure on the main thread, so the callbacks can update views.
            Call<InsuranceData> listCall = ApiClient.get().getAllInsurance(loginHeader);
            listCall.enqueue(new Callback<InsuranceData>() {
                @Override
                public void onResponse(Call<InsuranceData> call, Response<InsuranceData> response) {
                    // For example, a 404 reaches onFailure with checkStatusCode(404) as its
                    // message, not with the response body.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        InsuranceData insuranceData = response.body();
                        insuranceInterface.onSuccess(insuranceData);
                    } else {
                        insuranceInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<InsuranceData> call, Throwable t) {
                    insuranceInterface.onFailure(t);
                }
            });
        } catch (Exception exception) {
            // Only the message is kept, so the caller loses the original exception type and stack
            // trace.
            insuranceInterface.onFailure(new Throwable(exception.getMessage()));
        }
    }

    @Override
    public void saveInsurance(Map<String, String> loginHeader, Insurance insurance, final APIStringResponse apiStringResponse) {
        try {
            // The family profile is set to null before the insurance is turned into form fields,
            // so it is never sent, and the caller's object is changed too.
            insurance.setUserFamilyProfile(null);
            // processParameters turns the insurance into a string-to-string map, which is what the
            // service call takes.
            Map<String, String> insuranceMap = Util.processParameters(insurance);
            Call<ResponseBody> saveInsuranceCall = ApiClient.get().saveInsurance(loginHeader, insuranceMap);
            saveInsuranceCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        String resStr = "";
                        try {
                            // The body can be read only once. If reading fails, resStr keeps its
                            // initial value and the call is still reported through onSuccess.
                            resStr = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A 200 reply can still mean failure: a body of "failed" in any letter
                        // case, e.g. "FAILED", goes to onFailure with that text as the message.
                        if (resStr.equalsIgnoreCase("failed")) {
                            apiStringResponse.onFailure(new Throwable(resStr));
                        } else {
                            apiStringResponse.onSuccess(resStr);
                        }
                    } else {
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        } catch (Exception exception) {
            apiStringResponse.onFailure(new Throwable(exception.getMessage()));
        }
    }

    @Override
    public void deleteInsurance(Map<String, String> loginHeader, Insurance insurance, final APIStringResponse apiStringResponse) {
        try {
            ApiInterface apiInterface = ApiClient.get();
            // Unlike save, delete sends the insurance object itself as the request body instead of
            // a field map. The family profile is cleared first here too, which also changes the
            // caller's object.
            insurance.setUserFamilyProfile(null);
            Call<ResponseBody> deleteInsuranceCall = apiInterface.deleteInsurance(loginHeader, insurance);
            deleteInsuranceCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        String resStr = "";
                        try {
                            resStr = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The reply is read as in saveInsurance: status 200 with any body other
                        // than "failed", ignoring case, is a success.
                        if (resStr.equalsIgnoreCase("failed")) {
                            apiStringResponse.onFailure(new Throwable(resStr));
                        } else {
                            apiStringResponse.onSuccess(resStr);
                        }
                    } else {
                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        } catch (Exception exception) {
            apiStringResponse.onFailure(new Throwable(exception.getMessage()));
        }
    }
}
