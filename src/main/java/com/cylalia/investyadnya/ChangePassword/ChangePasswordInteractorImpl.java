/*
 * Sends the change-password request through ApiClient asynchronously and turns each outcome into
 * one callback call. A successful HTTP status passes on the body. Any other outcome becomes a
 * Throwable whose message is the error body or the request failure.
 */
package com.cylalia.investyadnya.ChangePassword;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordInteractorImpl implements ChangePasswordInteractor {


    @Override
    public void onChangePassword(Map headers, Map<String, String> params, final ChangePasswordPresenter.OnChangePassword onChangePassword) {

        final Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    onChangePassword.onSuccess(response.body());
                } else {
                    try {
                        // The raw error body text becomes the failure message shown to the user.
                        onChangePassword.onFailure(new Throwable(response.errorBody().string()));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the error body cannot be read, the user sees the fixed message
                        // "Exception" and the exception is reported to Crashlytics.
                        onChangePassword.onFailure(new Throwable("Exception"));
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                onChangePassword.onFailure(t);
            }
        };
        try {
            // Reads the values under "oldPassword" and "newPassword", the keys
            // ChangePasswordPresenterImpl puts in params.
            ApiClient.get().changePassword(headers, params.get("oldPassword"), params.get("newPassword")).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            onChangePassword.onFailure(new Throwable(e.getMessage()));
        }
    }

}
