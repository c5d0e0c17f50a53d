/*
 * Holds one stock name, filled by Gson from the JSON key "stockName"; it is null when the key is
 * absent.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class EquityStock {

    @SerializedName("stockName")
    private String stockName;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
