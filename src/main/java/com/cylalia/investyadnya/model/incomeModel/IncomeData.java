/*
 * Carries a user's income breakdown for Gson serialization. Seven categories (salary, business,
 * rental, interest, dividend, bonus, other) each have a yearly value, a monthly value and a yearly
 * id, and there is also a list of Income entries. Every field is a boxed Long or a List, so any
 * key missing from the JSON stays null rather than zero. The class does no arithmetic: a yearly
 * value and its monthly partner are stored separately, and setting one leaves the other as it was.
 * A caller that wants them consistent has to set both.
 */
package com.cylalia.investyadnya.model.incomeModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeData {

    /**
     * For example, storing 1200000 here does not put 100000 into incomeFromSalaryMonthly; that
     * needs its own setter call.
     */
    @SerializedName("incomeFromSalaryYearly")
    private Long incomeFromSalaryYearly;

    @SerializedName("incomeFromSalaryMonthly")
    private Long incomeFromSalaryMonthly;

    /**
     * Income entries kept alongside the fixed category fields. Nothing here sums them into the
     * yearly or monthly totals.
     */
    @SerializedName("incomeList")
    private List<Income> incomeList;
    /**
     * The yearly id fields are serialized under their own keys and are never derived from the
     * amounts. Each category has an id only for its yearly figure; no monthly id field exists.
     */
    @SerializedName("incomeFromSalaryYearlyId")
    private Long incomeFromSalaryYearlyId;

    @SerializedName("businessIncomeYearly")
    private Long businessIncomeYearly;

    @SerializedName("businessIncomeMonthly")
    private Long businessIncomeMonthly;
    @SerializedName("businessIncomeYearlyId")
    private Long businessIncomeYearlyId;

    @SerializedName("rentalIncomeYearly")
    private Long rentalIncomeYearly;
    @SerializedName("rentalIncomeMonthly")
    private Long rentalIncomeMonthly;
    @SerializedName("rentalIncomeYearlyId")
    private Long rentalIncomeYearlyId;

    @SerializedName("interestIncomeYearly")
    private Long interestIncomeYearly;
    @SerializedName("interestIncomeMonthly")
    private Long interestIncomeMonthly;
    @SerializedName("interestIncomeYearlyId")
    private Long interestIncomeYearlyId;

    /**
     * The dividend keys leave out the word "Income" ("dividendYearly", not
     * "dividendIncomeYearly"). JSON for this category must use these exact names, or the values
     * stay null.
     */
    @SerializedName("dividendYearly")
    private Long dividendYearly;
    @SerializedName("dividendMonthly")
    private Long dividendMonthly;
    @SerializedName("dividendYearlyId")
    private Long dividendYearlyId;

    @SerializedName("bonusIncomeYearly")
    private Long bonusIncomeYearly;
    @SerializedName("bonusIncomeMonthly")
    private Long bonusIncomeMonthly;
    @SerializedName("bonusIncomeYearlyId")
    private Long bonusIncomeYearlyId;

    @SerializedName("otherIncomeYearly")
    private Long otherIncomeYearly;
    @SerializedName("otherIncomeMonthly")
    private Long otherIncomeMonthly;
    @SerializedName("otherIncomeYearlyId")
    private Long otherIncomeYearlyId;

    /**
     * Returns null when the key was absent. Unboxing that straight to long, as arithmetic does,
     * throws NullPointerException, and this holds for every Long getter in this class.
     */
    public Long getIncomeFromSalaryYearly() {
        return incomeFromSalaryYearly;
    }

    public void setIncomeFromSalaryYearly(Long incomeFromSalaryYearly) {
        this.incomeFromSalaryYearly = incomeFromSalaryYearly;
    }

    public Long getIncomeFromSalaryYearlyId() {
        return incomeFromSalaryYearlyId;
    }

    public void setIncomeFromSalaryYearlyId(Long incomeFromSalaryYearlyId) {
        this.incomeFromSalaryYearlyId = incomeFromSalaryYearlyId;
    }

    public Long getBusinessIncomeYearly() {
        return businessIncomeYearly;
    }

    public void setBusinessIncomeYearly(Long businessIncomeYearly) {
        this.businessIncomeYearly = businessIncomeYearly;
    }

    public Long getBusinessIncomeYearlyId() {
        return businessIncomeYearlyId;
    }

    public void setBusinessIncomeYearlyId(Long businessIncomeYearlyId) {
        this.businessIncomeYearlyId = businessIncomeYearlyId;
    }

    public Long getRentalIncomeYearly() {
        return rentalIncomeYearly;
    }

    public void setRentalIncomeYearly(Long rentalIncomeYearly) {
        this.rentalIncomeYearly = rentalIncomeYearly;
    }

    public Long getRentalIncomeYearlyId() {
        return rentalIncomeYearlyId;
    }

    public void setRentalIncomeYearlyId(Long rentalIncomeYearlyId) {
        this.rentalIncomeYearlyId = rentalIncomeYearlyId;
    }

    public Long getInterestIncomeYearly() {
        return interestIncomeYearly;
    }

    public void setInterestIncomeYearly(Long interestIncomeYearly) {
        this.interestIncomeYearly = interestIncomeYearly;
    }

    public Long getInterestIncomeYearlyId() {
        return interestIncomeYearlyId;
    }

    public void setInterestIncomeYearlyId(Long interestIncomeYearlyId) {
        this.interestIncomeYearlyId = interestIncomeYearlyId;
    }

    public Long getDividendYearly() {
        return dividendYearly;
    }

    public void setDividendYearly(Long dividendYearly) {
        this.dividendYearly = dividendYearly;
    }

    public Long getDividendYearlyId() {
        return dividendYearlyId;
    }

    public void setDividendYearlyId(Long dividendYearlyId) {
        this.dividendYearlyId = dividendYearlyId;
    }

    public Long getBonusIncomeYearly() {
        return bonusIncomeYearly;
    }

    public void setBonusIncomeYearly(Long bonusIncomeYearly) {
        this.bonusIncomeYearly = bonusIncomeYearly;
    }

    public Long getBonusIncomeYearlyId() {
        return bonusIncomeYearlyId;
    }

    public void setBonusIncomeYearlyId(Long bonusIncomeYearlyId) {
        this.bonusIncomeYearlyId = bonusIncomeYearlyId;
    }

    public Long getOtherIncomeYearly() {
        return otherIncomeYearly;
    }

    public void setOtherIncomeYearly(Long otherIncomeYearly) {
        this.otherIncomeYearly = otherIncomeYearly;
    }

    public Long getOtherIncomeYearlyId() {
        return otherIncomeYearlyId;
    }

    public void setOtherIncomeYearlyId(Long otherIncomeYearlyId) {
        this.otherIncomeYearlyId = otherIncomeYearlyId;
    }

    /**
     * The monthly getters read fields separate from the yearly ones. A value here may disagree
     * with the yearly figure divided by twelve; for example, yearly may be 120000 while monthly is
     * still null.
     */
    public Long getIncomeFromSalaryMonthly() {
        return incomeFromSalaryMonthly;
    }

    public void setIncomeFromSalaryMonthly(Long incomeFromSalaryMonthly) {
        this.incomeFromSalaryMonthly = incomeFromSalaryMonthly;
    }

    public Long getBusinessIncomeMonthly() {
        return businessIncomeMonthly;
    }

    public void setBusinessIncomeMonthly(Long businessIncomeMonthly) {
        this.businessIncomeMonthly = businessIncomeMonthly;
    }

    public Long getRentalIncomeMonthly() {
        return rentalIncomeMonthly;
    }

    public void setRentalIncomeMonthly(Long rentalIncomeMonthly) {
        this.rentalIncomeMonthly = rentalIncomeMonthly;
    }

    public Long getInterestIncomeMonthly() {
        return interestIncomeMonthly;
    }

    public void setInterestIncomeMonthly(Long interestIncomeMonthly) {
        this.interestIncomeMonthly = interestIncomeMonthly;
    }

    public Long getDividendMonthly() {
        return dividendMonthly;
    }

    public void setDividendMonthly(Long dividendMonthly) {
        this.dividendMonthly = dividendMonthly;
    }

    public Long getBonusIncomeMonthly() {
        return bonusIncomeMonthly;
    }

    public void setBonusIncomeMonthly(Long bonusIncomeMonthly) {
        this.bonusIncomeMonthly = bonusIncomeMonthly;
    }

    public Long getOtherIncomeMonthly() {
        return otherIncomeMonthly;
    }

    public void setOtherIncomeMonthly(Long otherIncomeMonthly) {
        this.otherIncomeMonthly = otherIncomeMonthly;
    }

    /**
     * Returns the same list object that is stored, so changes made through it show in this
     * instance. It is null if "incomeList" was missing and empty if it arrived as [], so callers
     * iterating it should allow for both.
     */
    public List<Income> getIncomeList() {
        return incomeList;
    }

    /**
     * Stores the caller's list reference as given.
     */
    public void setIncomeList(List<Income> incomeList) {
        this.incomeList = incomeList;
    }
}
