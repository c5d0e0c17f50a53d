/*
 * Builds a stock overview screen: onCreateView inflates the layout and passes it to initUI, which
 * finds six RecyclerViews and two buttons, creates a presenter with this fragment as its
 * StockometerView, and fires eleven presenter requests. initUI then clears six in-memory lists and
 * refills them with fixed entries, and binds each list to its own adapter and layout manager.
 * Request results come back through the StockometerView callbacks below, which only log the
 * response body or do nothing. None of those callbacks touches the lists or adapters, so the list
 * contents come only from the fixed entries.
 */
package com.cylalia.investyadnya.fragments.Stock;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.StockAdapter;
import com.cylalia.investyadnya.adapter.StockReportsContentAdapter;
import com.cylalia.investyadnya.adapter.StockScreenerAdapter;
import com.cylalia.investyadnya.adapter.StockScreenerContentAdapter;
import com.cylalia.investyadnya.adapter.StockSectorAdapter;
import com.cylalia.investyadnya.adapter.StockTodayAdapter;
import com.cylalia.investyadnya.model.StockModel;
import com.cylalia.investyadnya.model.StockReportsContentModel;
import com.cylalia.investyadnya.model.StockScreenerContentModel;
import com.cylalia.investyadnya.model.StockScreenerModel;
import com.cylalia.investyadnya.model.StockSectorModel;
import com.cylalia.investyadnya.model.TodayModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Serves as the view side of the presenter pair; the presenter holds this fragment and reports
 * each request's outcome through the Success and Fail methods below.
 */
public class StockMeterFragment extends Fragment implements StockometerView {

    /**
     * Assigned in initUI from the inflated layout, so they point at the views of the most recent
     * onCreateView only.
     */
    RecyclerView recycler_screener_content,recycler_view,recycler_today,recycler_sector,
            recycler_screener,recycler_reports_content;

    /**
     * Replaced with a new instance on every initUI call; the previous presenter is no longer
     * referenced from here.
     */
    StockometerPresenter stockometerPresenter;

    /**
     * The two buttons form a two-way toggle: exactly one of them carries the highlighted
     * background after either is tapped.
     */
    Button btn_reports,btn_ebook;

    /**
     * Each list is a field, so it outlives the view and keeps its entries when the view is
     * recreated; initUI clears all six before refilling them.
     */
    List<StockScreenerContentModel> screenerContentModels = new ArrayList<>();
    StockScreenerContentAdapter screenerContentAdapter;

    List<StockScreenerModel> stockScreenerModels = new ArrayList<>();
    StockScreenerAdapter stockScreenerAdapter;

    List<StockModel> stockModels = new ArrayList<>();
    StockAdapter stockAdapter;

    List<StockSectorModel> stocksectorModels =  new ArrayList<>();
    StockSectorAdapter stockSectorAdapter;

    List<TodayModel> todayModels = new ArrayList<>();
    StockTodayAdapter stockTodayAdapter;

    List<StockReportsContentModel> stockReportsContentModels= new ArrayList<>();
    StockReportsContentAdapter stockReportsContentAdapter;

