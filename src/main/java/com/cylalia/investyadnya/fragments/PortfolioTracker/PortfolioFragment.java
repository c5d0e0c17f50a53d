/*
 * Portfolio screen that fills three RecyclerViews from fixed model lists built in this class: a
 * two-column grid of asset totals, a horizontal strip of holding categories and a vertical list of
 * holding rows. Two buttons act as a tab pair by swapping backgrounds. Each time the view is
 * created, the screen also asks PortfolioPresenterImpl for company news, and the response body is
 * only written to the log. The progress and failure callbacks do nothing here.
 */
package com.cylalia.investyadnya.fragments.PortfolioTracker;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.PortfolioAssetAdapter;
import com.cylalia.investyadnya.adapter.PortfolioHoldingContentAdapter;
import com.cylalia.investyadnya.adapter.StockAdapter;
import com.cylalia.investyadnya.model.PortfolioAssetModel;
import com.cylalia.investyadnya.model.PortfolioHoldingModel;
import com.cylalia.investyadnya.model.StockModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PortfolioFragment extends Fragment implements PortfolioView  {
    /**
     * Lists are fields and are appended to, not replaced, in the fill methods; initUI clears
     * them before filling.
     */
    List<PortfolioAssetModel> portfolioAssetModels =new ArrayList<>();
    List<PortfolioHoldingModel> portfolioHoldingModels =new ArrayList<>();
    List<StockModel> stockModels =new ArrayList<>();
    /**
     * Bound by id in initUI. Each fill method assumes initUI has already set its RecyclerView, or
     * setLayoutManager would hit a null reference.
     */
    RecyclerView recycler_assets,recycler_holding,recycler_content_holding;
    PortfolioAssetAdapter portfolioAssetAdapter;
    PortfolioHoldingContentAdapter portfolioHoldingContentAdapter;
    StockAdapter stockAdapter;
    Button btn_reports,btn_ebook;
    PortfolioPresenter portfolioPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portfolio, container, false);
        // initUI runs on every view creation, so the presenter, the adapters and the news request
        // are recreated each time the fragment's view is rebuilt.
        initUI(view);

        return  view;
    }


    public void initUI(View view) {
        // The host activity is passed as both the Context and the Activity.
        portfolioPresenter = new PortfolioPresenterImpl(this, getActivity(),getActivity());
        recycler_assets = (RecyclerView) view.findViewById(R.id.recycler_assets);
        recycler_holding = (RecyclerView) view.findViewById(R.id.recycler_holding);
        btn_reports = (Button) view.findViewById(R.id.btn_reports);
        btn_ebook = (Button) view.findViewById(R.id.btn_ebook);
        recycler_content_holding = (RecyclerView) view.findViewById(R.id.recycler_content_holding);

        // Tab-style toggle: the tapped button gets the light-blue background and the other gets
        // the plain one. The lists do not change.
        btn_ebook.setOnClickListener(v -> {
            btn_ebook.setBackgroundResource(R.drawable.edittext_disable_light_blue);
            btn_reports.setBackgroundResource(R.drawable.edittext_no_background);

        });
        btn_reports.setOnClickListener(v -> {
            btn_ebook.setBackgroundResource(R.drawable.edittext_no_background);
            btn_reports.setBackgroundResource(R.drawable.edittext_disable_light_blue);

        });
        // The fragment instance, and with it these lists, can outlive its view. Without clearing,
        // a second onCreateView would append the fixed entries again, so ten assets would become
        // twenty.
        portfolioAssetModels.clear();
        portfolioHoldingModels.clear();
        stockModels.clear();
        // The order of the three fill calls does not matter, since each touches only its own list,
        // adapter and RecyclerView.
        assetslistCalling();
        holdinglistCalling();
        holdingcontentlistCalling();

        // Fires the news request last; its reply arrives later on the callbacks below.
        portfolioPresenter.getCompanyLatestNewsByIds();
    }

    /**
     * Builds five holding rows. Each model takes six preformatted display strings, so nothing is
     * computed here.
     */
    public void holdingcontentlistCalling() {
        PortfolioHoldingModel portfolioHoldingModel = new PortfolioHoldingModel("9 Qty | Avg 83.40",
                "-8.93%","HDFC Bank","-67.05",
                "Invested 750.50","LTP 75.95(-5.52%)");
        portfolioHoldingModels.add(portfolioHoldingModel);

        portfolioHoldingModel = new PortfolioHoldingModel("4 Qty | Avg 93.40",
                "-6.93%","Reliance","-67.05",
                "Invested 750.50","LTP 75.95(-5.52%)");
        portfolioHoldingModels.add(portfolioHoldingModel);

        portfolioHoldingModel = new PortfolioHoldingModel("8 Qty | Avg 63.40",
                "-9.93%","Wipro","-67.05",
                "Invested 750.50","LTP 75.95(-5.52%)");
        portfolioHoldingModels.add(portfolioHoldingModel);

        portfolioHoldingModel = new PortfolioHoldingModel("3 Qty | Avg 43.40",
                "-2.93%","Hindalco","-67.05",
                "Invested 750.50","LTP 75.95(-5.52%)");
        portfolioHoldingModels.add(portfolioHoldingModel);

        portfolioHoldingModel = new PortfolioHoldingModel("5 Qty | Avg 33.40",
                "-6.93%","HDFC Bank","-67.05",
                "Invested 750.50","LTP 75.95(-5.52%)");
        portfolioHoldingModels.add(portfolioHoldingModel);

        // A new adapter is created over the same list on each call, and the rows are shown top to
        // bottom.
        portfolioHoldingContentAdapter = new PortfolioHoldingContentAdapter(getActivity(), portfolioHoldingModels);
        recycler_content_holding.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recycler_content_holding.setAdapter(portfolioHoldingContentAdapter);
    }


    public void holdinglistCalling() {
        StockModel stockModel = new StockModel("Stocks");
        stockModels.add(stockModel);
        stockModel = new StockModel("Mutual Fund");
        stockModels.add(stockModel);
        stockModel = new StockModel("Fixed Income");
        stockModels.add(stockModel);
        stockModel = new StockModel("PPF");
        stockModels.add(stockModel);
        stockModel = new StockModel("EPF");
        stockModels.add(stockModel);
        // Five category labels are shown side by side in a horizontal, non-reversed
        // LinearLayoutManager.
        stockAdapter = new StockAdapter(getActivity(), stockModels);
        recycler_holding.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false));
        recycler_holding.setAdapter(stockAdapter);
    }

    public void assetslistCalling() {
        PortfolioAssetModel portfolioAssetModel = new PortfolioAssetModel("Stock Investament","Rs 45000.76");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("MF Investament","Rs 48000.76(0.1%)");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("Fixed Income","Rs 67000");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("Liquid Assets","Rs 67000");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("PPF","45000.76");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("EPF","Rs 45000.76");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("NPS","Rs 48000.76(0.1%)");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("Real Estate","Rs 67000");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("Gold","45000.76");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetModel = new PortfolioAssetModel("Others","45000.76");
        portfolioAssetModels.add(portfolioAssetModel);
        portfolioAssetAdapter = new PortfolioAssetAdapter(getActivity(), portfolioAssetModels);
        // Ten entries in a two-column GridLayoutManager fill five rows. The amounts are plain
        // strings and are displayed unchanged.
        recycler_assets.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler_assets.setAdapter(portfolioAssetAdapter);
    }

    /**
     * PortfolioPresenterImpl never calls this; it only calls hideProgress, which is also empty, so
     * no indicator appears.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getCompanyLatestNewsByIdsSuccess(ResponseBody responseBody) {
        try {
            // ResponseBody.string() reads and consumes the whole body, so it can be read only
            // once. A read error is caught and printed.
            Log.e("CompanyLatestNewsByIds", responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A failed request leaves the screen exactly as it is.
     */
    @Override
    public void getCompanyLatestNewsByIdsFail() {

    }
}
