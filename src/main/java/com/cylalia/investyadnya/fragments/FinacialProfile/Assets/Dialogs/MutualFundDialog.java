package com.cylalia.investyadnya.fragments.FinacialProfile.Assets.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.FundNameAutoCompleteTextView;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.assetsModels.MutualFundAsset;
import com.cylalia.investyadnya.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that edits the whole mutual fund list: one row per fund, plus rows added with "Add
 * Fund". A new row picks its fund through the server search; an existing fund keeps its name and
 * only its amount changes. The callback receives the complete list.
 */
public class MutualFundDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.mutualFundListLayout)
    LinearLayout mutualFundListLayout;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    Context context;
    MutualFundCallBack callBack;
    List<MutualFundAsset> mutualFundAssets;

    public MutualFundDialog(Context context) {
        super(context);
        this.context = context;
        // Resize rather than pan, so the fund rows and buttons move up above the soft keyboard
        // instead of under it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView; Android throws if content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_mutual_fund);
        // The @BindView fields stay null until this runs, so nothing may touch them before the
        // first show.
        ButterKnife.bind(this);
    }

    /**
     * The list may be null or empty; the dialog then starts with one empty row.
     */
    public void setCallBack(List<MutualFundAsset> mutualFundAssets, MutualFundCallBack callBack) {
        this.mutualFundAssets = mutualFundAssets;
        this.callBack = callBack;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which binds the views used below.
        super.show();
        // Rows are rebuilt from the list on every show, so showing the dialog again does not
        // duplicate them.
        mutualFundListLayout.removeAllViews();
        if (mutualFundAssets != null) {
            for (MutualFundAsset mutualFundAsset : mutualFundAssets) {
                addFundRow(mutualFundAsset);
            }
        }
        // Also covers a list with no entries, so there is always at least one row to fill in.
        if (mutualFundListLayout.getChildCount() == 0) {
            addFundRow(null);
        }
    }

    /**
     * The row's tag is its fund, or null for a fund still to be added.
     */
    void addFundRow(MutualFundAsset mutualFundAsset) {
        // Passing the parent with attachToRoot false keeps the row's layout params; addFundRow
        // attaches it below.
        View row = getLayoutInflater().inflate(R.layout.layout_mutual_fund_dialog_item, mutualFundListLayout, false);
        FundNameAutoCompleteTextView fundName = row.findViewById(R.id.fundNameAutoCompleteTextView);
        HelveticaNumberEditText amount = row.findViewById(R.id.currentAmountHelveticaEditText);
        if (mutualFundAsset != null) {
            // Shown as plain text: putting it in the search box would start a search.
            TextView fundNameTextView = row.findViewById(R.id.fundNameTextView);
            fundNameTextView.setText(mutualFundAsset.getMutualFundType());
            fundNameTextView.setVisibility(View.VISIBLE);
            fundName.setVisibility(View.GONE);
            if (mutualFundAsset.getCurrentAmount() != null) {
                // String concatenation gives plain digits, with no grouping.
                amount.setText("" + mutualFundAsset.getCurrentAmount());
            }
        }
        fundName.addTextChangedListener(new EditTextListener(errorMessage));
        amount.addTextChangedListener(new EditTextListener(errorMessage));
        row.setTag(mutualFundAsset);
        mutualFundListLayout.addView(row);
    }

    @Override
    @OnClick({R.id.addFundButton, R.id.saveButton, R.id.cancelButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addFundButton:
                addFundRow(null);
                break;
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                List<MutualFundAsset> funds = collectFunds();
                if (funds != null) {
                    // The dialog closes before the callback runs, so the callback may open another
                    // dialog.
                    dismiss();
                    Util.hideKeyboard(context);
                    callBack.onDataReceived(funds);
                }
                break;
        }
    }

    /**
     * Returns every fund with the amounts typed in, or null after showing why the input is not
     * valid. A new row left completely empty is skipped.
     */
    List<MutualFundAsset> collectFunds() {
        List<MutualFundAsset> funds = new ArrayList<>();
        for (int i = 0; i < mutualFundListLayout.getChildCount(); i++) {
            View row = mutualFundListLayout.getChildAt(i);
            MutualFundAsset mutualFundAsset = (MutualFundAsset) row.getTag();
            // For an existing fund this box is hidden and never filled; its name comes from the
            // tag instead.
            String name = ((TextView) row.findViewById(R.id.fundNameAutoCompleteTextView)).getText().toString().trim();
            String amount = CommonUtil.normalNumberFormat(((TextView) row.findViewById(R.id.currentAmountHelveticaEditText)).getText().toString().trim());
            // A new row with neither name nor amount is treated as unused. Example: three rows,
            // one of them blank, yield two funds.
            if (mutualFundAsset == null && name.isEmpty() && amount.isEmpty()) {
                continue;
            }
            if (mutualFundAsset == null && name.isEmpty()) {
                errorMessage.setText(R.string.error_enter_fund_name);
                return null;
            }
            // Zero counts as missing for existing funds too, so a fund cannot be saved with amount
            // 0.
            if (amount.isEmpty() || Long.parseLong(amount) == 0) {
                errorMessage.setText(R.string.error_enter_fund_amount);
                return null;
            }
            if (mutualFundAsset == null) {
                mutualFundAsset = new MutualFundAsset();
                mutualFundAsset.setMutualFundType(name);
            }
            // Existing funds are the caller's own objects and are updated in place.
            mutualFundAsset.setCurrentAmount(Long.parseLong(amount));
            funds.add(mutualFundAsset);
        }
        // Reached when every row was a blank new row.
        if (funds.isEmpty()) {
            errorMessage.setText(R.string.error_add_mutual_fund);
            return null;
        }
        return funds;
    }

    /**
     * Receives the complete fund list after a valid save; never called on cancel.
     */
    public interface MutualFundCallBack {
        void onDataReceived(List<MutualFundAsset> list);
    }
}
