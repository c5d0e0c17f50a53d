/*
 * Collects an NPS plan, its annual contribution, closing balance and contributor, and hands the
 * filled NPSAsset to the callback. The contributor list is read once, in the constructor, from
 * stored family profiles with the signed-in user put first. Each show builds a fresh spinner
 * adapter over that list and prefills the fields from the asset given to setCallBack. Save runs
 * validate, writes the inputs into that asset or a new one, maps the spinner position back to a
 * profile id, then calls back and dismisses.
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
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.model.assetsModels.NPSAsset;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;

import static com.cylalia.investyadnya.common.CommonUtil.amount;

/**
 * Dialog for entering or editing an NPS asset; the result goes to the NPSCallBack given in
 * setCallBack when save passes validation.
 */
public class NPSDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.contributorNameSpinner)
    AppCompatSpinner contributorNameSpinner;
    @BindView(R.id.planHelveticaEditText)
    HelveticaNormalEditText planHelveticaEditText;
    @BindView(R.id.annualContributionHelveticaEditText)
    HelveticaNumberEditText annualContributionHelveticaEditText;
    @BindView(R.id.closingBalanceHelveticaEditText)
    HelveticaNumberEditText closingBalanceHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    NPSCallBack npsCallBack;
    NPSAsset npsAsset;
    SpinnerUserFamilyAdapter spinnerUserFamilyAdapter;
    ArrayList<UserFamilyProfile> userFamilyProfiles;

    public NPSDialog(Context context) {
        super(context);
        this.context = context;
        // Runs before onCreate, so the contributor list is ready for the first show; family
        // profiles stored after construction are not seen by this instance.
        initContributors();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_nps);
        ButterKnife.bind(this);
        // Attached here, after ButterKnife.bind, because the fields are null until binding.
        planHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        annualContributionHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        closingBalanceHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    @Override
    public void show() {
        // The views are bound in onCreate, which the first show runs.
        super.show();
        // A new adapter on each show, over the same list, so the spinner starts at position 0
        // unless the asset names a profile.
        spinnerUserFamilyAdapter = new SpinnerUserFamilyAdapter(context, userFamilyProfiles);
        contributorNameSpinner.setAdapter(spinnerUserFamilyAdapter);
        if (npsAsset != null) {
            planHelveticaEditText.setText(npsAsset.getPlan());
            // A null amount clears the field instead of showing the text "null"; a contribution of
            // 50000 shows as "50000".
            annualContributionHelveticaEditText.setText(npsAsset.getAnnualContribution() == null ? "" : "" + npsAsset.getAnnualContribution());
            closingBalanceHelveticaEditText.setText(npsAsset.getClosingBalance() == null ? "" : "" + npsAsset.getClosingBalance());
            // An asset without a family profile belongs to the signed-in user, the entry at 0.
            if (npsAsset.getUserFamilyProfile() != null) {
                // The profile is matched by name, not id, and a negative position from the lookup
                // is clamped to 0, the signed-in user.
                contributorNameSpinner.setSelection(Math.max(0, spinnerUserFamilyAdapter.getSelectedOptionPositionByName(npsAsset.getUserFamilyProfile().getName())));
            }
        }
    }

    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                // On failure the dialog stays open with the message shown, and no asset is created
                // or changed.
                if (!validate()) break;
                // The new asset stays in the field, so a later save from this same dialog instance
                // edits it rather than adding another.
                if (npsAsset == null) {
                    npsAsset = new NPSAsset();
                }
                npsAsset.setPlan(planHelveticaEditText.getText().toString().trim());
                // validate has already rejected a zero from amount() for both fields, so the
                // stored values are non-zero.
                npsAsset.setAnnualContribution(amount(annualContributionHelveticaEditText));
                npsAsset.setClosingBalance(amount(closingBalanceHelveticaEditText));
                // The spinner position indexes userFamilyProfiles, with the user at 0 and no id.
                npsAsset.setUserFamilyProfileId(userFamilyProfiles.get(contributorNameSpinner.getSelectedItemPosition()).getId());
                // The callback runs while the dialog is still showing; dismiss comes after.
                npsCallBack.onDataReceived(npsAsset);
                dismiss();
                Util.hideKeyboard(context);
                break;
        }
    }

    boolean validate() {
        // Checks run plan, contribution, then balance and stop at the first failure, so only one
        // message shows at a time.
        if (planHelveticaEditText.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_enter_nps_plan);
            return false;
        }
        if (amount(annualContributionHelveticaEditText) == 0) {
            errorMessage.setText(R.string.error_enter_annual_contribution);
            return false;
        }
        if (amount(closingBalanceHelveticaEditText) == 0) {
            errorMessage.setText(R.string.error_enter_closing_balance);
            return false;
        }
        return true;
    }

    /**
     * Must be called before save is pressed. A null asset adds a new one.
     */
    public void setCallBack(NPSAsset npsAsset, NPSCallBack npsCallBack) {
        // A given asset is changed in place on save, so the caller's reference already holds the
        // new values when the callback arrives.
        this.npsAsset = npsAsset;
        this.npsCallBack = npsCallBack;
    }

    // The signed-in user is offered as the first contributor, ahead of the family profiles.
    void initContributors() {
        // A null result becomes an empty list, which still leaves the user as the only
        // contributor.
        userFamilyProfiles = SharedPreferenceController.getInstance().getFamilyProfiles(context);
        if (userFamilyProfiles == null) {
            userFamilyProfiles = new ArrayList<>();
        }
        UserModel userModel = SharedPreferenceController.getInstance().getUser(context);
        // Only the first name is set, which is all the spinner needs to show this entry.
        UserFamilyProfile user = new UserFamilyProfile();
        user.setName(userModel.getFirstName());
        // Inserted at 0 so spinner position 0 always maps to the signed-in user.
        userFamilyProfiles.add(0, user);
    }

    public interface NPSCallBack {
        void onDataReceived(NPSAsset npsAsset);
    }
}
