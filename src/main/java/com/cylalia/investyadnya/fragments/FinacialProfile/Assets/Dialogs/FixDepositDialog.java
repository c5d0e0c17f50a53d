/*
 * Collects a fixed deposit from the user and passes it to the callback once it validates.
 * setCallBack must run before show, because show reads the asset to prefill the fields and then
 * requests the compounding frequencies from the server. That reply rebuilds the frequency spinner
 * and selects the asset's frequency by name. Save checks the fields in a fixed order and shows the
 * first failure in errorMessage. It then writes every field into the given asset or a new one,
 * turning dates into epoch milliseconds and spinner positions back into list entries by
 * subtracting the leading "Select" row.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.model.CompoundingFrequency;
import com.cylalia.investyadnya.model.assetsModels.FixedIncomeAsset;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog for entering or editing a fixed deposit; the result goes to the FixDepositCallBack given
 * in setCallBack when save passes validation. The compounding frequencies come from the server.
 */
public class FixDepositDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.investmentLabelHelveticaEditText)
    HelveticaNormalEditText investmentLabelHelveticaEditText;
    @BindView(R.id.amountHelveticaEditText)
    HelveticaNumberEditText amountHelveticaEditText;
    @BindView(R.id.interestRateHelveticaEditText)
    HelveticaNormalEditText interestRateHelveticaEditText;
    /**
     * Filled by the date picker from onClick; its text must parse in toMillis or validate rejects
     * it.
     */
    @BindView(R.id.investmentDateHelveticaEditText)
    HelveticaEditText investmentDateHelveticaEditText;
    @BindView(R.id.maturityDateHelveticaEditText)
    HelveticaEditText maturityDateHelveticaEditText;
    /**
     * Position 0 is "Select" and position n maps to compoundingFrequencies index n-1; before the
     * server reply the spinner has no adapter at all.
     */
    @BindView(R.id.compoundingFrequencySpinner)
    AppCompatSpinner compoundingFrequencySpinner;
    @BindView(R.id.transactionTypeSpinner)
    AppCompatSpinner transactionTypeSpinner;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    /**
     * The order here is the spinner order, one position below each entry because of "Select".
     */
    static final String[] TRANSACTION_TYPES = {"Cumulative", "Non-Cumulative"};

    /**
     * Used for the adapters, the date picker, hiding the keyboard and the login header.
     */
    Context context;
    FixDepositCallBack callBack;
    FixedIncomeAsset fixedIncomeAsset;
    /**
     * Starts empty and is replaced only by a non-null parsed reply; the spinner options are always
     * rebuilt from this list, so save's position-minus-one index stays within it.
     */
    List<CompoundingFrequency> compoundingFrequencies = new ArrayList<>();
    /**
     * Recreated on each show, so the transaction type falls back to "Select" unless the asset
     * carries one.
     */
    SpinnerCommonAdapter transactionTypeAdapter;

    public FixDepositDialog(Context context) {
        super(context);
        this.context = context;
        // Lets the window shrink when the keyboard opens, so lower fields stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_fix_deposit);
        // Binding looks views up in the content just set, so it has to follow setContentView.
        ButterKnife.bind(this);
        // setFilters replaces any filters the field already had.
        interestRateHelveticaEditText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 20, 5)});
        investmentLabelHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        amountHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        interestRateHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        investmentDateHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        maturityDateHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * A null asset adds a new fixed deposit; a given one is prefilled and changed in place.
     */
    public void setCallBack(FixedIncomeAsset fixedIncomeAsset, FixDepositCallBack callBack) {
        // Only stored here; show and save read these later, so this must be called before show.
        this.fixedIncomeAsset = fixedIncomeAsset;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        super.show();
        List<SpinnerModel> transactionTypes = new ArrayList<>();
        // All ids are 0, so only position matters: "Select" takes position 0 and
        // TRANSACTION_TYPES[i] sits at position i+1, e.g. "Non-Cumulative" at 2.
        transactionTypes.add(new SpinnerModel(0, "Select"));
        for (String type : TRANSACTION_TYPES) {
            transactionTypes.add(new SpinnerModel(0, type));
        }
        transactionTypeAdapter = new SpinnerCommonAdapter(context, transactionTypes);
        transactionTypeSpinner.setAdapter(transactionTypeAdapter);
        if (fixedIncomeAsset != null) {
            investmentLabelHelveticaEditText.setText(fixedIncomeAsset.getInvestmentLabel());
            if (fixedIncomeAsset.getAmount() != null) {
                // Rounded to a whole number because save parses this field as a long, e.g. 15000.6
                // is shown as 15001.
                amountHelveticaEditText.setText("" + Math.round(fixedIncomeAsset.getAmount()));
            }
            if (fixedIncomeAsset.getAvgInterestRate() != null) {
                interestRateHelveticaEditText.setText("" + fixedIncomeAsset.getAvgInterestRate());
            }
            if (fixedIncomeAsset.getInvestmentDate() != null) {
                // Whatever text CommonUtil writes here is parsed again by toMillis on save.
                investmentDateHelveticaEditText.setText(CommonUtil.getDateInMMDDYYYY(fixedIncomeAsset.getInvestmentDate()));
            }
            if (fixedIncomeAsset.getMaturityYear() != null) {
                maturityDateHelveticaEditText.setText(CommonUtil.getDateInMMDDYYYY(fixedIncomeAsset.getMaturityYear()));
            }
            if (fixedIncomeAsset.getTransactionType() != null) {
                // Clamps any negative position to 0, so a type the adapter does not match leaves
                // "Select" chosen.
                transactionTypeSpinner.setSelection(Math.max(0, transactionTypeAdapter.getSelectedOptionPosition(fixedIncomeAsset.getTransactionType())));
            }
        }
        // A new request is sent on every show; nothing is cached between shows.
        loadCompoundingFrequencies();
    }

    /**
     * Fills the frequency spinner from the server; until the reply arrives it holds no options,
     * and validate asks for a frequency.
     */
    void loadCompoundingFrequencies() {
        // This catch only covers building and enqueuing the call; the reply arrives later in
        // onResponse or onFailure.
        try {
            ApiClient.get().getAllFixedIncomeCompoundingFrequencies(SharedPreferenceController.getInstance().getLoginHeader(context))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // On a non-OK status or empty body the spinner keeps its current
                            // adapter; on a first show that means none, so validate blocks save.
                            if (response.code() != HttpStatusCode.OK.getCode() || response.body() == null) {
                                return;
                            }
                            try {
                                // The body can be read only once, so it is read here and parsed
                                // straight away.
                                List<CompoundingFrequency> frequencies = new Gson().fromJson(response.body().string(),
                                        new TypeToken<List<CompoundingFrequency>>() {}.getType());
                                // Gson returns null for empty input; the previous list is then
                                // kept.
                                if (frequencies != null) {
                                    compoundingFrequencies = frequencies;
                                }
                            } catch (Exception e) {
                                // A parse failure is logged and control falls through, so the
                                // spinner is still rebuilt from the previous list.
                                e.printStackTrace();
                            }
                            List<SpinnerModel> options = new ArrayList<>();
                            options.add(new SpinnerModel(0, "Select"));
                            for (CompoundingFrequency frequency : compoundingFrequencies) {
                                options.add(new SpinnerModel(0, frequency.getFrequencyName()));
                            }
                            // A fresh adapter resets the selection to "Select" before the asset's
                            // frequency is reapplied below.
                            SpinnerCommonAdapter adapter = new SpinnerCommonAdapter(context, options);
                            compoundingFrequencySpinner.setAdapter(adapter);
                            // Prefill only when the asset has a named frequency, since options are
                            // matched by name.
                            if (fixedIncomeAsset != null && fixedIncomeAsset.getCompoundingFrequency() != null
                                    && fixedIncomeAsset.getCompoundingFrequency().getFrequencyName() != null) {
                                compoundingFrequencySpinner.setSelection(Math.max(0,
                                        adapter.getSelectedOptionPosition(fixedIncomeAsset.getCompoundingFrequency().getFrequencyName())));
                            }
                        }

                        // Nothing is done on failure, so the frequency spinner stays without
                        // options and save cannot pass validation.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.investmentDateHelveticaEditText, R.id.maturityDateHelveticaEditText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.investmentDateHelveticaEditText:
                // The picker's callback writes the chosen date straight into the field; nothing is
                // saved until save is pressed.
                Util.setDateTimeField(context, date -> investmentDateHelveticaEditText.setText(date));
                break;
            case R.id.maturityDateHelveticaEditText:
                Util.setDateTimeField(context, date -> maturityDateHelveticaEditText.setText(date));
                break;
            case R.id.saveButton:
                // A failed check leaves the dialog open with its message shown.
                if (!validate()) break;
                // When editing, the given object is changed in place, so the caller's reference
                // sees the new values.
                if (fixedIncomeAsset == null) {
                    fixedIncomeAsset = new FixedIncomeAsset();
                }
                fixedIncomeAsset.setInvestmentLabel(investmentLabelHelveticaEditText.getText().toString().trim());
                // Stored as a double, but always holding a whole number because the text is parsed
                // as a long.
                fixedIncomeAsset.setAmount((double) Long.parseLong(CommonUtil.normalNumberFormat(amountHelveticaEditText.getText().toString().trim())));
                fixedIncomeAsset.setAvgInterestRate(Double.parseDouble(interestRateHelveticaEditText.getText().toString().trim()));
                // validate has already parsed both dates, so neither of these is null.
                fixedIncomeAsset.setInvestmentDate(toMillis(investmentDateHelveticaEditText.getText().toString().trim()));
                fixedIncomeAsset.setMaturityYear(toMillis(maturityDateHelveticaEditText.getText().toString().trim()));
                // Subtracts the "Select" row, e.g. position 1 maps to index 0; validate guarantees
                // a position of at least 1.
                fixedIncomeAsset.setCompoundingFrequency(compoundingFrequencies.get(compoundingFrequencySpinner.getSelectedItemPosition() - 1));
                // E.g. position 2 gives TRANSACTION_TYPES[1], "Non-Cumulative".
                fixedIncomeAsset.setTransactionType(TRANSACTION_TYPES[transactionTypeSpinner.getSelectedItemPosition() - 1]);
                // The dialog closes and the keyboard hides before the callback runs.
                dismiss();
                Util.hideKeyboard(context);
                // setCallBack must have run; with no callback this throws NullPointerException
                // after the dialog has closed.
                callBack.onDataReceived(fixedIncomeAsset);
                break;
        }
    }

    /**
     * The date fields hold MM/dd/yyyy, as the date picker writes them; the asset keeps epoch
     * milliseconds, as the asset cards read them.
     */
    private static Long toMillis(String date) {
        try {
            // Locale.US keeps parsing the same on every device locale. The formatter is lenient by
            // default, so an out-of-range month or day rolls over into a real date instead of
            // failing.
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            // Null tells validate that the field holds no readable date.
            return null;
        }
    }

    private boolean validate() {
        // The checks run in this order and the first failure decides the message shown.
        if (investmentLabelHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_enter_investment_label);
            return false;
        }
        // Zero counts as missing, e.g. "0" parses to 0 and shows the amount error.
        if (CommonUtil.isNumberEditTextEmptyOrNull(amountHelveticaEditText)
                || Long.parseLong(CommonUtil.normalNumberFormat(amountHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(R.string.error_enter_amount);
            return false;
        }
        String rate = interestRateHelveticaEditText.getText().toString().trim();
        // Only emptiness is checked here; save then parses the text with Double.parseDouble.
        if (rate.isEmpty()) {
            errorMessage.setText(R.string.error_enter_interest_rate);
            return false;
        }
        if (toMillis(investmentDateHelveticaEditText.getText().toString().trim()) == null) {
            errorMessage.setText(R.string.error_select_investment_date);
            return false;
        }
        if (toMillis(maturityDateHelveticaEditText.getText().toString().trim()) == null) {
            errorMessage.setText(R.string.error_select_maturity_date);
            return false;
        }
        // The helper returns a Boolean; Boolean.TRUE.equals treats a null result as not on or
        // before, so that case passes.
        if (Boolean.TRUE.equals(CommonUtil.isOnOrBefore(maturityDateHelveticaEditText.getText().toString().trim(),
                investmentDateHelveticaEditText.getText().toString().trim()))) {
            errorMessage.setText(R.string.error_maturity_after_investment);
            return false;
        }
        // Catches both -1, when no adapter has been set yet, and 0 for "Select".
        if (compoundingFrequencySpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(R.string.error_select_compounding_frequency);
            return false;
        }
        if (transactionTypeSpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(R.string.error_select_transaction_type);
            return false;
        }
        return true;
    }

    /**
     * Receives the filled fixed deposit after a valid save; never called on cancel.
     */
    public interface FixDepositCallBack {
        /**
         * When editing, this receives the same instance that was passed to setCallBack.
         */
        void onDataReceived(FixedIncomeAsset fixedIncomeAsset);
    }
}
