/*
 * Gson mapping of a dashboard response. It holds whole-number totals for income, expense, assets,
 * liabilities, net worth and investment surplus, a nested assets breakdown, goal details, and
 * payment and book purchase histories. Each field reads the JSON key named in its annotation and
 * is exposed through a getter and setter, with no computation between them.
 */
package com.cylalia.investyadnya.model;

import com.google.gson.annotations.SerializedName;
import com.cylalia.investyadnya.model.assetsModels.AllDashBoardAssets;

import java.util.List;

public class DashBoardModel {

    /**
     * Gson matches keys case-sensitively. The totals therefore expect capitalised keys such as
     * "Expense", while the list fields use camelCase keys such as "goalDetailList".
     */
    @SerializedName("Expense")
    private Long expense;

    /**
     * Rows are untyped Object arrays, so Gson fills them with its default types and turns JSON
     * numbers into Double. Callers must cast each element.
     */
    @SerializedName("booksPurchaseHistoryList")
    private List<Object[]> booksPurchaseHistoryList;

    /**
     * The totals are Long wrappers, so an absent key yields null rather than 0.
     */
    @SerializedName("Assets")
    private Long assets;

    @SerializedName("Networth")
    private Long networth;

    @SerializedName("AllAssets")
    private AllDashBoardAssets allAssets;

    @SerializedName("userPaymentHistoryList")
    private List<PaymentOrder> userPaymentHistoryList;

    @SerializedName("Liabilities")
    private Long liabilities;

    /**
     * The explicit null matches the default for a reference field. A response without this key
     * therefore leaves the getter returning null rather than an empty list.
     */
    @SerializedName("goalDetailList")
    private List<GoalDetailList> goalDetailList = null;

    @SerializedName("Income")
    private Long income;

    @SerializedName("invSurplus")
    private Long invSurplus;


    public Long getInvSurplus() {
        return invSurplus;
    }

    public void setInvSurplus(Long invSurplus) {
        this.invSurplus = invSurplus;
    }

    public List<GoalDetailList> getGoalDetailList() {
        return goalDetailList;
    }

    public void setGoalDetailList(List<GoalDetailList> goalDetailList) {
        this.goalDetailList = goalDetailList;
    }

    public Long getNetworth() {
        return networth;
    }

    public void setNetworth(Long networth) {
        this.networth = networth;
    }

    public Long getExpense() {
        return expense;
    }

    public void setExpense(Long expense) {
        this.expense = expense;
    }

    public Long getAssets() {
        return assets;
    }

    public void setAssets(Long assets) {
        this.assets = assets;
    }

    public Long getLiabilities() {
        return liabilities;
    }

    public void setLiabilities(Long liabilities) {
        this.liabilities = liabilities;
    }

    public Long getIncome() {
        return income;
    }

    public void setIncome(Long income) {
        this.income = income;
    }

    public AllDashBoardAssets getAllAssets() {
        return allAssets;
    }

    public void setAllAssets(AllDashBoardAssets allAssets) {
        this.allAssets = allAssets;
    }

    public List<PaymentOrder> getUserPaymentHistoryList() {
        return userPaymentHistoryList;
    }

    public void setUserPaymentHistoryList(List<PaymentOrder> userPaymentHistoryList) {
        this.userPaymentHistoryList = userPaymentHistoryList;
    }

    public List<Object[]> getBooksPurchaseHistoryList() {
        return booksPurchaseHistoryList;
    }

    public void setBooksPurchaseHistoryList(List<Object[]> booksPurchaseHistoryList) {
        this.booksPurchaseHistoryList = booksPurchaseHistoryList;
    }
}
