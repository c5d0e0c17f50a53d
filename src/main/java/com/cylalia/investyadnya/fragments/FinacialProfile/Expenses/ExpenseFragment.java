/*
 * Lets the user view and edit eight expense amounts, entered per month or per year, and keeps a
 * running total as they type. Loading goes through the presenter: onResume, or becoming visible
 * while resumed, calls refresh, and the presenter hands the result back to onExpenseDataLoaded,
 * which stores it and runs init to fill the fields. ExpenseData holds amounts that init divides by
 * 12 for the monthly view and that onSave multiplies by 12 when the monthly view is on. The eight
 * long amount fields are the state shared by typing, the monthly/yearly toggle, the running total
 * and saving.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.cylalia.investyadnya.R;
import com.cylalia.investyadnya.common.CommonUtil;
import com.cylalia.investyadnya.common.HelveticaNumberEditText;
import com.cylalia.investyadnya.common.HelveticaTextView;
import com.cylalia.investyadnya.common.HelveticaTextViewBold;
import com.cylalia.investyadnya.fragments.BaseFragment;
import com.cylalia.investyadnya.investyadnya.HomeActivity;
import com.cylalia.investyadnya.model.expenseModel.ExpenseData;

/**
 * Serves both as the presenter's view and as a TextWatcher, so one object parses typed amounts,
 * holds the screen state and starts the save.
 */
public class ExpenseFragment extends BaseFragment implements ExpenseView,TextWatcher {
    /**
     * Current amount of each category as last set by onTextChanged, in whichever unit the toggle
     * shows; 0 stands for an empty field.
     */
    long houseHold, rentalExpense, lifeStyleExpense, travelExpense, medicalExpense, childParentExpense, holidayExpense;
    @BindView(R.id.editExpensesIV)
    ImageView editExpensesIV;
    @BindView(R.id.saveExpensesBtn)
    Button saveExpensesBtn;
    @BindView(R.id.houseHoldExpenseHelveticaEditText)
    HelveticaNumberEditText houseHoldExpenseHelveticaEditText;
    @BindView(R.id.rentalExpenseHelveticaEditText)
    HelveticaNumberEditText rentalExpenseHelveticaEditText;
    @BindView(R.id.lifeStyleExpenseHelveticaEditText)
    HelveticaNumberEditText lifeStyleExpenseHelveticaEditText;
    @BindView(R.id.travelExpenseHelveticaEditText)
    HelveticaNumberEditText travelExpenseHelveticaEditText;
    @BindView(R.id.childParentExpenseHelveticaEditText)
    HelveticaNumberEditText childParentExpenseHelveticaEditText;
    @BindView(R.id.holidayExpenseHelveticaEditText)
    HelveticaNumberEditText holidayExpenseHelveticaEditText;
    @BindView(R.id.medicalExpenseHelveticaEditText)
    HelveticaNumberEditText medicalExpenseHelveticaEditText;
    @BindView(R.id.otherExpenseHelveticaEditText)
    HelveticaNumberEditText otherExpenseHelveticaEditText;
    /**
     * Output for the running sum from calculate; onCreateView gives it the disabled-looking
     * background instead of the normal input one.
     */
    @BindView(R.id.totalTextView)
    HelveticaNumberEditText totalTextView;

    @BindView(R.id.monthlyRB)
    RadioButton monthlyRB;
    @BindView(R.id.yearlyRB)
    RadioButton yearlyRB;

    /**
     * Yearly total of the loaded data, set only in init; it feeds the bold label, not the running
     * total.
     */
    long totalExpenseValue = 0;
    ExpensePresenter expensePresenter;
    /**
     * Last data delivered by the presenter; onSave writes into this same object, or creates one if
     * nothing was loaded.
     */
    ExpenseData expenseData;

    @BindView(R.id.totalExpense)
    HelveticaTextViewBold totalExpense;

    @BindView(R.id.expensesTypeLbl)
    HelveticaTextView expensesTypeLbl;
    boolean isEditing = false;

    /**
     * Looked up by id rather than bound, and given its margins in init.
     */
    CardView cardView;
    long otherExpense;

