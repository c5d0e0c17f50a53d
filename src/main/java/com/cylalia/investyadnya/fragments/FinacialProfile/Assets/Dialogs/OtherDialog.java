/*
 * Lets the user pick an asset type and enter its current value, then returns an OtherAsset through
 * the callback from setCallBack. The list of assets already held is fixed at construction and
 * turned into the spinner's choices on each show. A "Select" placeholder sits at position 0 and,
 * when editing, the asset's own type at position 1. Save checks for a real type and a non-zero
 * value, writes them into the edited or a new asset, dismisses, then calls back.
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
import com.cylalia.investyadnya.adapter.SpinnerCommonAdapter;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.SpinnerModel;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.assetsModels.OtherAsset;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for adding or editing an "other" asset (gold, real estate and the like). Each type may be
 * held once, so the type spinner offers only the types not in the loaded list, plus the edited
 * asset's own type.
 */
public class OtherDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.assetTypeSpinner)
    AppCompatSpinner assetTypeSpinner;
    @BindView(R.id.currentAmountHelveticaEditText)
    HelveticaNumberEditText currentAmountHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    OtherCallBack callBack;
    OtherAsset otherAsset;
    List<OtherAsset> otherAssets;
    ArrayList<SpinnerModel> assetTypes;

    public OtherDialog(Context context, List<OtherAsset> otherAssets) {
        super(context);
        this.context = context;
        // A null list becomes an empty one, so show can pass it on without a null check.
        this.otherAssets = otherAssets == null ? new ArrayList<>() : otherAssets;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_other_asset);
        ButterKnife.bind(this);
        currentAmountHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * A null asset adds a new one; a given one is prefilled and changed in place.
     */
    public void setCallBack(OtherAsset otherAsset, OtherCallBack callBack) {
        this.otherAsset = otherAsset;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        super.show();
        // Rebuilt on each show, so the choices follow whichever asset setCallBack gave.
        assetTypes = CommonUtil.getOtherAssetsItems(otherAssets);
        if (otherAsset != null) {
            // The edited asset's type is put back because it is already in the held list; it goes
            // in before "Select" so the next insert pushes it to 1. With Gold and Bonds free and
            // Real Estate edited, the list becomes Select, Real Estate, Gold, Bonds.
            assetTypes.add(0, new SpinnerModel(0, otherAsset.getAssetType()));
        }
        assetTypes.add(0, new SpinnerModel(0, "Select"));
        assetTypeSpinner.setAdapter(new SpinnerCommonAdapter(context, assetTypes));
        if (otherAsset != null) {
            // Position 1 is the edited type placed above; 0 would be the placeholder.
            assetTypeSpinner.setSelection(1);
            // A null amount leaves the field's text as it was.
            if (otherAsset.getCurrentAmount() != null) {
                currentAmountHelveticaEditText.setText("" + otherAsset.getCurrentAmount());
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
                if (!validate()) break;
                if (otherAsset == null) {
                    otherAsset = new OtherAsset();
                }
                // The name is read from the same list the adapter shows, so the position maps
                // straight to a type; in edit mode position 1 gives back the asset's own type.
                otherAsset.setAssetType(assetTypes.get(assetTypeSpinner.getSelectedItemPosition()).getOptionName());
                // validate has already parsed this same text, so parseLong does not meet empty
                // input here.
                otherAsset.setCurrentAmount(Long.parseLong(CommonUtil.normalNumberFormat(currentAmountHelveticaEditText.getText().toString().trim())));
                dismiss();
                Util.hideKeyboard(context);
                // Called after dismiss; when editing, the object passed in is the one the caller
                // gave to setCallBack.
                callBack.onDataReceived(otherAsset);
                break;
        }
    }

    private boolean validate() {
        // Position 0 is the "Select" placeholder and -1 means nothing is selected, so both count
        // as no type chosen.
        if (assetTypeSpinner.getSelectedItemPosition() <= 0) {
            errorMessage.setText(R.string.error_select_asset_type);
            return false;
        }
        // The empty check runs first so parseLong never sees an empty string; a value that parses
        // to 0 is rejected too.
        if (CommonUtil.isNumberEditTextEmptyOrNull(currentAmountHelveticaEditText)
                || Long.parseLong(CommonUtil.normalNumberFormat(currentAmountHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(R.string.error_enter_current_value);
            return false;
        }
        return true;
    }

    /**
     * Receives the filled asset after a valid save; never called on cancel.
     */
    public interface OtherCallBack {
        void onDataReceived(OtherAsset otherAsset);
    }
}
