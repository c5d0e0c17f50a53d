/*
 * Shows the user's finances on one dashboard: net worth, assets and liabilities, an
 * asset-allocation pie, an income/expense/surplus bar chart, goal cards, subscription status and
 * purchased eBooks. onCreateView binds the views, creates the presenter, prepares the pie options
 * and checks the stored config for an update; unless that update is compulsory, it schedules
 * HomeActivity status checks and asks the presenter for data. When getDashBoardData delivers a
 * model, it fills the subscription line and then runs refreshUI and refreshEBooks, which draw the
 * charts, goal rows and book rows. The fields dashBoardModel, values/tags and bookId/bookName
 * carry state between these callbacks, the click handlers and the dialogs. The isDestroyed flag
 * stops a late data callback from touching a destroyed fragment.
 */
package com.cylalia.investyadnya.fragments.DashBoard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.gun0912.tedpermission.PermissionListener;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIDataLabelsOptionsObject;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPie;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.core.HIChartView;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.fragments.DashBoard.Dialog.AppUpdateDialog;
import com.cylalia.investyadnya.fragments.DashBoard.Dialog.AssetDetailDialog;
import com.cylalia.investyadnya.fragments.DashBoard.Dialog.PaymentDetailDialog;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.DashBoardModel;
import com.cylalia.investyadnya.model.GoalDetailList;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DashBoardFragment extends Fragment implements DashBoardView, CompoundButton.OnCheckedChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set from getActivity in onCreateView and used afterwards for colours and the stored config,
     * so it is null until the view is created.
     */
    private Context context;

    @BindView(R.id.assetDetailButton)
    Button assetDetailButton;

    @BindView(R.id.assetsTextView)
    TextView assetsTextView;

    /**
     * Looked up with findViewById in onCreateView rather than bound by ButterKnife, and configured
     * again on every bar redraw.
     */
    private BarChart barChart;

    @BindView(R.id.barLayout)
    CardView barLayout;

    /**
     * The eBook chosen by a row tap, kept in fields so the permission listener can retry
     * downloadEBook with the same book after access is granted; downloadEBook clears both after
     * handing them off.
     */
    Integer bookId;
    String bookName;

    @BindView(R.id.hc)
    HIChartView chartView;

    @BindView(R.id.eBooksLayout)
    LinearLayout eBooksLayout;

    @BindView(R.id.eBooksNoData)
    TextView eBooksNoData;

    @BindView(R.id.expansionLayoutEBooks)
    ExpansionLayout expansionLayoutEBooks;

    @BindView(R.id.goalsListLayout)
    LinearLayout goalsListLayout;

    @BindView(R.id.liabilitiesTextView)
    TextView liabilitiesTextView;

    @BindView(R.id.monthlyRadioButton)
    RadioButton monthlyRadioButton;

    @BindView(R.id.networthTextView)
    TextView networthTextView;

    @BindView(R.id.notAddedAssetLayout)
    LinearLayout notAddedAssetLayout;

    @BindView(R.id.refreshDashboard)
    SwipeRefreshLayout refreshDashboard;

    @BindView(R.id.scrollViewLayout)
    ScrollView scrollViewLayout;

    @BindView(R.id.subscribeButton)
    TextView subscribeButton;

    @BindView(R.id.subscriptionTextView)
    TextView subscriptionTextView;

    @BindView(R.id.totalAssetsTextView)
    TextView totalAssetsTextView;

    @BindView(R.id.yearlyRadioButton)
    RadioButton yearlyRadioButton;

    private DashBoardPresenter dashBoardPresenter;

    private DashBoardModel dashBoardModel;

    private HIChart chart;
    /**
     * Plan rows received in getUserPlanDetails and passed on to the payment dialog.
     */
    private List<List<String>> userPlans;
    /**
     * Built once in initializePie; initPieData swaps in a new series list on each refresh, so
     * colours, tooltip and title settings carry over between redraws.
     */
    HIOptions options;
    /**
     * Parallel lists: values.get(i) is the amount for the slice labelled tags.get(i). refreshUI
     * empties and refills them, and both the pie and the asset detail dialog read them.
     */
    ArrayList<Float> values = new ArrayList<>();
    ArrayList<String> tags = new ArrayList<>();
    /**
     * True when stored user plans exist; it decides whether the subscribe button opens payment
     * details or the report screen.
     */
    boolean isDetails = false;
    /**
     * Set in onDestroy so that a data callback arriving afterwards returns before touching any
     * view.
     */
    boolean isDestroyed = false;
    UserModel userModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        context = getActivity();
        // Binding has to happen before the presenter is created and before refreshDashboard gets
        // its listener, because every @BindView field is null until then.
        ButterKnife.bind(this, view);
        dashBoardPresenter = new DashBoardPresenterImpl(getActivity(), this,
                new DashBoardInteractorImpl());

        refreshDashboard.setOnRefreshListener(this);
        barChart = view.findViewById(R.id.barChart);
        // initializePie creates the options object that initPieData fills later, so it must run
        // before any data can arrive.
        initializePie();

        userModel = SharedPreferenceController.getInstance().getUser(getContext());
        // checkVersionUpdate returns false only for a compulsory update. In that case no data is
        // requested and no status checks are scheduled, so the dashboard stays empty behind the
        // update dialog.
        if (checkVersionUpdate()) {

            // The checks run 1000 ms later on the main thread. getActivity is tested inside the
            // runnable because the fragment may have been detached during the delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && userModel != null) {
                        // When the hide flag is true, "IS_PROF_INC_SHOWN" is reset to false before
                        // the profile check. The expiry check runs only when the flag is false. A
                        // null flag skips both branches and leaves only the profile check.
                        if (userModel.getHideUserExpiryPopup() != null && userModel.getHideUserExpiryPopup()) {
                            SharedPreferenceController.getInstance().setBooleanValue(getContext(), "IS_PROF_INC_SHOWN", false);
                        }
                        ((HomeActivity) getActivity()).getUserProfileCompleteStatus();
                        if (userModel.getHideUserExpiryPopup() != null && !userModel.getHideUserExpiryPopup()) {
                            ((HomeActivity) getActivity()).getUserExpiredPlanStatus();
                        }
                    } else if (getActivity() != null) {
                        ((HomeActivity) getActivity()).getUserProfileCompleteStatus();
                    }
                }
            }, 1000);

            // Runs right away, without waiting for the delayed status checks.
            refreshDashBoard();
        }
        return view;
    }

    /**
     * Compares the stored version code with the old one and shows the update dialog when they
     * differ. That dialog is compulsory only when the compulsory-update string ends with "1",
     * while the return value depends separately on isCompulsaryUpdate. A null config, or any
     * exception such as a null version code, is logged and treated as "continue", returning true.
     */
    private boolean checkVersionUpdate() {
        try {
            ConfigBean configBean = SharedPreferenceController.getInstance().getConfig(context);
            if (configBean != null) {
                if (!configBean.getVersionCode().equals(configBean.getOldVersionCode())) {
                    showAppUpdateDialog(configBean.getCompulsoryUpdateStr().endsWith("1"), configBean.getMsg());
                }
                if (configBean.isCompulsaryUpdate()) return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    void initializePie() {
        // Drawing stays off until initPieData has real data and turns it back on.
        chartView.setWillNotDraw(true);
        HISubtitle title = new HISubtitle();
        title.setText("");
        // An empty subtitle and title keep the chart view from showing a heading.
        chartView.setTitle(title, title, true);
        options = new HIOptions();
        chart = new HIChart();
        chart.setType("pie");

        HIExporting hiExporting = new HIExporting();
        hiExporting.setEnabled(false);
        options.setExporting(hiExporting);

        options.setChart(chart);
        // Fourteen colours in all; pie slices take them in order, so the first slice always gets
        // the first colour.
        ArrayList<String> colors = new ArrayList();
        colors.add("#95CEFF");
        colors.add("#e15d62");
        colors.add("#b71c1c");
        colors.add("#aa00ff");

        colors.add("#004d40");
        colors.add("#cddc39");
        colors.add("#e65100");
        colors.add("#bf360c");
        colors.add("#795548");
        colors.add("#e57373");
        colors.add("#b2dfdb");
        colors.add("#66bb6a");
        colors.add("#3e2723");
        colors.add("#607d8b");

        options.setColors(colors);
        HITitle chartTitle = new HITitle();
        chartTitle.setText("");
        options.setTitle(chartTitle);

        // Credits and exporting are both disabled so the view shows only the pie.
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        credits.setText("");
        options.setCredits(credits);

        HITooltip tooltip = new HITooltip();
        // With the series named "Allocation" in initPieData, a slice of 25000 out of 100000 shows
        // "Allocation: 25.0%" and "Amount: 25000".
        tooltip.setPointFormat("{series.name}: <b>{point.percentage:.1f}%</b><br>Amount: {point.y}");
        options.setTooltip(tooltip);
    }

    /**
     * Builds one map per index with "name" from tags and "y" from values, so tags must hold at
     * least as many entries as values. An empty values list produces an empty series. The series
     * list is replaced rather than appended to, so repeated refreshes do not stack pies.
     */
    public void initPieData(ArrayList<Float> values, ArrayList<String> tags) {
        ArrayList<Map> data = new ArrayList<>();

        HISeries series = new HIPie();
        series.setName("Allocation");
        HIDataLabelsOptionsObject dataLabels = new HIDataLabelsOptionsObject();
        // Each slice label shows its name and then its amount after a rupee sign on a new line.
        dataLabels.setFormat("{point.name}: <br><p>\u20B9" + " {point.y}</p>");
        series.setDataLabels(dataLabels);

        for (int i = 0; i < values.size(); i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("name", tags.get(i));
            item.put("y", values.get(i));
            data.add(item);
        }

        series.setData(data);
        // Animation is switched off, so each refresh redraws the slices in place.
        series.animate(false);
        options.setSeries(new ArrayList<>(Collections.singletonList(series)));

        // The view now has data, so drawing is turned back on before the options are handed over.
        chartView.setWillNotDraw(false);
        chartView.setOptions(options);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only sets styling, so it is harmless to call repeatedly; refreshUI and setBarData both call
     * it before drawing.
     */
    public void initBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        barChart.setFitBars(true);

        barChart.setExtraBottomOffset(15f);
        // All axes are hidden, so the bars and the legend labels, which carry the numbers, are the
        // only readout.
        barChart.getXAxis().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setXOffset(3f);
        l.setWordWrapEnabled(true);

        barChart.invalidate();
    }

    private void refreshDashBoard() {
        dashBoardPresenter.refreshDashBoardData();
    }

    /**
     * Makes the card visible and draws three bars at x = 0, 1 and 2. For example, a yearly income
     * of 600000 in monthly mode becomes 50000, and the legend shows "Income : 50000"; integer
     * division drops remainders, so 100005 becomes 8333.
     */
    private void setBarData(long yearlyIncome, long yearlyExpense, long yearlyInvSurplus, boolean isMonthly) {
        barLayout.setVisibility(View.VISIBLE);
        initBarChart();

        final long income;
        final long expense;
        final long invSurplus;

        // Monthly figures are the yearly totals spread over 12 months
        if (isMonthly) {
            income = (int) yearlyIncome / 12;
            expense = (int) yearlyExpense / 12;
            invSurplus = (int) yearlyInvSurplus / 12;
        } else {
            income = yearlyIncome;
            expense = yearlyExpense;
            invSurplus = yearlyInvSurplus;
        }

        ArrayList<BarEntry> values = new ArrayList<>();
        values.add(new BarEntry(0, income));
        values.add(new BarEntry(1, expense));
        values.add(new BarEntry(2, invSurplus));

        // A custom legend replaces the automatic one so that each label can include its amount.
        // Its colours follow the same order as the bar colours set below, so each legend entry
        // matches its bar.
        LegendEntry[] legendEntry = new LegendEntry[3];
        legendEntry[0] = new LegendEntry();
        legendEntry[0].label = "Income : " + income;
        legendEntry[0].formColor = ContextCompat.getColor(context, R.color.DeepSkyBlue);

        legendEntry[1] = new LegendEntry();
        legendEntry[1].label = "Expense : " + expense;
        legendEntry[1].formColor = ContextCompat.getColor(context, R.color.Black);

        legendEntry[2] = new LegendEntry();
        legendEntry[2].label = "Inv. Surplus : " + invSurplus;
        legendEntry[2].formColor = ContextCompat.getColor(context, R.color.MediumSeaGreen);

        Legend l = barChart.getLegend();
        l.setCustom(legendEntry);


        // The data set label is not what the user sees, because the custom legend set above
        // supplies the visible labels.
        BarDataSet set1 = new BarDataSet(values, "Spending(\u20B9)");
        set1.setDrawIcons(false);
        set1.setColors(ContextCompat.getColor(context, R.color.DeepSkyBlue),
                ContextCompat.getColor(context, R.color.Black),
                ContextCompat.getColor(context, R.color.MediumSeaGreen));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(12f);
        // Bars sit one unit apart, so a width of 0.9 leaves a small gap between them.
        data.setBarWidth(0.9f);
        barChart.setData(data);
        barChart.invalidate();
    }

    @Override
    public void getDashBoardData(DashBoardModel dashBoardModel) {
        // Stops here once the fragment is destroyed, because the views below may already be gone.
        if (isDestroyed) return;
        showProgress();
        this.dashBoardModel = dashBoardModel;
        // Joins the stored plan names with ", ", renames the video plan and replaces underscores
        // with spaces. For example, ["GOLD_PLAN", "VIDEO_SUBSCRIPTION_PLAN"] becomes "GOLD PLAN,
        // STOCK-O-METER PLUS PLAN".
        if (SharedPreferenceController.getInstance().getUserPlans(getActivity()) != null && !SharedPreferenceController.getInstance().getUserPlans(getActivity()).isEmpty()) {
            String plan = "";
            for (String str : SharedPreferenceController.getInstance().getUserPlans(getActivity())) {
                if (!Util.isEmpty(plan)) {
                    plan = plan + ", ";
                }
                if (str.equals("VIDEO_SUBSCRIPTION_PLAN")) {
                    str = "STOCK-O-METER PLUS PLAN";
                }
                plan = plan + str.replace("_", " ");
            }
            subscriptionTextView.setText(plan);
            isDetails = true;
            // The label changes only in this branch; when no plan exists, the button keeps
            // whatever text it already has.
            subscribeButton.setText("Details");
        } else {
            isDetails = false;
            subscriptionTextView.setText("Not Subscribed");
        }
        subscribeButton.setVisibility(View.VISIBLE);
        // A null model leaves the previously drawn content on screen and only updates the
        // subscription line.
        if (this.dashBoardModel != null) {
            refreshUI();
            refreshEBooks();
        }
        // hideProgress also stops the swipe spinner, so a pull-to-refresh always ends here.
        hideProgress();
    }


    @Override
    public void getUserPlanDetails(List<List<String>> userPlans) {
        // Arrives after the subscribe button requests plan details; the dialog pairs these plans
        // with the payment history from the current model.
        this.userPlans = userPlans;
        PaymentDetailDialog paymentDetailDialog = new PaymentDetailDialog(getActivity());
        // A refresh may clear dashBoardModel before this reply arrives, so nothing is shown then.
        if (dashBoardModel == null) return;
        paymentDetailDialog.setData(dashBoardModel.getUserPaymentHistoryList(), this.userPlans);
        paymentDetailDialog.show();
    }

    @Override
    public void showProgress() {
        // The progress overlay belongs to the host, so nothing is shown when another activity
        // hosts the fragment.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {

        refreshDashboard.setRefreshing(false);
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Rebuilds the headline figures and the parallel values/tags lists. Each asset category sits
     * in its own try block, so a null list in one category throws a NullPointerException that
     * skips only that category. The finally block always draws the bar chart, the pie and the
     * goals, even when the mutual fund step throws; exceptions other than NullPointerException are
     * not caught.
     */
    void refreshUI() {
        values.clear();
        tags.clear();
        networthTextView.setText("\u20B9 " + CommonUtil.rupeeFormatFromLong(dashBoardModel.getNetworth()));
        assetsTextView.setText("\u20B9 " + CommonUtil.rupeeFormatFromLong(dashBoardModel.getAssets()));
        totalAssetsTextView.setText("Total Assets : \u20B9 " + CommonUtil.rupeeFormatFromLong(dashBoardModel.getAssets()));
        liabilitiesTextView.setText("\u20B9 " + CommonUtil.rupeeFormatFromLong(dashBoardModel.getLiabilities()));
        // The pie appears only when total assets are above zero; a null or non-positive total
        // shows the "no assets added" layout instead.
        if (dashBoardModel.getAssets() != null) {
            if (dashBoardModel.getAssets() > 0) {
                chartView.setVisibility(View.VISIBLE);
                notAddedAssetLayout.setVisibility(View.GONE);
            } else {
                notAddedAssetLayout.setVisibility(View.VISIBLE);
                chartView.setVisibility(View.GONE);
            }
        } else {
            notAddedAssetLayout.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.GONE);
        }
        try {
            List<FixedIncomeAsset> fixedIncomeAssetList = dashBoardModel.getAllAssets().getFixedIncomeAsset();
            float currentValue = 0.0f;
            for (FixedIncomeAsset fixedIncomeAsset : fixedIncomeAssetList) {
                currentValue += fixedIncomeAsset.getCurrentValue();
            }

            // A category whose total is zero is left out, so the pie never gets an empty slice.
            if (currentValue != 0) {
                // Rounds to a whole number: 1234.6 is formatted as "1235" and parsed back as
                // 1235.0. Locale.US keeps the digits in a form parseFloat accepts.
                values.add(Float.parseFloat(String.format(Locale.US, "%.0f", currentValue)));
                tags.add("Fixed Income");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {

            // PPF, NPS and EPF are each summed into one slice, using the closing or current
            // balance that each asset type exposes.
            List<PPFAsset> ppfAssetList = dashBoardModel.getAllAssets().getpPFAsset();
            float currentValue = 0.0f;
            for (PPFAsset ppfAsset : ppfAssetList) {
                currentValue = currentValue + (float) ppfAsset.getClosingBalance();
            }

            // The label and amount are added in the reverse order here, but both are appended in
            // the same block, so the two lists stay aligned.
            if (currentValue != 0) {
                tags.add("PPF");
                values.add(currentValue);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            List<NPSAsset> npsAssetList = dashBoardModel.getAllAssets().getnPSAsset();
            float currentValue = 0.0f;
            for (NPSAsset npsAsset : npsAssetList) {
                currentValue = currentValue + (float) npsAsset.getClosingBalance();
            }

            if (currentValue != 0) {
                values.add(currentValue);
                tags.add("NPS");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            List<EPFAsset> epfAssetList = dashBoardModel.getAllAssets().getePFAsset();
            float currentValue = 0.0f;
            for (EPFAsset epfAsset : epfAssetList) {
                currentValue = currentValue + (float) epfAsset.getCurrentBalance();
            }

            if (currentValue != 0) {
                values.add(currentValue);
                tags.add("EPF");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            List<EquityAsset> equityAssetList = dashBoardModel.getAllAssets().getEquityAsset();
            float currentValue = 0.0f;
            for (EquityAsset equityAsset : equityAssetList) {
                currentValue = currentValue + (float) equityAsset.getCurrentAmount();
            }

            if (currentValue != 0) {
                values.add(currentValue);
                tags.add("Equity");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Unlike the other categories, each other asset becomes its own slice, labelled with
            // its asset type and not summed. Zero amounts are kept, so two assets of the same type
            // give two slices with the same name. longValue truncates, so 1500.75 becomes 1500. A
            // null amount throws before either list is appended, which keeps them aligned, but it
            // stops the remaining other assets.
            List<OtherAsset> otherAssetList = dashBoardModel.getAllAssets().getOtherAsset();

            for (OtherAsset otherAsset : otherAssetList) {
                values.add((float) otherAsset.getCurrentAmount().longValue());
                tags.add(otherAsset.getAssetType());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            List<MutualFundAsset> mutualFundAssetList = dashBoardModel.getAllAssets().getMutualFundAsset();
            float equityFundValue = 0.0f;
            float debtFundValue = 0.0f;

            for (MutualFundAsset mutualFundAsset : mutualFundAssetList) {
                // Only the two named fund types are counted, matched without regard to case; any
                // other type is ignored. A null type throws and skips both mutual fund slices,
                // because they are added only after the loop.
                if (mutualFundAsset.getMutualFundType().equalsIgnoreCase("Equity Mutual Fund")) {
                    equityFundValue += (float) mutualFundAsset.getCurrentAmount();
                } else if (mutualFundAsset.getMutualFundType().equalsIgnoreCase("Debt Mutual Fund")) {
                    debtFundValue += (float) mutualFundAsset.getCurrentAmount();
                }
            }

            if (equityFundValue != 0) {
                values.add(equityFundValue);
                tags.add("Equity Mutual Fund");
            }

            if (debtFundValue != 0) {
                values.add(debtFundValue);
                tags.add("Debt Mutual Fund");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            initBarChart();
            // This call draws the monthly split; the radio buttons redraw it later. If any of the
            // three figures is null, setBarData is skipped and the bar card keeps its previous
            // visibility.
            if (dashBoardModel.getIncome() != null && dashBoardModel.getExpense() != null
                    && dashBoardModel.getInvSurplus() != null) {
                setBarData(dashBoardModel.getIncome(), dashBoardModel.getExpense(), dashBoardModel.getInvSurplus(), true);
            }
            // Runs after every category has had its chance to append, so the pie shows exactly the
            // lists that the asset detail dialog will receive.
            initPieData(values, tags);
            setupGoalsUI();

        }
    }

    /**
     * Clears the goal list and inflates one card per goal. It scrolls to the top both before and
     * after adding rows, so the refreshed screen opens at its top.
     */
    void setupGoalsUI() {
        goalsListLayout.removeAllViews();
        scrollViewLayout.scrollTo(0, 0);
        if (dashBoardModel != null && dashBoardModel.getGoalDetailList() != null) {
            for (GoalDetailList goalList : dashBoardModel.getGoalDetailList()) {
                // Inflated without a parent, so the layout params are set by hand below.
                View goalView = getLayoutInflater().inflate(R.layout.layout_goal_list_single, null);
                TextView goalDurationTextView = goalView.findViewById(R.id.goalDurationTextView);
                TextView currentValueTextView = goalView.findViewById(R.id.currentValueTextView);
                TextView ncrTextView = goalView.findViewById(R.id.ncrTextView);
                TextView currentInvestmentTextView = goalView.findViewById(R.id.currentInvestmentTextView);
                TextView monthlyTextView = goalView.findViewById(R.id.monthlyTextView);
                TextView stepUpTextView = goalView.findViewById(R.id.stepUpTextView);
                TextView oneTimeTextView = goalView.findViewById(R.id.oneTimeTextView);
                TextView goalTitleTextView = goalView.findViewById(R.id.goalTitle);
                TextView goalPercentTextView = goalView.findViewById(R.id.goalPercent);
                ImageView goalIconImageView = goalView.findViewById(R.id.goalIcon);

                TextView homeLoanInstructionTextView = goalView.findViewById(R.id.homeLoanInstructionTV);
                // The home-loan note is hidden by default and shown only for home goals, further
                // down.
                homeLoanInstructionTextView.setVisibility(View.GONE);

                goalDurationTextView.setText("" + goalList.getRemainingYears());
                currentValueTextView.setText("" + CommonUtil.rupeeFormatFromLong(goalList.getPresentValue()));
                ncrTextView.setText("" + CommonUtil.rupeeFormatFromLong(goalList.getNetCorpusRequired()));
                currentInvestmentTextView.setText("" + CommonUtil.rupeeFormatFromLong(goalList.getCurrentInvestedAmount()));
                monthlyTextView.setText("" + CommonUtil.rupeeFormatFromLong(goalList.getMonthlySIP()));
                stepUpTextView.setText("" + CommonUtil.rupeeFormatFromLong(goalList.getStepUpSIP()));
                oneTimeTextView.setText("" + CommonUtil.rupeeFormatFromLong(goalList.getLumsumInvestment()));
                goalTitleTextView.setText("" + goalList.getGoalName());
                goalPercentTextView.setText("Goal Current Status : " + goalList.getPercentageCompleted() + " %");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margins are raw pixels, not density-scaled units.
                params.setMargins(10, 10, 10, 10);
                goalView.setLayoutParams(params);

                // The icon comes from the first substring that matches, in the order tested. For
                // example, a type containing both "Retirement" and "Home" gets the retirement
                // icon. Vacation goals are split by whether the type also contains "Domestic".
                if (goalList.getGoalType().contains("Vacation")) {
                    if (goalList.getGoalType().contains("Domestic")) {
                        goalIconImageView.setImageResource(R.drawable.goal_domestic);
                    } else {
                        goalIconImageView.setImageResource(R.drawable.goal_intenational);
                    }
                } else if (goalList.getGoalType().contains("Parents Support Goal")) {
                    goalIconImageView.setImageResource(R.drawable.goal_parent);
                } else if (goalList.getGoalType().contains("Graduation")) {
                    goalIconImageView.setImageResource(R.drawable.goal_education);
                } else if (goalList.getGoalType().contains("Retirement")) {
                    goalIconImageView.setImageResource(R.drawable.goal_retierment);
                } else if (goalList.getGoalType().contains("Home")) {
                    goalIconImageView.setImageResource(R.drawable.goal_home);
                    homeLoanInstructionTextView.setVisibility(View.VISIBLE);
                } else if (goalList.getGoalType().contains("Marriage")) {
                    goalIconImageView.setImageResource(R.drawable.goal_marriage);
                } else if (goalList.getGoalType().contains("Vehicle")) {
                    goalIconImageView.setImageResource(R.drawable.goal_car);
                } else {
                    goalIconImageView.setImageResource(R.drawable.goal_others);
                }
                goalsListLayout.addView(goalView);
            }
        }
        scrollViewLayout.scrollTo(0, 0);
    }

    @OnCheckedChanged({R.id.monthlyRadioButton, R.id.yearlyRadioButton})
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A radio switch fires once for the button being unchecked and once for the one being
        // checked; only the checked call redraws. Nothing happens before a model has loaded.
        if (isChecked && dashBoardModel != null) {
            switch (compoundButton.getId()) {

                case R.id.monthlyRadioButton:
                    if (dashBoardModel.getIncome() != null && dashBoardModel.getExpense() != null
                            && dashBoardModel.getInvSurplus() != null) {
                        setBarData(dashBoardModel.getIncome(), dashBoardModel.getExpense(),
                                dashBoardModel.getInvSurplus(), true);
                    }
                    break;
                case R.id.yearlyRadioButton:
                    if (dashBoardModel.getIncome() != null && dashBoardModel.getExpense() != null
                            && dashBoardModel.getInvSurplus() != null) {
                        setBarData(dashBoardModel.getIncome(), dashBoardModel.getExpense(),
                                dashBoardModel.getInvSurplus(), false);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.subscribeButton, R.id.assetDetailButton, R.id.titleBarCardView})
    @Override
    public void onClick(View view) {
        // Every click, including the eBooks header, is ignored while no model is loaded, for
        // example right after a pull-to-refresh.
        if (dashBoardModel == null) return;

        switch (view.getId()) {
            case R.id.titleBarCardView:
                if (expansionLayoutEBooks.isExpanded()) {
                    expansionLayoutEBooks.toggle(false);

                } else {
                    expansionLayoutEBooks.toggle(true);

                }
                // The 500 ms delay lets the expand or collapse animation settle before scrolling,
                // so the eBooks panel ends up in view.
                scrollViewLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewLayout.fullScroll(View.FOCUS_DOWN);
                    }
                }, 500);

                break;
            case R.id.subscribeButton:
                // Subscribers request plan details, but only if payment history exists; the reply
                // arrives in getUserPlanDetails. Non-subscribers go to the report screen on
                // HomeActivity.
                if (isDetails) {
                    if (dashBoardModel.getUserPaymentHistoryList() != null) {
                        dashBoardPresenter.getUserPlanDetails();
                    }
                } else {
                    ((HomeActivity) getActivity()).openReport();
                }
                break;
            case R.id.assetDetailButton:
                AssetDetailDialog assetDetailDialog = new AssetDetailDialog(getActivity());
                // Receives the lists that the last refreshUI filled, so it shows the same slices
                // as the pie.
                assetDetailDialog.setData(values, tags);
                assetDetailDialog.show();
                break;

        }
    }


    @Override
    public void onRefresh() {
        // Clearing the model first makes clicks ignored and a pending plan-details reply show
        // nothing until new data arrives. The swipe spinner is stopped at once because the
        // activity's own progress indicator takes over.
        dashBoardModel = null;
        refreshDashboard.setRefreshing(false);
        refreshDashBoard();
    }


    /**
     * Each purchase row is an Object[] read by position: 0 is the id, 1 the name, 2 the amount, 3
     * a numeric date and 5 a campaign marker. Only the first row keeps its column labels, so it
     * doubles as the header. Any exception, such as a bad cast, is logged and stops the loop, and
     * rows already added stay on screen.
     */
    private void refreshEBooks() {
        try {
            List<Object[]> objList = dashBoardModel.getBooksPurchaseHistoryList();
            if (objList != null && objList.size() != 0) {
                eBooksNoData.setVisibility(View.GONE);
                eBooksLayout.removeAllViews();
                int i = 0;
                for (Object[] obj : objList) {
                    CardView view = (CardView) getLayoutInflater().inflate(R.layout.layout_ebooks_single_item, null);
                    TextView nameTV = view.findViewById(R.id.nameTV);
                    TextView amountTV = view.findViewById(R.id.amountTV);
                    TextView dateTV = view.findViewById(R.id.dateTV);
                    ImageView downloadIV = view.findViewById(R.id.downloadIV);

                    if (i > 0) {
                        TextView nameLblTV = view.findViewById(R.id.nameLblTV);
                        TextView amountLblTV = view.findViewById(R.id.amountLblTV);
                        TextView dateLblTV = view.findViewById(R.id.dateLblTV);
                        TextView downloadLblTV = view.findViewById(R.id.downloadLblTV);

                        nameLblTV.setVisibility(View.GONE);
                        amountLblTV.setVisibility(View.GONE);
                        dateLblTV.setVisibility(View.GONE);
                        downloadLblTV.setVisibility(View.GONE);
                    }

                    nameTV.setText("" + obj[1]);
                    // Books from a campaign show an amount of 0 whatever element 2 holds.
                    if (obj[5].toString().equals("isFromCampaign")) {
                        amountTV.setText("0");
                    } else {
                        // The amount arrives as a decimal string and is truncated, so "499.0" is
                        // shown as 499.
                        amountTV.setText(""+(int)Double.parseDouble(obj[2].toString()));
                    }
                    dateTV.setText("" + CommonUtil.getDateMonthAndYear(((Number) obj[3]).longValue()));
                    eBooksLayout.addView(view);

                    downloadIV.setOnClickListener(v -> {
                        // The name and the icon share one action: each stores this row's id,
                        // parsed the same way ("12.0" gives 12), and its name, then tries the
                        // download.
                        bookId = (int) Double.parseDouble(obj[0].toString());
                        bookName = obj[1].toString();
                        downloadEBook();
                    });

                    nameTV.setOnClickListener(v -> {
                        bookId = (int) Double.parseDouble(obj[0].toString());
                        bookName = obj[1].toString();
                        downloadEBook();
                    });
                    i++;
                }
            } else {
                // The URL only fills the anchor's href so that Html.fromHtml creates a URLSpan;
                // makeLinkClickable then replaces that span, so tapping never opens this URL.
                String url = CommonConstants.eBooksURL + "?name="
                        + SharedPreferenceController.getInstance().getUser(getActivity()).getFullName() + "&email="
                        + SharedPreferenceController.getInstance().getUser(getActivity()).getEmail() + "&mobileNumber="
                        + SharedPreferenceController.getInstance().getUser(getActivity()).getPhoneNumber() + "&client=mobileapp";
                CharSequence sequence = Html
                        .fromHtml("<p>You have not purchased any eBook. Please  <a color='#3270a3' href='" + url + "'>click here</a> to purchase our eBooks.</p>");
                SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
                // Each anchor span found in the parsed text is swapped for an in-app click
                // handler.
                URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
                for (URLSpan span : urls) {
                    makeLinkClickable(strBuilder, span, url);
                }
                eBooksNoData.setText(strBuilder);
                // LinkMovementMethod is needed for taps on the ClickableSpan to reach its onClick.
                eBooksNoData.setMovementMethod(LinkMovementMethod.getInstance());
                eBooksNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the URLSpan's range and flags onto a ClickableSpan and removes the URLSpan, so a tap
     * opens the in-app eBooks screen through HomeActivity instead of a browser. The activity check
     * guards against taps after the fragment is detached.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final String url) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).openE_Books();
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Passed to the permission check in downloadEBook. On grant it calls downloadEBook again,
     * which still finds bookId and bookName because they are cleared only after a successful
     * hand-off.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
            downloadEBook();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void downloadEBook() {
        // When permission is not yet granted, nothing happens here and the listener above resumes
        // the download later.
        if (CommonUtil.isWriteStoragePermissionGranted(getActivity(), permissionlistener)) {
            if (bookId != null && bookName != null) {
                String url = "https://app.example/rest/downloadeBook-" + bookId;
                // The saved file name is the book name with ".pdf" appended.
                String filename = bookName + ".pdf";
                ((HomeActivity) getActivity()).downloadFile(url, filename);
                // Clearing the fields means a second call without a new row tap shows the "Book id
                // is null" toast.
                bookId = null;
                bookName = null;
            } else {
                Toast.makeText(getActivity(), "Book id is null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Choosing update fires an
     * ACTION_VIEW intent with this app's store listing URI; the compulsory flag is passed to the
     * dialog.
     */
    void showAppUpdateDialog(boolean isCompulsary, String msg) {
        AppUpdateDialog appUpdateDialog = new AppUpdateDialog(getActivity());
        appUpdateDialog.setCancelable(false);
        appUpdateDialog.setCallBack(isCompulsary, msg, new AppUpdateDialog.AppUpdateCallBack() {
            @Override
            public void onUpdateSelected() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cylalia.investyadnya"));
                startActivity(intent);
            }
        });
        appUpdateDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy, and before the presenter is told to tear down, so any data
        // callback arriving later is dropped by getDashBoardData.
        isDestroyed = true;
        if (dashBoardPresenter != null) {
            dashBoardPresenter.onDestroy();
        }
    }
}
