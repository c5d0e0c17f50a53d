/*
 * A dialog for adding or editing a motor insurance: it prefills the motor number and premium from
 * an Insurance, checks that the premium is present and non-zero, and passes the updated or new
 * Insurance to a callback. Call setCallBack before show, because show runs init, which reads the
 * stored Insurance, and saving calls the stored callback. ButterKnife binds the views in onCreate,
 * which Dialog.show triggers the first time, so init runs only after super.show().
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Insurance.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaNormalEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.insuranceModels.Insurance;
import com.cylalia.investyadnya.util.Util;

public class MotorDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.motorNameHelveticaEditText)
    HelveticaNormalEditText motorNameHelveticaEditText;
    @BindView(R.id.amountHelveticaEditText)
    HelveticaNumberEditText amountHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;
    Context context;


    MotorInsuranceCallBack callBack;
    Insurance insurance;

    public MotorDialog(Context context) {
        super(context);
        this.context = context;
        // Only this constructor sets the soft input mode to resize, so the fields stay above the
        // keyboard; the other two constructors leave the theme's default.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public MotorDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected MotorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window features requested before content is added, so this must
        // come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_motor_insurance);
        ButterKnife.bind(this);


        motorNameHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        amountHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));

    }

    public void setCallBack(Insurance insurance, MotorInsuranceCallBack callBack) {
        this.callBack = callBack;
        this.insurance = insurance;
    }

    @Override
    public void show() {
        super.show();
        // The fields are null until onCreate has bound them, and super.show() is what runs
        // onCreate on first display, so init has to come after it.
        init();

    }

    void init() {
        if (insurance != null) {
            if (insurance.getMotorNo() != null) {
                motorNameHelveticaEditText.setText(insurance.getMotorNo() + "");
            }

            // The premium is written whenever an Insurance was given, even when it has no motor
            // number.
            amountHelveticaEditText.setText(insurance.getPremiumAmount() + "");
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
                // Saving either changes the Insurance from setCallBack in place or creates a new
                // one, so the caller gets its own object back when editing.
                if (validate()) {
                    dismiss();
                    Util.hideKeyboard(context);
                    if (insurance == null) {
                        insurance = new Insurance();
                    }

                    // A blank name field keeps any motor number already on the Insurance instead
                    // of clearing it.
                    if (!motorNameHelveticaEditText.getText().toString().trim().isEmpty()) {
                        insurance.setMotorNo(motorNameHelveticaEditText.getText().toString().trim());
                    }

                    insurance.setPremiumAmount(Long.parseLong(CommonUtil.normalNumberFormat(amountHelveticaEditText.getText().toString().trim())));
                    // The type is always set to this fixed value, and the callback is then called
                    // directly, so setCallBack must have run or saving fails.
                    insurance.setInsuranceType("Motor Insurance");
                    //save data
                    callBack.onDataReceived(insurance);
                }
                break;

        }

    }


    /**
     * The || short-circuits, so the amount is parsed only when the field is not empty; an entry
     * that normalises to 0 fails like an empty one and shows the premium error.
     */
    private boolean validate() {
        if (CommonUtil.isNumberEditTextEmptyOrNull(amountHelveticaEditText) ||
                Long.parseLong(CommonUtil.normalNumberFormat(amountHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_enter_premium_amount));
            return false;
        }
        return true;

    }


    /**
     * Called once per successful save, after the dialog has been dismissed, with the filled-in
     * Insurance.
     */
    public interface MotorInsuranceCallBack {
        void onDataReceived(Insurance insurance);
    }
}
