/*
 * Gson fills these fields from the JSON keys in the annotations. The numeric fields are
 * primitives, so a missing key yields 0 or 0.0, and an absent value cannot be told apart from a
 * real zero. investerType is parsed as a nested object and is the only field with a setter.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class portfolioDetailsModel {

    @SerializedName("orgId")
    private long orgId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("id")
    private long id;
    @SerializedName("gain")
    private double gain;
    @SerializedName("cagr")
    private double cagr;
    @SerializedName("investerType")
    private InvesterTypeModel investerType;

    public long getOrgId() {
        return orgId;
    }
    public long getUserId() {
        return userId;
    }
    public long getId() {
        return id;
    }
    public double getGain() {
        return gain;
    }
    public double getCagr() {
        return cagr;
    }
    public InvesterTypeModel getInvesterType() {
        return investerType;
    }
    public void setInvesterType(InvesterTypeModel investerType) {
        this.investerType = investerType;
    }
}
