/*
 * Holds one non-stock holding read by Gson: an id, the asset type as free text and the current
 * amount.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;

public class OtherAsset {

    @SerializedName("id")
    private Long id;
    @SerializedName("assetType")
    private String assetType;
    /**
     * A Long, like EquityAsset's amount, so both kinds of holding can be summed the same way once
     * null is ruled out.
     */
    @SerializedName("currentAmount")
    private Long currentAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public Long getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(Long currentAmount) {
        this.currentAmount = currentAmount;
    }
}
