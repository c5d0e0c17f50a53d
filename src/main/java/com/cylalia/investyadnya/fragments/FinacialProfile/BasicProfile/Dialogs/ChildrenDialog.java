/*
 * Edits one child profile: a name, a date of birth chosen from a picker, and a gender from two
 * radio buttons. setCallBack supplies the profile to edit, or null for a new child, plus the
 * callback. show prefills from that profile, and save runs validate, writes the inputs and the
 * child member type into the profile, dismisses, then calls back. Until a save passes, the dialog
 * stays open with the first failing check's message in errorMessage.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.util.Util;

/**
 * Dialog for adding or editing a child; the result goes to the ChildrenDataCallBack given in
 * setCallBack once the name, date of birth and gender are filled.
 */
public class ChildrenDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.nameHelveticaEditText)
    HelveticaNormalEditText nameHelveticaEditText;
    @BindView(R.id.dateOfBirthHelveticaEditText)
    HelveticaEditText dateOfBirthHelveticaEditText;
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;
    @BindView(R.id.maleRadioButton)
    RadioButton maleRadioButton;
    @BindView(R.id.femaleRadioButton)
    RadioButton femaleRadioButton;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    ChildrenDataCallBack callBack;
    UserFamilyProfile familyProfile;

    public ChildrenDialog(Context context) {
        super(context);
        this.context = context;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_children);
        ButterKnife.bind(this);
        // Attached after ButterKnife.bind, since the fields are null until then.
        nameHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        dateOfBirthHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        // Picking a gender clears any message that validate left.
        genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> errorMessage.setText(""));
    }

    /**
     * A null profile adds a new child; a given one is prefilled and changed in place.
     */
    public void setCallBack(UserFamilyProfile familyProfile, ChildrenDataCallBack callBack) {
        this.familyProfile = familyProfile;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        super.show();
        // Nothing is prefilled for a new child, so the fields keep whatever they held from an
        // earlier show of this instance.
        if (familyProfile != null) {
            nameHelveticaEditText.setText(familyProfile.getName());
            dateOfBirthHelveticaEditText.setText(familyProfile.getDateOfBirth());
            // Gender matches ignoring case; any other value, null included, checks no button here,
            // so save will ask for a gender unless one is picked.
            if ("Male".equalsIgnoreCase(familyProfile.getGender())) {
                maleRadioButton.setChecked(true);
            } else if ("Female".equalsIgnoreCase(familyProfile.getGender())) {
                femaleRadioButton.setChecked(true);
            }
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.dateOfBirthHelveticaEditText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.dateOfBirthHelveticaEditText:
                // The date field opens a picker rather than taking typed input; the chosen date is
                // written as text and saved exactly as shown.
                Util.setDateTimeField(context, date -> dateOfBirthHelveticaEditText.setText(date));
                break;
            case R.id.saveButton:
                if (validate()) {
                    if (familyProfile == null) {
                        // The new profile stays in the field, so a second save from this dialog
                        // updates the same object.
                        familyProfile = new UserFamilyProfile();
                    }
                    familyProfile.setName(nameHelveticaEditText.getText().toString().trim());
                    familyProfile.setDateOfBirth(dateOfBirthHelveticaEditText.getText().toString().trim());
                    // validate guarantees one button is checked, so anything not male is saved as
                    // female.
                    familyProfile.setGender(maleRadioButton.isChecked() ? "Male" : "Female");
                    // Every saved child gets the type at index 1, replacing any type an edited
                    // profile carried.
                    familyProfile.setFamilyMemberType(CommonConstants.FAMILY_MEMBER_TYPE_ARR[1]);
                    dismiss();
                    Util.hideKeyboard(context);
                    // Runs after dismiss; when editing, the profile passed to setCallBack has been
                    // changed in place.
                    callBack.onDataReceived(familyProfile);
                }
                break;
        }
    }

    private boolean validate() {
        // Checks run name, date, then gender and stop at the first failure.
        if (nameHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_enter_member_name);
            return false;
        }
        if (dateOfBirthHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_select_member_date_of_birth);
            return false;
        }
        if (!maleRadioButton.isChecked() && !femaleRadioButton.isChecked()) {
            errorMessage.setText(R.string.error_select_child_gender);
            return false;
        }
        return true;
    }

    /**
     * Receives the filled child profile after a valid save; never called on cancel.
     */
    public interface ChildrenDataCallBack {
        void onDataReceived(UserFamilyProfile familyProfile);
    }
}
