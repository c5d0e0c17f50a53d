/*
 * Gson fills both lists from the portfolioDetails and assetAllocations keys. With no setters, only
 * this class or reflection can assign them, and a missing key leaves its list null.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelPortfolioModel {

    @SerializedName("portfolioDetails")
    private List<portfolioDetailsModel> portfolioDetails;
    @SerializedName("assetAllocations")
    private List<AssetAllocationModel> assetAllocations;

    public List<portfolioDetailsModel> getPortfolioDetails() {
        return portfolioDetails;
    }

    public List<AssetAllocationModel> getAssetAllocations() {
        return assetAllocations;
    }

}
