/*
 * Fetches the data for a stock screen from the backend, with one asynchronous Retrofit request per
 * public method. Each method reads the login header from SharedPreferenceController through the
 * stored context. It passes that header, with fixed arguments, to an ApiInterface call obtained
 * from ApiClient.get(), and enqueues the call. A 2xx reply hands the raw ResponseBody to the
 * view's matching Success method and then hides progress. A non-2xx reply or a transport failure
 * hides progress and then calls the matching Fail method. The methods share only the view and the
 * context, so they can be called in any order or side by side, and each one reports on its own.
 */
package com.cylalia.investyadnya.fragments.Stock;

import android.app.Activity;
import android.content.Context;

import com.cylalia.investyadnya.model.AllCompaniesFilterModel;
import com.cylalia.investyadnya.model.AllSectorModel;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ApiInterface;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each public method ends in one of three outcomes: Success then hideProgress, hideProgress then
 * Fail, or Fail alone when the call could not be built. Changing how one method handles its
 * outcome leaves the others untouched.
 */
public class StockometerPresenterImpl implements StockometerPresenter {
    /**
     * Receives every outcome from every request. It is assigned once in the constructor and never
     * replaced, so callbacks from calls still in flight report to this same view.
     */
    private StockometerView stockometerView;
    /**
     * In the shown methods this is used only to read the login header before each request.
     */
    Context context;
    Activity activity;

