/*
 * Holds a title and an amount as given to the constructor; the amount is kept as text, so it is
 * never parsed or checked here.
 */
package com.cylalia.investyadnya.model;

public class PortfolioAssetModel {

    private String title;
    private String amount;

    public PortfolioAssetModel(String title, String amount) {
        this.title = title;
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
