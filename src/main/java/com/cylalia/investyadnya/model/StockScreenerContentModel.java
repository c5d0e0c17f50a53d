/*
 * Bundles a title, subtitle, amount and percentage given at construction; amount and percentage
 * are strings, so the caller does any number formatting or adds any sign.
 */
package com.cylalia.investyadnya.model;

public class StockScreenerContentModel {

    private String title;
    private String subtitle;
    private String amount;
    private String percentage;

    /**
     * Argument order is title, subtitle, amount, percentage; swapping the last two still compiles,
     * because all four are strings.
     */
    public StockScreenerContentModel(String title, String subtitle, String amount, String percentage) {
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.percentage = percentage;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}
