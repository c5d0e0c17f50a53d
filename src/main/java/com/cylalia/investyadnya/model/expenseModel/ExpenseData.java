/*
 * Holds expense figures that Gson maps to and from JSON, using the key in each @SerializedName
 * annotation rather than the Java field name. The fields form eight groups of three boxed Long
 * values (Yearly, YearlyId and Monthly) plus a list of Expenses objects. Each getter and setter
 * reads or writes one field, so nothing keeps the values of a group in step, and no call order is
 * required.
 */
package com.cylalia.investyadnya.model.expenseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * With no explicit constructor, Gson and callers use the implicit no-argument one, so every field
 * starts as null and stays null when its JSON key is absent or null.
 */
public class ExpenseData {

    /**
     * Boxed Long fields can be null, so unboxing one, as in long total = getRentalExpMonthly() +
     * 1, throws NullPointerException; check for null first.
     */
    @SerializedName("rentalExpYearlyId")
    private Long rentalExpYearlyId;
    /**
     * Gson reads a JSON number into a Long only when it is a whole value: 1200 and 1200.0 both
     * give 1200L, while 1200.5 makes parsing throw instead of rounding.
     */
    @SerializedName("houseHoldExpYearly")
    private Long houseHoldExpYearly;
    /**
     * The YearlyId values are stored apart from the Yearly amounts and are never derived from them
     * here, so copying a group means copying all three fields.
     */
    @SerializedName("houseHoldExpYearlyId")
    private Long houseHoldExpYearlyId;
    /**
     * Monthly and Yearly are independent fields: setting houseHoldExpMonthly to 1000 leaves
     * houseHoldExpYearly as it was, so a caller that changes one must update the other itself if
     * they are meant to agree.
     */
    @SerializedName("houseHoldExpMonthly")
    private Long houseHoldExpMonthly;
    @SerializedName("rentalExpYearly")
    private Long rentalExpYearly;
    @SerializedName("rentalExpMonthly")
    private Long rentalExpMonthly;
    /**
     * A Gson instance with default settings leaves null fields out when writing JSON, so an unset
     * group produces no key at all rather than a zero.
     */
    @SerializedName("lifeStyleExpYearly")
    private Long lifeStyleExpYearly;
    @SerializedName("lifeStyleExpYearlyId")
    private Long lifeStyleExpYearlyId;
    @SerializedName("lifeStyleExpMonthly")
    private Long lifeStyleExpMonthly;
    @SerializedName("travelExpYearly")
    private Long travelExpYearly;
    @SerializedName("travelExpYearlyId")
    private Long travelExpYearlyId;
    @SerializedName("travelExpMonthly")
    private Long travelExpMonthly;
    @SerializedName("childAndParentExpYearly")
    private Long childAndParentExpYearly;
    @SerializedName("childAndParentExpYearlyId")
    private Long childAndParentExpYearlyId;
    @SerializedName("childAndParentExpMonthly")
    private Long childAndParentExpMonthly;
    @SerializedName("holidayExpYearly")
    private Long holidayExpYearly;
    @SerializedName("holidayExpYearlyId")
    private Long holidayExpYearlyId;
    @SerializedName("holidayExpMonthly")
    private Long holidayExpMonthly;
    @SerializedName("medicalExpYearly")
    private Long medicalExpYearly;
    @SerializedName("medicalExpYearlyId")
    private Long medicalExpYearlyId;
    @SerializedName("medicalExpMonthly")
    private Long medicalExpMonthly;
    @SerializedName("otherExpYearly")
    private Long otherExpYearly;
    @SerializedName("otherExpYearlyId")
    private Long otherExpYearlyId;
    @SerializedName("otherExpMonthly")
    private Long otherExpMonthly;
    /**
     * With no initializer this is null, not an empty list, when expensesList is missing from the
     * JSON; loop over it only after a null check.
     */
    @SerializedName("expensesList")
    private List<Expenses> expensesList;

    /**
     * Gson reads and writes the fields directly, so the accessor names play no part in the JSON
     * mapping; renaming a method leaves the keys unchanged, and the keys change only when an
     * annotation value changes.
     */
    public Long getHouseHoldExpYearly() {
        return houseHoldExpYearly;
    }

    public void setHouseHoldExpYearly(Long houseHoldExpYearly) {
        this.houseHoldExpYearly = houseHoldExpYearly;
    }

    public Long getHouseHoldExpYearlyId() {
        return houseHoldExpYearlyId;
    }

    public void setHouseHoldExpYearlyId(Long houseHoldExpYearlyId) {
        this.houseHoldExpYearlyId = houseHoldExpYearlyId;
    }

    public Long getHouseHoldExpMonthly() {
        return houseHoldExpMonthly;
    }

    public void setHouseHoldExpMonthly(Long houseHoldExpMonthly) {
        this.houseHoldExpMonthly = houseHoldExpMonthly;
    }

    public Long getRentalExpYearly() {
        return rentalExpYearly;
    }

