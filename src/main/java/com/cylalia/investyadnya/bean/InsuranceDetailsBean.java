/*
 * Holds the inputs and results of an insurance need estimate as a serializable value object
 * without logic: income, age, working years, rates, an estimated human value, current cover,
 * assets and the net extra cover. No field is derived from another here, so the net figure must be
 * computed and set by the caller.
 */
package com.cylalia.investyadnya.bean;

import java.io.Serializable;

public class InsuranceDetailsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long currentAnnualIncome;
    /**
     * Integer here while retirementAge is a double, so age arithmetic mixes int and double once
     * unboxed.
     */
    private Integer currentAge;
    /**
     * retirementAge and productiveYears are primitive doubles, so they read 0.0 when unset, and
     * passing a null Double to their setters throws NullPointerException on unboxing.
     */
    private double retirementAge;
    private double productiveYears;
    /**
     * Both rates are nullable Double wrappers, unlike the two primitive fields above.
     */
    private Double annualReturnRateOnInvestment;
    private Double incomeGrowthRate;
    /**
     * The four amounts below are whole Long values, so fractional results must be rounded before
     * being stored.
     */
    private Long estimatedHumanValue;
    private Long alreadyInsuranceCovered;
    private Long existingAssetsValue;
    private Long netAdditionalInsuranceRequired;


    public Long getCurrentAnnualIncome() {
        return currentAnnualIncome;
    }

    public void setCurrentAnnualIncome(Long currentAnnualIncome) {
        this.currentAnnualIncome = currentAnnualIncome;
    }

    public Integer getCurrentAge() {
        return currentAge;
    }

    public void setCurrentAge(Integer currentAge) {
        this.currentAge = currentAge;
    }

    public double getRetirementAge() {
        return retirementAge;
    }

    public void setRetirementAge(double retirementAge) {
        this.retirementAge = retirementAge;
    }

    public double getProductiveYears() {
        return productiveYears;
    }

    public void setProductiveYears(double productiveYears) {
        this.productiveYears = productiveYears;
    }

    public Double getAnnualReturnRateOnInvestment() {
        return annualReturnRateOnInvestment;
    }

    public void setAnnualReturnRateOnInvestment(Double annualReturnRateOnInvestment) {
        this.annualReturnRateOnInvestment = annualReturnRateOnInvestment;
    }

    public Double getIncomeGrowthRate() {
        return incomeGrowthRate;
    }

    public void setIncomeGrowthRate(Double incomeGrowthRate) {
        this.incomeGrowthRate = incomeGrowthRate;
    }

    public Long getEstimatedHumanValue() {
        return estimatedHumanValue;
    }

    public void setEstimatedHumanValue(Long estimatedHumanValue) {
        this.estimatedHumanValue = estimatedHumanValue;
    }

    public Long getAlreadyInsuranceCovered() {
        return alreadyInsuranceCovered;
    }

    public void setAlreadyInsuranceCovered(Long alreadyInsuranceCovered) {
        this.alreadyInsuranceCovered = alreadyInsuranceCovered;
    }

    public Long getExistingAssetsValue() {
        return existingAssetsValue;
    }

    public void setExistingAssetsValue(Long existingAssetsValue) {
        this.existingAssetsValue = existingAssetsValue;
    }

    public Long getNetAdditionalInsuranceRequired() {
        return netAdditionalInsuranceRequired;
    }

    public void setNetAdditionalInsuranceRequired(Long netAdditionalInsuranceRequired) {
        this.netAdditionalInsuranceRequired = netAdditionalInsuranceRequired;
    }


}
