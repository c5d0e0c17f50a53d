/*
 * Builds its layout from dialog_stock_subscription_filter in onCreate and fills the radio group on
 * every show(), so a category changed through setCallBack between shows is reflected. The cancel
 * button only dismisses the dialog and never calls the callback.
 */
package com.cylalia.investyadnya.fragments.Subscription.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonConstants;

/**
 * Lists CommonConstants.VIDEO_CATEGORIES with the current one checked; tapping one hands it to the
 * callback, which dismisses the dialog. Call setCallBack before show().
 */
public class StockSubscriptionFilterDialog extends Dialog {
    @BindView(R.id.categoryRadioGroup)
    RadioGroup categoryRadioGroup;
    String category;
    StockSubscriptionFilterCallBack stockSubscriptionFilterCallBack;

    public StockSubscriptionFilterDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_stock_subscription_filter);
        // Binds after setContentView so that the radio group and cancel button can be found among
        // the window's views.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // onCreate runs on the first show, so the radio group exists only after super.show().
        super.show();
        // Clears the buttons left from an earlier show, so that repeated shows do not stack
        // duplicate entries.
        categoryRadioGroup.removeAllViews();
        for (int i = 0; i < CommonConstants.VIDEO_CATEGORIES.length; i++) {
            final String value = CommonConstants.VIDEO_CATEGORIES[i];
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setId(View.generateViewId());
            // Only the label of the first entry is replaced. The callback still receives
            // VIDEO_CATEGORIES[0] itself, so the filter value passed on is the raw constant.
            radioButton.setText(i == 0 ? getContext().getString(R.string.filter_all_videos) : value);
            // A null or unmatched category leaves every button unchecked.
            radioButton.setChecked(value.equals(category));
            // Each listener captures its own value, so tapping the third button reports
            // VIDEO_CATEGORIES[2].
            radioButton.setOnClickListener(v -> stockSubscriptionFilterCallBack.onDataReceived(value));
            categoryRadioGroup.addView(radioButton);
        }
    }

    @OnClick(R.id.cancelButton)
    void onClick(View view) {
        dismiss();
    }

    public void setCallBack(String category, StockSubscriptionFilterCallBack stockSubscriptionFilterCallBack) {
        this.category = category;
        this.stockSubscriptionFilterCallBack = stockSubscriptionFilterCallBack;
    }

    public interface StockSubscriptionFilterCallBack {
        void onDataReceived(String data);
    }
}
