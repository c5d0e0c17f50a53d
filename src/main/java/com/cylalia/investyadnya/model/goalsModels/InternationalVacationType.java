/*
 * Describes one vacation option read by Gson, with an id, a name and an amount.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;

public class InternationalVacationType {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * A String, unlike the Long amounts of the other goal types, so callers must parse it before
     * doing any arithmetic.
     */
    @SerializedName("amount")
    private String amount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
