/*
 * Describes one insurance policy for Gson mapping in a single flat shape. It has fields for
 * premium, sum assured, policy term, health cover, motor number, a type string and a family flag.
 * Only getters and setters exist, so which fields apply to which insuranceType is left to the
 * callers and the data, and fields that don't apply stay null.
 */
package com.cylalia.investyadnya.model.insuranceModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class Insurance {
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("id")
    private Integer id;
    /**
     * The numeric id and the nested userFamilyProfile object are separate fields. Setting one
     * never updates the other, so the JSON may carry either, both, or two that differ.
     */
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;
    @SerializedName("premiumAmount")
    private Long premiumAmount;

    @SerializedName("sumAssured")
    private Long sumAssured;
    /**
     * A free string, not checked against any fixed set of modes. premiumAmount is kept as the data
     * gives it, with no conversion by mode here.
     */
    @SerializedName("premiumPaymentMode")
    private String premiumPaymentMode;
    @SerializedName("policyTerm")
    private Integer policyTerm;
    @SerializedName("healthCoverAmount")
    private Long healthCoverAmount;
    @SerializedName("motorNo")
    private String motorNo;
    @SerializedName("insuranceType")
    private String insuranceType;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is missing. Testing
     * getFamilyHealthInsurance() directly in an if unboxes it and throws on null.
     */
    @SerializedName("familyHealthInsurance")
    private Boolean familyHealthInsurance;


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

    public Long getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(Long premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public Long getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(Long sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getPremiumPaymentMode() {
        return premiumPaymentMode;
    }

    public void setPremiumPaymentMode(String premiumPaymentMode) {
        this.premiumPaymentMode = premiumPaymentMode;
    }

    /**
     * Returns policyTerm as stored; this class checks no unit or range for it.
     */
    public Integer getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(Integer policyTerm) {
        this.policyTerm = policyTerm;
    }

    public Long getHealthCoverAmount() {
        return healthCoverAmount;
    }

    public void setHealthCoverAmount(Long healthCoverAmount) {
        this.healthCoverAmount = healthCoverAmount;
    }

    public String getMotorNo() {
        return motorNo;
    }

    public void setMotorNo(String motorNo) {
        this.motorNo = motorNo;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public Boolean getFamilyHealthInsurance() {
        return familyHealthInsurance;
    }

    public void setFamilyHealthInsurance(Boolean familyHealthInsurance) {
        this.familyHealthInsurance = familyHealthInsurance;
    }

    public Integer getUserFamilyProfileId() {
        return userFamilyProfileId;
    }

    public void setUserFamilyProfileId(Integer userFamilyProfileId) {
        this.userFamilyProfileId = userFamilyProfileId;
    }
}
