/*
 * Collects a new purchase goal, or edits an existing one, in a dialog and hands the filled
 * PurchaseGoal to a caller-supplied callback on save. Two purchase types are handled,
 * CommonConstants.purchaseTypes[0] and [1], and the choice decides which rows are shown, what
 * validate checks and which fields are stored. Purchase types and car models come from two
 * asynchronous ApiClient calls sent with the stored login header, and their responses fill the two
 * spinners. For the first type, the required amount, down-payment percent and down-payment amount
 * are kept in step by three TextWatchers, and focus decides which one drives the others. Callers
 * construct the dialog, call setCallBack with null for a new goal or with a goal to edit, then
 * call show, which runs init to restore an edited goal into the fields.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.custom.SpinnerListener;
import com.cylalia.investyadnya.model.goalsModels.DreamCarType;
import com.cylalia.investyadnya.model.goalsModels.PurchaseGoal;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click, focus and spinner-selection listener. The click and focus handlers are
 * wired through ButterKnife annotations, and the purchase-type spinner through a SpinnerListener
 * built in onCreate; the annotated view fields stay null until onCreate binds them.
 */
public class CarHomeDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener, SpinnerListener.OnItemSelected {
    @BindView(R.id.purchaseTypeSpinner)
    AppCompatSpinner purchaseTypeSpinner;
    @BindView(R.id.modelLayout)
    LinearLayout modelLayout;
    @BindView(R.id.errorMessage)
    TextView errorMessage;
    @BindView(R.id.modelTypeSpinner)
    AppCompatSpinner modelTypeSpinner;
    @BindView(R.id.layoutYearOfPurchase)
    LinearLayout layoutYearOfPurchase;
    @BindView(R.id.amountDownPaymentHelveticaEditText)
    HelveticaNumberEditText amountDownPaymentHelveticaEditText;
    @BindView(R.id.amountRequiredHelveticaEditText)
    HelveticaNumberEditText amountRequiredHelveticaEditText;
    @BindView(R.id.amountDownPayment)
    LinearLayout amountDownPayment;
    @BindView(R.id.downPaymentPercentHelveticaEditText)
    HelveticaEditText downPaymentPercentHelveticaEditText;
    @BindView(R.id.yearOfPurchaseHelveticaEditText)
    HelveticaEditText yearOfPurchaseHelveticaEditText;
    @BindView(R.id.percentDownPayment)
    LinearLayout percentDownPayment;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.saveButton)
    Button saveButton;
    /**
     * Used to build spinner adapters, read the login header, hide the keyboard and create the
     * month picker.
     */
    Context context;
    /**
     * Null means a new goal is being entered and non-null means an existing goal is being edited;
     * save writes into this same object before passing it to the callback.
     */
    PurchaseGoal purchaseGoal;
    /**
     * Replaced on each purchase-type fetch and in init; init uses it to find the position of the
     * saved type.
     */
    SpinnerCommonAdapter optionPurchaseType, modelTypeListAdapter;
    /**
     * Filled from the car-model response; its index equals the model spinner position minus one,
     * because position 0 of that spinner is the Select entry.
     */
    private List<DreamCarType> modelTypeList;
    /**
     * Set by setCallBack and called directly on save, so setCallBack must run before the user can
     * save.
     */
    CarHomeCallBack callBack;

    /**
     * Call before show, because init reads purchaseGoal when the dialog is shown. A null goal
     * starts a purchase-type fetch; for an edited goal, init builds the spinner from the saved
     * type alone.
     */
    public void setCallBack(CarHomeCallBack callBack, PurchaseGoal purchaseGoal) {
        this.callBack = callBack;
        this.purchaseGoal = purchaseGoal;
        if (purchaseGoal == null)
            getPurchaseTypeList();
    }

    /**
     * Receives the goal after a successful save; when editing, this is the same object that was
     * given to setCallBack.
     */
    public interface CarHomeCallBack {
        void onDataReceived(PurchaseGoal purchaseGoal);
    }

    /**
     * Starts only the car-model fetch; the purchase-type list is requested by setCallBack when the
     * goal is null. Adjust-resize makes the window resize when the soft keyboard opens.
     */
    public CarHomeDialog(Context context) {
        super(context);
        this.context = context;
        getModelList();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Unlike the one-argument constructor, this one and the next fetch purchase types at once and
     * never fetch car models.
     */
    public CarHomeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        getPurchaseTypeList();
    }

    protected CarHomeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        getPurchaseTypeList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Not to show Header
        setContentView(R.layout.dialog_add_car_home);
        // Binding after setContentView lets ButterKnife find the views and wire the @OnClick and
        // @OnFocusChange handlers below.
        ButterKnife.bind(this);
        downPaymentPercentHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        yearOfPurchaseHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        // SpinnerListener routes purchase-type selections back to this dialog through
        // onItemSelected.
        purchaseTypeSpinner.setOnItemSelectedListener(new SpinnerListener(errorMessage, this));
    }

    /**
     * Handles the two buttons and the year field; the year field opens a picker and is not typed
     * into.
     */
    @OnClick({R.id.cancelButton, R.id.saveButton, R.id.yearOfPurchaseHelveticaEditText})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cancelButton:
                // Cancel leaves purchaseGoal untouched and never calls the callback.
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                // When validation fails the dialog stays open and shows the message that validate
                // wrote.
                if (validate()) {
                    dismiss();
                    Util.hideKeyboard(context);
                    // A new goal object is created only here, on the first save of a new entry.
                    if (purchaseGoal == null)
                        purchaseGoal = new PurchaseGoal();
                    purchaseGoal.setPurchaseType(((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName());
                    // The chosen type decides which fields are stored, and the fields that belong
                    // only to the other type are set to null.
                    if (((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName().equalsIgnoreCase(CommonConstants.purchaseTypes[0])) {
                        purchaseGoal.setDreamCarTypesId(null);
                        purchaseGoal.setYearOfPurchase(yearOfPurchaseHelveticaEditText.getText().toString());
                        // Amounts pass through CommonUtil.normalNumberFormat before parsing, the
                        // same way validate parsed them.
                        purchaseGoal.setApproxAmountRequired(Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString())));
                        purchaseGoal.setDownpaymentPercentage(Integer.parseInt(downPaymentPercentHelveticaEditText.getText().toString().trim()));
                        purchaseGoal.setCalculationAmount(Long.parseLong(CommonUtil.normalNumberFormat(amountDownPaymentHelveticaEditText.getText().toString().trim())));
                    } else if (((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName().equalsIgnoreCase(CommonConstants.purchaseTypes[1])) {
                        purchaseGoal.setDownpaymentPercentage(null);
                        purchaseGoal.setCalculationAmount(null);
                        purchaseGoal.setYearOfPurchase(yearOfPurchaseHelveticaEditText.getText().toString());
                        purchaseGoal.setApproxAmountRequired(Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString())));
                        // Position 0 is Select, so position p maps to modelTypeList index p - 1;
                        // for example, position 3 stores the id of modelTypeList.get(2). With no
                        // model chosen, any earlier dreamCarTypesId is left as it was.
                        if (modelTypeSpinner.getSelectedItemPosition() > 0)
                            purchaseGoal.setDreamCarTypesId(modelTypeList.get(modelTypeSpinner.getSelectedItemPosition() - 1).getId());
                    }
                    // Any type other than the two handled never reaches this line, because
                    // validate returns false for it.
                    callBack.onDataReceived(purchaseGoal);
                }
                break;
            case R.id.yearOfPurchaseHelveticaEditText:
                // If the current year is Y, the picker opens at Y + 1 and allows Y + 1 through Y +
                // 15, so the current year and past years can't be chosen. Only the year is
                // written, and its four digits pass validate's length check.
                Calendar calendar = Calendar.getInstance();

                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(context, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        yearOfPurchaseHelveticaEditText.setText("" + selectedYear);
                    }
                }, calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH));
                builder.setMinYear(calendar.get(Calendar.YEAR) + 1)
                        .setMaxYear(calendar.get(Calendar.YEAR) + 15);
                builder.showYearOnly();
                builder.build().show();
                break;
        }

    }

    /**
     * Checks run in order and stop at the first failure, which writes its message to errorMessage,
     * so only one error shows at a time. Position 0 is Select, so a position of zero or less
     * counts as no choice.
     */
    private boolean validate() {
        if (purchaseTypeSpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(R.string.error_select_purchase_type);
            return false;
        } else if (((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName().equalsIgnoreCase(CommonConstants.purchaseTypes[0])) {
            if (yearOfPurchaseHelveticaEditText.getText().toString().isEmpty() || yearOfPurchaseHelveticaEditText.getText().toString().length() != 4) {
                errorMessage.setText(R.string.error_select_purchase_year);
                return false;
            } else if (amountRequiredHelveticaEditText.getText().toString().isEmpty() || Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString().trim())) == 0) {
                errorMessage.setText(R.string.error_enter_amount);
                return false;
            } else if (downPaymentPercentHelveticaEditText.getText().toString().isEmpty() || Long.parseLong(downPaymentPercentHelveticaEditText.getText().toString().trim()) == 0) {
                errorMessage.setText(R.string.error_enter_down_payment_percent);
                return false;
            } else if (amountDownPaymentHelveticaEditText.getText().toString().isEmpty() || Long.parseLong(CommonUtil.normalNumberFormat(amountDownPaymentHelveticaEditText.getText().toString().trim())) == 0) {
                errorMessage.setText(R.string.error_enter_down_payment_amount);
                return false;
            } else {
                return true;
            }

        } else if (((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName().equalsIgnoreCase(CommonConstants.purchaseTypes[1])) {
            // The second type needs only a year and an amount; choosing a model is optional.
            if (yearOfPurchaseHelveticaEditText.getText().toString().isEmpty() || yearOfPurchaseHelveticaEditText.getText().toString().length() != 4) {
                errorMessage.setText(R.string.error_select_purchase_year);
                return false;
            } else if (amountRequiredHelveticaEditText.getText().toString().isEmpty() || Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString().trim())) == 0) {
                errorMessage.setText(R.string.error_enter_amount);
                return false;
            } else {
                return true;
            }
        } else {
            // Any other type name returns false without setting a message.
            return false;
        }

    }

    @Override
    public void show() {
        // The first call to super.show creates the dialog and runs onCreate, so the views are
        // bound before init uses them.
        super.show();
        init();
    }

    /**
     * Runs on every show. Attaching the required-amount watcher here means that, before any field
     * gains focus, typing or restoring an amount updates the down-payment amount.
     */
    void init() {
        amountRequiredHelveticaEditText.addTextChangedListener(amountRequiredTextWatcher);
        // The percent field gets an InputFilterMinMax with bounds 0 and 100; setFilters replaces
        // any filters set earlier on the field.
        downPaymentPercentHelveticaEditText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 100)});
        // When editing, the spinner holds only "Select" and the saved type, at position 1; the
        // layout follows the type's name, not its position.
        if (purchaseGoal != null) {
            ArrayList<SpinnerModel> optionsList = new ArrayList<>();
            optionsList.add(new SpinnerModel(0, "Select"));
            optionsList.add(new SpinnerModel(0, purchaseGoal.getPurchaseType()));
            optionPurchaseType = new SpinnerCommonAdapter(context, optionsList);
            purchaseTypeSpinner.setAdapter(optionPurchaseType);
            purchaseTypeSpinner.setSelection(optionPurchaseType.getSelectedOptionPosition(purchaseGoal.getPurchaseType()));
            yearOfPurchaseHelveticaEditText.setText("" + purchaseGoal.getYearOfPurchase());
            // The percent is only restored for the index-0 type. This comparison is
            // case-sensitive, unlike the equalsIgnoreCase checks elsewhere. It comes before the
            // amount, whose watcher then works out the down-payment amount from it.
            if (purchaseGoal.getPurchaseType().equals(CommonConstants.purchaseTypes[0])) {
                downPaymentPercentHelveticaEditText.setText("" + purchaseGoal.getDownpaymentPercentage());
            }
            amountRequiredHelveticaEditText.setText("" + purchaseGoal.getApproxAmountRequired());
        }
    }

    /**
     * Fills the purchase-type spinner with Select at position 0, then each returned name with id
     * 0, so types are told apart by name only. A non-200 response, a failed call or an exception
     * while building the request is ignored and leaves the spinner as it was.
     */
    void getPurchaseTypeList() {
        try {
            HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
            ApiClient.get().getPurchaseTypeList(loginHeader).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, final Response<List<String>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        ArrayList<SpinnerModel> optionsList = new ArrayList<>();
                        optionsList.add(new SpinnerModel(0, "Select"));
                        for (String typeName : response.body()) {
                            optionsList.add(new SpinnerModel(0, typeName));
                        }
                        optionPurchaseType = new SpinnerCommonAdapter(context, optionsList);
                        purchaseTypeSpinner.setAdapter(optionPurchaseType);
                    }
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fills modelTypeList and the car-model spinner. Each entry's spinner id is the model id
     * narrowed to int, which onModelTypeSelected later matches. Errors are ignored, as in
     * getPurchaseTypeList.
     */
    void getModelList() {
        try {
            HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(context);
            ApiClient.get().getDreamCarTypesList(loginHeader).enqueue(new Callback<List<DreamCarType>>() {
                @Override
                public void onResponse(Call<List<DreamCarType>> call, final Response<List<DreamCarType>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        modelTypeList = response.body();
                        ArrayList<SpinnerModel> optionsList = new ArrayList<>();
                        optionsList.add(new SpinnerModel(0, "Select"));
                        for (DreamCarType type : modelTypeList) {
                            optionsList.add(new SpinnerModel(type.getId().intValue(), type.getName()));
                        }
                        modelTypeListAdapter = new SpinnerCommonAdapter(context, optionsList);
                        modelTypeSpinner.setAdapter(modelTypeListAdapter);
                        // The response can arrive after init has run, so the saved model of an
                        // edited second-type goal is selected here by name once the list exists.
                        if (purchaseGoal != null && purchaseGoal.getPurchaseType().equals(CommonConstants.purchaseTypes[1])) {
                            if (purchaseGoal.getDreamCarTypes() != null) {
                                modelTypeSpinner.setSelection(modelTypeListAdapter.getSelectedOptionPosition(purchaseGoal.getDreamCarTypes().getName()));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<DreamCarType>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Position 0 (Select) changes nothing, so the rows keep their last visibility. Otherwise the
     * chosen name, compared ignoring case, picks the layout.
     */
    public void onPurchaseTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            if (((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName().equalsIgnoreCase(CommonConstants.purchaseTypes[0])) {
                onHomeSelected();
            } else if (((SpinnerModel) purchaseTypeSpinner.getSelectedItem()).getOptionName().equalsIgnoreCase(CommonConstants.purchaseTypes[1])) {
                onCarSelected();
            }
        }
    }

    /**
     * Finds the selected model by its spinner id and copies its amount into the required-amount
     * field. If that field's watcher is attached, this also recomputes the down-payment amount.
     */
    public void onModelTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            long modelId = ((SpinnerModel) modelTypeSpinner.getSelectedItem()).getId();
            for (DreamCarType type : modelTypeList) {
                if (type.getId().intValue() == modelId) {
                    amountRequiredHelveticaEditText.setText("" + type.getAmount());
                }
            }
        }
    }

    /**
     * Shows the model and year rows and enables the amount; the down-payment rows keep whatever
     * visibility they had.
     */
    void onCarSelected() {
        modelLayout.setVisibility(View.VISIBLE);
        layoutYearOfPurchase.setVisibility(View.VISIBLE);
        amountRequiredHelveticaEditText.setEnabled(true);
    }

    /**
     * For the first type, the down-payment and year rows are visible and the model row is hidden.
     */
    void onHomeSelected() {
        percentDownPayment.setVisibility(View.VISIBLE);
        amountDownPayment.setVisibility(View.VISIBLE);
        modelLayout.setVisibility(View.GONE);
        layoutYearOfPurchase.setVisibility(View.VISIBLE);
        amountRequiredHelveticaEditText.setEnabled(true);
    }

    /**
     * Hides the year and model rows and disables amount entry, while leaving the down-payment rows
     * visible.
     */
    void onNothingSelected() {
        percentDownPayment.setVisibility(View.VISIBLE);
        amountDownPayment.setVisibility(View.VISIBLE);
        modelLayout.setVisibility(View.GONE);
        layoutYearOfPurchase.setVisibility(View.GONE);
        amountRequiredHelveticaEditText.setEnabled(false);
    }

    /**
     * Only the focused field's watcher stays attached. Each watcher writes into another field with
     * setText, which fires that field's listeners, so with all three attached an edit would bounce
     * between the percent and amount fields. For example, focusing the percent field detaches the
     * other two watchers, and typing 25 sets the amount without the percent being rewritten.
     */
    @OnFocusChange({R.id.amountDownPaymentHelveticaEditText, R.id.downPaymentPercentHelveticaEditText, R.id.amountRequiredHelveticaEditText})
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            switch (view.getId()) {
                case R.id.amountDownPaymentHelveticaEditText:
                    downPaymentPercentHelveticaEditText.removeTextChangedListener(percentTextWatcher);
                    amountRequiredHelveticaEditText.removeTextChangedListener(amountRequiredTextWatcher);
                    amountDownPaymentHelveticaEditText.addTextChangedListener(amountTextWatcher);
                    break;
                case R.id.amountRequiredHelveticaEditText:
                    amountDownPaymentHelveticaEditText.removeTextChangedListener(amountTextWatcher);
                    downPaymentPercentHelveticaEditText.removeTextChangedListener(percentTextWatcher);
                    amountRequiredHelveticaEditText.addTextChangedListener(amountRequiredTextWatcher);
                    break;
                case R.id.downPaymentPercentHelveticaEditText:
                    amountDownPaymentHelveticaEditText.removeTextChangedListener(amountTextWatcher);
                    amountRequiredHelveticaEditText.removeTextChangedListener(amountRequiredTextWatcher);
                    downPaymentPercentHelveticaEditText.addTextChangedListener(percentTextWatcher);
                    break;
            }
        }
    }

    /**
     * Works out the down-payment amount as required times percent over 100, using 0 when the
     * required field is empty; for example, 500000 at 10 percent gives 50000. Parse errors are
     * swallowed and leave the amount field unchanged.
     */
    TextWatcher percentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                // Returning on empty text means erasing the percent leaves the amount field as it
                // was.
                if (charSequence.length() == 0)
                    return;
                long percent = Long.parseLong(CommonUtil.normalNumberFormat(charSequence.toString()));
                int downPaymentAmount = (int) (((amountRequiredHelveticaEditText.getText().toString().isEmpty() ? 0 : Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString()))) * percent) / 100);
                amountDownPaymentHelveticaEditText.setText("" + downPaymentAmount);
            } catch (Exception e) {

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Works out the percent as amount divided by required in double, times 100, truncated by the
     * int cast. For example, 125000 of 1000000 gives 0.125 * 100 = 12.5, shown as 12.
     */
    TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                // Erasing the amount leaves the percent field as it was.
                if (charSequence.length() == 0)
                    return;
                int percent = (int) (((double) Long.parseLong(CommonUtil.normalNumberFormat(charSequence.toString())) / (amountRequiredHelveticaEditText.getText().toString().isEmpty() ? 0 : Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString()))) * 100));
                downPaymentPercentHelveticaEditText.setText("" + percent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Attached by init and whenever the required-amount field gains focus. It also fires when
     * onModelTypeSelected or init writes an amount into that field.
     */
    TextWatcher amountRequiredTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            try {
                if (charSequence.length() == 0)
                    return;
                long requiredAmount = Long.parseLong(CommonUtil.normalNumberFormat(charSequence.toString()));
                // Recomputes the down-payment amount when the required amount changes. Example:
                // with 1,000,000 required and 20 percent this gives 1,000,000 * 20 / 100 = 200000.
                // The product is taken as a long and cast to int only after the division.
                int downPaymentAmount = (int) (((downPaymentPercentHelveticaEditText.getText().toString().isEmpty() ? 0 : Long.parseLong(CommonUtil.normalNumberFormat(downPaymentPercentHelveticaEditText.getText().toString()))) * requiredAmount) / 100);
                amountDownPaymentHelveticaEditText.setText("" + downPaymentAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onItemSelected(int positon) {
        onPurchaseTypeSelected(purchaseTypeSpinner, null, positon, 0);
    }
}
