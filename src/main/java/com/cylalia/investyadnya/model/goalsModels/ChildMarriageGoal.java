/*
 * Carries one goal record between Java and JSON through Gson: ids, two ages, approxAmountRequired,
 * a nested UserFamilyProfile and two Integer amounts. Each accessor reads or writes a single field
 * and applies no checks.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class ChildMarriageGoal {
    @SerializedName("id")
    private Integer id;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("childPresentAge")
    private Integer childPresentAge;
    /**
     * No check ties the two ages together: childPresentAge 10 with expectedMarriageAge 5 is stored
     * as given, so code that subtracts them must handle a negative or null result.
     */
    @SerializedName("expectedMarriageAge")
    private Integer expectedMarriageAge;
    @SerializedName("approxAmountRequired")
    private Long approxAmountRequired;
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;
    /**
     * Kept apart from the nested userFamilyProfile; setting either one leaves the other unchanged.
     */
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;
    /**
     * allocatedAssetValue and calculationAmount are Integer while approxAmountRequired is Long, so
     * these two JSON numbers must fit in an int: 2147483647 parses, but 3000000000 makes Gson
     * throw rather than truncate.
     */
    @SerializedName("allocatedAssetValue")
    private Integer allocatedAssetValue;
    @SerializedName("calculationAmount")
    private Integer calculationAmount;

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

    public Integer getChildPresentAge() {
        return childPresentAge;
    }

    public void setChildPresentAge(Integer childPresentAge) {
        this.childPresentAge = childPresentAge;
    }

    public Integer getExpectedMarriageAge() {
        return expectedMarriageAge;
    }

    public void setExpectedMarriageAge(Integer expectedMarriageAge) {
        this.expectedMarriageAge = expectedMarriageAge;
    }

    public Long getApproxAmountRequired() {
        return approxAmountRequired;
    }

    public void setApproxAmountRequired(Long approxAmountRequired) {
        this.approxAmountRequired = approxAmountRequired;
    }

    public UserFamilyProfile getUserFamilyProfile() {
        return userFamilyProfile;
    }

    public void setUserFamilyProfile(UserFamilyProfile userFamilyProfile) {
        this.userFamilyProfile = userFamilyProfile;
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

    public Integer getCalculationAmount() {
        return calculationAmount;
    }

    public void setCalculationAmount(Integer calculationAmount) {
        this.calculationAmount = calculationAmount;
    }
}
