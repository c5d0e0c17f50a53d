/*
 * Shows a dialog that collects a home loan's start date, principal, outstanding balance, tenure,
 * interest rate, EMI and principal repayment, and passes the filled Liability to a
 * LiabilitiesCallBack on save. setCallBack supplies the liability to edit (or null for a new one)
 * and its receiver. show then binds the views through onCreate and prefills them from that
 * liability. Editing any of the five watched inputs runs onTextChanged. Once tenure, date,
 * balance, principal and a nonzero rate are present, it recomputes the EMI with an annuity formula
 * and the principal repaid in the financial year ending March 31.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.SelectDate;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.model.liabilityModels.Liability;
import com.cylalia.investyadnya.util.Util;

import java.util.Calendar;
import java.util.Date;

import org.apache.poi.ss.formula.functions.FinanceLib;

/**
 * The dialog is its own TextWatcher on the input fields. The EMI and repayment fields, which the
 * calculation writes, have no watcher, so writing them does not re-enter onTextChanged.
 */
public class HomeLoanLiabilitiesDialog extends Dialog implements View.OnClickListener, TextWatcher {

    @BindView(R.id.startDateHelveticaEditText)
    HelveticaEditText startDateHelveticaEditText;
    @BindView(R.id.principleAmountHelveticaEditText)
    HelveticaNumberEditText principleAmountHelveticaEditText;
    @BindView(R.id.balanceHelveticaEditText)
    HelveticaNumberEditText balanceHelveticaEditText;
    @BindView(R.id.loanTenureYearsHelveticaEditText)
    HelveticaEditText loanTenureYearsHelveticaEditText;
    @BindView(R.id.interestRateHelveticaEditText)
    HelveticaEditText interestRateHelveticaEditText;
    @BindView(R.id.emiHelveticaEditText)
    HelveticaNumberEditText emiHelveticaEditText;
    @BindView(R.id.principalRepaymentHelveticaEditText)
    HelveticaNumberEditText principalRepaymentHelveticaEditText;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.errorMessage)
    TextView errorMessage;
    Context context;
    /**
     * The liability to edit, or null until save creates one; init reads it to prefill the fields.
     */
    Liability liability;
    /**
     * Called without a null check on save, so setCallBack must run before the save button is
     * pressed.
     */
    LiabilitiesCallBack callBack;

    public HomeLoanLiabilitiesDialog(Context context) {
        super(context);
        this.context = context;
        // Only this constructor sets the resize soft-input mode so the window shrinks for the
        // keyboard; the other two leave the window default.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public HomeLoanLiabilitiesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HomeLoanLiabilitiesDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialog_add_home_loan_liability);

        // Binds the @BindView fields and routes clicks on the date, save and cancel views to
        // onClick; no view field is usable before this.
        ButterKnife.bind(this);

        //addTextWatcher

        startDateHelveticaEditText.addTextChangedListener(this);
        // These, with the date field above, feed the EMI and repayment calculation; each edit
        // re-runs it.
        principleAmountHelveticaEditText.addTextChangedListener(this);
        balanceHelveticaEditText.addTextChangedListener(this);
        loanTenureYearsHelveticaEditText.addTextChangedListener(this);
        interestRateHelveticaEditText.addTextChangedListener(this);


    }

    /**
     * Call before show. The same object is written on save, so an existing Liability is updated in
     * place.
     */
    public void setCallBack(Liability liability, LiabilitiesCallBack callBack) {
        this.callBack = callBack;
        this.liability = liability;
    }

    @Override
    @OnClick({R.id.startDateHelveticaEditText, R.id.saveButton, R.id.cancelButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:

                if (validate()) {
                    dismiss();
                    Util.hideKeyboard(context);
                    // A null liability means a new entry; otherwise the passed-in object is
                    // overwritten field by field.
                    if (liability == null) {
                        liability = new Liability();
                    }
                    liability.setStartDate(startDateHelveticaEditText.getText().toString());
                    liability.setPrincipleAmount(Long.parseLong(CommonUtil.normalNumberFormat(principleAmountHelveticaEditText.getText().toString().trim())));
                    liability.setOutstandingBalance(Long.parseLong(CommonUtil.normalNumberFormat(balanceHelveticaEditText.getText().toString().trim())));
                    // validate does not require repayment or interest rate, so each is set only
                    // when filled; an empty field keeps the liability's earlier value.
                    if (!principalRepaymentHelveticaEditText.getText().toString().isEmpty()) {
                        liability.setRepayment(Long.parseLong(CommonUtil.normalNumberFormat(principalRepaymentHelveticaEditText.getText().toString().trim())));
                    }
                    if (!interestRateHelveticaEditText.getText().toString().isEmpty()) {
                        liability.setInterestRate(Double.parseDouble(interestRateHelveticaEditText.getText().toString().trim()));
                    }
                    liability.setEmi(Long.parseLong(CommonUtil.normalNumberFormat(emiHelveticaEditText.getText().toString().trim())));
                    liability.setLoanTenure(Integer.parseInt(loanTenureYearsHelveticaEditText.getText().toString().trim()));
                    liability.setLiabilityType("Home Loan");
                    callBack.onDataReceived(liability);
                }
                break;

            case R.id.startDateHelveticaEditText:

                // The picked date is written into the date field, whose watcher then reruns the
                // calculation.
                Util.setDateTimeField(context, new SelectDate() {
                    @Override
                    public void onDateSelected(String date) {

                        startDateHelveticaEditText.setText(date);

                    }
                });


                break;

            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
        }

    }


    @Override
    public void show() {
        // super.show creates the dialog on its first call, running onCreate and binding views, so
        // init must follow it. init also runs on every later show.
        super.show();
        init();

    }

    void init() {
        // setFilters replaces the field's whole filter array, so repeated shows leave just this
        // one filter.
        loanTenureYearsHelveticaEditText.setFilters(new InputFilter[]{new InputFilterMinMax(1, 99)});
        interestRateHelveticaEditText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 20,5)});
        if (liability != null) {

            // These setText calls fire the watchers. Once every required input is present, the
            // computed EMI replaces the stored one set above, while a stored non-null repayment,
            // set last, overwrites the computed repayment.
            startDateHelveticaEditText.setText(liability.getStartDate() + "");
            balanceHelveticaEditText.setText(liability.getOutstandingBalance() + "");
            emiHelveticaEditText.setText(liability.getEmi() + "");
            loanTenureYearsHelveticaEditText.setText(liability.getLoanTenure() + "");
            principleAmountHelveticaEditText.setText(liability.getPrincipleAmount() + "");
            if (liability.getInterestRate() != null) {
                interestRateHelveticaEditText.setText(liability.getInterestRate() + "");
            }
            if (liability.getRepayment() != null) {
                principalRepaymentHelveticaEditText.setText(liability.getRepayment() + "");
            }
        }

    }


    /**
     * Checks in order: tenure, start date, balance, principal, EMI. Each must be present, and the
     * numeric ones nonzero. Only the first failing check's message is shown.
     */
    private boolean validate() {
        if (!(!loanTenureYearsHelveticaEditText.getText().toString().isEmpty()
                && (Integer.parseInt(loanTenureYearsHelveticaEditText.getText().toString().trim()) != 0))){
            errorMessage.setText(R.string.error_enter_loan_tenure);
            return false;
        }else if (startDateHelveticaEditText.getText().toString().isEmpty()) {
            errorMessage.setText(R.string.error_enter_start_date);
            return false;
        } else if (!(!balanceHelveticaEditText.getText().toString().isEmpty()
                && (Long.parseLong(CommonUtil.normalNumberFormat(balanceHelveticaEditText.getText().toString().trim()))!=0))){
            errorMessage.setText(R.string.error_enter_outstanding_balance);
            return false;
        }else if (!(!principleAmountHelveticaEditText.getText().toString().isEmpty()
                && (Long.parseLong(CommonUtil.normalNumberFormat(principleAmountHelveticaEditText.getText().toString().trim()))!=0))){
            errorMessage.setText(R.string.error_enter_principle_amount);
            return false;
        } else if (!(!emiHelveticaEditText.getText().toString().isEmpty()
                && (Double.parseDouble(CommonUtil.normalNumberFormat(emiHelveticaEditText.getText().toString().trim()))!=0))){
            errorMessage.setText(R.string.error_enter_emi);
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * The same gate as validate but silent. It needs a nonzero interest rate instead of an EMI,
     * since the EMI is the output. It also requires a nonzero balance, which the calculation does
     * not read.
     */
    private boolean validateForEmiAndRepaymentCal() {
        if (!(!loanTenureYearsHelveticaEditText.getText().toString().isEmpty()
                && (Integer.parseInt(loanTenureYearsHelveticaEditText.getText().toString().trim()) != 0))){
         return false;
        }else if (startDateHelveticaEditText.getText().toString().isEmpty()) {
            return false;
        } else if (!(!balanceHelveticaEditText.getText().toString().isEmpty()
                && (Long.parseLong(CommonUtil.normalNumberFormat(balanceHelveticaEditText.getText().toString().trim()))!=0))){
            return false;
        }else if (!(!principleAmountHelveticaEditText.getText().toString().isEmpty()
                && (Long.parseLong(CommonUtil.normalNumberFormat(principleAmountHelveticaEditText.getText().toString().trim()))!=0))){
            return false;
        } else if (!(!interestRateHelveticaEditText.getText().toString().isEmpty()
                && (Double.parseDouble(interestRateHelveticaEditText.getText().toString().trim()) != 0))){
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied field skips the calculation, so the EMI and repayment keep their last values.
        if (s.length() != 0) {

            if (validateForEmiAndRepaymentCal()) {

                String date = startDateHelveticaEditText.getText().toString().trim();
                Long princpleAmount = Long.parseLong(CommonUtil.normalNumberFormat(principleAmountHelveticaEditText.getText().toString().trim()));
                Integer tenureInYears = Integer.parseInt(loanTenureYearsHelveticaEditText.getText().toString().trim());
                Double rateInterest = Double.parseDouble(interestRateHelveticaEditText.getText().toString().trim());

                // monthly rate from the yearly percentage
                double rateOfInterest = rateInterest / 100 / 12;

                long tenureInMonths = tenureInYears * 12;

                // With a negative present value and payments at the end of each period (type
                // false), pmt returns the positive monthly instalment, truncated to a whole
                // number. For example, 100000 at 12% over 1 year gives 1000 / (1 - 1.01^-12) ≈
                // 8884.88, shown as 8884.
                long emi = (long) FinanceLib.pmt(rateOfInterest, (int) tenureInMonths, -princpleAmount, 0, false);

                emiHelveticaEditText.setText(emi + "");


                Date today = new Date();
                int diffCurrentStartDate = diff_months(new Date(date), today);
                // getMonth is zero-based, so 3 and above mean April through December, the months in
                // which the financial year began this calendar year.
                int currentmonth = today.getMonth();
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                Date date1;
                Date date2;
                // Date(String) reads these strings as month/day/year. For June 2024, date1 is 1
                // Mar 2024 and date2 is 31 Mar 2025; for January 2024 they are 1 Mar 2023 and 31
                // Mar 2024.
                if (currentmonth >= 3) {

                    String mar1 = "03/01/" + year;
                    date1 = new Date(mar1);
                    String mar31 = "03/31/" + (year + 1);
                    date2 = new Date(mar31);

                } else {
                    String mar31 = "03/31/" + year;
                    date2 = new Date(mar31);


                    String mar1date = "03/01/" + (year - 1);
                    date1 = new Date(mar1date);

                }

                long loan = princpleAmount;
                long emitemp = emi;
                long repayment = 0;
                int from = 1;
                // Counts the EMIs from the start through date2. For a start of 10 Jan 2020 and
                // today 15 Jun 2024, 53 months to today plus 9 to 31 Mar 2025 gives to = 62, the
                // EMI of 10 Mar 2025.
                int to = diffCurrentStartDate + diff_months(today, date2);

                int s1 = diff_months(date1, today);


                // When the loan began before date1, the window starts one month after date1 (EMI i
                // falls i months after the start), so March 1 puts April's EMI first; otherwise it
                // starts at the first EMI.
                if (diffCurrentStartDate > s1) {

                    // In that example s1 is 3, so from = 53 - 3 + 1 = 51, the EMI of 10 Apr 2024,
                    // and EMIs 51 to 62 are summed.
                    from = diffCurrentStartDate - s1 + 1;
                }else {
                    from = 1;
                    // Counted from the start itself, so the window ends with the last EMI before
                    // date2 whatever day of the month today is.
                    to = diff_months(new Date(date), date2);
                }


                // sum the principal part of each EMI that falls inside the period
                for (int i = 1; i <= tenureInMonths; i++) {

                    // Interest on the remaining loan at the monthly rate; the rest of the EMI is
                    // principal. For 100000 at 12% with EMI 8884, month 1 has interest 1000 and
                    // principal 7884, leaving 92116.
                    double interestamount = loan * (rateInterest / 100) / 12;

                    long principalAmt = (long) (emitemp - interestamount);

                    // Months before from still reduce the loan, so later months split correctly.
                    // The loop ends after to, or at the tenure's end if that comes first.
                    if (i >= from && i <= to) {

                        repayment += principalAmt;

                    } else if (i > to) {

                        break;
                    }

                    loan -= principalAmt;

                }


                // This is 0 when no EMI of the tenure falls in the window, as for a loan whose
                // last EMI came before date1.
                principalRepaymentHelveticaEditText.setText("" + repayment);

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to a watched field clears the last validation message.
        errorMessage.setText("");
    }

    /**
     * Gives the whole calendar months from dt1 to dt2, negative if dt2 is earlier. Jan 15 to Mar
     * 10 gives 2 minus 1 = 1, since day 10 is before day 15. getYear's 1900 offset cancels in the
     * difference.
     */
    private int diff_months(Date dt1, Date dt2) {
        int diff = (dt2.getYear() - dt1.getYear()) * 12 + (dt2.getMonth() - dt1.getMonth());
        if (dt2.getDate() < dt1.getDate()) {
            return diff - 1;

        } else
            return diff;

    }


    /**
     * Receives the filled liability after a valid save; for an edit, it is the object given to
     * setCallBack.
     */
    public interface LiabilitiesCallBack {
        void onDataReceived(Liability liability);
    }

}