    public StockMeterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add the view twice.
        View view =  inflater.inflate(R.layout.fragment_stock_meter, container, false);
        initUI(view);
        return view;
    }
    /**
     * Runs on every onCreateView, so a recreated view sends all requests again and refills the
     * list fields.
     */
    public void initUI(View view){


// presenter implementation instance
        stockometerPresenter=  new StockometerPresenterImpl(this,getActivity(),getActivity());
        // The casts assume these ids exist in fragment_stock_meter; a missing id makes
        // findViewById return null and the later setLayoutManager or setOnClickListener call
        // throw.
        recycler_screener_content = (RecyclerView)view.findViewById(R.id.recycler_screener_content);
        recycler_view = (RecyclerView)view.findViewById(R.id.recycler_view);
        recycler_today = (RecyclerView)view.findViewById(R.id.recycler_today);
        recycler_sector = (RecyclerView)view.findViewById(R.id.recycler_sector);
        recycler_screener = (RecyclerView)view.findViewById(R.id.recycler_screener);
        recycler_reports_content = (RecyclerView)view.findViewById(R.id.recycler_reports_content);
        btn_reports = (Button)view.findViewById(R.id.btn_reports);
        btn_ebook = (Button)view.findViewById(R.id.btn_ebook);
        // Tapping ebook highlights it and clears reports; only backgrounds change, and no list or
        // adapter is swapped.
        btn_ebook.setOnClickListener(view1->{
            btn_ebook.setBackgroundResource(R.drawable.edittext_disable_light_blue);
            btn_reports.setBackgroundResource(R.drawable.edittext_no_background);
        });
        // The mirror of the ebook listener, so the last button tapped is always the highlighted
        // one.
        btn_reports.setOnClickListener(view1->{
            btn_ebook.setBackgroundResource(R.drawable.edittext_no_background);
            btn_reports.setBackgroundResource(R.drawable.edittext_disable_light_blue);

        });

        //getWatchlists
        stockometerPresenter.getWatchlists();

        //getBlogsByBlogTypeAndCompanyAndInvTypeAndSector
        stockometerPresenter.getBlogsByBlogTypeAndCompanyAndInvTypeAndSector();

        //getCompanyUpdates
        stockometerPresenter.getCompanyUpdates();


        //getAllRatings
        stockometerPresenter.getAllRatings();

        //getAllFixedIncomeCompoundingFrequencies
        stockometerPresenter.getAllFixedIncomeCompoundingFrequencies();

        //getLiveStockData
        stockometerPresenter.getLiveStockData();

//getAllCompaniesByFilterParams
        stockometerPresenter.getAllCompaniesByFilterParams();




//getBlogsByBlogTypeAndFilterCount
        stockometerPresenter.getBlogsByBlogTypeAndFilterCount();

//getCompanyAndInvestorTypeAndSector
        stockometerPresenter.getCompanyAndInvestorTypeAndSector();


//getCompanyInvestorSectorFreeBookAsAttachamen
        stockometerPresenter.getCompanyInvestorSectorFreeBookAsAttachamen();

//getAllSectorsByFilterParams
        stockometerPresenter.getAllSectorsByFilterParams();



        // Without these clears, a second onCreateView would append again: stockModels would hold 8
        // tabs, with "All" through "Yadnya Analysis" repeated.
        stockModels.clear();
        todayModels.clear();
        stocksectorModels.clear();
        stockScreenerModels.clear();
        screenerContentModels.clear();
        stockReportsContentModels.clear();
        // Each fill method appends its entries and then builds a fresh adapter on the whole list,
        // so it must run after the clears above and after the RecyclerViews are found.
        commanlistCalling();
        todaylistCalling();
        sectorslistCalling();
        screenerlistCalling();
        screenerContentlistCalling();
        reportsContentlistCalling();
    }

    /**
     * Adds four category labels in a fixed order and shows them as a horizontal strip; "All" ends
     * up at position 0.
     */
    public void commanlistCalling() {
        StockModel stockModel = new StockModel("All");
        stockModels.add(stockModel);

        stockModel = new StockModel("News");
        stockModels.add(stockModel);

        stockModel= new StockModel("Financial");
        stockModels.add(stockModel);

        stockModel= new StockModel("Yadnya Analysis");
        stockModels.add(stockModel);

        // The adapter is built over the shared field list, so adding to stockModels after this
        // point would need an adapter notify call to show up.
        stockAdapter = new StockAdapter(getActivity(),stockModels);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_view.setAdapter(stockAdapter);
    }

    /**
     * Adds eight sector names and lays them out two per row; with 8 entries the grid shows 4 rows.
     */
    public void sectorslistCalling() {
        StockSectorModel stockSectorModel = new StockSectorModel("Agree Business");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel = new StockSectorModel("Agree Business");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel= new StockSectorModel("Airline");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel= new StockSectorModel("Alcohol");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel= new StockSectorModel("Auto-2 Wheeler");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel= new StockSectorModel("Auto-4 Wheeler");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel= new StockSectorModel("Auto Ancillary");
        stocksectorModels.add(stockSectorModel);

        stockSectorModel= new StockSectorModel("Bank Private");
        stocksectorModels.add(stockSectorModel);
        stockSectorAdapter = new StockSectorAdapter(getActivity(),stocksectorModels);
        // The span count of 2 sets the column count; an odd number of entries would leave the last
        // row half full.
        recycler_sector.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler_sector.setAdapter(stockSectorAdapter);
    }

    /**
     * Fills the vertical list with four entries of two strings each, a heading and a one-line
     * text.
     */
    public void todaylistCalling() {
        TodayModel todayModel = new TodayModel("Financial Results", "Nestle- india reports 11% rise in Q2 net profit.");
        todayModels.add(todayModel);

        todayModel = new TodayModel("News updates", "HDFC Bank- New Update from the HDFC bank about the bank meeting with share holders");
        todayModels.add(todayModel);

        todayModel = new TodayModel("New Article", "Hindaico- Hindaico reports 20% rise in Q2 net profit.");
        todayModels.add(todayModel);

        todayModel = new TodayModel("Analysis", "Wipro- Stock analysis for Wipro india, as the CEO has changed the rules");
        todayModels.add(todayModel);

        stockTodayAdapter = new StockTodayAdapter(getActivity(),todayModels);
        recycler_today.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_today.setAdapter(stockTodayAdapter);
    }
    /**
     * Fills the reports list with four entries of three strings each; the third string is shown as
     * given, because no date is parsed or formatted here.
     */
    public void reportsContentlistCalling() {
        StockReportsContentModel stockReportsContentModel = new StockReportsContentModel("15 FMCG Companies Quantitatve Analysis", "Enterprise +Market Leader in segments like Tractor,Lcv and pickup segmnt", "Published on 8 jul 2021");
        stockReportsContentModels.add(stockReportsContentModel);

        stockReportsContentModel = new StockReportsContentModel("Rebalancing Small and MidCap blog", "Send your questions in the comment section. your questions will be taken first", "Published on 8 jul 2021");
        stockReportsContentModels.add(stockReportsContentModel);

        stockReportsContentModel = new StockReportsContentModel("New Article", "Hindaico- Hindaico reports 20% rise in Q2 net profit.", "Published on 8 jul 2021");
        stockReportsContentModels.add(stockReportsContentModel);

        stockReportsContentModel = new StockReportsContentModel("Analysis", "Wipro- Stock analysis for Wipro india, as the CEO has changed the rules", "Published on 8 jul 2021");
        stockReportsContentModels.add(stockReportsContentModel);

        stockReportsContentAdapter = new StockReportsContentAdapter(getActivity(),stockReportsContentModels);
        recycler_reports_content.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_reports_content.setAdapter(stockReportsContentAdapter);

    }

    /**
     * Same horizontal-strip pattern as commanlistCalling, with four size filters and "All" at
     * position 0.
     */
    public void screenerlistCalling() {
        StockScreenerModel stockScreenerModel = new StockScreenerModel("All");
        stockScreenerModels.add(stockScreenerModel);

        stockScreenerModel = new StockScreenerModel("Large Cap");
        stockScreenerModels.add(stockScreenerModel);

        stockScreenerModel = new StockScreenerModel("Mid Cap");
        stockScreenerModels.add(stockScreenerModel);

        stockScreenerModel = new StockScreenerModel("Small Cap");
        stockScreenerModels.add(stockScreenerModel);

        stockScreenerAdapter = new StockScreenerAdapter(getActivity(),stockScreenerModels);
        recycler_screener.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recycler_screener.setAdapter(stockScreenerAdapter);
    }
    /**
     * Each entry holds four strings, including a price and a percentage as text, so no numeric
     * rounding or formatting happens in this method.
     */
    public void screenerContentlistCalling() {
        StockScreenerContentModel stockScreenerContentModel= new StockScreenerContentModel("Sun Pharma", "Pharmaceutical", "773.95", "10.19%");
        screenerContentModels.add(stockScreenerContentModel);

        stockScreenerContentModel = new StockScreenerContentModel("Reliance Industries", "Cruid Oil", "2773.95", "10.09%");
        screenerContentModels.add(stockScreenerContentModel);

        stockScreenerContentModel = new StockScreenerContentModel("HDFC Bank", "Private Banks", "2013.95", "7.19%");
        screenerContentModels.add(stockScreenerContentModel);

        stockScreenerContentModel = new StockScreenerContentModel("Sun Pharma", "Pharmaceutical", "773.95", "10.19%");
        screenerContentModels.add(stockScreenerContentModel);

        screenerContentAdapter = new StockScreenerContentAdapter(getActivity(),screenerContentModels);
        recycler_screener_content.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_screener_content.setAdapter(screenerContentAdapter);

    }

    /**
     * Left empty, so no loading indicator appears while the eleven requests are pending.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void getWatchlistsSuccess(ResponseBody responseBody) {
        // ResponseBody.string() reads the whole body into memory and closes it, so the same body
        // can't be read again after this log call.
        try {
            Log.e("getWatchlistsSuccess", responseBody.string());
        } catch (IOException e) {
            // A read failure is only printed; the screen stays on its fixed entries either way.
            e.printStackTrace();
        }
    }

    /**
     * Failure is ignored here, so a failed watchlist request leaves no trace on screen or in the
     * log.
     */
    @Override
    public void getWatchlistsFail() {

    }

    @Override
    public void getBlogTypAndInvestorTypeAndSectorSuccess(ResponseBody responseBody) {
        try {
            Log.e("BlogTypAndInvestorTyp", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBlogTypAndInvestorTypeAndSectorFail() {

    }

    @Override
    public void getCompanyUpdatesSuccess(ResponseBody responseBody) {
        try {
            Log.e("CompanyUpdatesSucce", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyUpdatesFail() {

    }

    /**
     * initUI never calls getUserPlan, so this runs only if something else triggers that request.
     */
    @Override
    public void getUserPlanSuccess(ResponseBody responseBody) {
        try {
            Log.e("UserPlanSuccess", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getUserPlanFail() {

    }

    @Override
    public void getAllRatingsSuccess(ResponseBody responseBody) {
        try {
            Log.e("AllRatingsSucces", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAllRatingsFail() {

    }

    /**
     * The success and fail names for this request differ ("Compoun" vs "AllFixedIncomeCompoun");
     * both must match StockometerView exactly for the overrides to compile.
     */
    @Override
    public void getFixedIncomeCompounFrequenciesSuccess(ResponseBody responseBody) {
        try {
            Log.e("FixedIncomeCompounFrequ", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAllFixedIncomeCompounFrequenciesFail() {

    }

    @Override
    public void getLiveStockDataSuccess(ResponseBody responseBody) {
        try {
            Log.e("LiveStockData", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLiveStockDataFail() {

    }

    @Override
    public void getAllCompaniesByFilterParamsSuccess(ResponseBody responseBody) {
        try {
            // Logs the full body under the tag as written; like the other success callbacks, it
            // consumes the body in the process.
            Log.e("54656544", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAllCompaniesByFilterParamsFail() {
        // This is the only Fail callback with a body; it logs a fixed message and carries no error
        // details.
        Log.e("6556", "CompaniesByFilterParams");
    }

    @Override
    public void getAllSectorsByFilterParamsSuccess(ResponseBody responseBody) {
        try {
            Log.e("AllSectorsByFilter", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAllSectorsByFilterParamsFail() {

    }

    @Override
    public void getBlogsByBlogTypeAndFilterCountSuccess(ResponseBody responseBody) {
        try {
            Log.e("BlogTypeAndFilterCount", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBlogsByBlogTypeAndFilterCountFail() {

    }

    @Override
    public void getCompanyAndInvestorTypeAndSectorSuccess(ResponseBody responseBody) {
        try {
            Log.e("nvestorTypeAndSectorS", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyAndInvestorTypeAndSectorFail() {

    }

    @Override
    public void getCompanyInvestorSectorFreeBookAsAttachamenSuccess(ResponseBody responseBody) {
        try {
            Log.e("InvestorSectorFreeBook", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyInvestorSectorFreeBookAsAttachamenFail() {

    }

    /**
     * Left empty to match showProgress, so there is no progress state to reset.
     */
    @Override
    public void hideProgress() {

    }
}
