/*
 * One fixed-income holding parsed by Gson, with principal, rate, dates, a label, current value,
 * compounding frequency and transaction type, tied to a portfolio tracker. Several accessors have
 * names that differ from their fields, so code written against the getters and JSON written
 * against the keys use different words for the same values. Missing keys leave the boxed fields
 * null.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.CompoundingFrequency;
import com.cylalia.investyadnya.model.PortfolioTracker;

public class FixedIncomeAsset {
    @SerializedName("id")
    private Long id;
    @SerializedName("portfolioTracker")
    private PortfolioTracker portfolioTracker;
    @SerializedName("investmentAmount")
    private Double investmentAmount;
    @SerializedName("interestRate")
    private Double interestRate;
    /**
     * Both dates are Long values taken directly from the JSON number; no conversion happens here,
     * and nothing checks that maturity falls after investment.
     */
    @SerializedName("maturityDate")
    private Long maturityDate;
    @SerializedName("investmentDate")
    private Long investmentDate;
    @SerializedName("investmentLabel")
    private String  investmentLabel;
    @SerializedName("currentValue")
    private Double  currentValue;
    @SerializedName("compoundingFrequency")
    private CompoundingFrequency compoundingFrequency;
    @SerializedName("transactionType")
    private String  transactionType;

    public Double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Double currentValue) {
        this.currentValue = currentValue;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getInvestmentLabel() {
        return investmentLabel;
    }

    public void setInvestmentLabel(String investmentLabel) {
        this.investmentLabel = investmentLabel;
    }

    public Long getInvestmentDate() {
        return investmentDate;
    }

    public void setInvestmentDate(Long investmentDate) {
        this.investmentDate = investmentDate;
    }

    public CompoundingFrequency getCompoundingFrequency() {
        return compoundingFrequency;
    }

    public void setCompoundingFrequency(CompoundingFrequency compoundingFrequency) {
        this.compoundingFrequency = compoundingFrequency;
    }

    public PortfolioTracker getPortfolioTracker() {
        return portfolioTracker;
    }

    public void setPortfolioTracker(PortfolioTracker portfolioTracker) {
        this.portfolioTracker = portfolioTracker;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * getAmount and setAmount read and write investmentAmount, which is serialized under the
     * "investmentAmount" key.
     */
    public Double getAmount() {
        return investmentAmount;
    }

    public void setAmount(Double investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    /**
     * Despite the accessor name, this returns the single interestRate value from the JSON; this
     * class does no averaging.
     */
    public Double getAvgInterestRate() {
        return interestRate;
    }

    public void setAvgInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Returns the maturityDate field unchanged, meaning whatever Long the "maturityDate" key
     * carried rather than a year derived from it.
     */
    public Long getMaturityYear() {
        return maturityDate;
    }

    public void setMaturityYear(Long maturityDate) {
        this.maturityDate = maturityDate;
    }
}
