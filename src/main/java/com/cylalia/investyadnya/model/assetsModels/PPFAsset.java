/*
 * One PPF account entry parsed by Gson, holding closing balance, annual contribution, owner
 * identifiers and the linked portfolio tracker. It matches NPSAsset field for field, apart from
 * having a Long id and no plan. Absent keys leave fields null.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.PortfolioTracker;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class PPFAsset {
    @SerializedName("id")
    private Long id;

    /**
     * The owner can come as the nested userFamilyProfile, as userFamilyProfileId, or both; nothing
     * here reconciles the two.
     */
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;

    /**
     * Balances are whole-number Longs, so Gson rejects a fractional JSON value instead of rounding
     * it.
     */
    @SerializedName("closingBalance")
    private Long closingBalance;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;

    @SerializedName("annualContribution")
    private Long annualContribution;

    @SerializedName("portfolioTracker")
    private PortfolioTracker portfolioTracker;


    /**
     * The setter stores the given tracker reference itself, so later changes to that object show
     * through this asset.
     */
    public PortfolioTracker getPortfolioTracker() {
        return portfolioTracker;
    }

    public void setPortfolioTracker(PortfolioTracker portfolioTracker) {
        this.portfolioTracker = portfolioTracker;
    }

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

    public Long getAnnualContribution() {
        return annualContribution;
    }

    public void setAnnualContribution(Long annualContribution) {
        this.annualContribution = annualContribution;
    }

    public Long getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(Long closingBalance) {
        this.closingBalance = closingBalance;
    }

    public Integer getUserFamilyProfileId() {
        return userFamilyProfileId;
    }

    public void setUserFamilyProfileId(Integer userFamilyProfileId) {
        this.userFamilyProfileId = userFamilyProfileId;
    }
}
