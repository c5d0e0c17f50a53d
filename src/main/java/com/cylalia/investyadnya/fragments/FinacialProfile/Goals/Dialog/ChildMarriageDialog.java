/*
 * Collects a child-marriage goal in a dialog: a child picked from a family-profile spinner, that
 * child's present age worked out from the date of birth, an expected marriage age and an amount.
 * The caller passes the goal, the profile list and the callback through setCallBack before show,
 * because show runs init, which fills the spinner and prefills the fields from that state. Picking
 * a child fills the read-only present-age field. On save, validate checks the fields in a fixed
 * order. A valid form dismisses the dialog, writes the values into the goal (creating one if none
 * was given) and hands the goal to the callback.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.adapter.SpinnerUserFamilyAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.goalsModels.ChildMarriageGoal;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ChildMarriageDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.selectChildSpinner)
    AppCompatSpinner selectChildSpinner;
    @BindView(R.id.amountHelveticaEditText)
    HelveticaNumberEditText amountHelveticaEditText;
    @BindView(R.id.childPresentAgeHelveticaEditText)
    HelveticaEditText childPresentAgeHelveticaEditText;
    @BindView(R.id.expectedMarriageAgeText)
    HelveticaEditText expectedMarriageAgeText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;
   /**
    * This callback receives the goal only after a save that passed validation. Cancel never calls
    * it.
    */
   ChildMarriageCallBack callBack;
   Context context;
    SpinnerUserFamilyAdapter spinnerChildAdapter;
    /**
     * This list backs the child spinner. The spinner's selected position is used as an index into
     * it, both in onChildSelected and when saving.
     */
    List<UserFamilyProfile> childFamilyProfile;
    /**
     * This goal is null when a new goal is being added. When it is set, init prefills the form
     * from it, and saving updates this same object instead of making a new one.
     */
    ChildMarriageGoal childMarriageGoal;
    public ChildMarriageDialog(Context context) {
        super(context);
        this.context=context;
        // With SOFT_INPUT_ADJUST_RESIZE the window shrinks when the keyboard opens, so the lower
        // fields and the buttons can still be reached.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_child_marriage);
        // Binding has to follow setContentView, because the views are looked up in the content
        // that call creates.
        ButterKnife.bind(this);
        amountHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        childPresentAgeHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        expectedMarriageAgeText.addTextChangedListener(new EditTextListener(errorMessage));
    }
    /**
     * This must be called before show, since init reads all three values. Pass null as the goal to
     * add a new one.
     */
    public void setCallBack(ChildMarriageGoal childMarriageGoal,List<UserFamilyProfile> userFamilyProfiles, ChildMarriageCallBack callBack) {
        this.callBack = callBack;
        this.childMarriageGoal =childMarriageGoal;
        this.childFamilyProfile=userFamilyProfiles;
    }

    @Override
    @OnClick( {R.id.saveButton, R.id.cancelButton })
    public void onClick(View view) {
        final int viewId = view.getId();
        // Cancel closes the dialog and hides the keyboard without touching the goal or calling the
        // callback.
        if (viewId == R.id.cancelButton) {
            dismiss();
            Util.hideKeyboard(context);
        } else {
            try {
                // validate runs only for the save button. When it fails, the dialog stays open and
                // validate has already written the reason into errorMessage.
                if (viewId == R.id.saveButton && validate()) {

                    dismiss();
                    Util.hideKeyboard(context);
                    if(childMarriageGoal==null){
                        childMarriageGoal=new ChildMarriageGoal();
                    }
                    childMarriageGoal.setApproxAmountRequired(Long.parseLong(CommonUtil.normalNumberFormat( amountHelveticaEditText.getText().toString().trim())));
                    childMarriageGoal.setExpectedMarriageAge(Integer.parseInt(expectedMarriageAgeText.getText().toString().trim()));
                    childMarriageGoal.setChildPresentAge(Integer.parseInt(childPresentAgeHelveticaEditText.getText().toString().trim()));
                    // The selected position indexes childFamilyProfile, so the spinner's adapter
                    // must be built from this same list, which init does.
                    childMarriageGoal.setUserFamilyProfileId(childFamilyProfile.get(selectChildSpinner.getSelectedItemPosition()).getId());
                    callBack.onDataReceived(childMarriageGoal);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void show() {
        super.show();
        // init runs after super.show so the views are already bound by onCreate on the first show.
        // It runs again on every show, so the form is refilled from the current goal and list each
        // time.
        init();
    }

    void init(){
        // The present-age field is disabled, so its value comes only from onChildSelected or from
        // an existing goal.
        childPresentAgeHelveticaEditText.setEnabled(false);
        childPresentAgeHelveticaEditText.setBackground(getContext().getResources().getDrawable(R.drawable.edittext_enable));
        // Expected-age input passes through InputFilterMinMax with bounds 0 and 100.
        expectedMarriageAgeText.setFilters(new InputFilter[]{ new InputFilterMinMax(0, 100)});
        if(childFamilyProfile!=null){
            // When a goal is being edited, the list is replaced by a one-element list holding that
            // goal's profile. The spinner then offers only that child, and position 0 maps back to
            // that profile.
            if(childMarriageGoal!=null) {
                childFamilyProfile = new ArrayList<>();
                childFamilyProfile.add(childMarriageGoal.getUserFamilyProfile());
            }
            // The adapter is created only when a list was supplied. Prefilling the selection below
            // depends on this adapter existing.
            spinnerChildAdapter = new SpinnerUserFamilyAdapter(context, childFamilyProfile);
            selectChildSpinner.setAdapter(spinnerChildAdapter);
        }
        if(childMarriageGoal!=null){
            expectedMarriageAgeText.setText(""+childMarriageGoal.getExpectedMarriageAge());
            amountHelveticaEditText.setText(""+childMarriageGoal.getApproxAmountRequired());
            childPresentAgeHelveticaEditText.setText(""+childMarriageGoal.getChildPresentAge());
            // The adapter finds the spinner position by matching the profile's name, so the
            // prefilled child is chosen by name rather than by id.
            selectChildSpinner.setSelection(spinnerChildAdapter.getSelectedOptionPositionByName(childMarriageGoal.getUserFamilyProfile().getName()));
        }
    }
    /**
     * The binding calls this on every spinner selection, including the first automatic one after
     * the adapter is set. The present-age field therefore updates as soon as a child is chosen.
     * Util.getAgeFromDOB works out the age from the profile's date of birth.
     */
    public void onChildSelected(AdapterView<?> parent, View view, int position, long id) {
        UserFamilyProfile userFamilyProfile=childFamilyProfile.get(position);
        childPresentAgeHelveticaEditText.setText(""+ Util.getAgeFromDOB(userFamilyProfile.getDateOfBirth()));

    }



    /**
     * The checks stop at the first failure, write that message into errorMessage and return false.
     * For example, expected age 20 with present age 22 fails the second check. Expected 16 with
     * present 10 passes the second check but fails the 18 minimum. An amount that is empty, or 0
     * after normalNumberFormat, fails the last check.
     */
    private boolean validate(){
       if(expectedMarriageAgeText.getText().toString().isEmpty()||Integer.parseInt(expectedMarriageAgeText.getText().toString().trim())==0){
           errorMessage.setText(R.string.error_enter_expected_marriage_age);
           return false;
       }
       if(Integer.parseInt(expectedMarriageAgeText.getText().toString().trim())<Integer.parseInt(childPresentAgeHelveticaEditText.getText().toString().trim())){
           errorMessage.setText(R.string.error_enter_correct_marriage_age);
           return false;
       }
        if(Integer.parseInt(expectedMarriageAgeText.getText().toString().trim())<18){
            errorMessage.setText(R.string.error_enter_correct_marriage_age_18);
            return false;
        }
        if(amountHelveticaEditText.getText().toString().trim().isEmpty()||Long.parseLong(CommonUtil.normalNumberFormat(amountHelveticaEditText.getText().toString().trim()))==0){
            errorMessage.setText(R.string.error_enter_appx_amount);
            return false;
        }

        return true;

    }

    /**
     * The dialog calls this once per valid save, passing in the filled goal.
     */
    public interface ChildMarriageCallBack {
        void onDataReceived(ChildMarriageGoal childMarriageGoal);

    }
}