    public void setRentalExpYearly(Long rentalExpYearly) {
        this.rentalExpYearly = rentalExpYearly;
    }

    public Long getRentalExpYearlyId() {
        return rentalExpYearlyId;
    }

    public void setRentalExpYearlyId(Long rentalExpYearlyId) {
        this.rentalExpYearlyId = rentalExpYearlyId;
    }

    public Long getRentalExpMonthly() {
        return rentalExpMonthly;
    }

    public void setRentalExpMonthly(Long rentalExpMonthly) {
        this.rentalExpMonthly = rentalExpMonthly;
    }

    public Long getLifeStyleExpYearly() {
        return lifeStyleExpYearly;
    }

    public void setLifeStyleExpYearly(Long lifeStyleExpYearly) {
        this.lifeStyleExpYearly = lifeStyleExpYearly;
    }

    public Long getLifeStyleExpYearlyId() {
        return lifeStyleExpYearlyId;
    }

    public void setLifeStyleExpYearlyId(Long lifeStyleExpYearlyId) {
        this.lifeStyleExpYearlyId = lifeStyleExpYearlyId;
    }

    public Long getLifeStyleExpMonthly() {
        return lifeStyleExpMonthly;
    }

    public void setLifeStyleExpMonthly(Long lifeStyleExpMonthly) {
        this.lifeStyleExpMonthly = lifeStyleExpMonthly;
    }

    public Long getTravelExpYearly() {
        return travelExpYearly;
    }

    public void setTravelExpYearly(Long travelExpYearly) {
        this.travelExpYearly = travelExpYearly;
    }

    public Long getTravelExpYearlyId() {
        return travelExpYearlyId;
    }

    public void setTravelExpYearlyId(Long travelExpYearlyId) {
        this.travelExpYearlyId = travelExpYearlyId;
    }

    public Long getTravelExpMonthly() {
        return travelExpMonthly;
    }

    public void setTravelExpMonthly(Long travelExpMonthly) {
        this.travelExpMonthly = travelExpMonthly;
    }

    public Long getChildAndParentExpYearly() {
        return childAndParentExpYearly;
    }

    public void setChildAndParentExpYearly(Long childAndParentExpYearly) {
        this.childAndParentExpYearly = childAndParentExpYearly;
    }

    public Long getChildAndParentExpYearlyId() {
        return childAndParentExpYearlyId;
    }

    public void setChildAndParentExpYearlyId(Long childAndParentExpYearlyId) {
        this.childAndParentExpYearlyId = childAndParentExpYearlyId;
    }

    public Long getChildAndParentExpMonthly() {
        return childAndParentExpMonthly;
    }

    public void setChildAndParentExpMonthly(Long childAndParentExpMonthly) {
        this.childAndParentExpMonthly = childAndParentExpMonthly;
    }

    public Long getHolidayExpYearly() {
        return holidayExpYearly;
    }

    public void setHolidayExpYearly(Long holidayExpYearly) {
        this.holidayExpYearly = holidayExpYearly;
    }

    public Long getHolidayExpYearlyId() {
        return holidayExpYearlyId;
    }

    public void setHolidayExpYearlyId(Long holidayExpYearlyId) {
        this.holidayExpYearlyId = holidayExpYearlyId;
    }

    public Long getHolidayExpMonthly() {
        return holidayExpMonthly;
    }

    public void setHolidayExpMonthly(Long holidayExpMonthly) {
        this.holidayExpMonthly = holidayExpMonthly;
    }

    public Long getMedicalExpYearly() {
        return medicalExpYearly;
    }

    public void setMedicalExpYearly(Long medicalExpYearly) {
        this.medicalExpYearly = medicalExpYearly;
    }

    public Long getMedicalExpYearlyId() {
        return medicalExpYearlyId;
    }

    public void setMedicalExpYearlyId(Long medicalExpYearlyId) {
        this.medicalExpYearlyId = medicalExpYearlyId;
    }

    public Long getMedicalExpMonthly() {
        return medicalExpMonthly;
    }

    public void setMedicalExpMonthly(Long medicalExpMonthly) {
        this.medicalExpMonthly = medicalExpMonthly;
    }

    public Long getOtherExpYearly() {
        return otherExpYearly;
    }

    public void setOtherExpYearly(Long otherExpYearly) {
        this.otherExpYearly = otherExpYearly;
    }

    public Long getOtherExpYearlyId() {
        return otherExpYearlyId;
    }

    public void setOtherExpYearlyId(Long otherExpYearlyId) {
        this.otherExpYearlyId = otherExpYearlyId;
    }

    public Long getOtherExpMonthly() {
        return otherExpMonthly;
    }

    public void setOtherExpMonthly(Long otherExpMonthly) {
        this.otherExpMonthly = otherExpMonthly;
    }


    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object.
     */
    public List<Expenses> getExpensesList() {
        return expensesList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here; passing null
     * clears the field.
     */
    public void setExpensesList(List<Expenses> expensesList) {
        this.expensesList = expensesList;
    }

}
