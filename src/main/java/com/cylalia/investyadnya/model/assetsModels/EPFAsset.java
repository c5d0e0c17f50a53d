/*
 * One EPF entry as parsed by Gson, made up of contribution amounts, current balance, owner
 * identifiers and the linked portfolio tracker. Every field is a boxed type, so any key absent
 * from the JSON comes through as null, and unboxing such a getter result into a primitive throws
 * NullPointerException.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.PortfolioTracker;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class EPFAsset {
    @SerializedName("id")
    private Long id;
    /**
     * The owner may arrive as the nested userFamilyProfile object, as the numeric
     * userFamilyProfileId, or both; the class does not keep them in step, so setting one leaves
     * the other unchanged.
     */
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;
    /**
     * Amounts are Long, so Gson reads them as whole numbers; a fractional JSON value such as 1.5
     * fails parsing instead of being rounded.
     */
    @SerializedName("employerContribution")
    private Long employerContribution;
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("employeeContribution")
    private Long employeeContribution;
    @SerializedName("portfolioTracker")
    private PortfolioTracker portfolioTracker;


    @SerializedName("currentBalance")
    private Long currentBalance;


    public PortfolioTracker getPortfolioTracker() {
        return portfolioTracker;
    }

    /**
     * The setter keeps the given tracker reference, so changes made to that object later are
     * visible through this asset.
     */
    public void setPortfolioTracker(PortfolioTracker portfolioTracker) {
        this.portfolioTracker = portfolioTracker;
    }

    /**
     * userId is an Integer while id is a Long, so the two cannot be compared or swapped without
     * conversion.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UserFamilyProfile getUserFamilyProfile() {
        return userFamilyProfile;
    }

    public void setUserFamilyProfile(UserFamilyProfile userFamilyProfile) {
        this.userFamilyProfile = userFamilyProfile;
    }

    public Long getEmployerContribution() {
        return employerContribution;
    }

    public void setEmployerContribution(Long employerContribution) {
        this.employerContribution = employerContribution;
    }

    public Long getEmployeeContribution() {
        return employeeContribution;
    }

    public void setEmployeeContribution(Long employeeContribution) {
        this.employeeContribution = employeeContribution;
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Long currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Integer getUserFamilyProfileId() {
        return userFamilyProfileId;
    }

    public void setUserFamilyProfileId(Integer userFamilyProfileId) {
        this.userFamilyProfileId = userFamilyProfileId;
    }
}
