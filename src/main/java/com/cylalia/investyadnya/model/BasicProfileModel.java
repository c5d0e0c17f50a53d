/*
 * Gson holder for a profile reply, pairing the user's UserModel with a list of UserFamilyProfile
 * entries.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasicProfileModel {

    @SerializedName("userModel")
    private UserModel userModel;
    /**
     * Gson leaves this null, not empty, when the key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("userFamilyProfiles")
    private List<UserFamilyProfile> userFamilyProfiles;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public List<UserFamilyProfile> getUserFamilyProfiles() {
        return userFamilyProfiles;
    }

    public void setUserFamilyProfiles(List<UserFamilyProfile> userFamilyProfiles) {
        this.userFamilyProfiles = userFamilyProfiles;
    }
}
