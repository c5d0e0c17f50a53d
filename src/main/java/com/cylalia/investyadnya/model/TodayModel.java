/*
 * Holds a title and a description supplied together through the constructor; setters can replace
 * either later, and a null is stored as given.
 */
package com.cylalia.investyadnya.model;

public class TodayModel {

    private String title;
    private String description;

    public TodayModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
