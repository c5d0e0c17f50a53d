/*
 * Fetches advice from the server through Retrofit and reports the outcome to the callback it is
 * given. Both results, a parsed body or an error, reach that callback.
 */
package com.cylalia.investyadnya.fragments.advice;

import com.cylalia.investyadnya.bean.AdviceBean;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdviceInteractorImpl implements AdviceInteractor {

    @Override
    public void getAdvice(Map<String, String> inputMap, final AdvicePresenter.AdviceInterface adviceInterface) {
        try {
            // enqueue runs the request asynchronously, so this method returns at once and the
            // callback fires later on Retrofit's callback thread.
            ApiClient.get().getAdvice(inputMap)
                    .enqueue(new Callback<AdviceBean>() {
                        @Override
                        public void onResponse(Call<AdviceBean> call, Response<AdviceBean> response) {
                            // Only the exact OK status counts as success; any other code, even
                            // another 2xx, goes to the else branch as a failure.
                            if (response.code() == HttpStatusCode.OK.getCode()) {
                                AdviceBean data = response.body();
                                // An OK response whose body is null is turned into a failure, so
                                // onSuccess never receives a null bean.
                                if (data == null) {
                                    adviceInterface.onFailure(new Throwable("Data not found."));
                                    return;
                                }
                                adviceInterface.onSuccess(data);
                            } else {
                                // The status code is passed to HttpStatusCode.checkStatusCode, and
                                // the text it returns becomes the message of the failure.
                                adviceInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                            }
                        }

                        @Override
                        public void onFailure(Call<AdviceBean> call, Throwable t) {
                            // Network or parsing errors from Retrofit are forwarded as they are.
                            adviceInterface.onFailure(t);
                        }
                    });
        } catch (Exception ex) {
            // Catches exceptions thrown while the call is being built or queued; only the message
            // is kept in the new Throwable.
            adviceInterface.onFailure(new Throwable(ex.getMessage()));
        }
    }
}
