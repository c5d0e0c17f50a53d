/*
 * Dialog that adds or edits a parent support goal. The user picks a contributor from a spinner, a
 * year from a year-only picker and an amount, and on save the goal is passed to a callback. Call
 * the methods in this order: construct, setCallBack, show. For a new goal, setCallBack fetches the
 * parent list from the server to fill the spinner. For an existing goal, show fills the fields and
 * limits the spinner to that goal's own family profile. All validation messages go into the shared
 * errorMessage view.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import com.cylalia.investyadnya.adapter.SpinnerUserFamilyAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.Parents;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.goalsModels.ParentSupportGoal;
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

public class ParentSupportDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Null means a new goal. An existing goal is changed in place and handed back through the
     * callback.
     */
    ParentSupportGoal parentSupportGoal;
    ParentSupportCallBack callBack;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.selectContributorSpinner)
    AppCompatSpinner selectContributorSpinner;
    /**
     * Replaced either by the server response in getParentList or by the single-entry adapter built
     * in init.
     */
    SpinnerUserFamilyAdapter spinnerUserFamilyAdapter;
    @BindView(R.id.yearOfExpenseHelveticaEditText)
    HelveticaEditText yearOfExpenseHelveticaEditText;
    @BindView(R.id.amountRequiredHelveticaEditText)
    HelveticaNumberEditText amountRequiredHelveticaEditText;

    @BindView(R.id.errorMessage)
    TextView errorMessage;

    public ParentSupportDialog(Context context) {
        super(context);
        this.context = context;
        // Set in the constructor so that the dialog window resizes instead of being covered when
        // the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        setContentView(R.layout.dialog_add_parent_support);
        // Binding needs the content view already set, so it comes after setContentView.
        ButterKnife.bind(this);
        // Both text fields are given listeners built from the same errorMessage view.
        yearOfExpenseHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        amountRequiredHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    public void setCallBack(ParentSupportGoal parentSupportGoal, ParentSupportCallBack callBack) {
        this.callBack = callBack;
        this.parentSupportGoal = parentSupportGoal;
        // Only a new goal triggers the network call. The call is asynchronous, so the spinner may
        // still have no adapter when show runs.
        if (parentSupportGoal == null) getParentList();
    }

    @Override
    public void show() {
        // super.show runs onCreate the first time, so the bound views exist only after it returns;
        // that is why init comes second.
        super.show();
        init();
    }

    private void init() {
        if (parentSupportGoal != null) {
            // Prefixing with "" turns the stored year and amount into text for the fields.
            yearOfExpenseHelveticaEditText.setText("" + parentSupportGoal.getYearOfExpense());
            amountRequiredHelveticaEditText.setText("" + parentSupportGoal.getAmount());
            // When editing, the spinner holds only the goal's own profile, so the contributor
            // stays what it was.
            List<UserFamilyProfile> userFamilyProfileList=new ArrayList<>();
            userFamilyProfileList.add(parentSupportGoal.getUserFamilyProfile());
            spinnerUserFamilyAdapter=new SpinnerUserFamilyAdapter(context,userFamilyProfileList);
            selectContributorSpinner.setAdapter(spinnerUserFamilyAdapter);
        }
    }

    @Override
    @OnClick({ R.id.saveButton,R.id.cancelButton, R.id.yearOfExpenseHelveticaEditText })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                if(validate()) {
                    dismiss();
                    Util.hideKeyboard(context);
                    // A goal is created only for the add case; when editing, the passed-in object
                    // is updated.
                    if (parentSupportGoal == null) parentSupportGoal = new ParentSupportGoal();
                    // The amount text goes through CommonUtil.normalNumberFormat before
                    // Long.parseLong. parseLong throws NumberFormatException if the result is not
                    // a plain integer.
                    parentSupportGoal.setAmount(Long.parseLong(CommonUtil.
                            normalNumberFormat(amountRequiredHelveticaEditText.getText().toString().trim())));
                    parentSupportGoal.setYearOfExpense(yearOfExpenseHelveticaEditText.getText().toString().trim());
                    // validate has already rejected position -1, so a selected item exists here
                    // and is cast to UserFamilyProfile.
                    parentSupportGoal.setUserFamilyProfileId(((UserFamilyProfile)selectContributorSpinner.getSelectedItem()).getId());
                    // callBack is set only in setCallBack, so that method must have run before
                    // save is pressed.
                    callBack.onDataReceived(parentSupportGoal);
                }
                break;
            case R.id.yearOfExpenseHelveticaEditText:
                // With current year Y, the picker opens on Y+1 in the current month and allows
                // only years Y+1 to Y+15.
                Calendar todayDate = Calendar.getInstance();
                MonthPickerDialog.Builder builder =
                        new MonthPickerDialog.Builder(context, new MonthPickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int selectedMonth, int selectedYear) {
                                // Only the year is written; the selected month is ignored.
                                yearOfExpenseHelveticaEditText.setText("" + selectedYear);
                            }
                        }, todayDate.get(Calendar.YEAR) + 1, todayDate.get(Calendar.MONTH));
                builder.setMinYear(todayDate.get(Calendar.YEAR) + 1).setMaxYear(todayDate.get(Calendar.YEAR) + 15);
                builder.showYearOnly();
                builder.build().show();
                break;
        }
    }

    private boolean validate() {
        // -1 is the position a spinner reports when it has no adapter or no items, for example
        // before the parent list has loaded or after the request failed.
        if (selectContributorSpinner.getSelectedItemPosition() == -1) {
            errorMessage.setText(R.string.error_select_contributor);
            return false;
        }
        // Only four-character text is accepted, which matches the year the picker writes, for
        // example "2031".
        if ( yearOfExpenseHelveticaEditText.getText().toString().isEmpty() || yearOfExpenseHelveticaEditText.getText().toString().length() != 4) {
            errorMessage.setText(R.string.error_select_expense_year);
            return false;
        } else if (amountRequiredHelveticaEditText.getText().toString().isEmpty()) {
            errorMessage.setText(R.string.error_enter_amount);
            return false;
        }
        return true;
    }

    void getParentList(){
        try {
            HashMap<String, String> headerData = SharedPreferenceController.getInstance().getLoginHeader(context);
            Call<Parents> caller = ApiClient.get().getParentSupportList(headerData);
            caller.enqueue(new Callback<Parents>() {
                @Override
                public void onResponse(Call<Parents> call, Response<Parents> response) {
                    // Only a status equal to HttpStatusCode.OK fills the spinner. Any other status
                    // or a failure leaves it empty, and validate then blocks save.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        Parents parents=response.body();
                        spinnerUserFamilyAdapter=new SpinnerUserFamilyAdapter(context, parents.getParentTypeList());
                        selectContributorSpinner.setAdapter(spinnerUserFamilyAdapter);
                    }
                }

                @Override
                public void onFailure(Call<Parents> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Implemented by the caller to receive the new or updated goal after a successful save.
     */
    public  interface ParentSupportCallBack {
        void onDataReceived(ParentSupportGoal parentSupportGoal);
    }
}
