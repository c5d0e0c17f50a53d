/*
 * Holds one stock holding as Gson reads it: an id, the stock name and the current amount, each
 * null when its key is absent.
 */
package com.cylalia.investyadnya.model.assetsModels;

import com.google.gson.annotations.SerializedName;

public class EquityAsset {

    @SerializedName("id")
    private Long id;
    @SerializedName("stockName")
    private String stockName;
    /**
     * A whole-number Long, so a fractional amount in the JSON makes Gson fail instead of rounding.
     */
    @SerializedName("currentAmount")
    private Long currentAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public Long getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(Long currentAmount) {
        this.currentAmount = currentAmount;
    }
}
