/*
 * Shows a user's seven income amounts and lets them be edited and saved through a presenter. Each
 * resume, or becoming visible while resumed, asks the presenter for data; onIncomeDataLoaded
 * stores the IncomeData, and init fills the fields in the unit picked by the monthly/yearly radio
 * buttons. While editing, onTextChanged parses each field into a matching long and calculate shows
 * their running sum, and switching units rescales those longs by 12. Saving turns the longs into
 * yearly figures, with zeros stored as null, and passes the IncomeData to the presenter. The
 * isDestroyed flag keeps a late load from touching views after onDestroy.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Income;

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
import com.cylalia.investyadnya.model.incomeModel.IncomeData;

/**
 * Acts as the IncomeView the presenter reports to, and as the TextWatcher whose onTextChanged
 * keeps the seven amount fields in step with their long copies.
 */
public class IncomeFragment extends BaseFragment implements IncomeView, TextWatcher {

    @BindView(R.id.saveIncomeBtn)
    Button saveIncomeBtn;

    @BindView(R.id.editIncomeIV)
    ImageView editIncomeIV;

    @BindView(R.id.incomeTypeLbl)
    HelveticaTextView incomeTypeLbl;

    @BindView(R.id.yearlyRB)
    RadioButton yearlyRB;

    @BindView(R.id.monthlyRB)
    RadioButton monthlyRB;

    @BindView(R.id.salaryHelveticaEditText)
    HelveticaNumberEditText salaryHelveticaEditText;

    @BindView(R.id.businessIncomeHelveticaEditText)
    HelveticaNumberEditText businessIncomeHelveticaEditText;

    @BindView(R.id.rentalHelveticaEditText)
    HelveticaNumberEditText rentalHelveticaEditText;

    @BindView(R.id.interestHelveticaEditText)
    HelveticaNumberEditText interestHelveticaEditText;

    @BindView(R.id.dividendHelveticaEditText)
    HelveticaNumberEditText dividendHelveticaEditText;

    @BindView(R.id.bonusIncomeHelveticaEditText)
    HelveticaNumberEditText bonusIncomeHelveticaEditText;

    @BindView(R.id.otherHelveticaEditText)
    HelveticaNumberEditText otherHelveticaEditText;

    /**
     * Read-only running total of the fields, in the same unit as the fields, filled by calculate.
     */
    @BindView(R.id.totalTextView)
    HelveticaNumberEditText totalTextView;

    /**
     * Bold label with the stored yearly total from calculateTotalAmount. It is not changed by
     * typing, only by init.
     */
    @BindView(R.id.totalIncome)
    HelveticaTextViewBold totalIncome;


    /**
     * Null until the first load delivers a value, and onSave creates one if it is still null;
     * onSave always writes yearly figures into it.
     */
    IncomeData incomeData;


    IncomePresenter incomePresenter;
    CardView cardView;
    boolean isEditing = false;

