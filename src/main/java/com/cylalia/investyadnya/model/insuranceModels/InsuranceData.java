/*
 * Groups policies into three lists, life, health and motor, each read by Gson from its own JSON
 * key into the same element type.
 */
package com.cylalia.investyadnya.model.insuranceModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceData {

    /**
     * A list whose key is missing stays null rather than empty, so check each one before
     * iterating; all three lists share one element type.
     */
    @SerializedName("lifeInsuranceList")
    private List<Insurance> lifeInsuranceList;
    @SerializedName("healthInsuranceList")
    private List<Insurance> healthInsuranceList;
    @SerializedName("motorInsuranceList")
    private List<Insurance> motorInsuranceList;

    public List<Insurance> getLifeInsuranceList() {
        return lifeInsuranceList;
    }

    public void setLifeInsuranceList(List<Insurance> lifeInsuranceList) {
        this.lifeInsuranceList = lifeInsuranceList;
    }

    public List<Insurance> getHealthInsuranceList() {
        return healthInsuranceList;
    }

    public void setHealthInsuranceList(List<Insurance> healthInsuranceList) {
        this.healthInsuranceList = healthInsuranceList;
    }

    public List<Insurance> getMotorInsuranceList() {
        return motorInsuranceList;
    }

    public void setMotorInsuranceList(List<Insurance> motorInsuranceList) {
        this.motorInsuranceList = motorInsuranceList;
    }
}
