/*
 * Holds the inputs of a retirement goal read by Gson: life expectancy and retirement age as
 * Integers, and expected yearly expenses as a Long.
 */
package com.cylalia.investyadnya.model.goalsModels;

import com.google.gson.annotations.SerializedName;

public class RetirementGoal {

    @SerializedName("id")
    private Integer id;
    /**
     * Nothing here checks that lifeExpectancy exceeds retirementAge; a caller subtracting them, as
     * in 85 - 60 = 25, must handle null and a zero or negative gap itself.
     */
    @SerializedName("lifeExpectancy")
    private Integer lifeExpectancy;
    @SerializedName("retirementAge")
    private Integer retirementAge;
    @SerializedName("expectedYearlyExpenses")
    private Long expectedYearlyExpenses;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLifeExpectancy() {
        return lifeExpectancy;
    }

    public void setLifeExpectancy(Integer lifeExpectancy) {
        this.lifeExpectancy = lifeExpectancy;
    }

    public Integer getRetirementAge() {
        return retirementAge;
    }

    public void setRetirementAge(Integer retirementAge) {
        this.retirementAge = retirementAge;
    }

    public Long getExpectedYearlyExpenses() {
        return expectedYearlyExpenses;
    }

    public void setExpectedYearlyExpenses(Long expectedYearlyExpenses) {
        this.expectedYearlyExpenses = expectedYearlyExpenses;
    }
}
