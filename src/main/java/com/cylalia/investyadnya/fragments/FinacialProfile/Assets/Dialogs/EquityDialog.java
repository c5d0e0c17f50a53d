package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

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
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.EquityAutoCompleteTextView;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.assetsModels.EquityAsset;
import com.cylalia.investyadnya.util.Util;

/**
 * Dialog for adding a stock holding or editing one; the result goes to the EquityCallBack given in
 * setCallBack when save passes validation. A new holding picks its company through the server
 * search; an existing one keeps its company and only its value changes.
 */
public class EquityDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.companyNameAutoCompleteTextView)
    EquityAutoCompleteTextView companyNameAutoCompleteTextView;
    @BindView(R.id.companyNameTextView)
    TextView companyNameTextView;
    @BindView(R.id.currentAmountHelveticaEditText)
    HelveticaNumberEditText currentAmountHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    EquityCallBack callBack;
    EquityAsset equityAsset;

    public EquityDialog(Context context) {
        super(context);
        this.context = context;
        // With resize, the open keyboard shrinks the window instead of covering the amount field
        // and buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_equity);
        // Must follow setContentView, because binding looks the views up in the window.
        ButterKnife.bind(this);
        companyNameAutoCompleteTextView.addTextChangedListener(new EditTextListener(errorMessage));
        currentAmountHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * A null asset adds a new holding; a given one is prefilled and changed in place.
     */
    public void setCallBack(EquityAsset equityAsset, EquityCallBack callBack) {
        this.equityAsset = equityAsset;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the bound views exist only after this
        // call.
        super.show();
        if (equityAsset != null) {
            // Shown as plain text: putting it in the search box would start a search.
            companyNameTextView.setText(equityAsset.getStockName());
            companyNameTextView.setVisibility(View.VISIBLE);
            companyNameAutoCompleteTextView.setVisibility(View.GONE);
            if (equityAsset.getCurrentAmount() != null) {
                // A Long concatenated to a string gives plain digits with no grouping.
                currentAmountHelveticaEditText.setText("" + equityAsset.getCurrentAmount());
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
                // validate has already written the reason to errorMessage, and the dialog stays
                // open.
                if (!validate()) break;
                if (equityAsset == null) {
                    // Only a new holding takes its name from the search box; an existing one keeps
                    // its stock name.
                    equityAsset = new EquityAsset();
                    equityAsset.setStockName(companyNameAutoCompleteTextView.getText().toString().trim());
                }
                // validate parsed this same text just before, so any text that reaches this line
                // has already parsed once.
                equityAsset.setCurrentAmount(Long.parseLong(CommonUtil.normalNumberFormat(currentAmountHelveticaEditText.getText().toString().trim())));
                dismiss();
                Util.hideKeyboard(context);
                // setCallBack must have been called before save, or this line throws.
                callBack.onDataReceived(equityAsset);
                break;
        }
    }

    private boolean validate() {
        // The company is checked only for a new holding, since an existing one hides the search
        // box.
        if (equityAsset == null && companyNameAutoCompleteTextView.getText().toString().trim().isEmpty()) {
            errorMessage.setText(R.string.error_select_company);
            return false;
        }
        if (CommonUtil.isNumberEditTextEmptyOrNull(currentAmountHelveticaEditText)
                || Long.parseLong(CommonUtil.normalNumberFormat(currentAmountHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(R.string.error_enter_current_value);
            return false;
        }
        return true;
    }

    /**
     * Receives the filled holding after a valid save; never called on cancel.
     */
    public interface EquityCallBack {
        void onDataReceived(EquityAsset equityAsset);
    }
}
