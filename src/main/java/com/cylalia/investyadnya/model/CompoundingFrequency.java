/*
 * Gson holder for one compounding frequency, carrying only its name under the JSON key
 * frequencyName.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class CompoundingFrequency {

    @SerializedName("frequencyName")
    private String frequencyName;

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }
}
