/*
 * Bundles a title, subtitle and date given at construction, all as plain strings; the date is
 * never parsed, so its format is whatever the caller passes.
 */
package com.cylalia.investyadnya.model;

public class StockReportsContentModel {

    private String title;
    private String subtitle;
    private String date;

    /**
     * Callers must pass all three values; a null is accepted and stored as given.
     */
    public StockReportsContentModel(String title, String subtitle, String date) {
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
