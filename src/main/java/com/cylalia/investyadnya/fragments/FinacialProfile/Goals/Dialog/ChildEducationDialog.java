/*
 * Shows a dialog for adding or editing a child's education goal and hands the filled
 * ChildEducationGoal back through ChildEducationCallBack. Construction starts an asynchronous
 * request for education places, which filter splits into graduation and post-graduation lists.
 * setCallBack supplies the goal being edited, or null, plus the children, and must precede show,
 * whose init reads them. Selection handlers cascade: a child fills the type spinner, the type
 * chooses which place list fills the place spinner, and a place fills the amount. Saving
 * validates, dismisses, writes the inputs into the goal and calls onDataReceived.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.adapter.SpinnerUserFamilyAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationGoal;
import com.cylalia.investyadnya.model.goalsModels.ChildEducationType;
import com.cylalia.investyadnya.model.goalsModels.EducationPlaces;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildEducationDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.selectChildSpinner)
    AppCompatSpinner selectChildSpinner;

    @BindView(R.id.selectEducationTypeSpinner)
    AppCompatSpinner selectEducationTypeSpinner;

    @BindView(R.id.selectEducationPlaceSpinner)
    AppCompatSpinner selectEducationPlaceSpinner;

    @BindView(R.id.yearLeftDateHelveticaEditText)
    HelveticaEditText yearLeftDateHelveticaEditText;

    @BindView(R.id.amountHelveticaEditText)
    HelveticaNumberEditText amountHelveticaEditText;

    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.cancelButton)
    Button cancelButton;

    @BindView(R.id.errorMessage)
    TextView errorMessage;

    /**
     * Children offered in the child spinner; save reads the child at the spinner's position from
     * this list, so it must stay in the same order as the adapter built from it.
     */
    List<UserFamilyProfile> childFamilyProfile;
    SpinnerUserFamilyAdapter spinnerUserFamilyAdapter;
    SpinnerCommonAdapter spinnerEducationTypeAdapter;
    SpinnerCommonAdapter spinnerEducationPlaceAdapter;

    /**
     * Set from the places response; filter splits its entries by type into the two lists below,
     * whose order matches the place spinner after its leading Select entry.
     */
    EducationPlaces educationPlaces;
    ArrayList<ChildEducationType> educationPlacesGraduation;
    ArrayList<ChildEducationType> educationPlacesPostGraduation;

    /**
     * Goal being edited, or null for a new goal until save creates one; the same object is updated
     * in place and passed to the callback.
     */
    ChildEducationGoal childEducationGoal;

    ChildEducationCallBack callBack;

    /**
     * The places request starts here, before onCreate binds the views, so its response may arrive
     * either before or after show.
     */
    public ChildEducationDialog(Context context) {
        super(context);
        this.context = context;
        this.getEducationPlacesList();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public ChildEducationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.getEducationPlacesList();
    }

    protected ChildEducationDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.getEducationPlacesList();
    }

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_child_education);
        // Binds the annotated fields and the onClick ids; init and the handlers that touch views
        // depend on this having run.
        ButterKnife.bind(this);
        yearLeftDateHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        amountHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * Only stores the values; the spinners are filled by init when the dialog is shown, so calling
     * this after show does not change the lists already displayed.
     */
    public void setCallBack(ChildEducationGoal childEducationGoal, List<UserFamilyProfile> childFamilyProfile, ChildEducationCallBack callBack) {
        this.callBack = callBack;
        this.childEducationGoal = childEducationGoal;
        this.childFamilyProfile = childFamilyProfile;
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, so init comes after it to find the views already
        // bound.
        super.show();
        init();
    }

    void init() {
        // Years left is limited by an InputFilterMinMax with bounds 0 and 50.
        yearLeftDateHelveticaEditText.setFilters(new InputFilter[]{new InputFilterMinMax(0, 50)});
        if (this.childFamilyProfile != null) {
            // When editing an existing goal, only the goal's own child is offered
            if (this.childEducationGoal != null) {
                this.childFamilyProfile = new ArrayList<>();
                this.childFamilyProfile.add(this.childEducationGoal.getUserFamilyProfile());
            }
            // When editing, this adapter holds exactly one child, so save's lookup at the selected
            // position returns that child.
            spinnerUserFamilyAdapter = new SpinnerUserFamilyAdapter(context, this.childFamilyProfile);
            selectChildSpinner.setAdapter(spinnerUserFamilyAdapter);
        }
        if (this.childEducationGoal != null) {
            try {
                yearLeftDateHelveticaEditText.setText("" + this.childEducationGoal.getYearLeft());
                amountHelveticaEditText.setText("" + this.childEducationGoal.getAmount());
                // With no stored id, the child is matched by name instead; any exception here,
                // such as a missing profile, is logged, and the fields set before it keep their
                // values.
                if (this.childEducationGoal.getUserFamilyProfileId() != null)
                    selectChildSpinner.setSelection(spinnerUserFamilyAdapter.getSelectedOptionPosition(this.childEducationGoal.getUserFamilyProfileId().intValue()));
                else
                    selectChildSpinner.setSelection(spinnerUserFamilyAdapter.getSelectedOptionPositionByName(this.childEducationGoal.getUserFamilyProfile().getName()));
            } catch (Exception e) {
                e.printStackTrace();
                Util.recordDetailsOnException(getContext());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.yearLeftDateHelveticaEditText})
    public void onClick(View view) {
        // The year-left field is bound for clicks, but its case does nothing.
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                try {
                    // On failure validate writes its message to errorMessage and returns false,
                    // leaving the dialog open with the inputs as typed.
                    if (validate()) {
                        // The dialog is dismissed before the fields are parsed, so an exception
                        // below leaves it closed without the callback being called.
                        dismiss();
                        Util.hideKeyboard(context);
                        if (this.childEducationGoal == null)
                            this.childEducationGoal = new ChildEducationGoal();
                        // The amount text passes through CommonUtil.normalNumberFormat before
                        // parseLong, the same conversion validate already checked.
                        this.childEducationGoal.setAmount(Long.parseLong(CommonUtil.normalNumberFormat((amountHelveticaEditText.getText().toString().trim()))));
                        this.childEducationGoal.setYearLeft(Integer.parseInt(yearLeftDateHelveticaEditText.getText().toString().trim()));
                        this.childEducationGoal.setUserFamilyProfileId(this.childFamilyProfile.get(selectChildSpinner.getSelectedItemPosition()).getId());
                        this.childEducationGoal.setGraduationType(((SpinnerModel) selectEducationTypeSpinner.getSelectedItem()).getOptionName());
                        // Position 0 is the Select entry; leaving it there keeps whatever
                        // childEducationTypeId the goal already had, or none for a new goal.
                        if (selectEducationPlaceSpinner.getSelectedItemPosition() != 0)
                            this.childEducationGoal.setChildEducationTypeId(((SpinnerModel) selectEducationPlaceSpinner.getSelectedItem()).getId());
                        // When editing, the callback receives the same object that was passed to
                        // setCallBack.
                        this.callBack.onDataReceived(this.childEducationGoal);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.recordDetailsOnException(getContext());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.yearLeftDateHelveticaEditText:
                break;
        }
    }


    private boolean validate() throws Exception {
        // Position 0 in each spinner is the Select placeholder, so it counts as no choice; the
        // checks run in order and only the first failure's message is shown.
        if (selectEducationTypeSpinner.getSelectedItemPosition() == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_select_education));
            return false;
        } else if (yearLeftDateHelveticaEditText.getText().toString().isEmpty() || Integer.parseInt(yearLeftDateHelveticaEditText.getText().toString()) == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_select_education_left_years));
            return false;
        } else if (amountHelveticaEditText.getText().toString().isEmpty() || Long.parseLong(CommonUtil.normalNumberFormat(amountHelveticaEditText.getText().toString())) == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_enter_amount));
            return false;
        } else
            return true;
    }

    void getEducationTypeList(int childId) {
        try {
            HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
            ApiClient.get().getChildGradList(header, childId).enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    // Only an OK status rebuilds the spinner; other statuses and failures leave
                    // the current adapter unchanged.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        ArrayList<SpinnerModel> list = new ArrayList<>();
                        // Select goes first with id -1, so validate's position-0 check rejects it;
                        // each returned type gets id 0 and is identified by its text.
                        list.add(new SpinnerModel(-1, "Select"));
                        for (String s : response.body())
                            list.add(new SpinnerModel(0, s));
                        spinnerEducationTypeAdapter = new SpinnerCommonAdapter(context, list);
                        selectEducationTypeSpinner.setAdapter(spinnerEducationTypeAdapter);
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

    void getEducationPlacesList() {
        try {
            HashMap<String, String> header = SharedPreferenceController.getInstance().getLoginHeader(context);
            ApiClient.get().getEducationPlaces(header).enqueue(new Callback<EducationPlaces>() {
                @Override
                public void onResponse(Call<EducationPlaces> call, Response<EducationPlaces> response) {
                    // On OK the places are stored and split. Other codes and failures leave the
                    // two lists null, and the reload methods then offer only Select.
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        educationPlaces = response.body();
                        filter();
                    }
                }

                @Override
                public void onFailure(Call<EducationPlaces> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onChildSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any chosen place is cleared first, because the places depend on the type list that is
        // rebuilt next.
        clearGraduation();
        // When editing, the type spinner shows only the goal's stored type and selects it without
        // a network call; for a new goal the types are fetched for the chosen child.
        if (childEducationGoal != null) {
            ArrayList<SpinnerModel> list = new ArrayList<>();
            list.add(new SpinnerModel(-1, "Select"));
            list.add(new SpinnerModel(0, childEducationGoal.getGraduationType()));
            spinnerEducationTypeAdapter = new SpinnerCommonAdapter(context, list);
            selectEducationTypeSpinner.setAdapter(spinnerEducationTypeAdapter);
            selectEducationTypeSpinner.setSelection(spinnerEducationTypeAdapter.getSelectedOptionPosition(childEducationGoal.getGraduationType()));
        } else {
            getEducationTypeList(childFamilyProfile.get(selectChildSpinner.getSelectedItemPosition()).getId());
        }
    }

    public void onEductionPlaceSelected(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one skips Select: position 3 under Graduation reads
        // educationPlacesGraduation.get(2), which matches reloadGraduation adding the places in
        // list order after Select.
        if (position > 0) {
            String type = ((SpinnerModel) selectEducationTypeSpinner.getSelectedItem()).getOptionName();
            // A type other than these two leaves the amount unchanged.
            if (type.equalsIgnoreCase("Graduation")) {
                amountHelveticaEditText.setText("" + educationPlacesGraduation.get(position - 1).getAmount());
            } else if (type.equalsIgnoreCase("Post Graduation")) {
                amountHelveticaEditText.setText("" + educationPlacesPostGraduation.get(position - 1).getAmount());
            }
        }
    }

    public void onEducationTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        // Choosing Select at position 0 keeps the current place list.
        if (position > 0) {
            reloadGraduationOrPostGraduation();
        }
    }

    private void reloadGraduationOrPostGraduation() {
        // getSelectedItem is null when the type spinner has no adapter yet, for example when
        // filter runs before any type list is set.
        if (selectEducationTypeSpinner.getSelectedItem() != null) {
            String type = ((SpinnerModel) selectEducationTypeSpinner.getSelectedItem()).getOptionName();
            if (type.equalsIgnoreCase("Graduation"))
                reloadGraduation();
            else if (type.equalsIgnoreCase("Post Graduation"))
                reloadPostGraduation();
        }
    }

    /**
     * Type matching ignores case, and entries of any other type are dropped; both lists are
     * rebuilt from scratch on each response.
     */
    void filter() {
        educationPlacesGraduation = new ArrayList<>();
        educationPlacesPostGraduation = new ArrayList<>();
        for (ChildEducationType obj : educationPlaces.getChildEducationTypesList()) {
            if (obj.getType().equalsIgnoreCase("Graduation"))
                educationPlacesGraduation.add(obj);
            else if (obj.getType().equalsIgnoreCase("Post Graduation"))
                educationPlacesPostGraduation.add(obj);
        }
        // For an edited goal, the place spinner is refreshed now that the places exist, so the
        // stored place can be selected.
        if (this.childEducationGoal != null)
            reloadGraduationOrPostGraduation();
    }


    void reloadGraduation() {
        ArrayList<SpinnerModel> list = new ArrayList<>();
        list.add(new SpinnerModel(-1, "Select"));
        // Null before the places response arrives; the spinner then offers only Select.
        if (educationPlacesGraduation != null)
            for (ChildEducationType obj : educationPlacesGraduation)
                list.add(new SpinnerModel(obj.getId().intValue(), obj.getName()));
        spinnerEducationPlaceAdapter = new SpinnerCommonAdapter(context, list);
        selectEducationPlaceSpinner.setAdapter(spinnerEducationPlaceAdapter);
        // The stored place is selected by its name; an exception from that lookup is only printed,
        // and the selection stays at its default.
        try {
            if (this.childEducationGoal != null && this.childEducationGoal.getChildEducationType() != null)
                selectEducationPlaceSpinner.setSelection(spinnerEducationPlaceAdapter.getSelectedOptionPosition(this.childEducationGoal.getChildEducationType().getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void reloadPostGraduation() {
        ArrayList<SpinnerModel> list = new ArrayList<>();
        list.add(new SpinnerModel(-1, "Select"));
        if (educationPlacesPostGraduation != null)
            for (ChildEducationType obj : educationPlacesPostGraduation)
                list.add(new SpinnerModel(obj.getId().intValue(), obj.getName()));
        spinnerEducationPlaceAdapter = new SpinnerCommonAdapter(context, list);
        selectEducationPlaceSpinner.setAdapter(spinnerEducationPlaceAdapter);
        // Same as reloadGraduation but without a try, so an exception from this lookup reaches the
        // caller.
        if (this.childEducationGoal != null && this.childEducationGoal.getChildEducationType() != null)
            selectEducationPlaceSpinner.setSelection(spinnerEducationPlaceAdapter.getSelectedOptionPosition(this.childEducationGoal.getChildEducationType().getName()));
    }

    void clearGraduation() {
        // Leaves only the Select entry, so save sets no place id until a type is chosen again.
        ArrayList<SpinnerModel> list = new ArrayList<>();
        list.add(new SpinnerModel(-1, "Select"));
        spinnerEducationPlaceAdapter = new SpinnerCommonAdapter(context, list);
        selectEducationPlaceSpinner.setAdapter(spinnerEducationPlaceAdapter);
    }

    /**
     * Implemented by whoever calls setCallBack; invoked once per successful save, with the filled
     * goal.
     */
    public interface ChildEducationCallBack {
        public void onDataReceived(ChildEducationGoal childEducationGoal);
    }
}
