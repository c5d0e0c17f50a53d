/*
 * Wraps the JSON "assetAllocations" array for Gson. There is no setter, so the list is filled only
 * through deserialization.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllassetAllocationModel {
    public List<AssetAllocationModel> getAssetAllocations() {
        return assetAllocations;
    }

    @SerializedName("assetAllocations")
    private List<AssetAllocationModel> assetAllocations;
}
