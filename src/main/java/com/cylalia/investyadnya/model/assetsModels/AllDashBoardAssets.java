/*
 * Gson target for a second response shape that groups the same asset item classes used by
 * AllAssets into one list per kind. Only the keys differ: they are capitalised class-like names,
 * the fixed-income key is the plural "fixedIncomeAssets", and there is no status field. Any list
 * whose key is missing stays null.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDashBoardAssets {
    @SerializedName("EquityAsset")
    private List<EquityAsset> equityAsset;
    @SerializedName("EPFAsset")
    private List<EPFAsset> ePFAsset;
    @SerializedName("NPSAsset")
    private List<NPSAsset> nPSAsset;
    @SerializedName("PPFAsset")
    private List<PPFAsset> pPFAsset;
    @SerializedName("MutualFundAsset")
    private List<MutualFundAsset> mutualFundAsset;
    @SerializedName("OtherAsset")
    private List<OtherAsset> otherAsset;
    /**
     * The key is plural here, while AllAssets reads the singular "fixedIncomeAsset"; each spelling
     * must match what its JSON actually carries.
     */
    @SerializedName("fixedIncomeAssets")
    private List<FixedIncomeAsset> fixedIncomeAsset;

    // Getters and Setters
    public List<EquityAsset> getEquityAsset() {
        return equityAsset;
    }

    public void setEquityAsset(List<EquityAsset> equityAsset) {
        this.equityAsset = equityAsset;
    }

    /**
     * These accessors keep the lower-case prefix of the field name; Gson maps by field, so
     * renaming them changes only callers, not parsing.
     */
    public List<EPFAsset> getePFAsset() {
        return ePFAsset;
    }

    public void setePFAsset(List<EPFAsset> ePFAsset) {
        this.ePFAsset = ePFAsset;
    }

    public List<NPSAsset> getnPSAsset() {
        return nPSAsset;
    }

    public void setnPSAsset(List<NPSAsset> nPSAsset) {
        this.nPSAsset = nPSAsset;
    }

    public List<PPFAsset> getpPFAsset() {
        return pPFAsset;
    }

    public void setpPFAsset(List<PPFAsset> pPFAsset) {
        this.pPFAsset = pPFAsset;
    }

    public List<MutualFundAsset> getMutualFundAsset() {
        return mutualFundAsset;
    }

    public void setMutualFundAsset(List<MutualFundAsset> mutualFundAsset) {
        this.mutualFundAsset = mutualFundAsset;
    }

    public List<OtherAsset> getOtherAsset() {
        return otherAsset;
    }

    public void setOtherAsset(List<OtherAsset> otherAsset) {
        this.otherAsset = otherAsset;
    }

    public List<FixedIncomeAsset> getFixedIncomeAsset() {
        return fixedIncomeAsset;
    }

    public void setFixedIncomeAsset(List<FixedIncomeAsset> fixedIncomeAsset) {
        this.fixedIncomeAsset = fixedIncomeAsset;

    }
}
