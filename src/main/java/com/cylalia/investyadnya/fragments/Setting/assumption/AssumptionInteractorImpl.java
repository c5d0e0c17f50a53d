/*
 * Sends the settings screen's requests for financial assumptions and goal ranks over Retrofit, and
 * reports each outcome through a callback the caller supplies. Every method takes the header map,
 * builds a call from ApiClient.get() and enqueues it, so the reply arrives asynchronously. An OK
 * status hands the body to onSuccess. Any other status becomes a Throwable whose message comes
 * from HttpStatusCode.checkStatusCode, and a transport error is passed through unchanged. The
 * loader returns a FinanceMetadataMobileBean, while the four write methods share
 * AssumptionInterface and return the server's body as a String.
 */
package com.cylalia.investyadnya.fragments.Setting.assumption;

import com.cylalia.investyadnya.bean.FinanceMetadataBean;
import com.cylalia.investyadnya.bean.FinanceMetadataMobileBean;
import com.cylalia.investyadnya.bean.GoalRankBean;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.Util;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssumptionInteractorImpl implements AssumptionInteractor {
    /**
     * Loads the current assumptions, passing the data map to ApiClient unchanged; the presenter
     * fills it with the stored login header.
     */
    @Override
    public void getAssumptions(Map<String, String> data, final LoadAssumptionInterface loadAssumptionInterface) {
        // The try covers only building and enqueuing the call. An exception there reaches the
        // caller through onFailure with just its message, the same path a network error takes.
        try {
            Call<FinanceMetadataMobileBean> call = ApiClient.get().getAssumptions(data);
            call.enqueue(new Callback<FinanceMetadataMobileBean>() {
                @Override
                public void onResponse(Call<FinanceMetadataMobileBean> call, Response<FinanceMetadataMobileBean> response) {
                    // Only the OK code counts as success. Any other status goes to the else
                    // branch, where the Throwable carries checkStatusCode's text for that code.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        FinanceMetadataMobileBean financeMetadataMobileBean = response.body();
                        // With an OK status but a null body, neither onSuccess nor onFailure runs.
                        if (financeMetadataMobileBean != null) {
                            loadAssumptionInterface.onSuccess(financeMetadataMobileBean);
                        }
                    } else
                        loadAssumptionInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                }

                // Retrofit routes connection errors, timeouts and body-conversion errors here
                // rather than to onResponse.
                @Override
                public void onFailure(Call<FinanceMetadataMobileBean> call, Throwable t) {
                    loadAssumptionInterface.onFailure(t);
                }
            });
        } catch (Exception ex) {
            loadAssumptionInterface.onFailure(new Throwable(ex.getMessage()));
        }
    }

    /**
     * Saves edited assumptions. The bean is turned into request parameters by
     * Util.processParameters and sent together with the header map.
     */
    @Override
    public void saveFinanceMetadata(Map<String, String> data, FinanceMetadataBean financeMetadataBean, final AssumptionInterface assumptionInterface) {
        Call<String> call = ApiClient.get().saveFinanceMetadataProfile(data, Util.processParameters(financeMetadataBean));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The String body goes to the callback as is, including when Retrofit yields null
                // for it.
                if (response.code() == HttpStatusCode.OK.getCode()) {
                    assumptionInterface.onSuccess(response.body());
                } else
                    assumptionInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                assumptionInterface.onFailure(t);
            }
        });
    }

    /**
     * Follows the same flow as saveFinanceMetadata, but sends the goal-rank bean to the
     * saveGoalRank endpoint.
     */
    @Override
    public void saveGoalRank(Map<String, String> data, GoalRankBean goalRankBean, final AssumptionInterface assumptionInterface) {
        Call<String> call = ApiClient.get().saveGoalRank(data, Util.processParameters(goalRankBean));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == HttpStatusCode.OK.getCode()) {
                    assumptionInterface.onSuccess(response.body());
                } else
                    assumptionInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                assumptionInterface.onFailure(t);
            }
        });
    }

    /**
     * Calls setDefaultFinanceMetadata with only the header map. No bean is sent, and the reply
     * String goes to the callback.
     */
    @Override
    public void setDefaultFinanceMetadata(Map<String, String> data, final AssumptionInterface assumptionInterface) {
        Call<String> call = ApiClient.get().setDefaultFinanceMetadata(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == HttpStatusCode.OK.getCode()) {
                    assumptionInterface.onSuccess(response.body());
                } else
                    assumptionInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                assumptionInterface.onFailure(t);
            }
        });
    }

    /**
     * Works like setDefaultFinanceMetadata but for goal ranks. Unlike getAssumptions, none of the
     * write methods catch exceptions thrown while the call is built, so those reach the presenter
     * directly.
     */
    @Override
    public void setDefaultGoalRank(Map<String, String> data, final AssumptionInterface assumptionInterface) {
        Call<String> call = ApiClient.get().setDefaultGoalRank(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == HttpStatusCode.OK.getCode()) {
                    assumptionInterface.onSuccess(response.body());
                } else
                    assumptionInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                assumptionInterface.onFailure(t);
            }
        });
    }
}
