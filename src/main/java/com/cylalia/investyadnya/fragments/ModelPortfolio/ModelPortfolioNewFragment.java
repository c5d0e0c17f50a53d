/*
 * Runs the model-portfolio screen: each time its view is created it builds a presenter with itself
 * as the callback target and starts all eighteen presenter requests. Sixteen success callbacks
 * only read the raw response body and write it to the error-level log, and every failure and
 * progress callback is empty. The two parsed results, portfolio details and asset allocations, go
 * into two list fields that both start empty. Whichever of those two arrives builds a new adapter
 * and layout manager from both lists, so the RecyclerView shows the latest of each whatever the
 * arrival order.
 */
package com.cylalia.investyadnya.fragments.ModelPortfolio;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.ModelportfolioAdapter;
import com.cylalia.investyadnya.model.AssetAllocationModel;
import com.cylalia.investyadnya.model.ModelPortfolioModel;
import com.cylalia.investyadnya.model.portfolioDetailsModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Screen that fires every model-portfolio request on creation and receives each result through the
 * ModelPortfolioView callbacks; the RecyclerView shows the portfolio details with the asset
 * allocations received so far.
 */
public class ModelPortfolioNewFragment extends Fragment implements ModelPortfolioView {

/**
 * Created in initUI with this fragment as its view, so every result it produces comes back through
 * the callbacks below.
 */
ModelportfolioPresenter modelportfolioPresenter;
/**
 * Replaced by a new adapter on each of the two parsed successes rather than updated in place.
 */
ModelportfolioAdapter modelportfolioAdapter;
    /**
     * Both lists start empty, not null, so whichever parsed success comes first still hands the
     * adapter a list for the other half; each success replaces only its own field.
     */
    List<portfolioDetailsModel> modelportfoilioModels=new ArrayList<>();
    List<AssetAllocationModel> assetAllocationModels=new ArrayList<>();
    /**
     * Looked up in initUI before any request starts, so a callback that runs even during initUI
     * finds it set; both parsed successes give it a layout manager and adapter.
     */
    RecyclerView recycler_model;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_model_portfolio_new, container, false);
        // initUI runs on every onCreateView, so recreating the view builds a new presenter and
        // sends all eighteen requests again.
        initUI(view);

        return view;
    }

    public void initUI(View v)
    {
        // The fragment passes itself as the ModelPortfolioView; the activity fills both remaining
        // arguments.
        modelportfolioPresenter=new ModelportfolioPresenterImpl(this,getActivity(),getActivity());
        recycler_model=v.findViewById(R.id.recycler_model);
        // Requests start in this order, but nothing here makes responses arrive in it; the two
        // that feed the list adapter each keep their list, so either order shows both.
        modelportfolioPresenter.getmodelportfoliinvestortype();
        modelportfolioPresenter.getBlogsByBlogTypeAndCompanyAndInvTypeAndSector();
        modelportfolioPresenter.getModelPortfolioCompanyUpdates();
        modelportfolioPresenter.getAllInvestorsPortfolioDetails();
        modelportfolioPresenter.getBlogAttachamentCompanyAndInvestorTypeAndSector();
        modelportfolioPresenter.getPortfolio();
        modelportfolioPresenter.getModelPortfolioReturnsForTable();
        modelportfolioPresenter.getModelPortfolioReturnsGraphData();
        modelportfolioPresenter.getInvestorDetailsById();
        modelportfolioPresenter.getAllInvestors();
        modelportfolioPresenter.getAllPortfoliosForLoggedInUser();
        modelportfolioPresenter.getInvestorPortfolioDetails();
        modelportfolioPresenter.getStrategicAllocationByInvestorId();
        modelportfolioPresenter.getBlogsByBlogTypeAndFilterOptions();
        modelportfolioPresenter.getAllSector();
        modelportfolioPresenter.getBlogsByBlogTypeAndFilterCount();
        modelportfolioPresenter.getBlogAttaByBlogCompInvestorSector();
        modelportfolioPresenter.getAssetAllocation();
    }
    @Override
    public void getmodelportinvestorSuccess(ResponseBody responseBody) {
        try {
            // string() reads the whole body into one string, which then goes to the error-level
            // log; an IOException while reading is printed and dropped. Each raw-body success
            // callback below follows this same pattern with its own tag.
            Log.e("dcdscsd",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty: a failed request changes no field and shows nothing on screen.
     */
    @Override
    public void getmodelportinvestorFail() {

    }

    @Override
    public void getBlogsByBlogTypeSuccess(ResponseBody responseBody) {
        try {
            Log.e("blogsbyblog",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getBlogsByBlogTypeFail() {

    }

    @Override
    public void getModelPortfolioCompanyUpdatesSuccess(ResponseBody responseBody) {
        try {
            Log.e("ModelPortfolioUpdates",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getModelPortfolioCompanyUpdatesFail() {

    }

    /**
     * Keeps the portfolio details and rebuilds the adapter with them and the allocations so far.
     */
    @Override
    public void getAllInvestorsPortfolioDetailsSuccess(ModelPortfolioModel modelPortfolioModel) {
        // Any exception in these steps is printed and swallowed; if it is thrown before
        // setAdapter, the RecyclerView keeps the adapter it already had.
        try {
            // Only the details field changes here; assetAllocationModels keeps what an earlier
            // allocation success stored, or stays empty.
            modelportfoilioModels = modelPortfolioModel.getPortfolioDetails();
            modelportfolioAdapter = new ModelportfolioAdapter(getActivity(),modelportfoilioModels,assetAllocationModels);
            // A new vertical, non-reversed LinearLayoutManager is set on every success, replacing
            // the one set before.
            recycler_model.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recycler_model.setAdapter(modelportfolioAdapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so the details list keeps its last value and the adapter is not rebuilt.
     */
    @Override
    public void getAllInvestorsPortfolioDetailsFail() {

    }

    /**
     * Keeps the asset allocations and rebuilds the adapter with them and the details so far.
     */
    @Override
    public void getAssetAllocationSuccess(ModelPortfolioModel modelPortfolioModel) {
        // The check keeps get(0) from running on an empty list; only the first allocation's
        // mfAllocation is logged.
        if (!modelPortfolioModel.getAssetAllocations().isEmpty()) {
            Log.e("cdscdsc",""+modelPortfolioModel.getAssetAllocations().get(0).getMfAllocation());
        }
        try {
            // Example: details succeed first with 3 entries while this list is still empty, so
            // that adapter has 3 details and no allocations; when allocations then arrive with 2
            // entries, a new adapter gets the same 3 details and these 2.
            assetAllocationModels = modelPortfolioModel.getAssetAllocations();
            modelportfolioAdapter = new ModelportfolioAdapter(getActivity(),modelportfoilioModels,assetAllocationModels);
            recycler_model.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recycler_model.setAdapter(modelportfolioAdapter);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so earlier allocations stay in the field and the shown adapter is unchanged.
     */
    @Override
    public void getAssetAllocationFail() {

    }

    @Override
    public void getBlogAttachamentCompanyAndInvestorTypeAndSectorSuccess(ResponseBody responseBody) {
        try {
            Log.e("logAttachamentCompanyA",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getBlogAttachamentCompanyAndInvestorTypeAndSectorFail() {

    }

    @Override
    public void getPortfolioSuccess(ResponseBody responseBody) {
        try {
            Log.e("getPortfolioSuccess",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getPortfolioFail() {

    }

    @Override
    public void getModelPortfolioReturnsForTableSuccess(ResponseBody responseBody) {
        try {
            Log.e("ReturnsForTable",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getModelPortfolioReturnsForTableFail() {

    }

    @Override
    public void getModelPortfolioReturnsGraphDataSuccess(ResponseBody responseBody) {
        try {
            Log.e("ioReturnsGraphData",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getModelPortfolioReturnsGraphDataFail() {

    }

    @Override
    public void getInvestorDetailsByIdSuccess(ResponseBody responseBody) {
        try {
            Log.e("InvestorDetailsByIdS",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getInvestorDetailsByIdFail() {

    }

    @Override
    public void getAllInvestorsSuccess(ResponseBody responseBody) {
        try {
            Log.e("Investor",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getAllInvestorsFail() {

    }

    @Override
    public void getAllPortfoliosForLoggedInUserSuccess(ResponseBody responseBody) {
        try {
            Log.e("foliosForLoggedInUserS",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getAllPortfoliosForLoggedInUserFail() {

    }

    @Override
    public void getInvestorPortfolioDetailsSuccess(ResponseBody responseBody) {
        try {
            Log.e("InvestorPortfolioDeta",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getInvestorPortfolioDetailsFail() {

    }

    @Override
    public void getStrategicAllocationByInvestorIdSuccess(ResponseBody responseBody) {
        try {
            Log.e("StrategicAllocation",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getStrategicAllocationByInvestorIdFail() {

    }

    @Override
    public void getBlogsByBlogTypeAndFilterOptionsSuccess(ResponseBody responseBody) {
        try {
            Log.e("BlogByBlogFilterOption",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void getBlogsByBlogTypeAndFilterOptionsFail() {

    }

    @Override
    public void getAllSectorSuccess(ResponseBody responseBody) {
        try {
            Log.e("getAllSectorSu",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getAllSectorFail() {

    }

    @Override
    public void getBlogsByBlogTypeAndFilterCountSuccess(ResponseBody responseBody) {
        try {
            Log.e("FilterCount",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getBlogsByBlogTypeAndFilterCountFail() {

    }

    @Override
    public void getBlogAttaByBlogCompInvestorSectorSuccess(ResponseBody responseBody) {
        try {
            Log.e("CompInvestorSector",responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getBlogAttaByBlogCompInvestorSectorFail() {

    }


    /**
     * These progress hooks come from ProgressInterface and are empty here, so no indicator appears
     * while the requests run.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
