/*
 * Builds the contributor list once, at construction, from the stored family profiles with the
 * signed-in user placed first. Each show rebinds the spinner to that list and, when an asset was
 * given, fills the fields and selects its contributor. Save validates the three amounts, writes
 * them and the chosen contributor's id into the given asset or a new one, passes it to the
 * callback and closes the dialog. Every field edit clears the shared error label.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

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
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.model.assetsModels.EPFAsset;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;

import static com.cylalia.investyadnya.common.CommonUtil.amount;

/**
 * Dialog for entering or editing an EPF asset; the result goes to the EPFCallBack given in
 * setCallBack when save passes validation.
 */
public class EPFDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.contributorNameSpinner)
    AppCompatSpinner contributorNameSpinner;
    @BindView(R.id.employerContributionHelveticaEditText)
    HelveticaNumberEditText employerContributionHelveticaEditText;
    @BindView(R.id.employeeContributionHelveticaEditText)
    HelveticaNumberEditText employeeContributionHelveticaEditText;
    @BindView(R.id.currentBalanceHelveticaEditText)
    HelveticaNumberEditText currentBalanceHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    EPFCallBack epfCallBack;
    /**
     * Null means save creates a new asset; otherwise save overwrites this same instance, so the
     * caller's object changes too.
     */
    EPFAsset epfAsset;
    SpinnerUserFamilyAdapter spinnerUserFamilyAdapter;
    /**
     * Index i here is spinner position i, because show builds the adapter from this list.
     */
    ArrayList<UserFamilyProfile> userFamilyProfiles;

    public EPFDialog(Context context) {
        super(context);
        this.context = context;
        // Runs only once, so family profiles stored after construction are not offered by this
        // instance.
        initContributors();
        // Lets the window shrink when the keyboard opens, so the lower fields and the buttons stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_epf);
        ButterKnife.bind(this);
        employerContributionHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        employeeContributionHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        currentBalanceHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    @Override
    public void show() {
        // The views are bound in onCreate, which the first show runs.
        super.show();
        // A new adapter is set on every show, so the spinner starts at position 0 unless an
        // asset's contributor is selected below.
        spinnerUserFamilyAdapter = new SpinnerUserFamilyAdapter(context, userFamilyProfiles);
        contributorNameSpinner.setAdapter(spinnerUserFamilyAdapter);
        if (epfAsset != null) {
            // A null amount shows an empty field, and any other value shows its string form. These
            // setText calls also trigger the EditTextListeners, which clears any old error.
            employerContributionHelveticaEditText.setText(epfAsset.getEmployerContribution() == null ? "" : "" + epfAsset.getEmployerContribution());
            employeeContributionHelveticaEditText.setText(epfAsset.getEmployeeContribution() == null ? "" : "" + epfAsset.getEmployeeContribution());
            currentBalanceHelveticaEditText.setText(epfAsset.getCurrentBalance() == null ? "" : "" + epfAsset.getCurrentBalance());
            // An asset without a family profile belongs to the signed-in user, the entry at 0.
            if (epfAsset.getUserFamilyProfile() != null) {
                // A negative lookup result is clamped to 0 instead of being passed to
                // setSelection.
                contributorNameSpinner.setSelection(Math.max(0, spinnerUserFamilyAdapter.getSelectedOptionPositionByName(epfAsset.getUserFamilyProfile().getName())));
            }
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                // Cancel discards the edits and leaves epfAsset untouched.
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                // When a check fails, validate has already shown its message, the dialog stays
                // open and the asset is left unchanged.
                if (!validate()) break;
                if (epfAsset == null) {
                    epfAsset = new EPFAsset();
                }
                epfAsset.setEmployerContribution(amount(employerContributionHelveticaEditText));
                epfAsset.setEmployeeContribution(amount(employeeContributionHelveticaEditText));
                epfAsset.setCurrentBalance(amount(currentBalanceHelveticaEditText));
                // The spinner position indexes userFamilyProfiles, with the user at 0 and no id.
                epfAsset.setUserFamilyProfileId(userFamilyProfiles.get(contributorNameSpinner.getSelectedItemPosition()).getId());
                // When editing, the callback gets the same instance that was passed to
                // setCallBack; otherwise it gets the new one.
                epfCallBack.onDataReceived(epfAsset);
                dismiss();
                Util.hideKeyboard(context);
                break;
        }
    }

    /**
     * Contributions may be 0; the current balance may not. Only the first failure is shown.
     */
    boolean validate() {
        // Checked in field order: employer, then employee, then balance.
        if (employerContributionHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_enter_employer_contribution);
            return false;
        }
        if (employeeContributionHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_enter_employee_contribution);
            return false;
        }
        // Only the balance is checked by value, through amount, rather than for empty text.
        if (amount(currentBalanceHelveticaEditText) == 0) {
            errorMessage.setText(R.string.error_enter_current_balance);
            return false;
        }
        return true;
    }

    /**
     * Must be called before save is pressed. A null asset adds a new one.
     */
    public void setCallBack(EPFAsset epfAsset, EPFCallBack epfCallBack) {
        this.epfAsset = epfAsset;
        this.epfCallBack = epfCallBack;
    }

    // The signed-in user is offered as the first member, ahead of the family profiles.
    void initContributors() {
        // A null result becomes an empty list, so the spinner then holds only the signed-in user.
        userFamilyProfiles = SharedPreferenceController.getInstance().getFamilyProfiles(context);
        if (userFamilyProfiles == null) {
            userFamilyProfiles = new ArrayList<>();
        }
        UserModel userModel = SharedPreferenceController.getInstance().getUser(context);
        UserFamilyProfile user = new UserFamilyProfile();
        user.setName(userModel.getFirstName());
        // Inserted at 0, so each stored profile's spinner position is its stored index plus one.
        userFamilyProfiles.add(0, user);
    }

    /**
     * Receives the saved asset; it is called before the dialog closes.
     */
    public interface EPFCallBack {
        void onDataReceived(EPFAsset epfAsset);
    }
}
