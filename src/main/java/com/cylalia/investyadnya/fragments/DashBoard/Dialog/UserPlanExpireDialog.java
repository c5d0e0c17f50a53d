/*
 * Shows a title-less dialog when plans have expired. It lists them in two disabled grids, one for
 * expiredPlans and one for apart_fromGoldList. onCreate builds discount messages from stored
 * config and a clickable "Click here" span. It then runs three passes over the two lists, and
 * these passes decide which labels and contact rows are visible; later passes overwrite earlier
 * ones. Renew and the span both go through openPayment. openPayment maps each expired plan to a
 * short code via setPlan and hands a coupon URL to the hosting HomeActivity. The other buttons
 * open the dialer, email or a messaging link, dismiss, or tell the presenter not to show the popup
 * again.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.ExpirePlanPopupAdapter;
import com.cylalia.investyadnya.bean.ConfigBean;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.investyadnya.HomePresenter;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.List;

public class UserPlanExpireDialog extends Dialog {

    /**
     * Used for colors, the adapters, starting intents and, in openPayment, as the HomeActivity
     * that opens the payment screen.
     */
    Context context;
    List<String> expiredPlans;
    List<String> apart_fromGoldList;
    /**
     * Told when the user chooses not to see this popup again.
     */
    HomePresenter homePresenter;
    @BindView(R.id.plansLayout)
    GridView plansLayout;
    @BindView(R.id.renew)
    Button renew;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.label4)
    TextView label4;
    @BindView(R.id.contactNoTV)
    TextView contactNoTV;
    @BindView(R.id.contactLayout)
    LinearLayout contactLayout;
    @BindView(R.id.gmailTV)
    TextView gmailTV;
    @BindView(R.id.whatsappTV)
    TextView whatsappTV;
    @BindView(R.id.goldplansLayout)
    GridView goldplansLayout;
    @BindView(R.id.emailLayout)
    LinearLayout emailLayout;

    /**
     * The lists are stored only here; onCreate reads them when the dialog is first shown.
     */
    public UserPlanExpireDialog(Context context, HomePresenter homePresenter, List<String> expiredPlans, List<String> apart_fromGoldList) {
        super(context);
        this.context = context;
        this.homePresenter = homePresenter;
        this.expiredPlans = expiredPlans;
        this.apart_fromGoldList = apart_fromGoldList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_user_plan_expired);
        ButterKnife.bind(this);

        ConfigBean configBean = SharedPreferenceController.getInstance().getConfig(getContext());
        label1.setText(Html.fromHtml("Your following plan(s) has Expired."));
        // With no config the message is empty. With a config but no percent it falls back to a
        // fixed 15% text. Otherwise the percent is inserted, so a value of 20 reads "20% renewal
        // discount". Html.fromHtml renders the font and bold tags as color and bold.
        String message = (configBean != null ? (configBean.getPlanRenewPercent() != null ? "We'd love you to stay with us. You qualify for our <font color='#6495ED'><b> " + configBean.getPlanRenewPercent() + "% renewal discount </b></font> with <font color='#6495ED'><b>'RENEW'</b></font> Coupon code!." : "We'd love you to stay with us. You qualify for our <font color='#6495ED'><b>15% renewal discount </b></font> with <font color='#6495ED'><b>'RENEW'</b></font> Coupon code!.") : "");
        label2.setText(Html.fromHtml(message));
        // The message variable is reused for label4, which always shows a fixed 40% text
        // regardless of config.
        message = "We'd love you to stay with us. You qualify for our <font color='#6495ED'><b>40% renewal discount </b></font> with <font color='#6495ED'><b>'RENEW'</b></font> Coupon code!.";
        label4.setText(Html.fromHtml(message));
        String label3Text = "Click here to renew your membership or Call us on +91-9800000001 if you have any questions.";
        SpannableString string = new SpannableString(label3Text);
        // Tapping the span goes to the same payment flow as the renew button. updateDrawState
        // turns off the default link underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                openPayment();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }
        };

        // Offsets 0 to 10 cover exactly "Click here" in label3Text, so all three spans style only
        // those words and only they respond to taps.
        int start = 0;
        string.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(clickableSpan, start, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text)), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        label3.setText(string);
        // LinkMovementMethod is required for ClickableSpan taps to reach onClick. The transparent
        // highlight color hides the tap highlight.
        label3.setMovementMethod(LinkMovementMethod.getInstance());
        label3.setHighlightColor(Color.TRANSPARENT);
        // A single plan gets one grid column; otherwise the layout's column count applies.
        if (expiredPlans.size() == 1) {
            plansLayout.setNumColumns(1);
        }

        if (apart_fromGoldList.size() == 1) {
            goldplansLayout.setNumColumns(1);
        }
        // First pass: a gold or portfolio-review entry shows label2 and the contact rows and hides
        // the renewal texts.
        if (apart_fromGoldList != null) {

            for (String apart_fromGold : apart_fromGoldList) {
                if (apart_fromGold.equalsIgnoreCase(CommonConstants.PLANS.GOLD_PLAN.name()) || apart_fromGold.equalsIgnoreCase(CommonConstants.PLANS.PORTFOLIO_REVIEW_PLAN.name())) {
                    label2.setText(Html.fromHtml("\"We'd love you to stay with us, to purchase Financial Plan(S),"));
                    label3.setVisibility(View.GONE);
                    label4.setVisibility(View.GONE);
                    label2.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.VISIBLE);
                    emailLayout.setVisibility(View.VISIBLE);
                    whatsappTV.setVisibility(View.VISIBLE);
                }


            }
        }
        // Second pass: a video, tax or mutual-fund expiry hides label2 and the contact rows and
        // shows the renewal texts, overriding the first pass.
        if (expiredPlans != null) {

            for (String expiredPlan : expiredPlans) {
                if (expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name()) || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.TAX_YADNYA.name()) || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
                    label2.setText(Html.fromHtml("\"We'd love you to stay with us, to purchase Financial Plan(S),"));
                    label2.setVisibility(View.GONE);
                    label3.setVisibility(View.VISIBLE);
                    label4.setVisibility(View.VISIBLE);
                    contactLayout.setVisibility(View.GONE);
                    emailLayout.setVisibility(View.GONE);
                    whatsappTV.setVisibility(View.GONE);
                }
            }
        }

        // Third pass: it runs only when both lists are non-empty, because the inner loop needs a
        // pair. Any matching pair makes every label and contact row visible. For example,
        // expiredPlans ["TAX_YADNYA"] with ["GOLD_PLAN"] goes from shown to hidden to shown again
        // for label2.
        if (expiredPlans != null && apart_fromGoldList != null) {
            for (String apart_fromGold : apart_fromGoldList) {
                for (String expiredPlan : expiredPlans) {

                    if (apart_fromGold.equalsIgnoreCase(CommonConstants.PLANS.GOLD_PLAN.name()) || apart_fromGold.equalsIgnoreCase(CommonConstants.PLANS.PORTFOLIO_REVIEW_PLAN.name())
                            || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name()) || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.TAX_YADNYA.name()) || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())
                            || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.FINPLAN_YADNYA.name()) || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.PREMIUM_PLAN.name())
                            || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.PORTFOLIO_PLAN.name()) || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.SILVER_PLAN.name())
                            || expiredPlan.equalsIgnoreCase(CommonConstants.PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name())) {
                        label2.setText(Html.fromHtml("\"We'd love you to stay with us, to purchase Financial Plan(S),"));
                        label3.setVisibility(View.VISIBLE);
                        label4.setVisibility(View.VISIBLE);
                        label2.setVisibility(View.VISIBLE);
                        contactLayout.setVisibility(View.VISIBLE);
                        emailLayout.setVisibility(View.VISIBLE);
                        whatsappTV.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        // The grids are disabled so their cells act as a read-only list, not selectable items.
        if (expiredPlans != null) {
            ExpirePlanPopupAdapter expirePlanPopupAdapter = new ExpirePlanPopupAdapter(context, expiredPlans);
            plansLayout.setAdapter(expirePlanPopupAdapter);
            plansLayout.setEnabled(false);
        }
        if (apart_fromGoldList != null) {
            ExpirePlanPopupAdapter expirePlanPopupAdapter = new ExpirePlanPopupAdapter(context, apart_fromGoldList);
            goldplansLayout.setAdapter(expirePlanPopupAdapter);
            goldplansLayout.setEnabled(false);
        }
    }

    /**
     * One handler serves all six ids through the binding and dispatches on the view id.
     */
    @OnClick({R.id.gmailTV, R.id.cancel, R.id.renew, R.id.dontShow,R.id.contactNoTV,R.id.whatsappTV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.renew:
                openPayment();
                break;
            // The dialog is dismissed before the presenter is told, so the popup closes whatever
            // the presenter does next.
            case R.id.dontShow:
                dismiss();
                homePresenter.onDontShowPlanExpiryPopup();
                break;
            case R.id.contactNoTV:
                // Opens the dialer with the number prefilled; the user still has to place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+91 980 000 0001", null));
                context.startActivity(intent);

                break;
            case R.id.gmailTV:
                // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the extras
                // prefill the subject and body.
                Intent mail = new Intent(Intent.ACTION_SENDTO);
                mail.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
                mail.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                mail.putExtra(Intent.EXTRA_TEXT, "My Email message");
                context.startActivity(mail);
                break;
            case R.id.whatsappTV:
                // ACTION_VIEW on the web link lets the system pick an app or browser to open the
                // chat.
                Intent call = new Intent(Intent.ACTION_VIEW);
                String mobileNumber = "+91 9800000002";
                String uri = "https://api.whatsapp.com/send?phone="+mobileNumber;
                call.setData(Uri.parse(uri));
                context.startActivity(call);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Dismisses first, then builds the plan list for the payment URL. It requires the context to
     * be a HomeActivity because of the cast at the end.
     */
    private void openPayment() {
        dismiss();
        StringBuilder stringBuilder = new StringBuilder();
        // A single plan is appended bare. With several plans, each code gets a comma after it, so
        // TAX_YADNYA and MUTUAL_FUND_YADNYA give "tax,mf,".
        for (String expiredPlan : expiredPlans) {
            if (expiredPlans.size() == 1) {
                stringBuilder.append(setPlan(expiredPlan));
            } else {
                stringBuilder.append(setPlan(expiredPlan) + ",");
            }
        }
        // The RENEW coupon is appended as an extra query parameter after CommonUtil builds the
        // base URL from the plan codes.
        String url = CommonUtil.createUrl(stringBuilder.toString()) + "&" + "coupon=RENEW";
        ((HomeActivity) context).openPaymentfragment(url);
    }


    /**
     * Maps nine plan names, ignoring case, to their short customUserPlans codes, for example
     * VIDEO_SUBSCRIPTION_PLAN to "stock". Any other name yields null.
     */
    String setPlan(String plan) {
        if (plan.equalsIgnoreCase(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
            return CommonConstants.customUserPlans.stock.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.TAX_YADNYA.name())) {
            return CommonConstants.customUserPlans.tax.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.MUTUAL_FUND_YADNYA.name())) {
            return CommonConstants.customUserPlans.mf.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.FINPLAN_YADNYA.name())) {
            return CommonConstants.customUserPlans.fin.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.PREMIUM_PLAN.name())) {
            return CommonConstants.customUserPlans.premium.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.PORTFOLIO_PLAN.name())) {
            return CommonConstants.customUserPlans.portfolio.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.SILVER_PLAN.name())) {
            return CommonConstants.customUserPlans.silver.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.GOLD_PLAN.name())) {
            return CommonConstants.customUserPlans.gold.name();
        } else if (plan.equalsIgnoreCase(CommonConstants.PLANS.MODEL_PORTFOLIO_SUBSCRIPTION.name())) {
            return CommonConstants.customUserPlans.mps.name();
        }
        return null;
    }

}
