/*
 * Collects a vacation goal from the user: a vacation type, an optional international destination,
 * a start year and an amount, then hands the goal to a callback on save. The constructor starts an
 * asynchronous fetch of destinations. setCallBack stores the goal being edited, fetches the type
 * list only for a new goal, and counts matching family profiles. show() fills the fields from an
 * existing goal. Picking a destination fills the amount as that destination's amount times the
 * family count plus one. Save validates the fields, writes them into the goal (creating one if
 * needed) and passes it to the callback, so setCallBack must run before the user can save.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.goalsModels.InternationalVacationType;
import com.cylalia.investyadnya.model.goalsModels.VacationsGoal;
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

public class VacationDialog extends Dialog implements View.OnClickListener {
    String selectedVacation;
    SpinnerCommonAdapter spinnerVacationTypesAdapter;
    SpinnerCommonAdapter spinnerVacationPlaceAdapter;
    Context context;
    VacationCallBack callBack;
    List<InternationalVacationType> vacationPlace;
    VacationsGoal vacationsGoal;
    /**
     * Count of family profiles whose type equals the first or second entry of
     * FAMILY_MEMBER_TYPE_ARR; recomputed on each setCallBack and used as a multiplier when a
     * destination is picked.
     */
    int childAndWifeCount = 0;

    public VacationDialog(Context context) {
        super(context);
        this.context = context;
        // Starts the asynchronous destination fetch at construction; its response handler fills
        // vacationPlaceSpinner and, for an existing goal of the second vacation type, preselects
        // that goal's destination.
        getVacationPlaceList();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    @BindView(R.id.vacationTypeSpinner)
    AppCompatSpinner vacationTypeSpinner;

    @BindView(R.id.vacationPlaceSpinner)
    AppCompatSpinner vacationPlaceSpinner;

    @BindView(R.id.startYearHelveticaEditText)
    HelveticaEditText startYearHelveticaEditText;

    @BindView(R.id.amountRequiredHelveticaEditText)
    HelveticaNumberEditText amountRequiredHelveticaEditText;

    @BindView(R.id.errorMessage)
    TextView errorMessage;

    @BindView(R.id.vacationLayout)
    LinearLayout vacationLayout;

    /**
     * Receives the goal on save: the same object passed to setCallBack when editing, or a new
     * VacationsGoal when none was given.
     */
    public interface VacationCallBack {
        void onDataReceived(VacationsGoal vacationsGoalObject);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_vacation);
        // Binds the annotated views and the click and selection handlers through the binding
        // class; the text listeners below use the bound fields, so they must come after this call.
        ButterKnife.bind(this);
        startYearHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        amountRequiredHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }


    /**
     * A null goal means a new one, so only then is the full type list fetched; an existing goal
     * instead gets a two-entry type list in setData. The family count is refreshed on every call.
     */
    public void setCallBack(VacationsGoal vacationsGoal, VacationCallBack callBack) {
        this.callBack = callBack;
        this.vacationsGoal = vacationsGoal;
        if (vacationsGoal == null) {
            getVacationTypeList();
        }
        // Set Child and wife data
        setChildAndWifeCount();
    }


    @Override
    public void show() {
        super.show();
        // Fields are filled only after super.show(), because showing the dialog runs onCreate,
        // which binds the views setData writes to.
        if (vacationsGoal != null) {
            setData();
        }
    }


    /**
     * The type spinner gets only "Select" and the saved type, so an edited goal can keep its type
     * or fall back to "Select"; the saved type is selected by name through
     * getSelectedOptionPosition.
     */
    private void setData() {
        startYearHelveticaEditText.setText(vacationsGoal.getStartYear() + "");
        amountRequiredHelveticaEditText.setText(vacationsGoal.getAmount() + "");
        ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
        spinnerModels.add(new SpinnerModel(-1, "Select"));
        spinnerModels.add(new SpinnerModel(0, vacationsGoal.getVactaionType()));
        spinnerVacationTypesAdapter = new SpinnerCommonAdapter(context, spinnerModels);
        vacationTypeSpinner.setAdapter(spinnerVacationTypesAdapter);
        vacationTypeSpinner.setSelection(spinnerVacationTypesAdapter.getSelectedOptionPosition(vacationsGoal.getVactaionType()));
    }

    /**
     * Reads the stored family profiles and counts matches from zero on each call, so repeated
     * calls don't accumulate; for example, three matching profiles give 3.
     */
    private void setChildAndWifeCount() {
        childAndWifeCount = 0;
        List<UserFamilyProfile> familyProfiles = SharedPreferenceController.getInstance().getFamilyProfiles(getContext());
        for (UserFamilyProfile member : familyProfiles) {
            if (member.getFamilyMemberType().equals(CommonConstants.FAMILY_MEMBER_TYPE_ARR[0]) ||
                    member.getFamilyMemberType().equals(CommonConstants.FAMILY_MEMBER_TYPE_ARR[1])) {
                childAndWifeCount = childAndWifeCount + 1;
            }
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.startYearHelveticaEditText})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.startYearHelveticaEditText:
                // The picker opens one year ahead and limits choices to between one and fifty
                // years after the current year, showing years only.
                Calendar calendar = Calendar.getInstance();
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(context,
                        new MonthPickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(int selectedMonth, int selectedYear) {
                                // Only the year is kept; the chosen month is discarded.
                                startYearHelveticaEditText.setText(selectedYear + "");
                            }

                        }, calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH));

                builder.setMinYear(calendar.get(Calendar.YEAR) + 1).setMaxYear(calendar.get(Calendar.YEAR) + 50);
                builder.showYearOnly();
                builder.build().show();
                break;
            case R.id.saveButton:
                if (validate()) {
                    // The dialog is dismissed before the goal is written, so the callback runs
                    // after the dialog has closed.
                    dismiss();
                    Util.hideKeyboard(context);
                    if (vacationsGoal == null) {
                        vacationsGoal = new VacationsGoal();
                    }
                    // The destination id is cleared first so a goal moved off the second vacation
                    // type loses any old id; it is set only for that type with a real destination
                    // chosen, position 0 being "Select".
                    vacationsGoal.setInternationalVacationTypeId(null);
                    if (((SpinnerModel) vacationTypeSpinner.getSelectedItem()).getOptionName().equals(CommonConstants.VACATION_TYPE[1]) && vacationPlaceSpinner.getSelectedItemPosition() > 0) {
                        vacationsGoal.setInternationalVacationTypeId(((SpinnerModel) vacationPlaceSpinner.getSelectedItem()).getId());
                    }
                    vacationsGoal.setVactaionType(((SpinnerModel) vacationTypeSpinner.getSelectedItem()).getOptionName());
                    // Long.parseLong throws NumberFormatException unless normalNumberFormat
                    // returns a plain integer string.
                    vacationsGoal.setAmount(Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString().trim())));
                    vacationsGoal.setStartYear(startYearHelveticaEditText.getText().toString().trim());
                    // callBack is dereferenced here without a null check, so setCallBack must have
                    // been called.
                    callBack.onDataReceived(vacationsGoal);
                }

                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, writing its message to errorMessage: the
     * type position must be above 0, the start year must be exactly four characters (for example
     * "2030" passes, "203" fails), and the amount must be non-empty. The destination is not
     * checked.
     */
    private boolean validate() {
        if (vacationTypeSpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_select_vacation_type));
            return false;
        }

        if (startYearHelveticaEditText.getText().toString().isEmpty() || startYearHelveticaEditText.getText().toString().length() != 4) {
            errorMessage.setText(context.getResources().getString(R.string.error_select_vacation_start_year));
            return false;
        }

        if (amountRequiredHelveticaEditText.getText().toString().isEmpty()) {
            errorMessage.setText(context.getResources().getString(R.string.error_enter_amount));
            return false;
        }

        return true;
    }

    /**
     * On HTTP 200, builds the type spinner from the server's list of type names behind a "Select"
     * entry at position 0; other status codes and failures leave the spinner as it was.
     */
    void getVacationTypeList() {
        try {
            HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
            Call<List<String>> vacationTypeListCall = ApiClient.get().getVacationTypeList(header);
            vacationTypeListCall.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
                        spinnerModels.add(new SpinnerModel(-1, "Select"));
                        List<String> list = response.body();
                        int i = 0;
                        for (String item : list) {
                            spinnerModels.add(new SpinnerModel(i, item));
                        }
                        spinnerVacationTypesAdapter = new SpinnerCommonAdapter(context, spinnerModels);
                        vacationTypeSpinner.setAdapter(spinnerVacationTypesAdapter);
                    }
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On HTTP 200, keeps the response in vacationPlace for later lookup and builds the destination
     * spinner, using each destination's id as the spinner id and its name as the label.
     */
    void getVacationPlaceList() {
        try {
            HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
            Call<List<InternationalVacationType>> vacationPlaceListCall = ApiClient.get().getInternationalVacationTypesList(header);
            vacationPlaceListCall.enqueue(new Callback<List<InternationalVacationType>>() {
                @Override
                public void onResponse(Call<List<InternationalVacationType>> call, Response<List<InternationalVacationType>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        vacationPlace = response.body();
                        ArrayList<SpinnerModel> spinnerModels = new ArrayList<>();
                        spinnerModels.add(new SpinnerModel(-1, "Select"));
                        for (InternationalVacationType item : vacationPlace) {
                            spinnerModels.add(new SpinnerModel(item.getId().intValue(), item.getName()));
                        }
                        spinnerVacationPlaceAdapter = new SpinnerCommonAdapter(context, spinnerModels);
                        vacationPlaceSpinner.setAdapter(spinnerVacationPlaceAdapter);
                        // Preselects the saved destination by name only when editing a goal of the
                        // second vacation type that has destination data.
                        if (vacationsGoal != null && vacationsGoal.getVactaionType().equals(CommonConstants.VACATION_TYPE[1])) {
                            if (vacationsGoal.getInternationalVacationTypes() != null) {
                                vacationPlaceSpinner.setSelection(spinnerVacationPlaceAdapter.getSelectedOptionPosition(vacationsGoal.getInternationalVacationTypes().getName()));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<InternationalVacationType>> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 hides the destination layout and clears selectedVacation. The first VACATION_TYPE
     * entry hides the layout and the second shows it; any other name leaves both unchanged.
     */
    public void onVacationSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            vacationLayout.setVisibility(View.GONE);
            selectedVacation = "";
            return;
        }
        if (((SpinnerModel) vacationTypeSpinner.getSelectedItem()).getOptionName().equals(CommonConstants.VACATION_TYPE[0])) {
            selectedVacation = ((SpinnerModel) vacationTypeSpinner.getSelectedItem()).getOptionName();
            vacationLayout.setVisibility(View.GONE);
        } else if (((SpinnerModel) vacationTypeSpinner.getSelectedItem()).getOptionName().equals(CommonConstants.VACATION_TYPE[1])) {
            selectedVacation = ((SpinnerModel) vacationTypeSpinner.getSelectedItem()).getOptionName();
            vacationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches the picked spinner id against vacationPlace and sets the amount to that
     * destination's amount times (childAndWifeCount + 1); for example, an amount of "50000" with 2
     * counted members gives 150000. Position 0 leaves the amount unchanged.
     */
    public void onVacationPlaceSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i > 0) {
            long id = ((SpinnerModel) vacationPlaceSpinner.getSelectedItem()).getId();
            for (InternationalVacationType item : vacationPlace) {
                if (item.getId().intValue() == id) {
                    amountRequiredHelveticaEditText.setText((Integer.parseInt(item.getAmount()) * (childAndWifeCount + 1)) + "");
                }
            }
        }
    }
}
