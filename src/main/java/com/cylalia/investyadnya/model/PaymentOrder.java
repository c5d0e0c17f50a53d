/*
 * Describes one payment order as Gson reads it: the plan name, amount and creation time, each
 * under a key of the same name.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class PaymentOrder {

    @SerializedName("plan")
    private String plan;
    /**
     * Boxed Double, so an order without "amount" holds null; createdAt stays a raw string and is
     * not parsed here.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("createdAt")
    private String createdAt;

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