    /**
     * Sums the eight amounts as typed, so the result is per month or per year to match the toggle,
     * and writes it with a rupee sign into totalTextView. Example: household 5000 and rent 15000
     * with all else 0 give 20000, formatted by CommonUtil.rupeeFormatFromLong.
     */
    void calculate() {
        Long finalValue = houseHold + rentalExpense + lifeStyleExpense +
                travelExpense +
                childParentExpense + holidayExpense + medicalExpense + otherExpense;
        totalTextView.setText("₹ " + CommonUtil.rupeeFormatFromLong(finalValue));
    }

    /**
     * Binds the views, then builds the presenter with this fragment as its view; the presenter
     * exists only from here on, so refresh cannot run before this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense, container, false);
        ButterKnife.bind(this, view);
        cardView  = view.findViewById(R.id.cardView);
        expensePresenter = new ExpensePresenterImpl(getActivity(), this, new ExpenseInteractorImpl());
        totalTextView.setBackground(getResources().getDrawable(R.drawable.edittext_disable_light_blue));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Reloads when the fragment becomes visible, but only once resumed: before that the presenter
     * may not exist yet, and onResume refreshes anyway.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            refresh();
        }
    }

    /**
     * Edit swaps the icon for the save button and unlocks the fields; save swaps them back and
     * hands the amounts to onSave. Save does not lock the fields itself; init does that whenever
     * onExpenseDataLoaded runs again.
     */
    @OnClick({R.id.editExpensesIV, R.id.saveExpensesBtn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.editExpensesIV:
                editExpensesIV.setVisibility(View.INVISIBLE);
                saveExpensesBtn.setVisibility(View.VISIBLE);
                setEditing(true);
                isEditing = !isEditing;
                break;
            case R.id.saveExpensesBtn:
                saveExpensesBtn.setVisibility(View.INVISIBLE);
                editExpensesIV.setVisibility(View.VISIBLE);
                onSave();
                isEditing = !isEditing;
                break;
        }
    }

