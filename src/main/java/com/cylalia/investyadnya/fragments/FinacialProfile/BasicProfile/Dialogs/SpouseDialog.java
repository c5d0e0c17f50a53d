/*
 * Collects a spouse's name and date of birth in a title-less dialog and passes a filled
 * UserFamilyProfile to the callback set by setCallBack. The first show() runs onCreate, which
 * inflates dialog_add_spouse and binds the views. show() then prefills from a given profile. Save,
 * cancel and date-field clicks all reach onClick, which branches on the view id. A valid save
 * fills the profile, dismisses, hides the keyboard and then calls back.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.BasicProfile.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
 * Dialog for adding or editing the spouse; the result goes to the SpouseDataCallBack given in
 * setCallBack once the name and date of birth are filled.
 */
public class SpouseDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.nameHelveticaEditText)
    HelveticaNormalEditText nameHelveticaEditText;
    @BindView(R.id.dateOfBirthHelveticaEditText)
    HelveticaEditText dateOfBirthHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    SpouseDataCallBack callBack;
    UserFamilyProfile familyProfile;

    public SpouseDialog(Context context) {
        super(context);
        this.context = context;
        // ADJUST_RESIZE shrinks the window for the soft keyboard so the inputs are not covered;
        // getWindow() is usable before onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, since Android rejects window feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_spouse);
        // Needs the layout set just above, because binding looks up views in it.
        ButterKnife.bind(this);
        nameHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        dateOfBirthHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * A null profile adds a new spouse; a given one is prefilled and changed in place.
     */
    public void setCallBack(UserFamilyProfile familyProfile, SpouseDataCallBack callBack) {
        this.familyProfile = familyProfile;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        // The views are bound in onCreate, which the first show runs.
        super.show();
        // With a null profile nothing is written, so the fields keep whatever text they held when
        // this same dialog was last dismissed.
        if (familyProfile != null) {
            nameHelveticaEditText.setText(familyProfile.getName());
            dateOfBirthHelveticaEditText.setText(familyProfile.getDateOfBirth());
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton, R.id.dateOfBirthHelveticaEditText})
    public void onClick(View view) {
        // Ids other than the three bound ones fall through with no effect.
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.dateOfBirthHelveticaEditText:
                // The lambda writes the chosen date string back into the field; the field's
                // current trimmed text is passed as well.
                Util.set18YearsBeforeDateTimeField(context, date -> dateOfBirthHelveticaEditText.setText(date),
                        dateOfBirthHelveticaEditText.getText().toString().trim());
                break;
            case R.id.saveButton:
                if (validate()) {
                    // The new profile stays in the field, so showing this dialog again prefills
                    // the saved values.
                    if (familyProfile == null) {
                        familyProfile = new UserFamilyProfile();
                    }
                    familyProfile.setName(nameHelveticaEditText.getText().toString().trim());
                    familyProfile.setDateOfBirth(dateOfBirthHelveticaEditText.getText().toString().trim());
                    // Tags the profile with entry 0 of CommonConstants.FAMILY_MEMBER_TYPE_ARR,
                    // where ParentDialog uses entry 2.
                    familyProfile.setFamilyMemberType(CommonConstants.FAMILY_MEMBER_TYPE_ARR[0]);
                    dismiss();
                    Util.hideKeyboard(context);
                    // Runs after dismiss. setCallBack must have been given a callback, or this
                    // throws a NullPointerException.
                    callBack.onDataReceived(familyProfile);
                }
                break;
        }
    }

    /**
     * Checks the name, then the date of birth, and shows only the first failure; whitespace-only
     * text counts as empty, and there is no relationship to check here.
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
        return true;
    }

    /**
     * Receives the filled spouse profile after a valid save; never called on cancel.
     */
    public interface SpouseDataCallBack {
        void onDataReceived(UserFamilyProfile familyProfile);
    }
}
