/*
 * Gson reads the "parentTypeList" key into the field parentList, and the accessors follow the
 * key's name. Renaming the field is harmless, but editing the annotation string changes which key
 * is read.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Parents {
   
    @SerializedName("parentTypeList")
    private List<UserFamilyProfile> parentList = null;
    @SerializedName("status")
    private String status;

    public List<UserFamilyProfile> getParentTypeList() {
        return parentList;
    }

    public void setParentTypeList(List<UserFamilyProfile> parentTypeList) {
        this.parentList = parentTypeList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
