/*
 * Declares twelve operations for fetching mutual-fund data, such as watchlists, fund, AMC and
 * fund-manager details, blog lists, dashboard updates and trailing returns. None takes arguments
 * or returns a value.
 */
package com.cylalia.investyadnya.fragments.fundometer;

public interface FundoMeterPresenter {

    void getWatchlists();

    void getFundDetailsByStockId();

    void getTotalAmcCalculations();

    void getAllAMCFundDetails();

    void getSchemesManagedAndFundManagerDetails();

    void getOverallFundDetailsByStockId();

    void getBlogsByBlogTypeAndCompanyAndInvestorTypeAndSector();

    void getBlogsByBlogTypeAndFilterCount();

    void getAllFundsByFilterParams();

    void getMfFundCompanyClass();

    void getMfDashboardUpdates();

    void getMfCategoriesTrailingReturns();

}
