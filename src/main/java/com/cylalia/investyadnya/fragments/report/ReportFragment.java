/*
 * Lists the subscription plans with their prices, marks the ones the user already owns, and
 * handles the screen's buttons. init() reads the stored plan list and plan amounts from
 * SharedPreferenceController and sets text and visibility from them; it runs from onCreateView,
 * onResume and setUserVisibleHint. onClick opens info or store links, downloads a PDF through
 * HomeActivity once storage permission is granted, or, for a buy button, replaces the frame with a
 * PaymentFragment. That fragment gets a buyPlan URL carrying the user's name, email, phone and
 * plan name. The ReportView callbacks pass progress and file work on to HomeActivity and
 * CommonUtil.
 */
package com.cylalia.investyadnya.fragments.report;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportFragment extends Fragment implements ReportView {

    @BindView(R.id.expansionLayoutFinancialPlanningPlan)
    ExpansionLayout expansionLayoutFinancialPlanningPlan;
    @BindView(R.id.premiumPlanAmountTV)
    TextView premiumPlanAmountTV;
    @BindView(R.id.goldPlanAmountTV)
    TextView goldPlanAmountTV;
    @BindView(R.id.scrollViewReport)
    ScrollView scrollViewReport;

    @BindView(R.id.stockSubscriptionPlanAmountTV)
    TextView stockSubscriptionPlanAmountTV;
    @BindView(R.id.modelPortfoilioAmountTV)
    TextView modelPortfoilioAmountTV;
    @BindView(R.id.incomeTaxPlanAmountTV)
    TextView incomeTaxPlanAmountTV;
    @BindView(R.id.financialPlanningPlanAmountTV)
    TextView financialPlanningPlanAmountTV;
    @BindView(R.id.mutualFundPlanAmountTV)
    TextView mutualFundPlanAmountTV;
    /**
     * fileName and fileUrl hold the last requested download, so permissionlistener can repeat it
     * after the user grants storage permission.
     */
    String fileName;
    String fileUrl;
    @BindView(R.id.portfolioReviewAmountTV)
    TextView portfolioReviewAmountTV;
    @BindView(R.id.downloadReportLayout)
    LinearLayout downloadReportLayout;
    @BindView(R.id.buyPremiumPlanBtn)
    Button buyPremiumPlanBtn;
    @BindView(R.id.premiumCurrentPlanTV)
    TextView premiumCurrentPlanTV;
    @BindView(R.id.buyGoldPlanBtn)
    Button buyGoldPlanBtn;
    @BindView(R.id.goldCurrentPlanTV)
    TextView goldCurrentPlanTV;
    @BindView(R.id.buyStockSubscriptionPlanBtn)
    Button buyStockSubscriptionPlanBtn;
    @BindView(R.id.stockSubscriptionCurrentPlanTV)
    TextView stockSubscriptionCurrentPlanTV;
    @BindView(R.id.buymodelPortfoilioBtn)
    Button modelPortfoilioBtn;
    @BindView(R.id.modelPortfoilioCurrentTV)
    TextView modelPortfoilioCurrentTV;
    @BindView(R.id.buyIncomeTaxPlanBtn)
    Button buyIncomeTaxPlanBtn;
    @BindView(R.id.incomeTaxCurrentPlanTV)
    TextView incomeTaxCurrentPlanTV;
    @BindView(R.id.buyMutualFundPlanBtn)
    Button buyMutualFundPlanBtn;
    @BindView(R.id.mutualFundCurrentPlanTV)
    TextView mutualFundCurrentPlanTV;
    @BindView(R.id.buyFinancialPlanningPlanBtn)
    Button buyFinancialPlanningPlanBtn;
    @BindView(R.id.financialPlanningCurrentPlanTV)
    TextView financialPlanningCurrentPlanTV;
    @BindView(R.id.portfolioReviewPlanTV)
    TextView portfolioReviewPlanTV;
    @BindView(R.id.buyPortfolioReviewBtn)
    Button buyPortfolioReviewBtn;

    ReportPresenter reportPresenter;
    /**
     * When permission is granted, the listener repeats the download from the saved fileUrl and
     * fileName fields. For that reason onClick stores both fields before it calls downloadReport.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
            downloadReport(fileUrl, fileName);
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            Toast.makeText(getActivity(), "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);

        // Binding must happen before init(), because init() writes to the bound views.
        ButterKnife.bind(this, view);

        // A new presenter is built on every onCreateView, with the current activity, this fragment
        // as the view and a new ReportInteractorImpl.
        reportPresenter = new ReportPresenterImpl(getActivity(), this, new ReportInteractorImpl());

        // Together with onResume, the first display runs init() twice. init() only sets text and
        // visibility from stored data, so repeated runs give the same screen.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            /**
             * Only re-initialise manually if the fragment is already resumed;
             * otherwise onResume takes care of it
             */
            init();
        }
    }

    void init() {
        // The download section is hidden first and shown again only for a premium, silver or gold
        // plan, so each call reflects the plans stored at that moment.
        downloadReportLayout.setVisibility(View.GONE);
        ArrayList<String> userPlans = SharedPreferenceController.getInstance().getUserPlans(getActivity());
        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.PREMIUM_PLAN.toString())
                || CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.SILVER_PLAN.toString())
                || CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.GOLD_PLAN.toString())) {
            downloadReportLayout.setVisibility(View.VISIBLE);
        }

        // When no amounts are stored this is null, and every price TextView keeps the text it had
        // before.
        JSONObject jsonObject = SharedPreferenceController.getInstance().getPlansAmount(getActivity());
        if (jsonObject != null) {
            // JSONObject.getString throws on a missing key, which ends the whole block. For
            // example, if the gold key is absent, the premium price is set but gold and every
            // price after it keep their old text.
            try {
                premiumPlanAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.PREMIUM_PLAN.toString()));
                goldPlanAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.GOLD_PLAN.toString()));
                stockSubscriptionPlanAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.VIDEO_SUBSCRIPTION_PLAN.toString()));
                incomeTaxPlanAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.TAX_YADNYA_AMOUNT.toString()));
                mutualFundPlanAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.MUTUAL_FUND_YADNYA_AMOUNT.toString()));
                financialPlanningPlanAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.FINPLAN_YADNYA_AMOUNT.toString()));
                modelPortfoilioAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.MODEL_PORTFOLIO_SUBSCRIPTION.toString()));

                // Only the portfolio review amount is checked with has(); when the key is missing,
                // the fixed text "₹ 14999" is shown.
                if(jsonObject.has(CommonConstants.PLANS_AMOUNT.PORTFOLIO_REVIEW_PLAN.toString())) {
                    portfolioReviewAmountTV.setText("₹ " + jsonObject.getString(CommonConstants.PLANS_AMOUNT.PORTFOLIO_REVIEW_PLAN.toString()));
                } else {
                    portfolioReviewAmountTV.setText("₹ 14999");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Gold, silver and premium form an else-if chain, so only the first match applies. A user
        // holding both gold and premium takes the gold branch, and premiumCurrentPlanTV stays as
        // it was.
        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.GOLD_PLAN.toString())) {
            buyGoldPlanBtn.setVisibility(View.GONE);
            buyPremiumPlanBtn.setVisibility(View.GONE);
            goldCurrentPlanTV.setVisibility(View.VISIBLE);
        } else if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.SILVER_PLAN.toString())) {
            buyPremiumPlanBtn.setVisibility(View.GONE);
        } else if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.PREMIUM_PLAN.toString())) {
            buyPremiumPlanBtn.setVisibility(View.GONE);
            premiumCurrentPlanTV.setVisibility(View.VISIBLE);
        }

        // The remaining plans are checked independently, and each one hides its buy button and
        // shows its current-plan label. None of these checks ever restores a button, so a plan
        // removed while the view exists stays marked as owned until the view is rebuilt.
        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.toString())) {
            buyStockSubscriptionPlanBtn.setVisibility(View.GONE);
            stockSubscriptionCurrentPlanTV.setVisibility(View.VISIBLE);
        }

        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.TAX_YADNYA.toString())) {
            buyIncomeTaxPlanBtn.setVisibility(View.GONE);
            incomeTaxCurrentPlanTV.setVisibility(View.VISIBLE);
        }

        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.MUTUAL_FUND_YADNYA.toString())) {
            buyMutualFundPlanBtn.setVisibility(View.GONE);
            mutualFundCurrentPlanTV.setVisibility(View.VISIBLE);
        }

        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.FINPLAN_YADNYA.toString())) {
            buyFinancialPlanningPlanBtn.setVisibility(View.GONE);
            financialPlanningCurrentPlanTV.setVisibility(View.VISIBLE);
        }

        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.toString())) {
            modelPortfoilioBtn.setVisibility(View.GONE);
            modelPortfoilioCurrentTV.setVisibility(View.VISIBLE);
        }

        if (CommonUtil.checkUserPlanIsPresent(userPlans, CommonConstants.PLANS.PORTFOLIO_REVIEW_PLAN.toString())) {
            buyPortfolioReviewBtn.setVisibility(View.GONE);
            portfolioReviewPlanTV.setVisibility(View.VISIBLE);
        }



    }

    @OnClick({R.id.buyMutualFundPlanBtn, R.id.buyIncomeTaxPlanBtn,
            R.id.buyFinancialPlanningPlanBtn, R.id.buyPremiumPlanBtn,
            R.id.buyGoldPlanBtn, R.id.buyStockSubscriptionPlanBtn,
            R.id.mfloginButton, R.id.incomtaxloginButton,
            R.id.mfSeeMore, R.id.incomeTaxSeeMore,
            R.id.financialPlanloginButton, R.id.financialPlanSeeMore,
            R.id.reportHeader, R.id.modelPortfolioSeeMore,
            R.id.buymodelPortfoilioBtn, R.id.premiumPlanDownloadReport,
            R.id.goldPlanDownloadReport, R.id.buyPortfolioReviewBtn,
            R.id.downloadReportBtn})
    public void onClick(View v) {
        // planName stays "" for every button that is not a buy button. Only the buy cases give it
        // a plan name, and that decides whether the payment screen opens after the switch.
        String planName = "";
        String urlToRead = "https://portal.example/rest/".replace("/rest", "") + "buyPlan?"
                + "name=" + Uri.encode(SharedPreferenceController.getInstance().getUser(getActivity()).getFullName())
                + "&email=" + Uri.encode(SharedPreferenceController.getInstance().getUser(getActivity()).getEmail())
                + "&mobileNumber=" + Uri.encode(SharedPreferenceController.getInstance().getUser(getActivity()).getPhoneNumber())
                + "&client=mobileapp";

        switch (v.getId()) {
            // Both fields are saved before downloadReport, so a permission prompt can repeat this
            // exact download.
            case R.id.premiumPlanDownloadReport:
                fileUrl = "https://portal.example/static/assets/pdf/SampleFinancialPlanReport.pdf";
                fileName = "SampleFinancialPremiumPlanReport.pdf";
                downloadReport("https://portal.example/static/assets/pdf/SampleFinancialPlanReport.pdf", "SampleFinancialPremiumPlanReport.pdf");
                break;

            case R.id.goldPlanDownloadReport:
                // The two pieces join into the same URL that is passed to downloadReport below.
                fileUrl = "https://portal.example/static/assets/pdf/SampleFinancialPlanReview" +
                        "Report.pdf";
                fileName = "SampleFinancialPlanGoldReviewReport.pdf";
                downloadReport("https://portal.example/static/assets/pdf/SampleFinancialPlanReviewReport.pdf", "SampleFinancialPlanGoldReviewReport.pdf");
                break;

            // The header toggles the financial planning panel open or closed.
            case R.id.reportHeader:
                if (expansionLayoutFinancialPlanningPlan.isExpanded()) {
                    expansionLayoutFinancialPlanningPlan.toggle(false);
                } else {
                    expansionLayoutFinancialPlanningPlan.toggle(true);
                }

                // fullScroll runs 500 ms after the toggle and scrolls to the bottom of the
                // ScrollView as it stands at that moment.
                scrollViewReport.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewReport.fullScroll(View.FOCUS_DOWN);
                    }
                }, 500);

                break;

            case R.id.financialPlanSeeMore:
                // Links to external info pages go through CommonUtil.openUrlInBrowser with a fixed
                // URL.
                CommonUtil.openUrlInBrowser(getActivity(), "https://planning.example/");
                break;

            case R.id.incomeTaxSeeMore:
                CommonUtil.openUrlInBrowser(getActivity(), "https://tax.example");
                break;

            case R.id.mfSeeMore:
                CommonUtil.openUrlInBrowser(getActivity(), "https://funds.example");
                break;
            case R.id.modelPortfolioSeeMore:
                ((HomeActivity) getActivity()).openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                break;

            case R.id.financialPlanloginButton:
                CommonUtil.openUrlInBrowser(getActivity(), "market://details?id=com.example.planning");
                break;

            case R.id.incomtaxloginButton:
                CommonUtil.openUrlInBrowser(getActivity(), "market://details?id=com.example.tax");
                break;

            case R.id.mfloginButton:
                CommonUtil.openUrlInBrowser(getActivity(), "market://details?id=com.example.funds");
                break;



            // Each buy case only records the enum constant's name(), for example
            // customUserPlans.gold gives "gold". The navigation itself happens after the switch.
            case R.id.buyGoldPlanBtn:
                planName = CommonConstants.customUserPlans.gold.name();
                break;

            case R.id.buyPremiumPlanBtn:
                planName = CommonConstants.customUserPlans.premium.name();
                break;

            case R.id.buyIncomeTaxPlanBtn:
                planName = CommonConstants.customUserPlans.tax.name();
                break;

            case R.id.buyMutualFundPlanBtn:
                planName = CommonConstants.customUserPlans.mf.name();
                break;

            case R.id.buyFinancialPlanningPlanBtn:
                planName = CommonConstants.customUserPlans.fin.name();
                break;

            case R.id.buyStockSubscriptionPlanBtn:
                planName = CommonConstants.customUserPlans.stock.name();
                break;

            case R.id.buymodelPortfoilioBtn:
                planName = CommonConstants.customUserPlans.mps.name();
                break;

            case R.id.buyPortfolioReviewBtn:
                planName = CommonConstants.customUserPlans.portfolioreview.name();
                break;

            case R.id.downloadReportBtn:
                fileName = SharedPreferenceController.getInstance().getUser(getContext()).getFirstName() + "InvestYadnyaFinancialReport.pdf";
                fileUrl = "https://portal.example/rest/" + "financialReport-" + SharedPreferenceController.getInstance().getUser(getContext()).getId();
                downloadReport(fileUrl, fileName);

                break;

        }

        // Only the buy cases get here with a non-empty plan. For the gold button, finalUrl ends in
        // "&client=mobileapp&plan=gold".
        if(Util.checkForNullAndEmptyString(planName)) {
            String finalUrl = urlToRead + "&plan=" + planName;
            PaymentFragment paymentFragment = new PaymentFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            Bundle bundle = new Bundle();
            bundle.putString("buyPlanUrl", finalUrl);
            paymentFragment.setArguments(bundle);
            // The report screen in R.id.frame is replaced, and the back-stack entry lets Back
            // return to it.
            transaction.replace(R.id.frame, paymentFragment);
            transaction.addToBackStack("tag");
            transaction.commit();
        }
    }

    @Override
    public void downloadReport(String fileUrl, String fileName) {
        // When permission is not yet granted, nothing is downloaded now; the permissionlistener
        // later repeats the request from the saved fields.
        if (CommonUtil.isWriteStoragePermissionGranted(getActivity(), permissionlistener)) {
            if(getActivity() != null) {
                ((HomeActivity) getActivity()).downloadFile(fileUrl, fileName);
            }
        }
    }

    @Override
    public void onReportDownloaded(ResponseBody body) {
        // The file name passed here is the user's first name followed by
        // "InvestYadnyaFinancialReport", without the ".pdf" that onClick adds to fileName.
        CommonUtil.writeResponseBodyToDisk(getContext(), body,
                SharedPreferenceController.getInstance().getUser(getContext()).getFirstName()+"InvestYadnyaFinancialReport", false);
    }

    @Override
    public void showProgress() {
        // When the host is not a HomeActivity, nothing happens; this includes a detached fragment,
        // whose null activity fails the instanceof test.
        if(getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Uses the same host check as showProgress, so show and hide always reach the same
        // activity.
        if(getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }
}
