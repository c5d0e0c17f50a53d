/*
 * Holds the figures computed or entered for one financial goal as a serializable value object:
 * identity and ranking, ages and time horizons, corpus and investment amounts, rates, expense
 * totals and retirement values. Each getter and setter only reads or writes its own field. No
 * value is derived from another here, so fields that belong together must be kept in step by the
 * code that fills the bean. Most fields are wrapper types that stay null until set.
 */
package com.cylalia.investyadnya.bean;

import java.io.Serializable;

public class GoalDetailBean implements Serializable {

    /**
     * Fixed at 1; changing a field's type breaks reading objects serialized before the change,
     * while added fields are simply left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Wrapper Long, so it can be null, unlike rank.
     */
    private Long id;
    /**
     * rank and percentageCompleted are primitive ints, so they read 0 when never set and cannot
     * use null to show that a value is absent.
     */
    private int rank;
    private String goalName;
    /**
     * Plain String, and no fixed set of values is checked here, so code that branches on goal type
     * must match the exact text it was given.
     */
    private String goalType;
    /**
     * currentAge is an Integer while retirementAge, lifeExpectancy and retirementYears are Long,
     * so mixing them in arithmetic needs unboxing and widening, and a null in any of them throws
     * NullPointerException.
     */
    private Integer currentAge;
    /**
     * Double, so a horizon can hold fractional years, such as 2.5.
     */
    private Double remainingYears;
    /**
     * The amounts from here on are whole Long values with no fraction, so any decimal result
     * stored into them must be rounded or truncated first.
     */
    private Long futureValueOfCurrentInvestment;
    private Long presentValue;
    private Long netCorpusRequired;
    /**
     * lumsumInvestment, monthlySIP and stepUpSIP are three separate amounts; setting one does not
     * clear or adjust the others.
     */
    private Long lumsumInvestment;
    private Long monthlySIP;
    private Long stepUpSIP;
    private int percentageCompleted;
    /**
     * Per-goal inflation rate, separate from the expected returns and returnOnInvestmentRate
     * below; no unit is fixed here.
     */
    private Double inflation;
    private Long retirementAge;
    private Long lifeExpectancy;
    private Long retirementYears;
    /**
     * Long, unlike the Double rates beside it, so this value holds no fraction.
     */
    private Long inflationDuringRetirementYears;
    private Double invReturnsOnRetirementCorpus;
    private Double expectedInvestmentReturns;
    /**
     * Monthly and annual expense totals are stored apart, and nothing here checks that the annual
     * figure is twelve times the monthly one.
     */
    private Long totalMonthlyExpenses;
    private Long totalAnnualExpenses;
    private Long expensesInFirstYearOfRetirement;
    private Long netReturns;
    private Long retirementCorpusRequired;
    /**
     * Kept apart from futureValueOfCurrentInvestment, which is a separate field the caller fills;
     * no growth is applied here.
     */
    private Long currentInvestedAmount;
    /**
     * A String rather than a boolean, so callers compare text, and null means not set.
     */
    private String isAchievable;
    private Double returnOnInvestmentRate;
    /**
     * Long with no range check, so nothing here stops values outside 0 to 100.
     */
    private Long downpaymentPercentage;
    private Long totalNpsAndEpsAmountInvested;
    private Long npsAndEpsAnnualContrubutionValueAtTimeOfRetirement;

    public Long getNpsAndEpsAnnualContrubutionValueAtTimeOfRetirement() {
        return npsAndEpsAnnualContrubutionValueAtTimeOfRetirement;
    }

    public void setNpsAndEpsAnnualContrubutionValueAtTimeOfRetirement(Long npsAndEpsAnnualContrubutionValueAtTimeOfRetirement) {
        this.npsAndEpsAnnualContrubutionValueAtTimeOfRetirement = npsAndEpsAnnualContrubutionValueAtTimeOfRetirement;
    }

    public Long getTotalNpsAndEpsAmountInvested() {
        return totalNpsAndEpsAmountInvested;
    }

    public void setTotalNpsAndEpsAmountInvested(Long totalNpsAndEpsAmountInvested) {
        this.totalNpsAndEpsAmountInvested = totalNpsAndEpsAmountInvested;
    }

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

    public Double getRemainingYears() {
        return remainingYears;
    }

    public void setRemainingYears(Double remainingYears) {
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

    public Long getRetirementAge() {
        return retirementAge;
    }

    public void setRetirementAge(Long retirementAge) {
        this.retirementAge = retirementAge;
    }

    public Long getLifeExpectancy() {
        return lifeExpectancy;
    }

    public void setLifeExpectancy(Long lifeExpectancy) {
        this.lifeExpectancy = lifeExpectancy;
    }

    public Long getRetirementYears() {
        return retirementYears;
    }

    public void setRetirementYears(Long retirementYears) {
        this.retirementYears = retirementYears;
    }

    public Long getInflationDuringRetirementYears() {
        return inflationDuringRetirementYears;
    }

    public void setInflationDuringRetirementYears(Long inflationDuringRetirementYears) {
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

    public void setExpensesInFirstYearOfRetirement(
            Long expensesInFirstYearOfRetirement) {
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

    public int getPercentageCompleted() {
        return percentageCompleted;
    }

    public void setPercentageCompleted(int percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsAchievable() {
        return isAchievable;
    }

    public void setIsAchievable(String isAchievable) {
        this.isAchievable = isAchievable;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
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
