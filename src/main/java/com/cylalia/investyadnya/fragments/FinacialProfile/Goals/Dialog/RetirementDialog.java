/*
 * Dialog that collects a retirement goal: expected yearly expenses, retirement age and life
 * expectancy. On save it validates the three fields, fills a new or given RetirementGoal and
 * passes it to the callback. The order is construct, setCallBack, then show. show limits both age
 * fields with 0–99 input filters and, when a goal was given, copies its values into the fields. No
 * server call is made.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.custom.InputFilterMinMax;
import com.cylalia.investyadnya.model.goalsModels.RetirementGoal;
import com.cylalia.investyadnya.util.Util;

public class RetirementDialog extends Dialog implements View.OnClickListener {
    Context context;
    /**
     * Null means a new goal is built on save; otherwise this object is updated in place.
     */
    RetirementGoal retirementGoal;
    RetirementCallBack callBack;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.saveButton)
    Button saveButton;

    @BindView(R.id.expectedExpenseHelveticaEditText)
    HelveticaNumberEditText expectedExpenseHelveticaEditText;
    @BindView(R.id.retirementAgeHelveticaEditText)
    HelveticaEditText retirementAgeHelveticaEditText;
    @BindView(R.id.lifeExpectancyHelveticaEditText)
    HelveticaEditText lifeExpectancyHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    public RetirementDialog(Context context) {
        super(context);
        this.context = context;
        // Makes the window resize when the soft keyboard opens, so the fields stay visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        setContentView(R.layout.dialog_add_retirement);
        // Fields are usable only after this bind call, which needs the content view set above.
        ButterKnife.bind(this);
        expectedExpenseHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        retirementAgeHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        lifeExpectancyHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * Only stores the goal and callback; nothing is loaded until show.
     */
    public void setCallBack(RetirementGoal retirementGoal,RetirementCallBack callBack) {
        this.callBack = callBack;
        this.retirementGoal=retirementGoal;
    }

    @Override
    @OnClick({ R.id.saveButton,R.id.cancelButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                dismiss();
                Util.hideKeyboard(context);
                break;
            case R.id.saveButton:
                if(validate()) {
                    // The keyboard is hidden and the dialog dismissed before the fields are read.
                    // The views keep their text after dismiss, so the values are still available.
                    Util.hideKeyboard(context);
                    dismiss();
                    if (retirementGoal == null) retirementGoal = new RetirementGoal();
                    // The formatted expense text is normalised by CommonUtil.normalNumberFormat
                    // before Long.parseLong.
                    retirementGoal.setExpectedYearlyExpenses(Long.parseLong(CommonUtil.
                            normalNumberFormat(expectedExpenseHelveticaEditText.getText().toString().trim())));
                    // validate has already rejected empty and zero ages before these parseInt
                    // calls.
                    retirementGoal.setLifeExpectancy(Integer.parseInt(lifeExpectancyHelveticaEditText.getText().toString().trim()));
                    retirementGoal.setRetirementAge(Integer.parseInt(retirementAgeHelveticaEditText.getText().toString().trim()));
                    callBack.onDataReceived(retirementGoal);
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // init runs after super.show so that onCreate has bound the views first.
        init();
    }

    void init() {
        // setFilters replaces any filters defined in the layout, and it runs again on every show.
        retirementAgeHelveticaEditText.setFilters(new InputFilter[] { new InputFilterMinMax(0, 99)});
        lifeExpectancyHelveticaEditText.setFilters(new InputFilter[] { new InputFilterMinMax(0, 99)});
        if (retirementGoal != null) {
            // Prefilling happens only in edit mode; for a new goal the fields keep whatever the
            // layout or an earlier show left in them.
            lifeExpectancyHelveticaEditText.setText(""+retirementGoal.getLifeExpectancy());
            retirementAgeHelveticaEditText.setText(""+retirementGoal.getRetirementAge());
            expectedExpenseHelveticaEditText.setText(""+retirementGoal.getExpectedYearlyExpenses());
        }
    }
    private boolean validate() {
        // Because of the short-circuit, parsing runs only when the field is not empty. An entry of
        // 0 is rejected the same way as an empty one.
        if (CommonUtil.isNumberEditTextEmptyOrNull(expectedExpenseHelveticaEditText) || Long.parseLong(CommonUtil.normalNumberFormat(expectedExpenseHelveticaEditText.getText().toString().trim())) == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_enter_expected_expense));
            return false;
        } else if (retirementAgeHelveticaEditText.getText().toString().isEmpty() || Integer.parseInt(retirementAgeHelveticaEditText.getText().toString().trim()) == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_enter_retirement_age));
            return false;
        }else if (lifeExpectancyHelveticaEditText.getText().toString().isEmpty() || Integer.parseInt(lifeExpectancyHelveticaEditText.getText().toString().trim()) == 0) {
            errorMessage.setText(context.getResources().getString(R.string.error_enter_expectancy_age));
            return false;
        }
        return true;
    }


    /**
     * Receives the filled goal after a successful save. It is not called on cancel.
     */
    public  interface RetirementCallBack {
        void onDataReceived(RetirementGoal retirementGoal);
    }
}