    /**
     * No argument is checked. The view is dereferenced in every callback and every catch block, so
     * it must be non-null.
     */
    public StockometerPresenterImpl(StockometerView stockometerView, Context context, Activity activity) {
        this.stockometerView = stockometerView;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void getWatchlists() {
        // Catches exceptions raised while getting the client, reading the header, or creating and
        // enqueuing the call. Network errors never reach this block, because enqueue reports them
        // later through onFailure.
        try {
            // The header is read fresh on each call, so a login change takes effect on the next
            // request. The type is sent as the lowercase string "stock".
            ApiClient.get().getWatchlists(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), "stock")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // A non-2xx response hides the progress indicator and runs the fail
                            // callback, so the view gets an error for server rejections.
                            if (response.isSuccessful()) {
                                // The view gets the body before progress is hidden. The
                                // ResponseBody is an unread one-shot stream, so the view must read
                                // it once and close it.
                                stockometerView.getWatchlistsSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getWatchlistsFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Runs for transport-level problems such as no connection, a timeout
                            // or a cancelled call. No retry is made and the Throwable is dropped,
                            // so the view learns only that the request failed.
                            stockometerView.hideProgress();
                            stockometerView.getWatchlistsFail();
                        }
                    });
        } catch (Exception ex) {
            // Reached only when nothing was enqueued, so only the Fail method runs and progress is
            // not hidden on this path.
            stockometerView.getWatchlistsFail();
        }
    }

    @Override
    public void getBlogsByBlogTypeAndCompanyAndInvTypeAndSector() {
        try {
            // Follows the same pattern as getWatchlists. The integer 0 and the type "Stock" are
            // fixed, so every call sends identical parameters.
            ApiClient.get().getBlogsByBlogTypeAndCompanyAndInvTypeAndSector(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), 0,"Stock")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // The view callbacks for this request are named
                                // getBlogTypAndInvestorTypeAndSector, not after this method, so
                                // renaming either side means updating both.
                                stockometerView.getBlogTypAndInvestorTypeAndSectorSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getBlogTypAndInvestorTypeAndSectorFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getBlogTypAndInvestorTypeAndSectorFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getBlogTypAndInvestorTypeAndSectorFail();
        }
    }

    @Override
    public void getCompanyUpdates() {
        try {
            // Sends 0 and the string "Yadnya" with the header; neither value comes from the view.
            ApiClient.get().getCompanyUpdates(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), 0,"Yadnya")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getCompanyUpdatesSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getCompanyUpdatesFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getCompanyUpdatesFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getCompanyUpdatesFail();
        }
    }

    @Override
    public void getUserPlan() {
        try {
            // Sends only the login header, with no other parameter.
            ApiClient.get().getUserPlan(SharedPreferenceController.getInstance()
                            .getLoginHeader(context))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getUserPlanSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getUserPlanFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getUserPlanFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getUserPlanFail();
        }
    }

    @Override
    public void getAllRatings() {
        try {
            // Sends 0 as its only argument beyond the header.
            ApiClient.get().getAllRatings(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), 0)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getAllRatingsSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getAllRatingsFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getAllRatingsFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getAllRatingsFail();
        }
    }

    @Override
    public void getAllFixedIncomeCompoundingFrequencies() {
        try {
            // This is a header-only request. The success callback is
            // getFixedIncomeCompounFrequenciesSuccess while the failure callback carries a getAll
            // prefix, so both names must be changed together when the view changes.
            ApiClient.get().getAllFixedIncomeCompoundingFrequencies(SharedPreferenceController.getInstance()
                            .getLoginHeader(context))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getFixedIncomeCompounFrequenciesSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getAllFixedIncomeCompounFrequenciesFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getAllFixedIncomeCompounFrequenciesFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getAllFixedIncomeCompounFrequenciesFail();
        }
    }

    @Override
    public void getLiveStockData() {
        try {
            // Fetches the data once per call; nothing here polls or refreshes, so fresher data
            // needs another call from the view.
            ApiClient.get().getLiveStockData(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), 0)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getLiveStockDataSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getLiveStockDataFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getLiveStockDataFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getLiveStockDataFail();
        }
    }

    @Override
    public void getAllCompaniesByFilterParams() {
        try {
            // The client is held in a local so the filter model can be built between getting the
            // client and making the call. An exception from either step falls into the catch
            // below.
            ApiInterface ai = ApiClient.get();
            // A one-element list holding "Large cap" is handed to the model.
            List<String> list = new ArrayList<>();
            list.add("Large cap");
            // Every filter field is a literal, for example "IT", 0, 100, a null entry and
            // "HighToLow". Nothing from the view changes them, so each call sends an identical
            // filter.
            AllCompaniesFilterModel model = new AllCompaniesFilterModel("IT",
                    false,
                    "All",
                    "Day",
                    "C",
                    list,
                    0,
                    100,
                    null,
                    "HighToLow");

            // The model goes out as the request argument alongside the login header.
            ai.getAllCompaniesByFilterParams(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), model)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getAllCompaniesByFilterParamsSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getAllCompaniesByFilterParamsFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getAllCompaniesByFilterParamsFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getAllCompaniesByFilterParamsFail();
        }
    }

    @Override
    public void getAllSectorsByFilterParams() {
        try {
            ApiInterface ai = ApiClient.get();
            // Sends the fixed values 200, "C" and "IT"; the "C" and "IT" strings match the ones
            // used in the company filter above.
            AllSectorModel model = new AllSectorModel(200,
                    "C",
                    "IT");

            ai.getAllSectorsByFilterParams(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), model)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getAllSectorsByFilterParamsSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getAllSectorsByFilterParamsFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getAllSectorsByFilterParamsFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getAllSectorsByFilterParamsFail();
        }
    }


    //get blog counts by blog type and filters
    @Override
    public void getBlogsByBlogTypeAndFilterCount() {
        try {
            // Sends the type "Stock", true and "All" twice; like the other methods, these values
            // are constants.
            ApiClient.get().getBlogsByBlogTypeAndFilterCount(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), "Stock",
                            true,
                            "All",
                            "All")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getBlogsByBlogTypeAndFilterCountSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getBlogsByBlogTypeAndFilterCountFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getBlogsByBlogTypeAndFilterCountFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getBlogsByBlogTypeAndFilterCountFail();
        }
    }

    @Override
    public void getCompanyAndInvestorTypeAndSector() {
        try {
            // Takes the same 0, "Stock" and true arguments as
            // getCompanyInvestorSectorFreeBookAsAttachamen below; only the endpoint and the view
            // callbacks differ.
            ApiClient.get().getCompanyAndInvestorTypeAndSector(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), 0,
                            "Stock",
                            true)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                stockometerView.getCompanyAndInvestorTypeAndSectorSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getCompanyAndInvestorTypeAndSectorFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getCompanyAndInvestorTypeAndSectorFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getCompanyAndInvestorTypeAndSectorFail();
        }
    }

    @Override
    public void getCompanyInvestorSectorFreeBookAsAttachamen() {
        try {
            ApiClient.get().getCompanyInvestorSectorFreeBookAsAttachamen(SharedPreferenceController.getInstance()
                            .getLoginHeader(context), 0,
                            "Stock",
                            true)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // The body is passed on without checking its content type, so the
                                // view decides how to read what the server returned.
                                stockometerView.getCompanyInvestorSectorFreeBookAsAttachamenSuccess(response.body());
                                stockometerView.hideProgress();
                            } else {
                                stockometerView.hideProgress();
                                stockometerView.getCompanyInvestorSectorFreeBookAsAttachamenFail();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            stockometerView.hideProgress();
                            stockometerView.getCompanyInvestorSectorFreeBookAsAttachamenFail();
                        }
                    });
        } catch (Exception ex) {
            stockometerView.getCompanyInvestorSectorFreeBookAsAttachamenFail();
        }
    }

}
