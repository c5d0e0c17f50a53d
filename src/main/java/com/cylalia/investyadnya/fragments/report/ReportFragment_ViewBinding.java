/*
 * Attaches ReportFragment's plan cards to its layout: the constructor fills 27 view fields and
 * routes taps on 19 views to the fragment's single onClick(View), and unbind undoes both. The
 * fragment therefore tells buy, login, see-more, header and download taps apart only by the tapped
 * view's id. Each clickable view is also kept in a private field here, because unbind has to
 * remove its listener. Views that have no fragment field are held only by this object.
 */
package com.cylalia.investyadnya.fragments.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylalia.investyadnya.R;
import com.github.florent37.expansionpanel.ExpansionLayout;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReportFragment target;

  /**
   * This and the following view fields exist so that unbind can detach click listeners; each one
   * mirrors one clickable view in the layout.
   */
  private View viewBuyPremiumPlanBtn;

  private View viewBuyGoldPlanBtn;

  private View viewBuyStockSubscriptionPlanBtn;

  private View viewBuymodelPortfoilioBtn;

  private View viewBuyIncomeTaxPlanBtn;

  private View viewBuyMutualFundPlanBtn;

  private View viewBuyFinancialPlanningPlanBtn;

  private View viewBuyPortfolioReviewBtn;

  /**
   * From here down, the clickable views have no counterpart field in ReportFragment; the fragment
   * meets them only as the argument passed to onClick.
   */
  private View viewMfloginButton;

  private View viewIncomtaxloginButton;

  private View viewMfSeeMore;

  private View viewIncomeTaxSeeMore;

  private View viewFinancialPlanloginButton;

  private View viewFinancialPlanSeeMore;

  private View viewReportHeader;

  private View viewModelPortfolioSeeMore;

  private View viewPremiumPlanDownloadReport;

  private View viewGoldPlanDownloadReport;

  private View viewDownloadReportBtn;

  /**
   * source is the root searched for every id. Every lookup is required, so a layout missing any of
   * these ids, or holding a view of another type, makes construction throw, and no listener after
   * that point is attached.
   */
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup until the view is cast to its field
    // type and stored for unbind.
    View view;
    // Plain field bindings are checked against their declared class, here ExpansionLayout from the
    // expansion panel library.
    target.expansionLayoutFinancialPlanningPlan = Utils.findRequiredViewAsType(source, R.id.expansionLayoutFinancialPlanningPlan, "field 'expansionLayoutFinancialPlanningPlan'", ExpansionLayout.class);
    target.premiumPlanAmountTV = Utils.findRequiredViewAsType(source, R.id.premiumPlanAmountTV, "field 'premiumPlanAmountTV'", TextView.class);
    target.goldPlanAmountTV = Utils.findRequiredViewAsType(source, R.id.goldPlanAmountTV, "field 'goldPlanAmountTV'", TextView.class);
    // The report scroll container, bound like the text fields with no click handling.
    target.scrollViewReport = Utils.findRequiredViewAsType(source, R.id.scrollViewReport, "field 'scrollViewReport'", ScrollView.class);
    target.stockSubscriptionPlanAmountTV = Utils.findRequiredViewAsType(source, R.id.stockSubscriptionPlanAmountTV, "field 'stockSubscriptionPlanAmountTV'", TextView.class);
    target.modelPortfoilioAmountTV = Utils.findRequiredViewAsType(source, R.id.modelPortfoilioAmountTV, "field 'modelPortfoilioAmountTV'", TextView.class);
    target.incomeTaxPlanAmountTV = Utils.findRequiredViewAsType(source, R.id.incomeTaxPlanAmountTV, "field 'incomeTaxPlanAmountTV'", TextView.class);
    target.financialPlanningPlanAmountTV = Utils.findRequiredViewAsType(source, R.id.financialPlanningPlanAmountTV, "field 'financialPlanningPlanAmountTV'", TextView.class);
    target.mutualFundPlanAmountTV = Utils.findRequiredViewAsType(source, R.id.mutualFundPlanAmountTV, "field 'mutualFundPlanAmountTV'", TextView.class);
    target.portfolioReviewAmountTV = Utils.findRequiredViewAsType(source, R.id.portfolioReviewAmountTV, "field 'portfolioReviewAmountTV'", TextView.class);
    // downloadReportLayout is only bound as a field; the download taps come from the separate
    // views wired near the end.
    target.downloadReportLayout = Utils.findRequiredViewAsType(source, R.id.downloadReportLayout, "field 'downloadReportLayout'", LinearLayout.class);
    // Buttons that are both fields and click targets are found once as a View and then cast, so
    // the field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.buyPremiumPlanBtn, "field 'buyPremiumPlanBtn' and method 'onClick'");
    target.buyPremiumPlanBtn = Utils.castView(view, R.id.buyPremiumPlanBtn, "field 'buyPremiumPlanBtn'", Button.class);
    // Kept so that unbind can remove the listener even after the fragment's own field has been
    // cleared.
    viewBuyPremiumPlanBtn = view;
    // The debouncing listener lets one tap through and ignores further taps until its re-enable
    // step, posted to the main thread, has run. A fast double tap on a buy button therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same fragment method with the tapped view.
        target.onClick(p0);
      }
    });
    target.premiumCurrentPlanTV = Utils.findRequiredViewAsType(source, R.id.premiumCurrentPlanTV, "field 'premiumCurrentPlanTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyGoldPlanBtn, "field 'buyGoldPlanBtn' and method 'onClick'");
    target.buyGoldPlanBtn = Utils.castView(view, R.id.buyGoldPlanBtn, "field 'buyGoldPlanBtn'", Button.class);
    viewBuyGoldPlanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goldCurrentPlanTV = Utils.findRequiredViewAsType(source, R.id.goldCurrentPlanTV, "field 'goldCurrentPlanTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyStockSubscriptionPlanBtn, "field 'buyStockSubscriptionPlanBtn' and method 'onClick'");
    target.buyStockSubscriptionPlanBtn = Utils.castView(view, R.id.buyStockSubscriptionPlanBtn, "field 'buyStockSubscriptionPlanBtn'", Button.class);
    viewBuyStockSubscriptionPlanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stockSubscriptionCurrentPlanTV = Utils.findRequiredViewAsType(source, R.id.stockSubscriptionCurrentPlanTV, "field 'stockSubscriptionCurrentPlanTV'", TextView.class);
    // The id is buymodelPortfoilioBtn while the field is modelPortfoilioBtn, both spelled as
    // shown, so searching for one name will not find the other.
    view = Utils.findRequiredView(source, R.id.buymodelPortfoilioBtn, "field 'modelPortfoilioBtn' and method 'onClick'");
    target.modelPortfoilioBtn = Utils.castView(view, R.id.buymodelPortfoilioBtn, "field 'modelPortfoilioBtn'", Button.class);
    viewBuymodelPortfoilioBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.modelPortfoilioCurrentTV = Utils.findRequiredViewAsType(source, R.id.modelPortfoilioCurrentTV, "field 'modelPortfoilioCurrentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyIncomeTaxPlanBtn, "field 'buyIncomeTaxPlanBtn' and method 'onClick'");
    target.buyIncomeTaxPlanBtn = Utils.castView(view, R.id.buyIncomeTaxPlanBtn, "field 'buyIncomeTaxPlanBtn'", Button.class);
    viewBuyIncomeTaxPlanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.incomeTaxCurrentPlanTV = Utils.findRequiredViewAsType(source, R.id.incomeTaxCurrentPlanTV, "field 'incomeTaxCurrentPlanTV'", TextView.class);
    // The buy buttons differ only in id and field. Adding a plan button means adding its id
    // lookup, fragment field, listener view field and both unbind steps together.
    view = Utils.findRequiredView(source, R.id.buyMutualFundPlanBtn, "field 'buyMutualFundPlanBtn' and method 'onClick'");
    target.buyMutualFundPlanBtn = Utils.castView(view, R.id.buyMutualFundPlanBtn, "field 'buyMutualFundPlanBtn'", Button.class);
    viewBuyMutualFundPlanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mutualFundCurrentPlanTV = Utils.findRequiredViewAsType(source, R.id.mutualFundCurrentPlanTV, "field 'mutualFundCurrentPlanTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyFinancialPlanningPlanBtn, "field 'buyFinancialPlanningPlanBtn' and method 'onClick'");
    target.buyFinancialPlanningPlanBtn = Utils.castView(view, R.id.buyFinancialPlanningPlanBtn, "field 'buyFinancialPlanningPlanBtn'", Button.class);
    viewBuyFinancialPlanningPlanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.financialPlanningCurrentPlanTV = Utils.findRequiredViewAsType(source, R.id.financialPlanningCurrentPlanTV, "field 'financialPlanningCurrentPlanTV'", TextView.class);
    // portfolioReviewPlanTV is bound before its button, whereas the other plans bind their
    // current-plan text after the button.
    target.portfolioReviewPlanTV = Utils.findRequiredViewAsType(source, R.id.portfolioReviewPlanTV, "field 'portfolioReviewPlanTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyPortfolioReviewBtn, "field 'buyPortfolioReviewBtn' and method 'onClick'");
    target.buyPortfolioReviewBtn = Utils.castView(view, R.id.buyPortfolioReviewBtn, "field 'buyPortfolioReviewBtn'", Button.class);
    viewBuyPortfolioReviewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding: findRequiredView without a cast, since only the click listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.mfloginButton, "method 'onClick'");
    viewMfloginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomtaxloginButton, "method 'onClick'");
    viewIncomtaxloginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mfSeeMore, "method 'onClick'");
    viewMfSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.incomeTaxSeeMore, "method 'onClick'");
    viewIncomeTaxSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financialPlanloginButton, "method 'onClick'");
    viewFinancialPlanloginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.financialPlanSeeMore, "method 'onClick'");
    viewFinancialPlanSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reportHeader joins the same onClick, so a tap on the header is told apart from the plan
    // buttons by its id alone.
    view = Utils.findRequiredView(source, R.id.reportHeader, "method 'onClick'");
    viewReportHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modelPortfolioSeeMore, "method 'onClick'");
    viewModelPortfolioSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The premium and gold download views, like downloadReportBtn below, route to the same onClick
    // as the buy buttons.
    view = Utils.findRequiredView(source, R.id.premiumPlanDownloadReport, "method 'onClick'");
    viewPremiumPlanDownloadReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goldPlanDownloadReport, "method 'onClick'");
    viewGoldPlanDownloadReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadReportBtn, "method 'onClick'");
    viewDownloadReportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment and its views so that neither keeps the other reachable through this
   * object; it may run only once.
   */
  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // Detects a repeated call, because target is cleared just below before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a failure part way through still leaves the binding marked as
    // unbound.
    this.target = null;

    // Nulls all 27 fields that the constructor set.
    target.expansionLayoutFinancialPlanningPlan = null;
    target.premiumPlanAmountTV = null;
    target.goldPlanAmountTV = null;
    target.scrollViewReport = null;
    target.stockSubscriptionPlanAmountTV = null;
    target.modelPortfoilioAmountTV = null;
    target.incomeTaxPlanAmountTV = null;
    target.financialPlanningPlanAmountTV = null;
    target.mutualFundPlanAmountTV = null;
    target.portfolioReviewAmountTV = null;
    target.downloadReportLayout = null;
    // The buy buttons are cleared as fields here and cleared of listeners again below, through
    // their saved views.
    target.buyPremiumPlanBtn = null;
    target.premiumCurrentPlanTV = null;
    target.buyGoldPlanBtn = null;
    target.goldCurrentPlanTV = null;
    target.buyStockSubscriptionPlanBtn = null;
    target.stockSubscriptionCurrentPlanTV = null;
    target.modelPortfoilioBtn = null;
    target.modelPortfoilioCurrentTV = null;
    target.buyIncomeTaxPlanBtn = null;
    target.incomeTaxCurrentPlanTV = null;
    target.buyMutualFundPlanBtn = null;
    target.mutualFundCurrentPlanTV = null;
    target.buyFinancialPlanningPlanBtn = null;
    target.financialPlanningCurrentPlanTV = null;
    target.portfolioReviewPlanTV = null;
    target.buyPortfolioReviewBtn = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, which the views
    // could otherwise keep reachable.
    viewBuyPremiumPlanBtn.setOnClickListener(null);
    viewBuyPremiumPlanBtn = null;
    viewBuyGoldPlanBtn.setOnClickListener(null);
    viewBuyGoldPlanBtn = null;
    viewBuyStockSubscriptionPlanBtn.setOnClickListener(null);
    viewBuyStockSubscriptionPlanBtn = null;
    viewBuymodelPortfoilioBtn.setOnClickListener(null);
    viewBuymodelPortfoilioBtn = null;
    viewBuyIncomeTaxPlanBtn.setOnClickListener(null);
    viewBuyIncomeTaxPlanBtn = null;
    viewBuyMutualFundPlanBtn.setOnClickListener(null);
    viewBuyMutualFundPlanBtn = null;
    viewBuyFinancialPlanningPlanBtn.setOnClickListener(null);
    viewBuyFinancialPlanningPlanBtn = null;
    viewBuyPortfolioReviewBtn.setOnClickListener(null);
    viewBuyPortfolioReviewBtn = null;
    // The click-only views are released here alone, since the fragment has no fields for them.
    viewMfloginButton.setOnClickListener(null);
    viewMfloginButton = null;
    viewIncomtaxloginButton.setOnClickListener(null);
    viewIncomtaxloginButton = null;
    viewMfSeeMore.setOnClickListener(null);
    viewMfSeeMore = null;
    viewIncomeTaxSeeMore.setOnClickListener(null);
    viewIncomeTaxSeeMore = null;
    viewFinancialPlanloginButton.setOnClickListener(null);
    viewFinancialPlanloginButton = null;
    viewFinancialPlanSeeMore.setOnClickListener(null);
    viewFinancialPlanSeeMore = null;
    viewReportHeader.setOnClickListener(null);
    viewReportHeader = null;
    viewModelPortfolioSeeMore.setOnClickListener(null);
    viewModelPortfolioSeeMore = null;
    viewPremiumPlanDownloadReport.setOnClickListener(null);
    viewPremiumPlanDownloadReport = null;
    viewGoldPlanDownloadReport.setOnClickListener(null);
    viewGoldPlanDownloadReport = null;
    viewDownloadReportBtn.setOnClickListener(null);
    viewDownloadReportBtn = null;
  }
}
