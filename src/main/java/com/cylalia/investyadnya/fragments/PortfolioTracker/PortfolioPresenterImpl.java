/*
 * Requests company news through ApiClient with the stored login header and hands the asynchronous
 * outcome to the PortfolioView. A 2xx reply passes its body to the success callback, and every
 * other outcome ends in the fail callback.
 */
package com.cylalia.investyadnya.fragments.PortfolioTracker;

import android.app.Activity;
import android.content.Context;

import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortfolioPresenterImpl implements PortfolioPresenter {
    Context context;
    Activity activity;
    private PortfolioView portfolioView;

    public PortfolioPresenterImpl(PortfolioView portfolioView, Context context, Activity activity) {
        this.portfolioView = portfolioView;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void getCompanyLatestNewsByIds() {
        try {
            // The three long arguments are fixed values passed as they stand, together with the
            // login header read at call time.
            Call<ResponseBody> getCompanyLatestNewsById = ApiClient.get()
                    .getCompanyLatestNewsByIds(SharedPreferenceController.getInstance().getLoginHeader(context),
                            123L, 1L, 3L);
            getCompanyLatestNewsById.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // isSuccessful accepts every 2xx code. The success path calls the view before
                    // hiding progress, while the error path hides progress first.
                    if (response.isSuccessful()) {
                        portfolioView.getCompanyLatestNewsByIdsSuccess(response.body());
                        portfolioView.hideProgress();
                    } else {
                        portfolioView.hideProgress();
                        portfolioView.getCompanyLatestNewsByIdsFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    portfolioView.hideProgress();
                    portfolioView.getCompanyLatestNewsByIdsFail();
                }
            });
        } catch (Exception e) {
            // Setup errors report failure without calling hideProgress, unlike the two callback
            // paths.
            portfolioView.getCompanyLatestNewsByIdsFail();
        }
    }

}
