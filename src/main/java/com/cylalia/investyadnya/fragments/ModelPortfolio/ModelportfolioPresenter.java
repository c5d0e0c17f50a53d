/*
 * Lists the requests a screen can start; each takes no argument and returns nothing, so results
 * can only come back through the view callbacks given to the implementation. The fragment starts
 * all eighteen in one run from initUI.
 */
package com.cylalia.investyadnya.fragments.ModelPortfolio;

public interface ModelportfolioPresenter {

    void getmodelportfoliinvestortype();
    void getBlogsByBlogTypeAndCompanyAndInvTypeAndSector();
    void getModelPortfolioCompanyUpdates();
    void getAllInvestorsPortfolioDetails();
    void getAssetAllocation();
    void getBlogAttachamentCompanyAndInvestorTypeAndSector();
    void getPortfolio();
    void getModelPortfolioReturnsForTable();
    void getModelPortfolioReturnsGraphData();
    void getInvestorDetailsById();
    void getAllInvestors();
    void getAllPortfoliosForLoggedInUser();
    void getInvestorPortfolioDetails();
    void getStrategicAllocationByInvestorId();
    void getBlogsByBlogTypeAndFilterOptions();
    void getAllSector();
    void getBlogsByBlogTypeAndFilterCount();
    void getBlogAttaByBlogCompInvestorSector();
}
