/*
 * Collects a custom goal in a dialog: a name, a required amount and a target year chosen from a
 * year-only picker. The caller passes the callback and an optional existing goal through
 * setCallBack before show, because show runs init, which prefills the form from that goal. onClick
 * handles three views. Cancel closes the dialog, the year field opens the picker, and save
 * validates the form, then fills or creates the goal and hands it to the callback. An exception
 * thrown while saving is recorded with Crashlytics.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Goals.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaEditText;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.custom.EditTextListener;
import com.cylalia.investyadnya.model.goalsModels.OtherGoal;
import com.cylalia.investyadnya.util.Util;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.util.Calendar;

public class OtherGoalDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.saveButton)
    Button saveButton;
    @BindView(R.id.cancelButton)
    Button cancelButton;
    @BindView(R.id.goalNameHelveticaEditText)
    HelveticaEditText goalNameHelveticaEditText;
    @BindView(R.id.amountRequiredHelveticaEditText)
    HelveticaNumberEditText amountRequiredHelveticaEditText;
    @BindView(R.id.yearOfGoalHelveticaEditText)
    HelveticaEditText yearOfGoalHelveticaEditText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;

    /**
     * The callback receives the goal only after a save that passed validation.
     */
    OtherGoalCallBack callBack;
    Context context;
    /**
     * This goal is null when a new one is being added. When it is set, init prefills the fields
     * from it and saving updates this same object.
     */
    OtherGoal otherGoal;
    public OtherGoalDialog(Context context) {
        super(context);
        this.context = context;
        // Resizing for the soft keyboard keeps the fields and buttons reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_other_goal);
        ButterKnife.bind(this);
        goalNameHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));

        amountRequiredHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
        yearOfGoalHelveticaEditText.addTextChangedListener(new EditTextListener(errorMessage));
    }

    /**
     * The argument order here is callback first, then goal. This must be called before show, since
     * init reads the goal.
     */
    public void setCallBack(OtherGoalCallBack callBack,OtherGoal otherGoal) {
        this.callBack = callBack;
        this.otherGoal=otherGoal;
    }
    @Override
    public void show() {
        super.show();
        // init runs after super.show so onCreate has already bound the views. It repeats on every
        // show.
        init();
    }

    void init(){

        // With no goal, the fields are left unchanged by init.
        if(otherGoal!=null){
            goalNameHelveticaEditText.setText(otherGoal.getName());
            amountRequiredHelveticaEditText.setText(""+otherGoal.getAmountRequired());
            yearOfGoalHelveticaEditText.setText(""+otherGoal.getYearOfGoal());
        }
    }

    @Override
    @OnClick( {R.id.yearOfGoalHelveticaEditText,R.id.saveButton, R.id.cancelButton })
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.cancelButton) {
            dismiss();
            Util.hideKeyboard(context);
        }else if (viewId == R.id.yearOfGoalHelveticaEditText) {
            // The picker opens on next year. If the current year is Y, it allows Y+1 through Y+70,
            // so a goal can never be set for the current or a past year.
            final java.util.Calendar cal = java.util.Calendar.getInstance();

            MonthPickerDialog.Builder builder=new MonthPickerDialog.Builder(context, new MonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int selectedMonth, int selectedYear) {
                    // Only the chosen year is kept, and the month is ignored.
                    yearOfGoalHelveticaEditText.setText(""+selectedYear);
                }
            }, cal.get(java.util.Calendar.YEAR)+1, cal.get(java.util.Calendar.MONTH));
            builder.setMinYear(cal.get(Calendar.YEAR)+1);
            builder.setMaxYear(cal.get(Calendar.YEAR)+70);
            builder.showYearOnly();
            builder.build().show();

        } else {
            try {
                // validate runs only for save. On failure, the dialog stays open with the message
                // shown.
                if (viewId == R.id.saveButton && validate()) {

                    dismiss();
                    Util.hideKeyboard(context);
                    if(otherGoal==null){
                        otherGoal=new OtherGoal();
                    }
                    otherGoal.setAmountRequired(Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString())));
                    otherGoal.setName(goalNameHelveticaEditText.getText().toString().trim());
                    // The year is stored as the text shown in the field, not parsed into a number.
                    otherGoal.setYearOfGoal(yearOfGoalHelveticaEditText.getText().toString());
                    callBack.onDataReceived(otherGoal);
                }
            } catch (Exception e) {
                // Util.recordDetailsOnException is called first, and the exception is then sent to
                // Crashlytics.
                Util.recordDetailsOnException(getContext());
                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }
    }

    /**
     * The checks run in this order: name, amount (empty, or 0 after normalNumberFormat), then
     * year. Only the first failure's message is shown, for example a blank name hides a missing
     * amount until the name is filled.
     */
    private boolean validate(){
        if(CommonUtil.isEditTextEmptyOrNull(goalNameHelveticaEditText)){
            errorMessage.setText(context.getResources().getString(R.string.error_enter_goal_name));
            return false;
        }
        if(CommonUtil.isNumberEditTextEmptyOrNull(amountRequiredHelveticaEditText)||Long.parseLong(CommonUtil.normalNumberFormat(amountRequiredHelveticaEditText.getText().toString()))==0){
            errorMessage.setText(context.getResources().getString(R.string.error_enter_amount));
            return false;
        }
        if(CommonUtil.isEditTextEmptyOrNull(yearOfGoalHelveticaEditText)){
            errorMessage.setText(context.getResources().getString(R.string.error_select_goal_year));
            return false;
        }
        return true;

    }

    /**
     * The dialog calls this once per valid save, passing in the filled goal.
     */
    public interface OtherGoalCallBack {
        void onDataReceived(OtherGoal otherGoal);

    }
}
