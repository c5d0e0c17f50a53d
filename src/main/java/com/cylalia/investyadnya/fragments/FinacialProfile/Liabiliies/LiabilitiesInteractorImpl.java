/*
 * Sends the liability list, save and delete requests through ApiClient.get() and reports each
 * outcome to the caller's callback once Retrofit's asynchronous enqueue completes. All three map
 * results the same way. HTTP OK becomes onSuccess, and any other status becomes onFailure with the
 * text HttpStatusCode.checkStatusCode gives for that code. A transport failure passes Retrofit's
 * Throwable through, and an exception while building the call is reported before the method
 * returns.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.liabilityModels.Liability;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.Util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiabilitiesInteractorImpl implements LiabilitiesInteractor {

    public LiabilitiesInteractorImpl() {
    }

    @Override
    public void getAllLiabilities(Map<String,String> headers, final LiabilitiesPresenter.LiabilityInterface liabilityInterface) {

        try {
            Call<List<Liability>> call = ApiClient.get().getAllLiabilities(headers);
            call.enqueue(new Callback<List<Liability>>() {
                @Override
                public void onResponse(Call<List<Liability>> call, Response<List<Liability>> response) {
                    if(response.code()==HttpStatusCode.OK.getCode())
                    {
                        List<Liability> response_data = response.body();
                        liabilityInterface.onSuccess(response_data);
                    }
                    else
                    {

                        liabilityInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<List<Liability>> call, Throwable t) {
                    liabilityInterface.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {

            // Only the message is kept; the original exception type and stack trace are dropped.
            liabilityInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void saveLiabilities(Map<String,String> headers, Liability liability,final APIStringResponse saveInterface) {

        try {
            // The liability is turned into request parameters by Util.processParameters before
            // sending.
            Call<ResponseBody> call = ApiClient.get().saveLiabilities(headers,Util.processParameters(liability));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode())
                    {
                        String responseData;
                        try {
                            // An unreadable body becomes an empty string, which is not "failed",
                            // so it is reported as success.
                            responseData = response.body().string();

                        } catch (IOException e) {
                            e.printStackTrace();
                            responseData="";
                        }

                        // "failed" in any letter case counts as failure even with HTTP OK; any
                        // other body goes to onSuccess as text.
                        if(responseData.equalsIgnoreCase("failed"))
                        {
                            saveInterface.onFailure(new Throwable(responseData));
                        }
                        else
                        {
                            saveInterface.onSuccess(responseData);
                        }

                    }
                    else
                    {

                        saveInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    saveInterface.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {

            saveInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void deleteLiabilities(Map headers, Liability liability, final APIStringResponse apiStringResponse) {

        try {
            // Unlike save, this passes the Liability object itself to the API call rather than
            // processed parameters.
            Call<ResponseBody> call = ApiClient.get().deleteLiabilities(headers, liability);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.code()==HttpStatusCode.OK.getCode())
                    {
                        String responseData;
                        try {
                            responseData = response.body().string();

                        } catch (IOException e) {
                            e.printStackTrace();
                            responseData="";
                        }

                        // Same OK-body handling as saveLiabilities: "failed" in any case is a
                        // failure, and anything else is success.
                        if(responseData.equalsIgnoreCase("failed"))
                        {
                            apiStringResponse.onFailure(new Throwable(responseData));
                        }
                        else
                        {
                            apiStringResponse.onSuccess(responseData);
                        }

                    }
                    else
                    {

                        apiStringResponse.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    apiStringResponse.onFailure(t);
                }
            });
        }
        catch (Exception e)
        {

            apiStringResponse.onFailure(new Throwable(e.getMessage()));
        }
    }
}
