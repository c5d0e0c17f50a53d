/*
 * Hosts the fund meter screen. It inflates a layout, creates a FundoMeterPresenterImpl bound to
 * itself, and at once starts all twelve presenter requests. Replies come back through the
 * FundoMeterView methods below. Each Success handler reads the whole response body as a string and
 * writes it to Logcat at error level, while each Fail handler and both progress hooks have empty
 * bodies, so a failure changes nothing on screen.
 */
package com.cylalia.investyadnya.fragments.fundometer;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cylalia.investyadnya.R;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FundometerNewFragment extends Fragment implements FundoMeterView {

    /**
     * Created anew in initUI each time the view is built, so a recreated view starts a fresh set
     * of requests. Replies still pending from an earlier set still arrive at this same fragment
     * instance, because each presenter holds this fragment as its view.
     */
    FundoMeterPresenter fundoMeterPresenter;

    /**
     * Fragments need a public no-argument constructor, because the framework uses it when it
     * recreates the fragment.
     */
    public FundometerNewFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; attaching
        // here as well would fail.
        View view = inflater.inflate(R.layout.fragment_stock_meter, container, false);

        initUI(view);

        return view;
    }

    /**
     * Runs from onCreateView, while the fragment is attached, so getActivity() returns the host
     * activity, which is passed as both context and activity.
     */
    public void initUI(View view){


        fundoMeterPresenter = new FundoMeterPresenterImpl(this,getActivity(),getActivity());
        // Each of the twelve calls only enqueues a request and returns. All of them run together,
        // and their handlers may fire in any order, not in the order written here.
        fundoMeterPresenter.getMfDashboardUpdates();
        fundoMeterPresenter.getWatchlists();
        fundoMeterPresenter.getMfCategoriesTrailingReturns();
        fundoMeterPresenter.getBlogsByBlogTypeAndCompanyAndInvestorTypeAndSector();
        fundoMeterPresenter.getSchemesManagedAndFundManagerDetails();

        fundoMeterPresenter.getMfFundCompanyClass();
        fundoMeterPresenter.getAllFundsByFilterParams();
        fundoMeterPresenter.getTotalAmcCalculations();
        fundoMeterPresenter.getAllAMCFundDetails();

        fundoMeterPresenter.getOverallFundDetailsByStockId();
        fundoMeterPresenter.getFundDetailsByStockId();
        fundoMeterPresenter.getBlogsByBlogTypeAndFilterCount();

    }

    /**
     * FundoMeterPresenterImpl never calls this; it calls only hideProgress.
     */
    @Override
    public void showProgress() {

    }

    /**
     * The presenter calls this once for each request that reaches a callback, so it runs up to
     * twelve times per load. Any counting logic added here must allow for that.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void getMfDashboardUpdatesSuccess(ResponseBody responseBody) {
        try {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // again afterwards. An IOException from the read is caught and its stack trace
            // printed. Every Success handler below works the same way and differs only in its Log
            // tag.
            Log.e("getMfDashboardUpdates", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter calls this after hideProgress for a non-2xx reply or a transport error, but on
     * its own when the request could not be started; the handler cannot tell these cases apart.
     * Every Fail handler below receives the same calls.
     */
    @Override
    public void getMfDashboardUpdatesFail() {

    }

    @Override
    public void getWatchlistsSuccess(ResponseBody responseBody) {
        try {
            Log.e("tWatchlistsSucc", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getWatchlistsFail() {

    }

    @Override
    public void getMfCategoriesTrailingReturnsSuccess(ResponseBody responseBody) {
        try {
            Log.e("MfCategoriesTrailing", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMfCategoriesTrailingReturnsFail() {

    }

    @Override
    public void getByBlogTypeCompanyAndInSectorSuccess(ResponseBody responseBody) {
        try {
            Log.e("CompanyAndInSectorSu", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getByBloCompanyAndInSectorFail() {

    }

    @Override
    public void getSchemesManagedAndFundManagerDetailsSuccess(ResponseBody responseBody) {
        try {
            Log.e("SchemesManaged", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getSchemesManagedAndFundManagerDetailsFail() {

    }

    @Override
    public void getMfFundCompanyClassSuccess(ResponseBody responseBody) {
        try {
            Log.e("getMfFundCompanyClas", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMfFundCompanyClassFail() {

    }

    @Override
    public void allFundsByFilterModelSuccess(ResponseBody responseBody) {
        // The tags in these handlers are short forms of the request names, so search Logcat for
        // these exact strings rather than for the method names.
        try {
            Log.e("allFundsByFilterMo", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void allFundsByFilterModelFail() {

    }

    @Override
    public void getTotalAmcCalculationsSuccess(ResponseBody responseBody) {
        try {
            Log.e("TotalAmcCalculati", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTotalAmcCalculationsFail() {

    }

    @Override
    public void getAllAMCFundDetailsSuccess(ResponseBody responseBody) {
        try {
            Log.e("AMCFundDetailsS", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAllAMCFundDetailsFail() {

    }

    @Override
    public void getOverallFundDetailsByStockIdSuccess(ResponseBody responseBody) {
        try {
            Log.e("OverFundDetailsByStock", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOverallFundDetailsByStockIdFail() {

    }

    @Override
    public void getFundDetailsByStockIdSuccess(ResponseBody responseBody) {
        try {
            Log.e("FundDetailsByStock", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getFundDetailsByStockIdFail() {

    }

    @Override
    public void getBlogsByBlogTypeAndFilterCountSuccess(ResponseBody responseBody) {
        try {
            // The body logged here is the reply from getBlogsByBlogTypeAndFilterCount, the last of
            // the twelve requests started in initUI, though its reply need not arrive last.
            Log.e("BlofilterCount", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBlogsByBlogTypeAndFilterCountFail() {

    }
}
