/*
 * One NPS account entry parsed by Gson, with closing balance, annual contribution, plan name,
 * owner identifiers and the linked portfolio tracker. Its fields mirror PPFAsset except for plan
 * and an Integer id. All fields are boxed, so keys missing from the JSON give null.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.PortfolioTracker;
import com.cylalia.investyadnya.model.UserFamilyProfile;

public class NPSAsset {
    /**
     * The id is an Integer here while EPFAsset and PPFAsset use Long, so code that handles ids
     * across asset kinds must widen or convert them.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * The nested profile and userFamilyProfileId are independent fields: setting one does not
     * update the other, and either can be null.
     */
    @SerializedName("userFamilyProfile")
    private UserFamilyProfile userFamilyProfile;

    @SerializedName("closingBalance")
    private Long closingBalance;
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("userFamilyProfileId")
    private Integer userFamilyProfileId;

    /**
     * The plan is kept as a raw string; this class checks it against no set of allowed values.
     */
    @SerializedName("plan")
    private String plan;

    /**
     * These are Long amounts, so a fractional number in the JSON fails parsing.
     */
    @SerializedName("annualContribution")
    private Long annualContribution;

    @SerializedName("portfolioTracker")
    private PortfolioTracker portfolioTracker;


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
    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public Integer getUserFamilyProfileId() {
        return userFamilyProfileId;
    }

    public void setUserFamilyProfileId(Integer userFamilyProfileId) {
        this.userFamilyProfileId = userFamilyProfileId;
    }
}
