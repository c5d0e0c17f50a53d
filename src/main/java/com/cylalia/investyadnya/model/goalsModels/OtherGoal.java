/*
 * Describes a user-named goal read by Gson: an id, a name, the amount required and the target
 * year.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;

public class OtherGoal {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * A whole amount as a Long; it is null when absent.
     */
    @SerializedName("amountRequired")
    private Long amountRequired;
    /**
     * The year is kept as text, so it must be parsed to a number before any year arithmetic.
     */
    @SerializedName("yearOfGoal")
    private String yearOfGoal;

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

    public Long getAmountRequired() {
        return amountRequired;
    }

    public void setAmountRequired(Long amountRequired) {
        this.amountRequired = amountRequired;
    }

    public String getYearOfGoal() {
        return yearOfGoal;
    }

    public void setYearOfGoal(String yearOfGoal) {
        this.yearOfGoal = yearOfGoal;
    }
}
