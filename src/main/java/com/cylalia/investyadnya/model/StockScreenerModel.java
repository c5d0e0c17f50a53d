/*
 * Wraps a single title, set at construction and replaceable through setTitle.
 */
package com.cylalia.investyadnya.model;

public class StockScreenerModel {

    private String title;

    public StockScreenerModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
