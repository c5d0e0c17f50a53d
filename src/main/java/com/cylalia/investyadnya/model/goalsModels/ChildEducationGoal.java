/*
 * Describes one goal record that Gson maps to and from JSON: integer ids, nested
 * ChildEducationType and UserFamilyProfile objects alongside their own id fields, a graduationType
 * string, yearLeft, and three Long amounts. Each getter and setter reads or writes one field, and
 * nothing here computes or checks one value from another.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class ChildEducationGoal {
    @SerializedName("id")
    private Integer id;
    @SerializedName("userId")
    private Integer userId;
    /**
     * The key childEducationTypes, though plural, maps to a single object, so the JSON must hold
     * an object there, and an array makes Gson fail. The fully qualified type names the same
     * ChildEducationType class in this package.
     */
    @SerializedName("childEducationTypes")
    private com.cylalia.investyadnya.model.goalsModels.ChildEducationType childEducationType;
    /**
     * Free text stored exactly as the JSON gives it; no check limits it to a fixed set of values.
     */
    @SerializedName("graduationType")
    private String graduationType;
    @SerializedName("yearLeft")
    private Integer yearLeft;
    /**
     * amount, allocatedAssetValue and calculationAmount are Long here, so whole values up to
     * 9,223,372,036,854,775,807 parse, and each is null when its key is absent.
     */
    @SerializedName("amount")
    private Long amount;
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;
    /**
     * userFamilyProfileId and childEducationTypeId are stored apart from the nested objects, and
     * setting one never updates the other, so code that swaps a linked object must set its id as
     * well.
     */
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;
    @SerializedName("childEducationTypeId")
    private Integer childEducationTypeId;
    @SerializedName("allocatedAssetValue")
    private Long allocatedAssetValue;
    @SerializedName("calculationAmount")
    private Long calculationAmount;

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

    public Long getAllocatedAssetValue() {
        return allocatedAssetValue;
    }

    public void setAllocatedAssetValue(Long allocatedAssetValue) {
        this.allocatedAssetValue = allocatedAssetValue;
    }

    public Long getCalculationAmount() {
        return calculationAmount;
    }

    public void setCalculationAmount(Long calculationAmount) {
        this.calculationAmount = calculationAmount;
    }

    public com.cylalia.investyadnya.model.goalsModels.ChildEducationType getChildEducationType() {
        return childEducationType;
    }

    public void setChildEducationType(com.cylalia.investyadnya.model.goalsModels.ChildEducationType childEducationType) {
        this.childEducationType = childEducationType;
    }

    public String getGraduationType() {
        return graduationType;
    }

    public void setGraduationType(String graduationType) {
        this.graduationType = graduationType;
    }

    public Integer getYearLeft() {
        return yearLeft;
    }

    public void setYearLeft(Integer yearLeft) {
        this.yearLeft = yearLeft;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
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

    public Integer getChildEducationTypeId() {
        return childEducationTypeId;
    }

    public void setChildEducationTypeId(Integer childEducationTypeId) {
        this.childEducationTypeId = childEducationTypeId;
    }
}
