/*
 * Holds one goal record that Gson maps to and from JSON: ids, a nested UserFamilyProfile with a
 * separate userFamilyProfileId, a yearOfExpense string, a Long amount and an Integer
 * allocatedAssetValue.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class ParentSupportGoal {

    @SerializedName("id")
    private Integer id;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;
    /**
     * Because this field is a String, Gson also accepts a JSON number here and stores 2030 as the
     * text "2030", so code that compares years must parse it and handle non-numeric text.
     */
    @SerializedName("yearOfExpense")
    private String yearOfExpense;
    @SerializedName("amount")
    private Long amount;
    /**
     * Set independently of the nested userFamilyProfile; changing one leaves the other as it was.
     */
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;
    /**
     * An Integer, so a JSON value above 2,147,483,647 makes Gson throw instead of storing a
     * wrapped number.
     */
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

    public UserFamilyProfile getUserFamilyProfile() {
        return userFamilyProfile;
    }

    public void setUserFamilyProfile(UserFamilyProfile userFamilyProfile) {
        this.userFamilyProfile = userFamilyProfile;
    }

    public String getYearOfExpense() {
        return yearOfExpense;
    }

    public void setYearOfExpense(String yearOfExpense) {
        this.yearOfExpense = yearOfExpense;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Integer getUserFamilyProfileId() {
        return userFamilyProfileId;
    }

    public void setUserFamilyProfileId(Integer userFamilyProfileId) {
        this.userFamilyProfileId = userFamilyProfileId;
    }

    public Integer getAllocatedAssetValue() {
        return allocatedAssetValue;
    }

    public void setAllocatedAssetValue(Integer allocatedAssetValue) {
        this.allocatedAssetValue = allocatedAssetValue;
    }
}
