/*
 * Runs the two splash requests with Retrofit's enqueue, so each method returns at once and its
 * callback fires later. The config request sends the stored header map plus the saved
 * FIREBASE_KEY_ACCESS_TOKEN value. A 200 passes its body on, a 401 is reported as a login failure,
 * and any other status becomes a failure whose message comes from HttpStatusCode.checkStatusCode.
 * The profile request has no 401 case, so every non-200 status there is a failure. Exceptions
 * thrown while building or enqueuing a call are also turned into failures.
 */
package com.cylalia.investyadnya.splash;

import android.content.Context;

import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.BasicProfileModel;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ResponseCode;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashInteractorImpl implements SplashInteractor {
    @Override
    public void checkConfiguration(Map<String, String> headerMap, Context context, SplashPresenter.SplashInterface spla_interface) {
        try {
            Call<ConfigBean> call = ApiClient.get().getConfig(headerMap, SharedPreferenceController.getInstance().getValue(context, "FIREBASE_KEY_ACCESS_TOKEN"));
            call.enqueue(new Callback<ConfigBean>() {
                @Override
                public void onResponse(Call<ConfigBean> call, Response<ConfigBean> response) {

                    // Any code other than 200 and 401 goes to the failure path, so the splash moves on.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // body() can be null on a 200 with an empty body; the presenter checks for
                        // that before storing.
                        spla_interface.onSuccess(response.body());
                    } else if (response.code() == ResponseCode.UNAUTHORIZED) {
                        spla_interface.onLoginFailed();
                    } else {
                        spla_interface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ConfigBean> call, Throwable t) {
                    // Connection errors, timeouts and body conversion errors arrive here rather
                    // than in onResponse.
                    spla_interface.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Only the message is kept, so the original exception type and stack trace are not
            // passed on.
            spla_interface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void checkChoicePreference(Map<String, String> headerMap, SplashPresenter.ProfileInterface spla_interface) {
        try {
            Call<BasicProfileModel> call = ApiClient.get().getBasicProfile(headerMap);
            call.enqueue(new Callback<BasicProfileModel>() {
                @Override
                public void onResponse(Call<BasicProfileModel> call, Response<BasicProfileModel> response) {

                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // The profile body is forwarded as is and may be null; SplashActivity
                        // handles the null case.
                        spla_interface.onSuccess(response.body());
                    } else {
                        spla_interface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<BasicProfileModel> call, Throwable t) {
                    spla_interface.onFailure(t);
                }
            });
        } catch (Exception e) {
            spla_interface.onFailure(new Throwable(e.getMessage()));
        }
    }
}
