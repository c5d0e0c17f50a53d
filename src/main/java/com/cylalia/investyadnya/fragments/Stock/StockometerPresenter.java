/*
 * Declares twelve requests a stock screen can ask its presenter to run; StockMeterFragment.initUI
 * calls eleven of them, leaving out getUserPlan.
 */
package com.cylalia.investyadnya.fragments.Stock;

public interface StockometerPresenter {
    void getWatchlists();
    void getBlogsByBlogTypeAndCompanyAndInvTypeAndSector();
    void getCompanyUpdates();
    void getUserPlan();
    void getAllRatings();
    void getAllFixedIncomeCompoundingFrequencies();
    void getLiveStockData();
    void getAllCompaniesByFilterParams();
    void getAllSectorsByFilterParams();
    void getBlogsByBlogTypeAndFilterCount();
    void getCompanyAndInvestorTypeAndSector();
    void getCompanyInvestorSectorFreeBookAsAttachamen();

}
