/*
 * Gson target for a response that carries a user's holdings grouped by asset kind, with one list
 * per kind plus a status string. Each field's JSON key comes from its @SerializedName, so Java
 * names and accessors can change without affecting parsing, but the annotation strings must match
 * the keys in the JSON exactly. A key absent from the JSON leaves its list null rather than empty,
 * so callers must null-check before iterating.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllAssets {
    /**
     * Equity and mutual fund keys here end in "ListNew", unlike AllDashBoardAssets, which reads
     * the same element types under capitalised keys.
     */
    @SerializedName("equityAssetListNew")
    private List<EquityAsset> equityAsset;
    @SerializedName("epfAssetList")
    private List<EPFAsset> ePFAsset;
    @SerializedName("npsAssetList")
    private List<NPSAsset> nPSAsset;
    @SerializedName("ppfAssetList")
    private List<PPFAsset> pPFAsset;
    @SerializedName("mutualFundAssetListNew")
    private List<MutualFundAsset> mutualFundAsset;
    @SerializedName("otherAssetList")
    private List<OtherAsset> otherAsset;
    @SerializedName("fixedIncomeAsset")
    private List<FixedIncomeAsset> fixedIncomeAsset;
    @SerializedName("status")
    private String status;

    // Getters and Setters
    public List<EquityAsset> getEquityAsset() {
        return equityAsset;
    }

    public void setEquityAsset(List<EquityAsset> equityAsset) {
        this.equityAsset = equityAsset;
    }

    public List<EPFAsset> getEPFAsset() {
        return ePFAsset;
    }

    public void setEPFAsset(List<EPFAsset> ePFAsset) {
        this.ePFAsset = ePFAsset;
    }

    public List<NPSAsset> getNPSAsset() {
        return nPSAsset;
    }

    public void setNPSAsset(List<NPSAsset> nPSAsset) {
        this.nPSAsset = nPSAsset;
    }

    public List<PPFAsset> getPPFAsset() {
        return pPFAsset;
    }

    public void setPPFAsset(List<PPFAsset> pPFAsset) {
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

    /**
     * Reads the field mapped to the "fixedIncomeAsset" key; the accessor name plays no part in the
     * JSON mapping.
     */
    public List<FixedIncomeAsset> getFixedDepositAsset() {
        return fixedIncomeAsset;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public void setFixedDepositAsset(List<FixedIncomeAsset> fixedIncomeAsset) {
        this.fixedIncomeAsset = fixedIncomeAsset;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
