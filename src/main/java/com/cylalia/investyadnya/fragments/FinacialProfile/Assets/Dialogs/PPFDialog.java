/*
 * Collects a PPF asset's annual contribution, closing balance and contributor in a dialog, and
 * returns the filled PPFAsset through PPFCallBack. The caller first passes an existing asset (or
 * null) and the callback through setCallBack, then calls show. show lets the dialog create and
 * bind its views, after which init fills the contributor spinner and, for an existing asset,
 * prefills the fields. The one-argument constructor loads the contributor list with the signed-in
 * user at index 0, and spinner positions index straight into that list. Save validates the fields,
 * writes them into the asset, hands it back and dismisses.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.UserFamilyProfile;
import com.cylalia.investyadnya.model.UserModel;
import com.cylalia.investyadnya.model.assetsModels.PPFAsset;
import com.cylalia.investyadnya.util.SharedPreferenceController;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;

public class PPFDialog extends Dialog
implements View.OnClickListener {
    /**
     * Receives the asset on save; it is set only by setCallBack, so that call must come before the
     * user can press save.
     */
    PPFCallBack ppfCallBack;
    @BindView(R.id.contributorNameSpinner)
    AppCompatSpinner contributorNameSpinner;
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    Context context;
    @BindView(R.id.annualContributionHelveticaEditText)
    HelveticaNumberEditText annualContributionHelveticaEditText;
    @BindView(R.id.closingBalanceHelveticaEditText)
    HelveticaNumberEditText closingBalanceHelveticaEditText;

    @BindView(R.id.errorMessage)
    TextView errorMessage;
    /**
     * Starts empty, so validate rejects a save until the spinner has reported a selection through
     * onItemSelected.
     */
    String selectedContributors = "";
    SpinnerUserFamilyAdapter spinnerUserFamilyAdapter;
    /**
     * Shared by the spinner adapter and by onClick, which reads the id at the spinner's selected
     * position, so the two must keep the same order.
     */
    ArrayList<UserFamilyProfile> userFamilyProfiles;
    /**
     * Null means a new asset is being added. Otherwise the object given to setCallBack is edited
     * in place and returned.
     */
    PPFAsset ppfAsset;

    public PPFDialog(Context context) {
        super(context);
        this.context = context;
        // Only this constructor loads contributors. With the other two, userFamilyProfiles stays
        // null and init sets no spinner adapter.
        initContributors();
        // Resizes the window when the soft keyboard opens, so the number fields and buttons stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public PPFDialog(Context context, int n) {
        super(context, n);
        this.context = context;
    }

    protected PPFDialog(Context context, boolean bl, DialogInterface.OnCancelListener onCancelListener) {
        super(context, bl, onCancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A window feature must be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_add_ppf);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        annualContributionHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        closingBalanceHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views are bound before init touches
        // them.
        super.show();
        this.init();
    }

    void init() {
        if (userFamilyProfiles != null) {
            spinnerUserFamilyAdapter = new SpinnerUserFamilyAdapter(context, userFamilyProfiles);
            contributorNameSpinner.setAdapter(spinnerUserFamilyAdapter);
        }

        // For an edit, each amount is shown as its plain long value, and the spinner is moved to
        // the matching contributor.
        if (ppfAsset != null) {
            closingBalanceHelveticaEditText.setText("" + ppfAsset.getClosingBalance());
            annualContributionHelveticaEditText.setText("" + ppfAsset.getAnnualContribution());
            if (ppfAsset.getUserFamilyProfile() == null) {
                // An asset without a family profile belongs to the signed-in user, so the first
                // name is matched against the entry that initContributors put at index 0.
                contributorNameSpinner.setSelection(spinnerUserFamilyAdapter.getSelectedOptionPositionByName(SharedPreferenceController.getInstance().getUser(getContext()).getFirstName()));

            } else {
                contributorNameSpinner.setSelection(spinnerUserFamilyAdapter.getSelectedOptionPositionByName(ppfAsset.getUserFamilyProfile().getName()));
            }


        }


    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int n, long l) {
        // Stores the string form of the chosen adapter item. Only its emptiness is checked, in
        // validate; the saved id comes from the spinner position instead.
        selectedContributors = "" + spinnerUserFamilyAdapter.getItem(n);

    }


    @Override
    @OnClick({R.id.saveButton, R.id.cancelButton})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel discards the input and leaves ppfAsset untouched.
            case R.id.cancelButton: {
                this.dismiss();
                Util.hideKeyboard(context);
                break;
            }
            case R.id.saveButton: {
                // A failed check leaves the dialog open with the message already shown in
                // errorMessage.
                if (!this.validate()) break;
                if (ppfAsset == null) {
                    ppfAsset = new PPFAsset();

                }
                ppfAsset.setAnnualContribution(Long.parseLong(CommonUtil.normalNumberFormat(annualContributionHelveticaEditText.getText().toString().trim())));
                // Spinner position 0 maps to the signed-in user entry, and position n to element n
                // of the list, because the adapter was built from this same list.
                ppfAsset.setUserFamilyProfileId(userFamilyProfiles.get(contributorNameSpinner.getSelectedItemPosition()).getId());
                ppfAsset.setClosingBalance(Long.parseLong(CommonUtil.normalNumberFormat(closingBalanceHelveticaEditText.getText().toString().trim())));
                // Fires before dismiss, so the caller gets the asset while the dialog is still
                // attached.
                this.ppfCallBack.onDataReceived(ppfAsset);
                this.dismiss();
                Util.hideKeyboard(context);
                break;
            }
        }

    }

    boolean validate() {
        // Empty text and any value that parses to zero (such as "0" or "0.00") are both rejected.
        // Checks run in order, and the first failure sets the message and stops.
        if (annualContributionHelveticaEditText.getText().toString().trim().isEmpty() || Double.parseDouble(CommonUtil.normalNumberFormat(annualContributionHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText("Please enter annual contribution");
            return false;
        }
        if (closingBalanceHelveticaEditText.getText().toString().trim().isEmpty() || Double.parseDouble(CommonUtil.normalNumberFormat(closingBalanceHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText("Please enter closing balance");
            return false;
        }

        if (selectedContributors.trim().isEmpty()) {
            errorMessage.setText("Please select Contributors");
            return false;
        }

        return true;
    }

    /**
     * Call this before show: init reads ppfAsset to prefill the fields, and save reads
     * ppfCallBack.
     */
    public void setCallBack(PPFAsset ppfAsset, PPFCallBack ppfCallBack) {
        this.ppfCallBack = ppfCallBack;
        this.ppfAsset = ppfAsset;

    }

    // The signed-in user is offered as the first contributor, ahead of the family profiles.
    void initContributors() {
        // The list returned here is changed in place by the insert below.
        userFamilyProfiles = SharedPreferenceController.getInstance().getFamilyProfiles(context);
        UserModel userModel = SharedPreferenceController.getInstance().getUser(context);
        UserFamilyProfile user = new UserFamilyProfile();
        user.setName(userModel.getFirstName());
        // Inserting at index 0 shifts every family profile up one position, which is why spinner
        // positions map directly to list indexes.
        userFamilyProfiles.add(0, user);
    }

    /**
     * Implemented by the caller that opens the dialog, to receive the added or edited asset.
     */
    public interface PPFCallBack {
        public void onDataReceived(PPFAsset ppfAsset);
    }

}
