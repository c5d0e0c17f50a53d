/*
 * Wraps one title string, required by the only constructor and changeable later.
 */
package com.cylalia.investyadnya.model;

public class StockSectorModel {

    private String title;

    public StockSectorModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
