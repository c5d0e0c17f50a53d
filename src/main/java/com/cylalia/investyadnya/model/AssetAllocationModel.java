/*
 * Read-only view of one asset allocation record as Gson maps it from JSON. Each field takes the
 * key named in its annotation and has a getter but no setter.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class AssetAllocationModel {
    public long getId() {
        return id;
    }

    /**
     * If a key is missing from the JSON, the numeric fields keep their defaults of 0 and
     * investerType stays null.
     */
    @SerializedName("id")
    private long id;
    public double getStockAllocation() {
        return stockAllocation;
    }
    @SerializedName("stockAllocation")
    private double stockAllocation;

    public double getMfAllocation() {
        return mfAllocation;
    }
    @SerializedName("mfAllocation")
    private double mfAllocation;

    public InvesterTypeModel getInvesterType() {
        return investerType;
    }

    @SerializedName("investerType")
   private  InvesterTypeModel investerType;

    public long getOrgId() {
        return orgId;
    }
    @SerializedName("orgId")
    private long orgId;

    public long getUserId() {
        return userId;
    }

    @SerializedName("userId")
   private  long  userId;
}