    /**
     * Switching rewrites every field from the current amounts: to monthly divides by 12, to yearly
     * multiplies by 12, so the long fields are taken to hold the other unit at that moment.
     * Unchecked events are ignored, so each switch converts once rather than once per button.
     */
    @OnCheckedChanged({R.id.monthlyRB, R.id.yearlyRB})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.monthlyRB:
                if (checked) {
                    expensesTypeLbl.setText("Per Month");
                    setMonthlyDataToEditText();
                }
                break;
            case R.id.yearlyRB:
                if (checked) {
                    expensesTypeLbl.setText("Per Year");
                    setYearlyDataToEditText();
                }
                break;
        }
    }

    /**
     * Integer division truncates: a yearly 1000 becomes 83 per month, and saving that back in
     * monthly mode gives 996. A zero amount is shown as an empty field rather than 0.
     */
    private void setMonthlyDataToEditText() {
        houseHoldExpenseHelveticaEditText.setText("" + (houseHold == 0 ? "" : houseHold / 12));
        rentalExpenseHelveticaEditText.setText("" + (rentalExpense == 0 ? "" : rentalExpense / 12));
        lifeStyleExpenseHelveticaEditText.setText("" + (lifeStyleExpense == 0 ? "" : lifeStyleExpense / 12));
        travelExpenseHelveticaEditText.setText("" + (travelExpense == 0 ? "" : travelExpense / 12));
        childParentExpenseHelveticaEditText.setText("" + (childParentExpense == 0 ? "" : childParentExpense / 12));
        holidayExpenseHelveticaEditText.setText("" + (holidayExpense == 0 ? "" : holidayExpense / 12));
        medicalExpenseHelveticaEditText.setText("" + (medicalExpense == 0 ? "" : medicalExpense / 12));
        otherExpenseHelveticaEditText.setText("" + (otherExpense == 0 ? "" : otherExpense / 12));
    }

    /**
     * Inverse of the monthly conversion: 83 per month shows as 996 per year. Zero stays empty.
     */
    private void setYearlyDataToEditText() {
        houseHoldExpenseHelveticaEditText.setText("" + (houseHold == 0 ? "" : houseHold * 12));
        rentalExpenseHelveticaEditText.setText("" + (rentalExpense == 0 ? "" : rentalExpense * 12));
        lifeStyleExpenseHelveticaEditText.setText("" + (lifeStyleExpense == 0 ? "" : lifeStyleExpense * 12));
        travelExpenseHelveticaEditText.setText("" + (travelExpense == 0 ? "" : travelExpense * 12));
        childParentExpenseHelveticaEditText.setText("" + (childParentExpense == 0 ? "" : childParentExpense * 12));
        holidayExpenseHelveticaEditText.setText("" + (holidayExpense == 0 ? "" : holidayExpense * 12));
        medicalExpenseHelveticaEditText.setText("" + (medicalExpense == 0 ? "" : medicalExpense * 12));
        otherExpenseHelveticaEditText.setText("" + (otherExpense == 0 ? "" : otherExpense * 12));
    }

    /**
     * Shows the progress indicator only when hosted in HomeActivity; in any other activity this
     * and hideProgress do nothing.
     */
    @Override
    public void showProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Enables or disables the eight input fields together; the toggle and totalTextView are left
     * as they are.
     */
    void setEditing(boolean enable) {
        houseHoldExpenseHelveticaEditText.setEnabled(enable);
        rentalExpenseHelveticaEditText.setEnabled(enable);
        lifeStyleExpenseHelveticaEditText.setEnabled(enable);
        travelExpenseHelveticaEditText.setEnabled(enable);
        childParentExpenseHelveticaEditText.setEnabled(enable);
        holidayExpenseHelveticaEditText.setEnabled(enable);
        medicalExpenseHelveticaEditText.setEnabled(enable);
        otherExpenseHelveticaEditText.setEnabled(enable);
    }

    /**
     * Builds the data to send from the eight amounts. Whatever unit the toggle shows, the values
     * are written as yearly: monthly ones are multiplied by 12, so 5000 per month becomes 60000,
     * while yearly ones pass through unchanged. Zero becomes null, so empty fields go out as
     * absent rather than 0.
     */
    void onSave() {
        if (expenseData == null) {
            expenseData = new ExpenseData();
        }
        // The expenses list is set to null, so the list from the loaded data is not sent back with
        // the save.
        expenseData.setExpensesList(null);
        if (monthlyRB.isChecked()) {
            //This data will get saved in year, So multiply the data by 12
            expenseData.setHouseHoldExpYearly(houseHold == 0 ? null : (houseHold * 12));
            expenseData.setRentalExpYearly(rentalExpense == 0 ? null : (rentalExpense * 12));
            expenseData.setLifeStyleExpYearly(lifeStyleExpense == 0 ? null : (lifeStyleExpense * 12));
            expenseData.setTravelExpYearly(travelExpense == 0 ? null : (travelExpense * 12));
            expenseData.setChildAndParentExpYearly(childParentExpense == 0 ? null : (childParentExpense * 12));
            expenseData.setHolidayExpYearly(holidayExpense == 0 ? null : (holidayExpense * 12));
            expenseData.setMedicalExpYearly(medicalExpense == 0 ? null : (medicalExpense * 12));
            expenseData.setOtherExpYearly(otherExpense == 0 ? null : (otherExpense * 12));
        } else {
            expenseData.setHouseHoldExpYearly(houseHold == 0 ? null : houseHold);
            expenseData.setRentalExpYearly(rentalExpense == 0 ? null : rentalExpense);
            expenseData.setLifeStyleExpYearly(lifeStyleExpense == 0 ? null : lifeStyleExpense);
            expenseData.setTravelExpYearly(travelExpense == 0 ? null : travelExpense);
            expenseData.setChildAndParentExpYearly(childParentExpense == 0 ? null : childParentExpense);
            expenseData.setHolidayExpYearly(holidayExpense == 0 ? null : holidayExpense);
            expenseData.setMedicalExpYearly(medicalExpense == 0 ? null : medicalExpense);
            expenseData.setOtherExpYearly(otherExpense == 0 ? null : otherExpense);
        }
        // The presenter performs the save; this method does not refresh the fields or the total
        // label itself.
        expensePresenter.saveExpenseData(expenseData);
    }

    /**
     * Fills the screen from expenseData once the presenter has delivered it. With data, the fields
     * show it in the toggle's unit, the bold label shows its yearly total and the edit icon is
     * offered; without data, the save button is shown instead of the edit icon. In both cases the
     * fields end disabled.
     */
    void init() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                cardView.getLayoutParams();
        // setMargins takes pixels, so these margins vary in visible size with screen density.
        marginLayoutParams.setMargins(15, 15, 15, 40);
        cardView.requestLayout();
        if (expenseData != null) {
            if (monthlyRB.isChecked()) {
                setMonthlyExpenseDetails();
            } else {
                setYearlyExpenseDetails();
            }
            // The label is always computed from the stored values, so it stays yearly whichever
            // toggle is on and does not change while typing.
            totalExpenseValue = calculateTotalAmount();
            totalExpense.setText("Total Expense (Yearly) : ₹ " +
                    CommonUtil.rupeeFormatFromLong(totalExpenseValue));
            totalExpense.setTypeface(totalExpense.getTypeface(), Typeface.BOLD);
            editExpensesIV.setVisibility(View.VISIBLE);
            saveExpensesBtn.setVisibility(View.INVISIBLE);
        } else {
            editExpensesIV.setVisibility(View.INVISIBLE);
            saveExpensesBtn.setVisibility(View.VISIBLE);
        }
        setEditing(false);
    }

    /**
     * Fills each field with its stored value divided by 12, or empty when the value is null;
     * 120000 shows as 10000. Called from init only when monthly is checked.
     */
    private void setMonthlyExpenseDetails() {
        houseHoldExpenseHelveticaEditText.setText("" +
                (expenseData.getHouseHoldExpYearly() != null ? expenseData.getHouseHoldExpYearly() / 12 : ""));
        rentalExpenseHelveticaEditText.setText("" +
                (expenseData.getRentalExpYearly() != null ? expenseData.getRentalExpYearly() / 12 : ""));
        lifeStyleExpenseHelveticaEditText.setText("" +
                (expenseData.getLifeStyleExpYearly() != null ? expenseData.getLifeStyleExpYearly() / 12 : ""));
        travelExpenseHelveticaEditText.setText("" +
                (expenseData.getTravelExpYearly() != null ? expenseData.getTravelExpYearly() / 12 : ""));
        childParentExpenseHelveticaEditText.setText("" +
                (expenseData.getChildAndParentExpYearly() != null ? expenseData.getChildAndParentExpYearly() / 12 : ""));
        holidayExpenseHelveticaEditText.setText("" +
                (expenseData.getHolidayExpYearly() != null ? expenseData.getHolidayExpYearly() / 12 : ""));
        medicalExpenseHelveticaEditText.setText("" +
                (expenseData.getMedicalExpYearly() != null ? expenseData.getMedicalExpYearly() / 12 : ""));
        otherExpenseHelveticaEditText.setText("" +
                (expenseData.getOtherExpYearly() != null ? expenseData.getOtherExpYearly() / 12 : ""));
    }

    /**
     * Same as the monthly fill, but stored values are shown unchanged.
     */
    private void setYearlyExpenseDetails() {
        houseHoldExpenseHelveticaEditText.setText("" +
                (expenseData.getHouseHoldExpYearly() != null ? expenseData.getHouseHoldExpYearly() : ""));
        rentalExpenseHelveticaEditText.setText("" +
                (expenseData.getRentalExpYearly() != null ? expenseData.getRentalExpYearly() : ""));
        lifeStyleExpenseHelveticaEditText.setText("" +
                (expenseData.getLifeStyleExpYearly() != null ? expenseData.getLifeStyleExpYearly() : ""));
        travelExpenseHelveticaEditText.setText("" +
                (expenseData.getTravelExpYearly() != null ? expenseData.getTravelExpYearly() : ""));
        childParentExpenseHelveticaEditText.setText("" +
                (expenseData.getChildAndParentExpYearly() != null ? expenseData.getChildAndParentExpYearly() : ""));
        holidayExpenseHelveticaEditText.setText("" +
                (expenseData.getHolidayExpYearly() != null ? expenseData.getHolidayExpYearly() : ""));
        medicalExpenseHelveticaEditText.setText("" +
                (expenseData.getMedicalExpYearly() != null ? expenseData.getMedicalExpYearly() : ""));
        otherExpenseHelveticaEditText.setText("" +
                (expenseData.getOtherExpYearly() != null ? expenseData.getOtherExpYearly() : ""));
    }

    /**
     * Adds the eight stored values, counting null as 0, and returns 0 when no data has been
     * loaded. Example: 60000 and 180000 with the rest null give 240000.
     */
    long calculateTotalAmount() {
        long total = 0;
        if (expenseData != null) {
            total = (expenseData.getHouseHoldExpYearly() == null ? 0 : expenseData.getHouseHoldExpYearly()) +
                    (expenseData.getRentalExpYearly() == null ? 0 : expenseData.getRentalExpYearly()) +
                    (expenseData.getLifeStyleExpYearly() == null ? 0 : expenseData.getLifeStyleExpYearly()) +
                    (expenseData.getTravelExpYearly() == null ? 0 : expenseData.getTravelExpYearly()) +
                    (expenseData.getChildAndParentExpYearly() == null ? 0 : expenseData.getChildAndParentExpYearly()) +
                    (expenseData.getHolidayExpYearly() == null ? 0 : expenseData.getHolidayExpYearly()) +
                    (expenseData.getMedicalExpYearly() == null ? 0 : expenseData.getMedicalExpYearly()) +
                    (expenseData.getOtherExpYearly() == null ? 0 : expenseData.getOtherExpYearly());
        }
        return total;
    }

    /**
     * Presenter callback: keeps the delivered data and rebuilds the screen from it; init also
     * handles a null value.
     */
    @Override
    public void onExpenseDataLoaded(ExpenseData expenseData) {
        this.expenseData = expenseData;
        init();

    }

    /**
     * Asks the presenter to load data; the answer arrives later through onExpenseDataLoaded.
     */
    @Override
    public void refresh() {
        expensePresenter.getAllExpenseData();
    }

    /**
     * Works out which field changed by comparing the hash of each field's text with the hash of s,
     * taking the first match in this order, then stores that field's parsed amount in its long and
     * recomputes the running total. An empty field sets the amount to 0. The text goes through
     * CommonUtil.normalNumberFormat before Long.valueOf, which throws NumberFormatException if the
     * result is not a whole number within long range.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (holidayExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (holidayExpenseHelveticaEditText.getText().toString().length()>0){
                holidayExpense = Long.valueOf(CommonUtil.normalNumberFormat(holidayExpenseHelveticaEditText.getText().toString()));
            }else {
                holidayExpense=0;
            }

        }else if (houseHoldExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (houseHoldExpenseHelveticaEditText.getText().toString().length()>0){
                houseHold = Long.valueOf(CommonUtil.normalNumberFormat(houseHoldExpenseHelveticaEditText.getText().toString()));
            }else {
                houseHold = 0;
            }

        }else if (rentalExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (rentalExpenseHelveticaEditText.getText().toString().length()>0){
                rentalExpense = Long.valueOf(CommonUtil.normalNumberFormat(rentalExpenseHelveticaEditText.getText().toString()));
            }else {
                rentalExpense=0;
            }

        }else if (lifeStyleExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (lifeStyleExpenseHelveticaEditText.getText().toString().length()>0){
                lifeStyleExpense = Long.valueOf(CommonUtil.normalNumberFormat(lifeStyleExpenseHelveticaEditText.getText().toString()));
            }else {
                lifeStyleExpense =0;
            }

        }else if (travelExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (travelExpenseHelveticaEditText.getText().toString().length()>0){
                travelExpense = Long.valueOf(CommonUtil.normalNumberFormat(travelExpenseHelveticaEditText.getText().toString()));
            }else {
                travelExpense= 0;
            }

        }else if (childParentExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (childParentExpenseHelveticaEditText.getText().toString().length()>0){
                childParentExpense = Long.valueOf(CommonUtil.normalNumberFormat(childParentExpenseHelveticaEditText.getText().toString()));
            }else {
                childParentExpense=0;
            }

        }else if (medicalExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (medicalExpenseHelveticaEditText.getText().toString().length()>0){
                medicalExpense = Long.valueOf(CommonUtil.normalNumberFormat(medicalExpenseHelveticaEditText.getText().toString()));

            }else {
                medicalExpense=0;
            }

        }else if (otherExpenseHelveticaEditText.getText().hashCode()==s.hashCode()){
            if (otherExpenseHelveticaEditText.getText().toString().length()>0){
                otherExpense = Long.valueOf(CommonUtil.normalNumberFormat(otherExpenseHelveticaEditText.getText().toString()));
            }else {
                otherExpense=0;
            }

        }
        // Runs even when no branch matched, so the total is redrawn after every text change this
        // method receives.
        calculate();
    }

    /**
     * Left empty: parsing happens in onTextChanged, which already sees the new text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
