/*
 * Holds one goal's figures as they arrive through Gson. Each field is bound to the JSON key named
 * in its @SerializedName, so a Java field can be renamed freely, but changing an annotation string
 * changes which key is read. Gson writes the fields directly by reflection rather than through the
 * setters, so the accessors only serve the app's own code. One class carries fields for retirement
 * and for other goals, and every field is a boxed type: any key the JSON leaves out stays null
 * rather than zero, so callers must check before unboxing.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;

public class GoalDetailList {
	    
        @SerializedName("goalType")
	    private String goalType;

        @SerializedName("goalName")
	    private String goalName;

        /**
         * Money-like figures in this class are Long, so the JSON must carry whole numbers here.
         * Gson fails the whole parse if a Long field receives a value with a fractional part, such
         * as 1500.5.
         */
        @SerializedName("presentValue")
	    private Long presentValue;

        @SerializedName("remainingYears")
	    private Integer remainingYears;

        @SerializedName("futureValueOfCurrentInvestment")
	    private Long futureValueOfCurrentInvestment;

        /**
         * Rates such as this one are Double, so fractional values like 6.5 are kept as sent.
         */
        @SerializedName("inflation")
	    private Double inflation;

        @SerializedName("netCorpusRequired")
	    private Long netCorpusRequired;

        @SerializedName("monthlySIP")
	    private Long monthlySIP;

        @SerializedName("stepUpSIP")
	    private Long stepUpSIP;

        @SerializedName("lumsumInvestment")
	    private Long lumsumInvestment;

        @SerializedName("retirementAge")
	    private Integer retirementAge;

        @SerializedName("lifeExpectancy")
	    private Integer lifeExpectancy;

        @SerializedName("currentAge")
	    private Integer currentAge;

        @SerializedName("retirementYears")
	    private Integer retirementYears;

        /**
         * This field is Integer, unlike the Double rate fields around it, so the JSON must give a
         * whole number here, for example 6 rather than 6.5.
         */
        @SerializedName("inflationDuringRetirementYears")
	    private Integer inflationDuringRetirementYears;

        @SerializedName("invReturnsOnRetirementCorpus")
	    private Double invReturnsOnRetirementCorpus;

        @SerializedName("expectedInvestmentReturns")
	    private Double expectedInvestmentReturns;

        @SerializedName("totalMonthlyExpenses")
	    private Long totalMonthlyExpenses;
        
        @SerializedName("totalAnnualExpenses")
	    private Long totalAnnualExpenses;
        
        @SerializedName("expensesInFirstYearOfRetirement")
	    private Long expensesInFirstYearOfRetirement;
        
        @SerializedName("netReturns")
	    private Long netReturns;
        
        @SerializedName("retirementCorpusRequired")
	    private Long retirementCorpusRequired;
        
        @SerializedName("currentInvestedAmount")
	    private Long currentInvestedAmount;

        /**
         * Integer, so any fractional progress figure must already be rounded before it reaches the
         * JSON.
         */
        @SerializedName("percentageCompleted")
	    private Integer percentageCompleted;

        /**
         * Boxed, unlike the primitive id in portfolioDetailsModel, so a missing id reads as null
         * instead of 0.
         */
        @SerializedName("id")
	    private Integer id;

        /**
         * The JSON key stays "isAchievable" because of the annotation. The accessors are named
         * getAchievable and setAchievable, so bean-style tools see a property called "achievable",
         * while Gson still uses the key.
         */
        @SerializedName("isAchievable")
        private Boolean isAchievable;

        @SerializedName("rank")
	    private Integer rank;

        @SerializedName("returnOnInvestmentRate")
	    private Double returnOnInvestmentRate;

        /**
         * Although named as a percentage, this is a Long, so it holds whole-number values only,
         * for example 20 and not 20.5.
         */
        @SerializedName("downpaymentPercentage")
	    private Long downpaymentPercentage;


	public String getGoalType() {
		return goalType;
	}
	public void setGoalType(String goalType) {
		this.goalType = goalType;
	}
 
	public String getGoalName() {
		return goalName;
	}
	public void setGoalName(String goalName) {
		this.goalName = goalName;
	}
 
	/**
	 * Returns null when the JSON had no remainingYears. Assigning the result to an int therefore
	 * throws NullPointerException.
	 */
	public Integer getRemainingYears() {
		return remainingYears;
	}
	public void setRemainingYears(Integer remainingYears) {
		this.remainingYears = remainingYears;
	}
 
	public Long getPresentValue() {
		return presentValue;
	}
	public void setPresentValue(Long presentValue) {
		this.presentValue = presentValue;
	}
 
	public Long getNetCorpusRequired() {
		return netCorpusRequired;
	}
	public void setNetCorpusRequired(Long netCorpusRequired) {
		this.netCorpusRequired = netCorpusRequired;
	}
 
	public Long getLumsumInvestment() {
		return lumsumInvestment;
	}
	public void setLumsumInvestment(Long lumsumInvestment) {
		this.lumsumInvestment = lumsumInvestment;
	}
 
	public Long getMonthlySIP() {
		return monthlySIP;
	}
	public void setMonthlySIP(Long monthlySIP) {
		this.monthlySIP = monthlySIP;
	}
 
	public Long getStepUpSIP() {
		return stepUpSIP;
	}
	public void setStepUpSIP(Long stepUpSIP) {
		this.stepUpSIP = stepUpSIP;
	}
 
	public Double getInflation() {
		return inflation;
	}
	public void setInflation(Double inflation) {
		this.inflation = inflation;
	}
 
	public Integer getCurrentAge() {
		return currentAge;
	}
	public void setCurrentAge(Integer currentAge) {
		this.currentAge = currentAge;
	}
 
	public Integer getRetirementAge() {
		return retirementAge;
	}
	public void setRetirementAge(Integer retirementAge) {
		this.retirementAge = retirementAge;
	}
 
	public Integer getLifeExpectancy() {
		return lifeExpectancy;
	}
	public void setLifeExpectancy(Integer lifeExpectancy) {
		this.lifeExpectancy = lifeExpectancy;
	}
 
	public Integer getRetirementYears() {
		return retirementYears;
	}
	public void setRetirementYears(Integer retirementYears) {
		this.retirementYears = retirementYears;
	}
 
	public Integer getInflationDuringRetirementYears() {
		return inflationDuringRetirementYears;
	}
	public void setInflationDuringRetirementYears(Integer inflationDuringRetirementYears) {
		this.inflationDuringRetirementYears = inflationDuringRetirementYears;
	}
 
	public Double getInvReturnsOnRetirementCorpus() {
		return invReturnsOnRetirementCorpus;
	}
	public void setInvReturnsOnRetirementCorpus(Double invReturnsOnRetirementCorpus) {
		this.invReturnsOnRetirementCorpus = invReturnsOnRetirementCorpus;
	}
 
	public Double getExpectedInvestmentReturns() {
		return expectedInvestmentReturns;
	}
	public void setExpectedInvestmentReturns(Double expectedInvestmentReturns) {
		this.expectedInvestmentReturns = expectedInvestmentReturns;
	}
 
	public Long getTotalMonthlyExpenses() {
		return totalMonthlyExpenses;
	}
	public void setTotalMonthlyExpenses(Long totalMonthlyExpenses) {
		this.totalMonthlyExpenses = totalMonthlyExpenses;
	}
 
	public Long getTotalAnnualExpenses() {
		return totalAnnualExpenses;
	}
	public void setTotalAnnualExpenses(Long totalAnnualExpenses) {
		this.totalAnnualExpenses = totalAnnualExpenses;
	}
 
	public Long getExpensesInFirstYearOfRetirement() {
		return expensesInFirstYearOfRetirement;
	}
	public void setExpensesInFirstYearOfRetirement(Long expensesInFirstYearOfRetirement) {
		this.expensesInFirstYearOfRetirement = expensesInFirstYearOfRetirement;
	}
 
	public Long getNetReturns() {
		return netReturns;
	}
	public void setNetReturns(Long netReturns) {
		this.netReturns = netReturns;
	}
 
	public Long getRetirementCorpusRequired() {
		return retirementCorpusRequired;
	}
	public void setRetirementCorpusRequired(Long retirementCorpusRequired) {
		this.retirementCorpusRequired = retirementCorpusRequired;
	}
 
	public Long getCurrentInvestedAmount() {
		return currentInvestedAmount;
	}
	public void setCurrentInvestedAmount(Long currentInvestedAmount) {
		this.currentInvestedAmount = currentInvestedAmount;
	}
 
	public Integer getPercentageCompleted() {
		return percentageCompleted;
	}
	public void setPercentageCompleted(Integer percentageCompleted) {
		this.percentageCompleted = percentageCompleted;
	}
 
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * May return null as well as true or false. A test like if (goal.getAchievable()) throws
	 * NullPointerException when the key was absent, whereas
	 * Boolean.TRUE.equals(goal.getAchievable()) treats null as false.
	 */
	public Boolean getAchievable() {
		return isAchievable;
	}

	public void setAchievable(Boolean achievable) {
		isAchievable = achievable;
	}

	public Integer getRank() {
		return rank;
	}
	public void setRank(Integer rank) {
		this.rank = rank;
	}
 
	public Long getFutureValueOfCurrentInvestment() {
		return futureValueOfCurrentInvestment;
	}
	public void setFutureValueOfCurrentInvestment(Long futureValueOfCurrentInvestment) {
		this.futureValueOfCurrentInvestment = futureValueOfCurrentInvestment;
	}
 
	public Double getReturnOnInvestmentRate() {
		return returnOnInvestmentRate;
	}
	public void setReturnOnInvestmentRate(Double returnOnInvestmentRate) {
		this.returnOnInvestmentRate = returnOnInvestmentRate;
	}
 
	public Long getDownpaymentPercentage() {
		return downpaymentPercentage;
	}
	public void setDownpaymentPercentage(Long downpaymentPercentage) {
		this.downpaymentPercentage = downpaymentPercentage;
	}

}
