/*
 * Flags are public fields with no accessors, so code reads them directly. A missing key leaves
 * null, and if (status.basicProfile) then throws; Boolean.TRUE.equals(status.basicProfile) avoids
 * that.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class UserProfileCompleteStatus {
   
    @SerializedName("basicProfile")
    public Boolean basicProfile;
    @SerializedName("expenseProfile")
    public Boolean expenseProfile;
    @SerializedName("incomeProfile")
    public Boolean incomeProfile;
    @SerializedName("goalsProfile")
    public Boolean goalsProfile;
    @SerializedName("riskProfile")
    public Boolean riskProfile;
    @SerializedName("assetProfile")
    public Boolean assetProfile;

}
