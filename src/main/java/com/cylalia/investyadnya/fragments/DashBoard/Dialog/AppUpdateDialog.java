/*
 * Shows a title-less prompt asking the user to update the app, with an update button and, unless
 * the update is compulsory, a cancel button. The caller sets the compulsory flag, the message and
 * the callback through setCallBack before show(). show() lets the base class run onCreate, which
 * inflates the layout and binds the views, and then init() applies the stored settings to those
 * views. The update button only forwards to the callback and does not dismiss the dialog itself.
 */
package com.cylalia.investyadnya.fragments.DashBoard.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.util.Util;

public class AppUpdateDialog extends Dialog {
    Context context;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.msgTV)
    TextView msgTV;
    AppUpdateCallBack appUpdateCallBack;
    boolean isCompulsoryUpdate;
    String msg = "";

    public AppUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AppUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AppUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        // init() runs after super.show() because the first show is what triggers onCreate, and
        // before that the bound views are still null.
        init();
    }

    @OnClick({R.id.cancelButton, R.id.updateButton})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                break;
            case R.id.updateButton:
                // Throws if setCallBack was never called, because appUpdateCallBack starts as
                // null.
                this.appUpdateCallBack.onUpdateSelected();
                break;
        }
    }

    void init() {
        if (isCompulsoryUpdate) {
            // With the cancel button gone, update is the only button left in the layout.
            cancelButton.setVisibility(View.GONE);
        }
        // When the check rejects msg, the text set in the layout stays in place.
        if (Util.checkForNullAndEmptyString(msg)) {
            msgTV.setText(msg);
        }
    }

    public void setCallBack(boolean isCompulsoryUpdate, String msg, AppUpdateCallBack appUpdateCallBack) {
        this.isCompulsoryUpdate = isCompulsoryUpdate;
        this.appUpdateCallBack = appUpdateCallBack;
        this.msg = msg;
    }

    public interface AppUpdateCallBack {
        void onUpdateSelected();
    }
}
