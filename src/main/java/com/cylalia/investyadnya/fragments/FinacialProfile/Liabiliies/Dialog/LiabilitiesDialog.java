/*
 * Shows a dialog for adding or editing a personal, car, education or business loan. The user picks
 * a type from a spinner and enters tenure, start date, outstanding balance and EMI. On save the
 * values are validated, written into a Liability and passed to a LiabilitiesCallBack. The type
 * list is filled in the constructor, views are bound in onCreate, and show() runs init() after
 * super.show() so the spinner and fields are set up only once the views exist. setCallBack
 * supplies the Liability to edit, or null to create one, plus the callback that receives it, and
 * must be called before save is pressed.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Liabiliies.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.SelectDate;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.model.liabilityModels.Liability;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LiabilitiesDialog extends Dialog implements View.OnClickListener {


    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.loanTenureYearsHelveticaEditText)
    HelveticaEditText loanTenureYearsHelveticaEditText;
    @BindView(R.id.startDateHelveticaEditText)
    HelveticaEditText startDateHelveticaEditText;
    @BindView(R.id.balanceHelveticaEditText)
    HelveticaNumberEditText balanceHelveticaEditText;
    @BindView(R.id.emiHelveticaEditText)
    HelveticaNumberEditText emiHelveticaEditText;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    SpinnerCommonAdapter liabilityTypeAdapter;
    @BindView(R.id.liabilityTypeSpinner)
    AppCompatSpinner liabilityTypeSpinner;
    /**
     * Receives the filled Liability on save; it is set through setCallBack.
     */
    LiabilitiesCallBack callBack;
    /**
     * Liability being edited, or null for a new entry until save creates one.
     */
    Liability liability;
    Context context;
    /**
     * Type labels in spinner order, after the leading Select entry, so spinner position p maps to
     * index p - 1.
     */
    List<String> liabilityTypes;

    public LiabilitiesDialog(Context context) {
        super(context);
        this.context = context;
        // Filled before onCreate because init reads this list whenever the dialog is shown.
        getLiabilityTypeList();
        // Makes the window resize when the soft keyboard opens, so the content is not left covered
        // by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_liabilities);
        // Binds the annotated fields and the onClick handler to the layout views; the fields are
        // null before this point.
        ButterKnife.bind(this);
        loanTenureYearsHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        startDateHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        balanceHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        emiHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    public void setCallBack(Liability liability, LiabilitiesCallBack callBack) {
        this.callBack = callBack;
        this.liability = liability;
    }

    @Override
    @OnClick({R.id.cancelButton, R.id.saveButton, R.id.startDateHelveticaEditText})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cancelButton: {
                dismiss();
                Util.hideKeyboard(context);
                break;
            }
            case R.id.saveButton: {
                // When validation fails, only the error text changes and the dialog stays open.
                if (validate()) {
                    dismiss();
                    Util.hideKeyboard(context);
                    // Reuses the passed-in liability so edits update that same object; otherwise a
                    // new one is built.
                    if (liability == null) liability = new Liability();

                    liability.setStartDate(startDateHelveticaEditText.getText().toString());
                    liability.setOutstandingBalance(Long.parseLong(CommonUtil.normalNumberFormat(balanceHelveticaEditText.getText().toString().trim())));
                    liability.setEmi(Long.parseLong(CommonUtil.normalNumberFormat(emiHelveticaEditText.getText().toString().trim())));
                    liability.setLoanTenure(Integer.parseInt(loanTenureYearsHelveticaEditText.getText().toString().trim()));
                    // Position 0 is the Select placeholder, which validate rejects. Spinner
                    // position 2 therefore becomes liabilityTypes.get(1), which is Car Loan.
                    liability.setLiabilityType(liabilityTypes.get(liabilityTypeSpinner.getSelectedItemPosition() - 1));
                    callBack.onDataReceived(liability);
                }
                break;
            }
            case R.id.startDateHelveticaEditText: {
                // The picked date is written into the field later, when the picker returns, not
                // before this call ends.
                Util.setDateTimeField(context, new SelectDate() {
                    @Override
                    public void onDateSelected(String date) {
                        startDateHelveticaEditText.setText(date);
                    }
                });
                break;
            }
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing only that
     * message. For example, tenure 5 with an empty start date shows the start date error, even if
     * balance and EMI are also empty.
     */
    private boolean validate() {
        if (liabilityTypeSpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(R.string.error_select_liability_type);
            return false;
        }

        // The isEmpty check comes first, so parseInt never runs on an empty string. A tenure of 0
        // is rejected just like an empty one.
        if (loanTenureYearsHelveticaEditText.getText().toString().isEmpty() || Integer.parseInt(loanTenureYearsHelveticaEditText.getText().toString().trim()) == 0) {
            errorMessage.setText(R.string.error_enter_loan_tenure);
            return false;
        }
        if (startDateHelveticaEditText.getText().toString().isEmpty()) {
            errorMessage.setText(R.string.error_enter_start_date);
            return false;
        }
        // Balance and EMI text goes through CommonUtil.normalNumberFormat before parsing, the same
        // way the save branch reads it, and a value of 0 counts as missing.
        if (balanceHelveticaEditText.getText().toString().isEmpty() || Long.parseLong(CommonUtil.normalNumberFormat(balanceHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(R.string.error_enter_outstanding_balance);

            return false;
        }
        if (emiHelveticaEditText.getText().toString().isEmpty() ||  Long.parseLong(CommonUtil.normalNumberFormat(emiHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(R.string.error_enter_emi);

            return false;
        }
        return true;
    }

    @Override
    public void show() {
        // super.show() creates the dialog on its first show, which runs onCreate and binds the
        // views that init then needs.
        super.show();
        init();
    }

    /**
     * Runs on every show, so the spinner adapter and tenure filter are rebuilt each time and the
     * fields are refilled from the current liability.
     */
    void init() {
        loanTenureYearsHelveticaEditText.setFilters(new InputFilter[]{new InputFilterMinMax(1, 99)});

        ArrayList<SpinnerModel> spinnerModelList = new ArrayList<>();
        // This leading placeholder shifts every type down one position, which is why save
        // subtracts 1.
        spinnerModelList.add(new SpinnerModel(0, "Select"));
        for (String listItem : liabilityTypes) {
            spinnerModelList.add(new SpinnerModel(0, listItem));
        }
        liabilityTypeAdapter = new SpinnerCommonAdapter(context, spinnerModelList);
        liabilityTypeSpinner.setAdapter(liabilityTypeAdapter);
        try {
            // Any exception from this lookup, such as when no liability has been set, is printed,
            // and the spinner keeps its first entry.
            liabilityTypeSpinner.setSelection(liabilityTypeAdapter.getSelectedOptionPosition(liability.getLiabilityType()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fields are prefilled only when editing; for a new entry they keep whatever text they
        // already hold.
        if (liability != null) {
            startDateHelveticaEditText.setText(liability.getStartDate() + "");
            balanceHelveticaEditText.setText(liability.getOutstandingBalance() + "");
            emiHelveticaEditText.setText(liability.getEmi() + "");
            loanTenureYearsHelveticaEditText.setText(liability.getLoanTenure() + "");
        }
    }


    // fills the liability type options
    void getLiabilityTypeList() {
        liabilityTypes = new ArrayList<>();
        liabilityTypes.add("Personal Loan");
        liabilityTypes.add("Car Loan");
        liabilityTypes.add("Education Loan");
        liabilityTypes.add("Business Loan");
    }

    /**
     * Implemented by the caller to receive the saved Liability after the dialog is dismissed.
     */
    public interface LiabilitiesCallBack {
        void onDataReceived(Liability liability);
    }
}
