/*
 * Holds a type and a title, each read by Gson from the JSON key of the same name; a key missing
 * from the reply leaves its field null.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class InvesterTypeModel {

    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
