/*
 * Describes one side-menu entry read by Gson: a name, a url and a showing flag.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class SideMenuItem {

    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    /**
     * Primitive, so an entry whose JSON lacks "showing" reads as false.
     */
    @SerializedName("showing")
    private boolean showing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
