/*
 * Carries eight rate settings as a serializable value object with getters and setters only:
 * inflation figures, income growth and several return rates. The class holds no defaults and does
 * no range checks, so the unit and valid range of each rate are set by whoever fills it.
 */
package com.cylalia.investyadnya.bean;

import java.io.Serializable;

public class FinanceMetadataBean implements Serializable {

    /**
     * Fixed at 1, so Java serialization can still read older streams after fields are added;
     * changing a field's type can make deserialization fail.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every rate is a Double wrapper, so an unset rate is null rather than 0.0 and must be checked
     * before arithmetic.
     */
    private Double inflation;
    private Double returnOnRetirementCorpusRate;
    private Double inflationOfChildEducation;
    private Double increaseIncomeYearlyRate;
    private Double returnOnInvestmentRate;
    /**
     * Short, middle and long term each have their own return rate, separate from the general
     * returnOnInvestmentRate.
     */
    private Double returnRateForShortTerm;
    private Double returnRateForMiddleTerm;
    private Double returnRateForLongTerm;

    public Double getInflation() {
        return inflation;
    }

    public void setInflation(Double inflation) {
        this.inflation = inflation;
    }

    public Double getReturnOnRetirementCorpusRate() {
        return returnOnRetirementCorpusRate;
    }

    public void setReturnOnRetirementCorpusRate(Double returnOnRetirementCorpusRate) {
        this.returnOnRetirementCorpusRate = returnOnRetirementCorpusRate;
    }

    public Double getIncreaseIncomeYearlyRate() {
        return increaseIncomeYearlyRate;
    }

    public void setIncreaseIncomeYearlyRate(Double increaseIncomeYearlyRate) {
        this.increaseIncomeYearlyRate = increaseIncomeYearlyRate;
    }

    public Double getReturnOnInvestmentRate() {
        return returnOnInvestmentRate;
    }

    public void setReturnOnInvestmentRate(Double returnOnInvestmentRate) {
        this.returnOnInvestmentRate = returnOnInvestmentRate;
    }

    public Double getReturnRateForShortTerm() {
        return returnRateForShortTerm;
    }

    public void setReturnRateForShortTerm(Double returnRateForShortTerm) {
        this.returnRateForShortTerm = returnRateForShortTerm;
    }

    public Double getReturnRateForMiddleTerm() {
        return returnRateForMiddleTerm;
    }

    public void setReturnRateForMiddleTerm(Double returnRateForMiddleTerm) {
        this.returnRateForMiddleTerm = returnRateForMiddleTerm;
    }

    public Double getReturnRateForLongTerm() {
        return returnRateForLongTerm;
    }

    public void setReturnRateForLongTerm(Double returnRateForLongTerm) {
        this.returnRateForLongTerm = returnRateForLongTerm;
    }

    public Double getInflationOfChildEducation() {
        return inflationOfChildEducation;
    }

    public void setInflationOfChildEducation(Double inflationOfChildEducation) {
        this.inflationOfChildEducation = inflationOfChildEducation;
    }


}
