/*
 * Holds the numbers of one contingency calculation as a serializable value object with no logic of
 * its own. Nothing here derives the amount required or the surplus from the other fields, so
 * callers must set each one. All fields are wrapper types and stay null until set, so unboxing an
 * unset value into a primitive throws NullPointerException.
 */
package com.cylalia.investyadnya.bean;

import java.io.Serializable;

public class ContingencyBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Integer months;
	private Long amountRequired;
	private Long totalMonthlyExpenses;
	private Long fundsAvailable;
	private Long netSurplus;
	public Long getTotalMonthlyExpenses() {
		return totalMonthlyExpenses;
	}
	public void setTotalMonthlyExpenses(Long totalMonthlyExpenses) {
		this.totalMonthlyExpenses = totalMonthlyExpenses;
	}
	public Integer getMonths() {
		return months;
	}
	public void setMonths(Integer months) {
		this.months = months;
	}
	public Long getAmountRequired() {
		return amountRequired;
	}
	public void setAmountRequired(Long amountRequired) {
		this.amountRequired = amountRequired;
	}
	public Long getFundsAvailable() {
		return fundsAvailable;
	}
	public void setFundsAvailable(Long fundsAvailable) {
		this.fundsAvailable = fundsAvailable;
	}
	public Long getNetSurplus() {
		return netSurplus;
	}
	public void setNetSurplus(Long netSurplus) {
		this.netSurplus = netSurplus;
	}


}
