/*
 * Wraps two Retrofit calls made through ApiClient. Each call is queued with enqueue, so its result
 * arrives later in a callback. The remember-choice call reports every outcome to the listener it
 * is given; the token-deletion call reports to no one.
 */
package com.cylalia.investyadnya.fragments.Others;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OthersInteractorImpl implements OthersInteractor {
    @Override
    public void updateUserRememberChoice(Map<String, String> authKeyMap, String rememberChoice, OthersPresenter.RememberChoiceInterface rememberChoiceListener) {
        try {
            Call<ResponseBody> updateUserRememberChoice = ApiClient.get().updateUserRememberChoice(authKeyMap, rememberChoice);
            updateUserRememberChoice.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Success means exactly the OK status code, and the listener gets
                    // response.message(), the HTTP status text, not the body. Any other code
                    // becomes a Throwable whose message comes from HttpStatusCode.checkStatusCode.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        rememberChoiceListener.onSuccess(response.message());
                    } else {
                        rememberChoiceListener.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures pass the original Throwable through unchanged.
                    rememberChoiceListener.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Errors thrown while building or queueing the call reach the listener too, reduced to
            // a new Throwable that carries only the message.
            rememberChoiceListener.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void deleteFirebaseToken(Map<String, String> authKeyMap, String deviceType) {
        try {
            // The call is typed Call<String>. Neither callback passes its outcome on, and setup
            // exceptions are only printed.
            Call<String> deleteFirebaseToken = ApiClient.get().deleteFirebaseToken(authKeyMap, deviceType);
            deleteFirebaseToken.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == HttpStatusCode.OK.getCode()) {
                        }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
