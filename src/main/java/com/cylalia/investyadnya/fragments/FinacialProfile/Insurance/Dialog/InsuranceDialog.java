/*
 * Runs an insurance form inside a Dialog. The type string chooses which fields show; fields are
 * filled from an existing entry when editing; the entered values are written back into an
 * Insurance object handed to the callback. The constructor stores the inputs, onCreate binds the
 * views and fills the insured spinner, and onClick validates and commits. Cancel closes the
 * dialog. Save closes it only when validation passes.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerUserFamilyAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cylalia.investyadnya.common.CommonUtil.amount;

/**
 * Dialog for adding or editing one life or health insurance entry, as the type it is made with
 * says. Life asks for the sum assured, payment mode and policy term; health for the cover amount,
 * and it may insure the whole family. The result goes back through InsuranceCallBack only when
 * every required field validates.
 */
public class InsuranceDialog extends Dialog implements View.OnClickListener {
    /**
     * Each constant is also shown as the title and stored as the insurance type. Only HEALTH
     * switches the form to health mode, so any other string gives the life form.
     */
    public static final String LIFE = "Life Insurance", HEALTH = "Health Insurance";

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.insuredSpinner)
    AppCompatSpinner insuredSpinner;
    @BindView(R.id.sumAssuredHelveticaEditText)
    HelveticaNumberEditText sumAssuredHelveticaEditText;
    @BindView(R.id.paymentModeSpinner)
    AppCompatSpinner paymentModeSpinner;
    @BindView(R.id.policyTermHelveticaEditText)
    HelveticaNumberEditText policyTermHelveticaEditText;
    @BindView(R.id.coverAmountHelveticaEditText)
    HelveticaNumberEditText coverAmountHelveticaEditText;
    @BindView(R.id.amountHelveticaEditText)
    HelveticaNumberEditText amountHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    String type;
    /**
     * True only when type equals HEALTH exactly. It decides field visibility, the extra
     * whole-family row, and which values are saved.
     */
    boolean health;
    /**
     * Spinner rows in display order: position 0 is the signed-in user, and for health the last
     * position is the whole family. onClick maps the selected position back through this list.
     */
    List<UserFamilyProfile> insured;
    InsuranceCallBack callBack;
    Insurance insurance;

    /**
     * A null insurance means a new entry; a non-null one is edited in place and returned through
     * the callback.
     */
    public InsuranceDialog(Context context, String type, Insurance insurance, InsuranceCallBack callBack) {
        super(context);
        this.context = context;
        this.type = type;
        this.insurance = insurance;
        this.callBack = callBack;
        health = HEALTH.equals(type);
        // Set in the constructor, before the dialog is shown, so the window resizes for the
        // on-screen keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_insurance);
        ButterKnife.bind(this);
        titleTextView.setText(type);
        // Hidden fields keep their values. validate and onClick skip them by checking health, not
        // visibility.
        for (View lifeField : new View[]{sumAssuredHelveticaEditText, paymentModeSpinner, policyTermHelveticaEditText}) {
            lifeField.setVisibility(health ? View.GONE : View.VISIBLE);
        }
        coverAmountHelveticaEditText.setVisibility(health ? View.VISIBLE : View.GONE);
        for (TextView field : new TextView[]{sumAssuredHelveticaEditText, policyTermHelveticaEditText, coverAmountHelveticaEditText, amountHelveticaEditText}) {
            // Each number field gets its own EditTextListener tied to errorMessage.
            field.addTextChangedListener(new EditTextListener(errorMessage));
        }

        // The signed-in user comes first, then the family members the app keeps from the profile,
        // then, for health, the whole family; only the members have an id.
        insured = SharedPreferenceController.getInstance().getFamilyProfiles(context);
        // A missing list becomes empty, so the user row and the whole-family row can still be
        // added.
        if (insured == null) {
            insured = new ArrayList<>();
        }
        // Inserting at 0 shifts every family member down by one position.
        insured.add(0, person(SharedPreferenceController.getInstance().getUser(context).getFirstName()));
        if (health) {
            insured.add(person(context.getString(R.string.whole_family)));
        }
        SpinnerUserFamilyAdapter adapter = new SpinnerUserFamilyAdapter(context, insured);
        insuredSpinner.setAdapter(adapter);

        if (insurance != null) {
            if (Boolean.TRUE.equals(insurance.getFamilyHealthInsurance())) {
                // The whole-family row is always last. For example, with members A and B the rows
                // are user, A, B, whole family, and index 3 is selected.
                insuredSpinner.setSelection(insured.size() - 1);
            } else if (insurance.getUserFamilyProfile() != null) {
                // Math.max turns a negative position into 0, the signed-in user's row.
                insuredSpinner.setSelection(Math.max(0, adapter.getSelectedOptionPositionByName(insurance.getUserFamilyProfile().getName())));
            }
            sumAssuredHelveticaEditText.setText(text(insurance.getSumAssured()));
            // Matches the stored mode against the premium_payment_modes array; an unknown or null
            // mode gives -1, which becomes the first entry.
            paymentModeSpinner.setSelection(Math.max(0, Arrays.asList(context.getResources().getStringArray(R.array.premium_payment_modes)).indexOf(insurance.getPremiumPaymentMode())));
            policyTermHelveticaEditText.setText(text(insurance.getPolicyTerm()));
            coverAmountHelveticaEditText.setText(text(insurance.getHealthCoverAmount()));
            amountHelveticaEditText.setText(text(insurance.getPremiumAmount()));
        }
    }

    private static UserFamilyProfile person(String name) {
        UserFamilyProfile person = new UserFamilyProfile();
        person.setName(name);
        return person;
    }

    /**
     * Null becomes an empty field; anything else is its string form, so 150000 gives "150000".
     */
    private static String text(Number value) {
        return value == null ? "" : "" + value;
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton})
    public void onClick(View view) {
        boolean save = view.getId() == R.id.saveButton;
        // Invalid input returns before dismiss, keeping the dialog open with the error showing.
        if (save && !validate()) {
            return;
        }
        dismiss();
        Util.hideKeyboard(context);
        if (save) {
            // A new entry is created only on save, so cancelling a new entry creates nothing.
            if (insurance == null) {
                insurance = new Insurance();
            }
            int who = insuredSpinner.getSelectedItemPosition();
            // person() sets no id, so choosing the user row or the whole-family row stores
            // whatever id such an object has by default.
            insurance.setUserFamilyProfileId(insured.get(who).getId());
            // For health this is true only on the last row, and for life it is null. For example,
            // with rows user, A, whole family, position 2 gives true.
            insurance.setFamilyHealthInsurance(health ? who == insured.size() - 1 : null);
            // Fields that don't apply to the type are set to null, so an edited entry carries no
            // values from fields hidden for its type.
            insurance.setSumAssured(health ? null : amount(sumAssuredHelveticaEditText));
            insurance.setPremiumPaymentMode(health ? null : paymentModeSpinner.getSelectedItem().toString());
            // The cast truncates the parsed amount to an int.
            insurance.setPolicyTerm(health ? null : (int) amount(policyTermHelveticaEditText));
            insurance.setHealthCoverAmount(health ? amount(coverAmountHelveticaEditText) : null);
            insurance.setPremiumAmount(amount(amountHelveticaEditText));
            insurance.setInsuranceType(type);
            // When editing, this is the same object that was passed in, so the caller's instance
            // is already changed when the callback runs.
            callBack.onDataReceived(insurance);
        }
    }

    /**
     * Every shown amount and the policy term must be above 0; only the first failure, top down,
     * is shown.
     */
    private boolean validate() {
        // Checks run in this order: sum assured, policy term, cover amount, premium. For example,
        // a life form with sum assured 500000, term 0 and premium 0 reports only the policy term
        // error.
        int error = !health && amount(sumAssuredHelveticaEditText) == 0 ? R.string.error_enter_sum_assured
                : !health && amount(policyTermHelveticaEditText) == 0 ? R.string.error_enter_policy_term
                : health && amount(coverAmountHelveticaEditText) == 0 ? R.string.error_enter_cover_amount
                : amount(amountHelveticaEditText) == 0 ? R.string.error_enter_premium_amount : 0;
        // On success errorMessage is left as it is.
        if (error != 0) {
            errorMessage.setText(error);
        }
        return error == 0;
    }

    /**
     * Receives the filled Insurance once per successful save.
     */
    public interface InsuranceCallBack {
        void onDataReceived(Insurance insurance);
    }
}
