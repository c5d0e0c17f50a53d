/*
 * Shows a title-less dialog with two tabs that share one list container. The plans tab is built
 * from the user's plan entries and the transaction-history tab from payment orders. The caller
 * passes both lists in through setData before show. show then opens the plans tab and fills in the
 * registration date from the stored user. Tapping a tab header recolors both headers, renames the
 * column labels and rebuilds the container's rows from the matching list. The close button
 * dismisses the dialog. The view fields and click wiring are filled in by the generated binding
 * when onCreate binds the dialog.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.model.PaymentOrder;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.List;

public class PaymentDetailDialog extends Dialog {


    @BindView(R.id.layoutPaymentDialog)
    LinearLayout layoutPaymentDialog;
    @BindView(R.id.layoutPlans)
    TextView layoutPlans;
    @BindView(R.id.layoutTransHistory)
    TextView layoutTransHistory;
    @BindView(R.id.labelAmount)
    TextView labelAmount;
    @BindView(R.id.labelSubscribed)
    TextView labelSubscribed;
    @BindView(R.id.labelRegDate)
    TextView labelRegDate;
    /**
     * Kept separately from getContext() and used to resolve the tab header colors.
     */
    Context context;
    /**
     * Source of the rows on the transaction-history tab; set through setData.
     */
    List<PaymentOrder> paymentOrderList;
    /**
     * Source of the rows on the plans tab: each inner list holds a plan name at index 0 and,
     * optionally, a date string at index 1.
     */
    List<List<String>> userPlans;


    public PaymentDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PaymentDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PaymentDetailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * The title feature must be requested before setContentView, and binding must come after it,
     * because the binding searches the window's decor view for the layout's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_payments);
        ButterKnife.bind(this);
    }


    /**
     * Both lists must be set before show or a tab click, since the populate methods iterate them
     * without checking for null.
     */
    public void setData(List<PaymentOrder> paymentOrderList, List<List<String>> userPlans) {
        this.paymentOrderList = paymentOrderList;
        this.userPlans = userPlans;
    }

    /**
     * super.show() has to run first: on the first show it triggers onCreate, so the bound views
     * exist only after this call.
     */
    @Override
    public void show() {
        super.show();
        displayUserPlans();
        if (SharedPreferenceController.getInstance().getUser(getContext()) != null) {
            // getDateCreated is read as a long and formatted by CommonUtil; the user is fetched
            // again here rather than reusing the earlier check's result.
            labelRegDate.setText("Reg. date: " + CommonUtil.getRegistrationDate(SharedPreferenceController.getInstance().getUser(getContext()).getDateCreated().longValue()));
        }
    }

    /**
     * All three ids arrive here through the binding's debounced listeners, and the view id selects
     * the action.
     */
    @OnClick({R.id.closeButton, R.id.layoutPlans, R.id.layoutTransHistory})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.closeButton:
                this.dismiss();
                break;
            case R.id.layoutPlans:
                displayUserPlans();
                break;
            case R.id.layoutTransHistory:
                // The history tab shows the amount column and renames the date column, mirroring
                // what displayUserPlans undoes.
                labelAmount.setVisibility(View.VISIBLE);
                labelSubscribed.setText("Subscribed On");
                layoutTransHistory.setBackgroundColor(context.getResources().getColor(R.color.text_blue));
                layoutPlans.setBackgroundColor(context.getResources().getColor(R.color.background));
                layoutTransHistory.setTextColor(context.getResources().getColor(R.color.White));
                layoutPlans.setTextColor(context.getResources().getColor(R.color.Black));
                // The old rows are cleared before repopulating so that switching tabs replaces
                // rows instead of stacking them; both branches end in the same populate call.
                if (layoutPaymentDialog.getChildCount() > 0) {
                    layoutPaymentDialog.removeAllViews();
                    populateTransHistory();
                } else {
                    populateTransHistory();
                }
                break;

        }
    }

    /**
     * Selects the plans tab: it highlights its header, hides the amount column (INVISIBLE keeps
     * its space) and rebuilds the rows from userPlans.
     */
    private void displayUserPlans() {
        layoutTransHistory.setBackgroundColor(context.getResources().getColor(R.color.background));
        layoutPlans.setBackgroundColor(context.getResources().getColor(R.color.text_blue));
        layoutTransHistory.setTextColor(context.getResources().getColor(R.color.Black));
        layoutPlans.setTextColor(context.getResources().getColor(R.color.White));
        labelAmount.setVisibility(View.INVISIBLE);
        labelSubscribed.setText("Plan Expiry");
        if (layoutPaymentDialog.getChildCount() > 0) {
            layoutPaymentDialog.removeAllViews();
            populateUserPlans();
        } else {
            populateUserPlans();
        }
    }

    /**
     * Inflates one row per payment order and appends it to the shared container; an empty list
     * leaves the container empty.
     */
    void populateTransHistory() {
        for (PaymentOrder paymentOrder : paymentOrderList) {
            View view = getLayoutInflater().inflate(R.layout.dialog_payment_single, null);
            TextView planNameTV = (TextView) view.findViewById(R.id.planNameTV);
            TextView amountTV = (TextView) view.findViewById(R.id.amountTV);
            TextView subscribedDateTV = (TextView) view.findViewById(R.id.subscribedDateTV);
            // An exact match gets a fixed display name. A name that only contains the video-plan
            // constant has that part replaced and then underscores turned into spaces. Any other
            // name just has its underscores replaced, so "TAX_YADNYA" becomes "TAX YADNYA".
            if (paymentOrder.getPlan().equals(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
                planNameTV.setText("STOCK-O-METER PLUS PLAN");
            } else if (paymentOrder.getPlan().contains(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
                planNameTV.setText(paymentOrder.getPlan().replace(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name(), "STOCK-O-METER PLUS PLAN").replace("_"," "));
            } else {
                planNameTV.setText(paymentOrder.getPlan().replace("_"," "));
            }
            // intValue drops any fractional part of the amount, and the empty-string prefix turns
            // the int into text.
            amountTV.setText("" + paymentOrder.getAmount().intValue());
            // createdAt is passed to CommonUtil for conversion from UTC to IST before it is
            // displayed.
            subscribedDateTV.setText(CommonUtil.convertUtcToIst(paymentOrder.getCreatedAt()));
            layoutPaymentDialog.addView(view);
        }

    }

    /**
     * Builds one row per non-empty plan entry, showing the name and, when present, a formatted
     * date. The amount field is left untouched because this tab hides its column.
     */
    private void populateUserPlans() {
        for (List<String> list : userPlans) {
            // Null or empty entries are skipped, so index 0 is always present when it is read
            // below.
            if (list != null && list.size() > 0) {
                View view = getLayoutInflater().inflate(R.layout.dialog_payment_single, null);
                TextView planNameTV = (TextView) view.findViewById(R.id.planNameTV);
                TextView subscribedDateTV = (TextView) view.findViewById(R.id.subscribedDateTV);
                if (list.get(0).equals(CommonConstants.PLANS.VIDEO_SUBSCRIPTION_PLAN.name())) {
                    planNameTV.setText("STOCK-O-METER PLUS PLAN");
                } else {
                    planNameTV.setText(list.get(0).replace("_"," "));
                }
                // The date is set only when the entry has a second element.
                if (list.size() > 1) {
                    subscribedDateTV.setText(CommonUtil.convertDate(list.get(1)));
                }
                layoutPaymentDialog.addView(view);
            }
        }
    }
}
