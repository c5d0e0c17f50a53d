/*
 * Holds one fund name, filled by Gson from the JSON key "mfName"; it is null if the key is absent.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class MutualFundsAndNav {

    @SerializedName("mfName")
    private String mfName;

    public String getMfName() {
        return mfName;
    }

    public void setMfName(String mfName) {
        this.mfName = mfName;
    }
}
