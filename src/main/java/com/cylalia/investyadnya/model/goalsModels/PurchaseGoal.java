/*
 * Maps one goal record between JSON and Java through Gson: ids, a yearOfPurchase string,
 * approxAmountRequired, a purchaseType string, a nested DreamCarType with its own id field,
 * downpaymentPercentage, calculationAmount and allocatedAssetValue. Each accessor reads or writes
 * one field and applies no checks.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;

public class PurchaseGoal {

    @SerializedName("id")
    private Integer id;
    @SerializedName("userId")
    private Integer userId;
    /**
     * Because this field is a String, a JSON number such as 2030 arrives as "2030" and must be
     * parsed before any arithmetic.
     */
    @SerializedName("yearOfPurchase")
    private String yearOfPurchase;
    @SerializedName("approxAmountRequired")
    private Long approxAmountRequired;
    @SerializedName("purchaseType")
    private String purchaseType;
    /**
     * The plural key dreamCarTypes fills this single-object field, and getDreamCarTypes and
     * setDreamCarTypes use the plural too; the JSON must hold an object here, since an array makes
     * Gson fail.
     */
    @SerializedName("dreamCarTypes")
    private DreamCarType dreamCarType;
    @SerializedName("dreamCarTypesId")
    private Integer dreamCarTypesId;
    /**
     * No range check applies: the field takes any Integer, including negative values or values
     * above 100, and it is null when the key is absent.
     */
    @SerializedName("downpaymentPercentage")
    private Integer downpaymentPercentage;
    /**
     * calculationAmount is a Long, while allocatedAssetValue is an Integer that accepts JSON
     * numbers only up to 2,147,483,647 before Gson throws.
     */
    @SerializedName("calculationAmount")
    private Long calculationAmount;
    @SerializedName("allocatedAssetValue")
    private Integer allocatedAssetValue;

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

    public String getYearOfPurchase() {
        return yearOfPurchase;
    }

    public void setYearOfPurchase(String yearOfPurchase) {
        this.yearOfPurchase = yearOfPurchase;
    }

    public Long getApproxAmountRequired() {
        return approxAmountRequired;
    }

    public void setApproxAmountRequired(Long approxAmountRequired) {
        this.approxAmountRequired = approxAmountRequired;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public DreamCarType getDreamCarTypes() {
        return dreamCarType;
    }

    public void setDreamCarTypes(DreamCarType dreamCarType) {
        this.dreamCarType = dreamCarType;
    }

    public Integer getDreamCarTypesId() {
        return dreamCarTypesId;
    }

    public void setDreamCarTypesId(Integer dreamCarTypesId) {
        this.dreamCarTypesId = dreamCarTypesId;
    }

    public Integer getAllocatedAssetValue() {
        return allocatedAssetValue;
    }

    public void setAllocatedAssetValue(Integer allocatedAssetValue) {
        this.allocatedAssetValue = allocatedAssetValue;
    }

    public Long getCalculationAmount() {
        return calculationAmount;
    }

    public void setCalculationAmount(Long calculationAmount) {
        this.calculationAmount = calculationAmount;
    }

    public Integer getDownpaymentPercentage() {
        return downpaymentPercentage;
    }

    public void setDownpaymentPercentage(Integer downpaymentPercentage) {
        this.downpaymentPercentage = downpaymentPercentage;
    }
}
