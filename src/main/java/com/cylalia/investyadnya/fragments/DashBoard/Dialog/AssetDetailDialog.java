/*
 * Lists asset categories with their current values in a title-less dialog and shows their total in
 * rupees. setData must supply the parallel lists of values and labels before show(). show() lets
 * the base class run onCreate to inflate and bind the layout, and then init() adds one inflated
 * row per value and writes the sum. The close button only dismisses the dialog.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;

import java.util.ArrayList;

public class AssetDetailDialog extends Dialog {
    Context context;
    ArrayList<Float> values;
    ArrayList<String> tags;
    @BindView(R.id.layoutAssetsDialog)
    LinearLayout layoutAssetsDialog;
    @BindView(R.id.totalAssets)
    TextView totalAssets;

    public AssetDetailDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AssetDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AssetDetailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_asset);
        ButterKnife.bind(this);
    }

    public void setData(ArrayList<Float> values, ArrayList<String> tags) {
        this.values = values;
        this.tags = tags;
    }


    @Override
    public void show() {
        super.show();
        // init() must follow super.show(), because the layout and the bound views exist only after
        // onCreate has run on the first show.
        init();
    }

    @OnClick(R.id.closeButton)
    void OnClick(View view) {
        dismiss();
    }

    void init() {
        long total = 0;
        // tags is read with the same index, so it needs at least as many entries as values; if
        // setData was never called, values is null and this line throws.
        for (int i = 0; i < this.values.size(); i++) {
            // The row is inflated with no parent, and addView below attaches it.
            View view = getLayoutInflater().inflate(R.layout.dialog_asset_single, null);
            TextView typeET = (TextView) view.findViewById(R.id.assetType);
            TextView valueET = (TextView) view.findViewById(R.id.currentValue);
            typeET.setText("" + tags.get(i));
            valueET.setText("" + CommonUtil.rupeeFormatFromLong(Long.valueOf(values.get(i).longValue())));
            // Each value is cut to a whole number before it is added, so 1200.75 and 99.5 give a
            // total of 1299, not 1300.
            total += values.get(i).longValue();
            layoutAssetsDialog.addView(view);

        }
        // Only the total gets the bracketed rupee sign; the rows show the formatted number alone.
        totalAssets.setText("(\u20B9) " + CommonUtil.rupeeFormatFromLong(Long.valueOf(total)));
    }

}
