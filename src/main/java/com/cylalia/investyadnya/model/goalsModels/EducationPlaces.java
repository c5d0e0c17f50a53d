/*
 * Wraps a list of ChildEducationType objects and a status string that Gson reads from one JSON
 * object; both stay null when their keys are absent, and the accessors pass the list reference
 * through without copying.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EducationPlaces {
    @SerializedName("childEducationTypesList")
    private List<ChildEducationType> childEducationTypesList = null;
    @SerializedName("status")
    private String status;

    public List<ChildEducationType> getChildEducationTypesList() {
        return childEducationTypesList;
    }

    public void setChildEducationTypesList(List<ChildEducationType> childEducationTypesList) {
        this.childEducationTypesList = childEducationTypesList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
