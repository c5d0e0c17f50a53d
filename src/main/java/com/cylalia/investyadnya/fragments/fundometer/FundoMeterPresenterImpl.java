/*
 * Sends twelve fixed asynchronous Retrofit requests for the fund dashboard and reports each result
 * back to a FundoMeterView. Every public method gets an ApiInterface from ApiClient.get() and asks
 * SharedPreferenceController for a login header, using the stored context. It then enqueues one
 * call with an anonymous Callback. A 2xx reply goes to the matching Success method with the raw
 * ResponseBody. A non-2xx reply or a transport error goes to the matching Fail method, and
 * hideProgress is called on both paths. The methods share only the view and context fields, and
 * they can be called in any order or all at once, because each enqueue returns before its reply
 * arrives.
 */
package com.cylalia.investyadnya.fragments.fundometer;

import android.app.Activity;
import android.content.Context;

import com.cylalia.investyadnya.model.AllFundsByFilterModel;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.network.ApiInterface;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundoMeterPresenterImpl implements FundoMeterPresenter {
    /**
     * The receiver of every result. Each request that reaches a callback ends in one Success or
     * one Fail call on it, plus hideProgress; a request that never starts ends in Fail alone.
     */
    private FundoMeterView fundoMeterView;
    /**
     * Read only while a request is being built, to look up the login header; the callbacks never
     * touch it.
     */
    Context context;
    Activity activity;

    /**
     * Stores the references exactly as given, with no null checks. FundometerNewFragment passes
     * the same getActivity() result for both context and activity.
     */
    public FundoMeterPresenterImpl(FundoMeterView fundoMeterView, Context context, Activity activity) {
        this.fundoMeterView = fundoMeterView;
        this.context = context;
        this.activity = activity;
    }


    /**
     * Asks for dashboard updates with the fixed arguments 0 and "Yadnya" after the header, so a
     * caller cannot vary them through this method.
     */
    @Override
    public void getMfDashboardUpdates() {
        try {
            // ApiClient.get(), getLoginHeader and enqueue all run synchronously here. If any of
            // them throws, control goes to the catch below rather than to onFailure.
            ApiClient.get().getMfDashboardUpdates(SharedPreferenceController.getInstance().getLoginHeader(context),0,"Yadnya").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx reply hides progress and then calls the Fail callback, in the same
                    // order as onFailure.
                    if (response.isSuccessful()){
                        // For a 2xx reply, Retrofit's body() is null only for status 204 or 205.
                        // It is passed on without a null check, and the Success handler runs
                        // before hideProgress, so the indicator is still up while the body is
                        // read.
                        fundoMeterView.getMfDashboardUpdatesSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getMfDashboardUpdatesFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Retrofit calls this for I/O problems such as no network or a timeout, and
                    // when the call is cancelled; it reports the same way as the non-2xx branch.
                    fundoMeterView.hideProgress();
                    fundoMeterView.getMfDashboardUpdatesFail();
                }
            });

        }catch (Exception e){
            // Only Fail is called here, not hideProgress. The call was not enqueued, so neither
            // callback will run for it.
            fundoMeterView.getMfDashboardUpdatesFail();
        }
    }

    @Override
    public void getWatchlists() {
        try {
            // The same pattern as getMfDashboardUpdates, with "MF" as the second argument. Each
            // method below follows it as well: Success then hide on a 2xx reply, hide then Fail on
            // other codes and on transport errors.
            ApiClient.get().getWatchlists(SharedPreferenceController.getInstance().getLoginHeader(context),"MF").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getWatchlistsSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getWatchlistsFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getWatchlistsFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getWatchlistsFail();
        }
    }

    /**
     * The only argument after the header is the literal "Regular", so every call sends the same
     * request.
     */
    @Override
    public void getMfCategoriesTrailingReturns() {
        try {
            ApiClient.get().getMfCategoriesTrailingReturns(SharedPreferenceController.getInstance().getLoginHeader(context),"Regular").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getMfCategoriesTrailingReturnsSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getMfCategoriesTrailingReturnsFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getMfCategoriesTrailingReturnsFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getMfCategoriesTrailingReturnsFail();
        }
    }

    /**
     * Calls the ApiInterface method getBlogsByBlogTypeAndCompanyAndInvTypeAndSector with 0 and
     * "MF". Its results arrive through getByBlogTypeCompanyAndInSectorSuccess and
     * getByBloCompanyAndInSectorFail, whose names differ from this method's, so search for those
     * names when tracing where its data goes.
     */
    @Override
    public void getBlogsByBlogTypeAndCompanyAndInvestorTypeAndSector() {
        try {
            // The argument order after the header is 0, then "MF", the reverse of the types used
            // by getWatchlists' single string argument; keep the int first to match this
            // ApiInterface method.
            ApiClient.get().getBlogsByBlogTypeAndCompanyAndInvTypeAndSector(SharedPreferenceController.getInstance().getLoginHeader(context),0,"MF").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getByBlogTypeCompanyAndInSectorSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getByBloCompanyAndInSectorFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getByBloCompanyAndInSectorFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getByBloCompanyAndInSectorFail();
        }
    }

    /**
     * The only argument after the header is the fixed integer 739, so every call sends the same
     * value whatever the view is showing.
     */
    @Override
    public void getSchemesManagedAndFundManagerDetails() {
        try {
            ApiClient.get().getSchemesManagedAndFundManagerDetails(SharedPreferenceController.getInstance().getLoginHeader(context),739).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getSchemesManagedAndFundManagerDetailsSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getSchemesManagedAndFundManagerDetailsFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getSchemesManagedAndFundManagerDetailsFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getSchemesManagedAndFundManagerDetailsFail();
        }
    }

    /**
     * Sends the header and the literal 0; it follows the same Success-then-hide and hide-then-Fail
     * flow as the other methods.
     */
    @Override
    public void getMfFundCompanyClass() {
        try {
            ApiClient.get().getMfFundCompanyClass(SharedPreferenceController.getInstance().getLoginHeader(context),0).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getMfFundCompanyClassSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getMfFundCompanyClassFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getMfFundCompanyClassFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getMfFundCompanyClassFail();
        }
    }

    /**
     * Unlike the other methods, this one holds the ApiInterface in a local and sends a request
     * object instead of plain arguments.
     */
    @Override
    public void getAllFundsByFilterParams() {
        try {
            ApiInterface apiInterface = ApiClient.get();

            // A new filter object is built on every call from the same ten literals, two of them
            // null. Changing what this request asks for means changing these values here, since
            // the method takes no parameters.
            AllFundsByFilterModel filterModel = new AllFundsByFilterModel(null, false, "All",
            "Day", "Regular", "All",
            0, 10, null, "HighToLow");

            // The filter object is handed to the interface method as its second argument, after
            // the header, so any failure while building it above also lands in the catch at the
            // end.
            apiInterface.getAllFundsByFilterParams(SharedPreferenceController.getInstance().getLoginHeader(context), filterModel).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.allFundsByFilterModelSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.allFundsByFilterModelFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.allFundsByFilterModelFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.allFundsByFilterModelFail();
        }
    }

    /**
     * Sends only the login header, with no other arguments; getAllAMCFundDetails below is built
     * the same way.
     */
    @Override
    public void getTotalAmcCalculations() {
        try {
            ApiClient.get().getTotalAmcCalculations(SharedPreferenceController.getInstance().getLoginHeader(context)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getTotalAmcCalculationsSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getTotalAmcCalculationsFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getTotalAmcCalculationsFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getTotalAmcCalculationsFail();
        }
    }

    @Override
    public void getAllAMCFundDetails() {
        try {
            ApiClient.get().getAllAMCFundDetails(SharedPreferenceController.getInstance().getLoginHeader(context)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getAllAMCFundDetailsSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getAllAMCFundDetailsFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getAllAMCFundDetailsFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getAllAMCFundDetailsFail();
        }
    }

    /**
     * Sends the fixed integer 7116. getFundDetailsByStockId below sends the same value, so the two
     * requests differ only in endpoint and in which view callbacks receive the reply.
     */
    @Override
    public void getOverallFundDetailsByStockId() {
        try {
            ApiClient.get().getOverallFundDetailsByStockId(SharedPreferenceController.getInstance().getLoginHeader(context),7116).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getOverallFundDetailsByStockIdSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getOverallFundDetailsByStockIdFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getOverallFundDetailsByStockIdFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getOverallFundDetailsByStockIdFail();
        }
    }

    @Override
    public void getFundDetailsByStockId() {
        try {
            ApiClient.get().getFundDetailsByStockId(SharedPreferenceController.getInstance().getLoginHeader(context),7116).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getFundDetailsByStockIdSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getFundDetailsByStockIdFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getFundDetailsByStockIdFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getFundDetailsByStockIdFail();
        }
    }

    /**
     * Sends four fixed filter arguments after the header, in this order: "MF", true, "All", "All".
     */
    @Override
    public void getBlogsByBlogTypeAndFilterCount() {
        try {
            ApiClient.get().getBlogsByBlogTypeAndFilterCount(SharedPreferenceController.getInstance().getLoginHeader(context),"MF",true,"All","All").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()){
                        fundoMeterView.getBlogsByBlogTypeAndFilterCountSuccess(response.body());
                        fundoMeterView.hideProgress();
                    }else {
                        fundoMeterView.hideProgress();
                        fundoMeterView.getBlogsByBlogTypeAndFilterCountFail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    fundoMeterView.hideProgress();
                    fundoMeterView.getBlogsByBlogTypeAndFilterCountFail();
                }
            });

        }catch (Exception e){
            fundoMeterView.getBlogsByBlogTypeAndFilterCountFail();
        }
    }
}
