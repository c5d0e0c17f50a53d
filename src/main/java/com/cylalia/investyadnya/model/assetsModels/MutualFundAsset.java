/*
 * One mutual fund holding parsed by Gson, holding its current amount, a fund type string, the
 * linked portfolio tracker and a flag for whether it was imported from that tracker.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.PortfolioTracker;

public class MutualFundAsset {

    @SerializedName("id")
    private Long id;
    @SerializedName("currentAmount")
    private Long currentAmount;
    @SerializedName("mutualFundType")
    private String mutualFundType;
    @SerializedName("portfolioTracker")
    private PortfolioTracker portfolioTracker;
    /**
     * This is a Boolean rather than a boolean, so an absent key yields null, and testing
     * getImportedFromPortfolioTracker() directly in an if then throws NullPointerException;
     * Boolean.TRUE.equals(...) avoids that.
     */
    @SerializedName("isImportedFromPortfolioTracker")
    private Boolean isImportedFromPortfolioTracker;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(Long currentAmount) {
        this.currentAmount = currentAmount;
    }

    public String getMutualFundType() {
        return mutualFundType;
    }

    public void setMutualFundType(String mutualFundType) {
        this.mutualFundType = mutualFundType;
    }

    public PortfolioTracker getPortfolioTracker() {
        return portfolioTracker;
    }

    public void setPortfolioTracker(PortfolioTracker portfolioTracker) {
        this.portfolioTracker = portfolioTracker;
    }

    /**
     * The accessor drops the "is" prefix of the field, but the JSON key keeps it.
     */
    public Boolean getImportedFromPortfolioTracker() {
        return isImportedFromPortfolioTracker;
    }

    public void setImportedFromPortfolioTracker(Boolean importedFromPortfolioTracker) {
        isImportedFromPortfolioTracker = importedFromPortfolioTracker;
    }
}
