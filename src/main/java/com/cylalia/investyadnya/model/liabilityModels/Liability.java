/*
 * Holds one liability record as a plain data object that Gson fills from JSON and writes back to
 * JSON, using the key named in each @SerializedName annotation. Every field is a nullable wrapper
 * type, so a key missing from the JSON leaves its field null rather than zero. The getters and
 * setters only read and write the fields, with no checks and no derived values.
 */
package com.cylalia.investyadnya.model.liabilityModels;

import com.google.gson.annotations.SerializedName;

public class Liability {

    @SerializedName("id")
    private Integer id;

    @SerializedName("userId")
    private Integer userId;

    @SerializedName("liabilityType")
    private String liabilityType;

    /**
     * The date is kept as the raw string from the JSON and is not parsed anywhere in this class.
     */
    @SerializedName("startDate")
    private String startDate;

    /**
     * The JSON key is spelled principleAmount, so the annotation value must keep that spelling for
     * this field to be filled.
     */
    @SerializedName("principleAmount")
    private Long principleAmount;

    /**
     * The rate alone is a Double, while every money amount in this class is a whole-number Long.
     */
    @SerializedName("interestRate")
    private Double interestRate;

    @SerializedName("repayment")
    private Long repayment;

    @SerializedName("loanTenure")
    private Integer loanTenure;

    @SerializedName("outstandingBalance")
    private Long outstandingBalance;

    /**
     * The EMI is stored as received; this class does not compute it from principal, rate and
     * tenure.
     */
    @SerializedName("emi")
    private Long emi;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLoanTenure() {
        return loanTenure;
    }

    public void setLoanTenure(Integer loanTenure) {
        this.loanTenure = loanTenure;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Long getOutstandingBalance() {
        return outstandingBalance;
    }

    public void setOutstandingBalance(Long outstandingBalance) {
        this.outstandingBalance = outstandingBalance;
    }

    public Long getEmi() {
        return emi;
    }

    public void setEmi(Long emi) {
        this.emi = emi;
    }

    public String getLiabilityType() {
        return liabilityType;
    }

    public void setLiabilityType(String liabilityType) {
        this.liabilityType = liabilityType;
    }

    public Long getRepayment() {
        return repayment;
    }

    public void setRepayment(Long repayment) {
        this.repayment = repayment;
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    public Long getPrincipleAmount() {
        return principleAmount;
    }

    public void setPrincipleAmount(Long principleAmount) {
        this.principleAmount = principleAmount;
    }
}
