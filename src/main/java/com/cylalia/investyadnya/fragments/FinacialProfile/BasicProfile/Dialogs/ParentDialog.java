/*
 * Collects a parent's name, date of birth and relationship in a title-less dialog and passes a
 * filled UserFamilyProfile to the callback. The caller calls setCallBack, then show(). The first
 * show runs onCreate, which inflates dialog_add_parent and binds the views through ButterKnife.
 * Each show() then rebuilds the relationship spinner and prefills from any given profile. Clicks
 * on save, cancel and the date field all reach onClick, which branches on the view id. A valid
 * save writes the fields into the profile, dismisses, hides the keyboard and only then calls back.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs;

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
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for adding or editing a parent; the result goes to the ParentDataCallBack given in
 * setCallBack once the name, date of birth and relationship are filled.
 */
public class ParentDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.nameHelveticaEditText)
    HelveticaNormalEditText nameHelveticaEditText;
    @BindView(R.id.dateOfBirthHelveticaEditText)
    HelveticaEditText dateOfBirthHelveticaEditText;
    @BindView(R.id.relationshipSpinner)
    AppCompatSpinner relationshipSpinner;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    ParentDataCallBack callBack;
    UserFamilyProfile familyProfile;
    SpinnerCommonAdapter relationshipAdapter;
    /**
     * The four relationship choices; save maps the spinner position back into this list, so its
     * order must match what show() adds.
     */
    List<String> relationships;

    public ParentDialog(Context context) {
        super(context);
        this.context = context;
        relationships = new ArrayList<>();
        relationships.add("Father");
        relationships.add("Mother");
        relationships.add("Father-in-law");
        relationships.add("Mother-in-law");
        // getWindow() is usable before onCreate; ADJUST_RESIZE shrinks the window when the soft
        // keyboard opens instead of covering the fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_parent);
        // Has to follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        nameHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        dateOfBirthHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * A null profile adds a new parent; a given one is prefilled and changed in place.
     */
    public void setCallBack(UserFamilyProfile familyProfile, ParentDataCallBack callBack) {
        this.familyProfile = familyProfile;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        // Calling super.show() first matters: on the first show it runs onCreate, so the spinner
        // and text fields are bound before they are used below.
        super.show();
        // "Select" at position 0 keeps each relationship one position above its index in the list.
        List<SpinnerModel> spinnerModels = new ArrayList<>();
        spinnerModels.add(new SpinnerModel(0, "Select"));
        for (String relationship : relationships) {
            spinnerModels.add(new SpinnerModel(0, relationship));
        }
        // A fresh adapter is built on every show, so the spinner returns to the "Select" row
        // unless a profile relationship is matched.
        relationshipAdapter = new SpinnerCommonAdapter(context, spinnerModels);
        relationshipSpinner.setAdapter(relationshipAdapter);
        if (familyProfile != null) {
            nameHelveticaEditText.setText(familyProfile.getName());
            dateOfBirthHelveticaEditText.setText(familyProfile.getDateOfBirth());
            if (familyProfile.getRelationship() != null) {
                // Math.max turns a negative position from getSelectedOptionPosition into 0, the
                // "Select" row, so an unknown relationship leaves nothing chosen.
                relationshipSpinner.setSelection(Math.max(0, relationshipAdapter.getSelectedOptionPosition(familyProfile.getRelationship())));
            }
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.dateOfBirthHelveticaEditText})
    public void onClick(View view) {
        // Any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.dateOfBirthHelveticaEditText:
                // The lambda writes the picked date string back into the field; the field's
                // current trimmed text is passed along as well.
                Util.set18YearsBeforeDateTimeField(context, date -> dateOfBirthHelveticaEditText.setText(date),
                        dateOfBirthHelveticaEditText.getText().toString().trim());
                break;
            case R.id.saveButton:
                if (validate()) {
                    // A new profile is kept in the field, so showing this same dialog again
                    // prefills it from what was just saved.
                    if (familyProfile == null) {
                        familyProfile = new UserFamilyProfile();
                    }
                    familyProfile.setName(nameHelveticaEditText.getText().toString().trim());
                    familyProfile.setDateOfBirth(dateOfBirthHelveticaEditText.getText().toString().trim());
                    // validate() has ensured the position is at least 1, so subtracting the
                    // "Select" row gives an index from 0 to 3; for example, position 2 gives
                    // "Mother".
                    familyProfile.setRelationship(relationships.get(relationshipSpinner.getSelectedItemPosition() - 1));
                    // Tags the profile with entry 2 of CommonConstants.FAMILY_MEMBER_TYPE_ARR;
                    // SpouseDialog uses entry 0.
                    familyProfile.setFamilyMemberType(CommonConstants.FAMILY_MEMBER_TYPE_ARR[2]);
                    dismiss();
                    Util.hideKeyboard(context);
                    // Runs after dismiss. setCallBack must have been called with a callback, or
                    // this throws a NullPointerException.
                    callBack.onDataReceived(familyProfile);
                }
                break;
        }
    }

    /**
     * Checks the name, then the date of birth, then the relationship, and writes only the first
     * failure to errorMessage; whitespace-only text counts as empty.
     */
    private boolean validate() {
        if (nameHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_enter_member_name);
            return false;
        }
        if (dateOfBirthHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_select_member_date_of_birth);
            return false;
        }
        // Position 0 is the "Select" row, and a negative position means no item is selected; both
        // fail.
        if (relationshipSpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(R.string.error_select_parent_relationship);
            return false;
        }
        return true;
    }

    /**
     * Receives the filled parent profile after a valid save; never called on cancel.
     */
    public interface ParentDataCallBack {
        void onDataReceived(UserFamilyProfile familyProfile);
    }
}
