/*
 * Runs the login call asynchronously and turns each outcome into one OnLogin call: the user model
 * on a 200 with a body, or otherwise a Throwable whose message is meant for display.
 */
package com.cylalia.investyadnya.Login;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ResponseCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void login(String email, String password, final LoginPresenter.OnLogin onLogin) {
        try {
            ApiClient.get().login(email, password).enqueue(new Callback<UserModel>() {
                @Override
                public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                    // A 200 without a body still fails, so onSuccess never receives null.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        if (response.body() != null) {
                            onLogin.onSuccess(response.body());
                        } else {
                            onLogin.onFailure(new Throwable("Data not found."));
                        }
                    } else if (response.code() == ResponseCode.UNAUTHORIZED) {
                        // Here a 401 means wrong credentials, not an expired session.
                        onLogin.onFailure(new Throwable("Invalid email or password."));
                    } else {
                        // Other codes get their table text; for example, 503 gives the
                        // service-unavailable message, and an unlisted code such as 418 gives the
                        // generic text with the number.
                        onLogin.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<UserModel> call, Throwable t) {
                    onLogin.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or queueing the call; the message can be
            // null, and LoginActivity then shows its own text.
            onLogin.onFailure(new Throwable(e.getMessage()));
        }
    }
}