    /**
     * Amounts parsed from the fields, so they are in whatever unit the fields show at the time; 0
     * stands for an empty field.
     */
    long salary;
    long businessIncome;
    long rental;
    long interest;
    long dividend;
    long bonusIncome;
    long otherIncome;
    /**
     * Set in onDestroy and checked in onIncomeDataLoaded so a response that arrives after
     * destruction does not run init.
     */
    boolean isDestroyed = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_income, container, false);

        // Binds the ButterKnife library to the fragment
        ButterKnife.bind(this, view);

        // Kept because init changes its margins after each load.
        cardView = view.findViewById(R.id.cardView);

        // The presenter gets this fragment as its view, so its results come back through
        // showProgress, hideProgress and onIncomeDataLoaded.
        incomePresenter = new IncomePresenterImpl(getActivity(), this, new IncomeInteractorImpl());
        // The total field only displays values, so it gets the disabled-style background.
        totalTextView.setBackground(getResources().getDrawable(R.drawable.edittext_disable_light_blue));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes saved on another screen show up when the user
        // returns.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            //Only manually refresh if fragment is already resumed
            //Otherwise onResume will refresh it
            refresh();
        }
    }

    @OnClick({R.id.editIncomeIV, R.id.saveIncomeBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Enters edit mode: swaps the edit icon for the save button and unlocks the input
            // fields.
            case R.id.editIncomeIV:
                editIncomeIV.setVisibility(View.INVISIBLE);
                saveIncomeBtn.setVisibility(View.VISIBLE);
                setEditing(true);
                isEditing = !isEditing;
                break;

            // Leaves edit mode and saves; onSave reads the long fields, not the text, so they must
            // already match what is shown.
            case R.id.saveIncomeBtn:
                saveIncomeBtn.setVisibility(View.INVISIBLE);
                editIncomeIV.setVisibility(View.VISIBLE);
                onSave();
                isEditing = !isEditing;
                break;
        }
    }

    @OnCheckedChanged({R.id.yearlyRB, R.id.monthlyRB})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        // Only the button that became checked is handled, because unchecking the other radio
        // button fires this too with isChecked false.
        if (button.getId() == R.id.monthlyRB && isChecked) {
            incomeTypeLbl.setText("Per Month");
            setMonthlyDataToEditText();
        } else if (button.getId() == R.id.yearlyRB && isChecked) {
            incomeTypeLbl.setText("Per Year");
            setYearlyDataToEditText();
        }
    }

    /**
     * Divides each long by 12 to show it per month, using integer division, so 100000 a year
     * becomes 8333. Zero becomes an empty field rather than "0".
     */
    private void setMonthlyDataToEditText() {
        salaryHelveticaEditText.setText("" + (salary == 0 ? "" : salary / 12));
        businessIncomeHelveticaEditText.setText("" + (businessIncome == 0 ? "" : businessIncome / 12));
        rentalHelveticaEditText.setText("" + (rental == 0 ? "" : rental / 12));
        interestHelveticaEditText.setText("" + (interest == 0 ? "" : interest / 12));
        dividendHelveticaEditText.setText("" + (dividend == 0 ? "" : dividend / 12));
        bonusIncomeHelveticaEditText.setText("" + (bonusIncome == 0 ? "" : bonusIncome / 12));
        otherHelveticaEditText.setText("" + (otherIncome == 0 ? "" : otherIncome / 12));
    }

    /**
     * Multiplies each long by 12 to show it per year; after the monthly step above, 8333 becomes
     * 99996, not the original 100000.
     */
    private void setYearlyDataToEditText() {
        salaryHelveticaEditText.setText("" + (salary == 0 ? "" : salary * 12));
        businessIncomeHelveticaEditText.setText("" + (businessIncome == 0 ? "" : businessIncome * 12));
        rentalHelveticaEditText.setText("" + (rental == 0 ? "" : rental * 12));
        interestHelveticaEditText.setText("" + (interest == 0 ? "" : interest * 12));
        dividendHelveticaEditText.setText("" + (dividend == 0 ? "" : dividend * 12));
        bonusIncomeHelveticaEditText.setText("" + (bonusIncome == 0 ? "" : bonusIncome * 12));
        otherHelveticaEditText.setText("" + (otherIncome == 0 ? "" : otherIncome * 12));
    }

    void calculate() {
        // Adds the seven longs in their current unit. The result is monthly or yearly, matching
        // the fields.
        long calculatedIncome = salary + businessIncome + rental +
                interest + dividend + bonusIncome + otherIncome;

        totalTextView.setText("\u20B9 " + CommonUtil.rupeeFormatFromLong(calculatedIncome));
    }

    void init() {
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        // setMargins takes pixels: 15 on the left, top and right, 40 at the bottom.
        marginLayoutParams.setMargins(15, 15, 15, 40);
        cardView.requestLayout();

        // With stored data, fill the fields and offer the edit icon. Without it, show the save
        // button right away so a first entry can be saved.
        if (incomeData != null) {

            // Loaded values are read as yearly, so the monthly view divides them by 12 and the
            // yearly view shows them as is.
            if (monthlyRB.isChecked()) {
                setMonthlyIncomeDetails();
            } else {
                setYearlyIncomeDetails();
            }

            totalIncome.setTypeface(totalIncome.getTypeface(), Typeface.BOLD);
            editIncomeIV.setVisibility(View.VISIBLE);
            saveIncomeBtn.setVisibility(View.INVISIBLE);
            // Always labelled yearly, because calculateTotalAmount sums the stored yearly values
            // whatever unit the fields show.
            totalIncome.setText("Total Income (Yearly) : \u20B9 " + CommonUtil.rupeeFormatFromLong(calculateTotalAmount()));


        } else {
            editIncomeIV.setVisibility(View.INVISIBLE);
            saveIncomeBtn.setVisibility(View.VISIBLE);
        }
        // Both branches end with the fields locked; only the edit icon unlocks them.
        setEditing(false);
    }

    /**
     * A null yearly value gives an empty field. Otherwise the value is shown divided by 12, so
     * 120000 shows as 10000.
     */
    private void setMonthlyIncomeDetails() {

        salaryHelveticaEditText.setText("" + (incomeData.getIncomeFromSalaryYearly() != null ? incomeData.getIncomeFromSalaryYearly() / 12 : ""));
        businessIncomeHelveticaEditText.setText("" + (incomeData.getBusinessIncomeYearly() != null ? incomeData.getBusinessIncomeYearly() / 12 : ""));
        rentalHelveticaEditText.setText("" + (incomeData.getRentalIncomeYearly() != null ? incomeData.getRentalIncomeYearly() / 12 : ""));
        interestHelveticaEditText.setText("" + (incomeData.getInterestIncomeYearly() != null ? incomeData.getInterestIncomeYearly() / 12 : ""));
        dividendHelveticaEditText.setText("" + (incomeData.getDividendYearly() != null ? incomeData.getDividendYearly() / 12 : ""));
        bonusIncomeHelveticaEditText.setText("" + (incomeData.getBonusIncomeYearly() != null ? incomeData.getBonusIncomeYearly() / 12 : ""));
        otherHelveticaEditText.setText("" + (incomeData.getOtherIncomeYearly() != null ? incomeData.getOtherIncomeYearly() / 12 : ""));

    }

    /**
     * Shows the stored values unchanged, with null shown as an empty field.
     */
    private void setYearlyIncomeDetails() {

        salaryHelveticaEditText.setText("" + (incomeData.getIncomeFromSalaryYearly() != null ? incomeData.getIncomeFromSalaryYearly() : ""));
        businessIncomeHelveticaEditText.setText("" + (incomeData.getBusinessIncomeYearly() != null ? incomeData.getBusinessIncomeYearly() : ""));
        rentalHelveticaEditText.setText("" + (incomeData.getRentalIncomeYearly() != null ? incomeData.getRentalIncomeYearly() : ""));
        interestHelveticaEditText.setText("" + (incomeData.getInterestIncomeYearly() != null ? incomeData.getInterestIncomeYearly() : ""));
        dividendHelveticaEditText.setText("" + (incomeData.getDividendYearly() != null ? incomeData.getDividendYearly() : ""));
        bonusIncomeHelveticaEditText.setText("" + (incomeData.getBonusIncomeYearly() != null ? incomeData.getBonusIncomeYearly() : ""));
        otherHelveticaEditText.setText("" + (incomeData.getOtherIncomeYearly() != null ? incomeData.getOtherIncomeYearly() : ""));

    }

    /**
     * Sums the seven stored yearly values, counting null as 0. A null incomeData gives 0.
     */
    long calculateTotalAmount() {
        long totalIncome = 0;
        if (incomeData != null) {
            totalIncome += (incomeData.getIncomeFromSalaryYearly() == null ? 0 : incomeData.getIncomeFromSalaryYearly())
                    + (incomeData.getBusinessIncomeYearly() == null ? 0 : incomeData.getBusinessIncomeYearly())
                    + (incomeData.getRentalIncomeYearly() == null ? 0 : incomeData.getRentalIncomeYearly())
                    + (incomeData.getInterestIncomeYearly() == null ? 0 : incomeData.getInterestIncomeYearly())
                    + (incomeData.getDividendYearly() == null ? 0 : incomeData.getDividendYearly())
                    + (incomeData.getBonusIncomeYearly() == null ? 0 : incomeData.getBonusIncomeYearly())
                    + (incomeData.getOtherIncomeYearly() == null ? 0 : incomeData.getOtherIncomeYearly());
        }
        return totalIncome;
    }

    /**
     * Toggles only the seven input fields; totalTextView stays as it is.
     */
    void setEditing(boolean isEnabled) {
        salaryHelveticaEditText.setEnabled(isEnabled);
        businessIncomeHelveticaEditText.setEnabled(isEnabled);
        rentalHelveticaEditText.setEnabled(isEnabled);
        interestHelveticaEditText.setEnabled(isEnabled);
        dividendHelveticaEditText.setEnabled(isEnabled);
        otherHelveticaEditText.setEnabled(isEnabled);
        bonusIncomeHelveticaEditText.setEnabled(isEnabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Finds which field changed by comparing the hash code of each field's text with the
        // changed text. The first match in this order wins, and its long is set to the parsed
        // value, or 0 when the field is empty.
        if (salaryHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (salaryHelveticaEditText.getText().toString().length() > 0) {
                // The text goes through CommonUtil.normalNumberFormat before parsing. If
                // Long.valueOf cannot read the result, it throws NumberFormatException.
                salary = Long.valueOf(CommonUtil.normalNumberFormat(salaryHelveticaEditText.getText().toString()));
            } else {
                salary = 0;
            }
        } else if (businessIncomeHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (businessIncomeHelveticaEditText.getText().toString().length() > 0) {
                businessIncome = Long.valueOf(CommonUtil.normalNumberFormat(businessIncomeHelveticaEditText.getText().toString()));
            } else {
                businessIncome = 0;
            }

        } else if (rentalHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (rentalHelveticaEditText.getText().toString().length() > 0) {
                rental = Long.valueOf(CommonUtil.normalNumberFormat(rentalHelveticaEditText.getText().toString()));
            } else {
                rental = 0;
            }
        } else if (interestHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (interestHelveticaEditText.getText().toString().length() > 0) {
                interest = Long.valueOf(CommonUtil.normalNumberFormat(interestHelveticaEditText.getText().toString()));
            } else {
                interest = 0;
            }
        } else if (dividendHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (dividendHelveticaEditText.getText().toString().length() > 0) {
                dividend = Long.valueOf(CommonUtil.normalNumberFormat(dividendHelveticaEditText.getText().toString()));
            } else {
                dividend = 0;
            }
        } else if (bonusIncomeHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (bonusIncomeHelveticaEditText.getText().toString().length() > 0) {
                bonusIncome = Long.valueOf(CommonUtil.normalNumberFormat(bonusIncomeHelveticaEditText.getText().toString()));
            } else {
                bonusIncome = 0;
            }
        } else if (otherHelveticaEditText.getText().hashCode() == s.hashCode()) {

            if (otherHelveticaEditText.getText().toString().length() > 0) {
                otherIncome = Long.valueOf(CommonUtil.normalNumberFormat(otherHelveticaEditText.getText().toString()));
            } else {
                otherIncome = 0;
            }
        }

        // Runs after every change, even if no field matched, so the total follows the latest long
        // values.
        calculate();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    void onSave() {

        // A first save, with nothing loaded, creates a fresh IncomeData to fill.
        if (incomeData == null) {
            incomeData = new IncomeData();
        }

        // Monthly entries are stored as yearly by multiplying by 12, so 50000 a month is saved as
        // 600000.
        if (monthlyRB.isChecked()) {

            // Clears the income list on both paths, so only the seven yearly fields hold amounts
            // after a save.
            incomeData.setIncomeList(null);
            // A 0 is stored as null, which the loaders show as an empty field and
            // calculateTotalAmount counts as 0.
            incomeData.setIncomeFromSalaryYearly(salary == 0 ? null : salary * 12);
            incomeData.setBusinessIncomeYearly(businessIncome == 0 ? null : businessIncome * 12);
            incomeData.setRentalIncomeYearly(rental == 0 ? null : rental * 12);
            incomeData.setInterestIncomeYearly(interest == 0 ? null : interest * 12);
            incomeData.setDividendYearly(dividend == 0 ? null : dividend * 12);
            incomeData.setBonusIncomeYearly(bonusIncome == 0 ? null : bonusIncome * 12);
            incomeData.setOtherIncomeYearly(otherIncome == 0 ? null : otherIncome * 12);
        } else {

            incomeData.setIncomeList(null);
            incomeData.setIncomeFromSalaryYearly(salary == 0 ? null : salary);
            incomeData.setBusinessIncomeYearly(businessIncome == 0 ? null : businessIncome);
            incomeData.setRentalIncomeYearly(rental == 0 ? null : rental);
            incomeData.setInterestIncomeYearly(interest == 0 ? null : interest);
            incomeData.setDividendYearly(dividend == 0 ? null : dividend);
            incomeData.setBonusIncomeYearly(bonusIncome == 0 ? null : bonusIncome);
            incomeData.setOtherIncomeYearly(otherIncome == 0 ? null : otherIncome);

        }

        // incomeData keeps the values just written, so a later save reuses the same object.
        incomePresenter.saveIncomeData(incomeData);
    }

    @Override
    public void showProgress() {
        // Progress is shown only when the host is HomeActivity; under any other activity this does
        // nothing.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {

        // Same HomeActivity check as showProgress, so every show is matched by a hide on the same
        // host.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void onIncomeDataLoaded(IncomeData incomeData) {
        // The data is stored even after destruction, but init runs only while the fragment is
        // alive, since it touches the views.
        this.incomeData = incomeData;
        if (!isDestroyed)
            init();
    }

    @Override
    public void refresh() {
        // Asks the presenter to load the data again; onIncomeDataLoaded is the callback that
        // receives it.
        incomePresenter.getAllIncomeData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the presenter is told, so a result delivered during its shutdown is still
        // ignored.
        isDestroyed = true;
        incomePresenter.onDestroy();
    }
}
