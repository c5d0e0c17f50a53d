/*
 * Lets the user pick where to go from the home screen: the dashboard, the stock section or the
 * model portfolio. Each pick can be remembered through the presenter, and the dialog also offers
 * payment for plans the user does not hold yet. onCreate reads the user's saved plans and relabels
 * each matching subscribe text as Subscribed in green. That change turns off the text's click
 * action, because onClick acts only on the label Subscribe Now. Navigation and payment are reached
 * by casting the context, so the context must be a HomeActivity. In every branch that acts, the
 * dialog is dismissed before the presenter or the activity is called.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.investyadnya.HomePresenter;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

public class ChoicePreferenceDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Receives the remembered choice, so it must not be null when the remember box is checked.
     */
    HomePresenter homePresenter;

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.planSubscribe)
    TextView planSubscribe;
    @BindView(R.id.stockSubscribe)
    TextView stockSubscribe;
    @BindView(R.id.modelPortSubscribe)
    TextView modelPortSubscribe;
    @BindView(R.id.rememberChoice)
    CheckBox rememberChoice;

    @BindView(R.id.finLayout)
    LinearLayout finLayout;
    @BindView(R.id.stockLayout)
    LinearLayout stockLayout;
    @BindView(R.id.portfolioLayout)
    LinearLayout portfolioLayout;

    public ChoicePreferenceDialog(Context context, HomePresenter homePresenter) {
        super(context);
        this.context = context;
        this.homePresenter = homePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_preference);
        ButterKnife.bind(this);
        // A null plan list leaves every label as the layout defines it.
        if (SharedPreferenceController.getInstance().getUserPlans(context) != null) {
            for (String what : SharedPreferenceController.getInstance().getUserPlans(context)) {
                // Plan strings are compared with enum constant names; any other string changes
                // nothing.
                if (what.equals(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
                    stockSubscribe.setText("Subscribed");
                    stockSubscribe.setTextColor(context.getResources().getColor(R.color.LimeGreen));
                } else if (what.equals(CommonConstants.PLANS.PREMIUM_PLAN.name())
                        || what.equals(CommonConstants.PLANS.GOLD_PLAN.name())
                        || what.equals(CommonConstants.PLANS.SILVER_PLAN.name())
                        || what.equals(CommonConstants.PLANS.PORTFOLIO_REVIEW_PLAN.name())) {
                    // Any of the four tiered plans marks this same label, so holding two of them
                    // just sets it twice with the same result.
                    planSubscribe.setText("Subscribed");
                    planSubscribe.setTextColor(context.getResources().getColor(R.color.LimeGreen));
                } else if (what.equals(CommonConstants.PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name())) {
                    modelPortSubscribe.setText("Subscribed");
                    modelPortSubscribe.setTextColor(context.getResources().getColor(R.color.LimeGreen));
                }
            }
        }
    }

    /**
     * Every listed id reaches this one handler through the binding class, which wraps it in a
     * debouncing listener.
     */
    @OnClick({R.id.close, R.id.finLayout, R.id.stockLayout, R.id.portfolioLayout, R.id.rememberChoice, R.id.modelPortSubscribe, R.id.planSubscribe, R.id.stockSubscribe})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.finLayout:
                // This branch opens nothing: it dismisses the dialog and, when the box is checked,
                // stores the dashboard choice.
                if (rememberChoice.isChecked()) {
                    dismiss();
                    homePresenter.updateRememberChoice(CommonConstants.CHOICES.dashboard.name());
                } else {
                    dismiss();
                }
                break;
            case R.id.stockLayout:
                // Both paths dismiss the dialog, and the stock screen opens either way; the choice
                // is saved first only when the box is checked.
                if (rememberChoice.isChecked()) {
                    dismiss();
                    homePresenter.updateRememberChoice(CommonConstants.CHOICES.stock.name());
                } else {
                    dismiss();
                }
                ((HomeActivity) context).openStockFragment(CommonConstants.stockDashboardUrl, null);
                break;
            case R.id.portfolioLayout:
                // Same as the stock branch, but it stores the model portfolio choice and opens the
                // paid model portfolio page.
                if (rememberChoice.isChecked()) {
                    dismiss();
                    homePresenter.updateRememberChoice(CommonConstants.CHOICES.mps.name());
                } else {
                    dismiss();
                }
                ((HomeActivity) context).openModelPortfolio(CommonConstants.paidModelPortfolioURL, null);
                break;

            case R.id.rememberChoice:
                // The CheckBox toggles itself on click, so nothing happens here; the three layout
                // branches read its checked state.
                break;
            case R.id.modelPortSubscribe:
                // Compares the displayed text with the literal Subscribe Now. After onCreate
                // relabels a plan the user holds, this check fails, so a click does nothing and
                // the dialog stays open.
                if (modelPortSubscribe.getText().equals("Subscribe Now")) {
                    dismiss();
                    // The enum constant name is appended as a plan parameter, so this opens
                    // payment with &plan=mps.
                    if (Util.checkForNullAndEmptyString(CommonConstants.customUserPlans.mps.name()))
                        ((HomeActivity) context).openPaymentfragment("&plan=" + CommonConstants.customUserPlans.mps.name());
                }
                break;
            case R.id.planSubscribe:
                // This one label stands for all four tiered plans in onCreate, but payment here is
                // always for premium.
                if (planSubscribe.getText().equals("Subscribe Now")) {
                    dismiss();
                    if (Util.checkForNullAndEmptyString(CommonConstants.customUserPlans.premium.name()))
                        ((HomeActivity) context).openPaymentfragment("&plan=" + CommonConstants.customUserPlans.premium.name());
                }
                break;
            case R.id.stockSubscribe:
                // onCreate ties this label to the video subscription plan, while the payment
                // opened here is for the stock plan.
                if (stockSubscribe.getText().equals("Subscribe Now")) {
                    dismiss();
                    if (Util.checkForNullAndEmptyString(CommonConstants.customUserPlans.stock.name()))
                        ((HomeActivity) context).openPaymentfragment("&plan=" + CommonConstants.customUserPlans.stock.name());
                }
                break;
        }
    }
}
