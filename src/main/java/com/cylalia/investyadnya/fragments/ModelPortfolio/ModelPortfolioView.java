/*
 * Defines the callbacks through which presenter results reach the screen, one Success and one Fail
 * method per request. Of the eighteen success methods, two hand over a parsed ModelPortfolioModel
 * and the rest pass the raw okhttp ResponseBody, leaving the reading to the receiver.
 */
package com.cylalia.investyadnya.fragments.ModelPortfolio;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.ModelPortfolioModel;

import okhttp3.ResponseBody;

/**
 * Extending ProgressInterface adds the showProgress and hideProgress hooks that any implementing
 * screen must also supply.
 */
public interface ModelPortfolioView extends ProgressInterface {
    void getmodelportinvestorSuccess(ResponseBody responseBody);
    /**
     * Failure callbacks take no argument, so no error code or message reaches the screen.
     */
    void getmodelportinvestorFail();
    void getBlogsByBlogTypeSuccess(ResponseBody responseBody);
    void getBlogsByBlogTypeFail();
    void getModelPortfolioCompanyUpdatesSuccess(ResponseBody responseBody);
    void getModelPortfolioCompanyUpdatesFail();
    /**
     * One of the two callbacks that receive a parsed model; the fragment takes the portfolio
     * details list from it.
     */
    void getAllInvestorsPortfolioDetailsSuccess(ModelPortfolioModel modelPortfolioModel);
    void getAllInvestorsPortfolioDetailsFail();
    /**
     * The other parsed callback; the fragment takes the asset allocations list from it.
     */
    void getAssetAllocationSuccess(ModelPortfolioModel modelPortfolioModel);
    void getAssetAllocationFail();
    void getBlogAttachamentCompanyAndInvestorTypeAndSectorSuccess(ResponseBody responseBody);
    void getBlogAttachamentCompanyAndInvestorTypeAndSectorFail();
    void getPortfolioSuccess(ResponseBody responseBody);
    void getPortfolioFail();
    void getModelPortfolioReturnsForTableSuccess(ResponseBody responseBody);
    void getModelPortfolioReturnsForTableFail();
    void getModelPortfolioReturnsGraphDataSuccess(ResponseBody responseBody);
    void getModelPortfolioReturnsGraphDataFail();
    void getInvestorDetailsByIdSuccess(ResponseBody responseBody);
    void getInvestorDetailsByIdFail();
    void getAllInvestorsSuccess(ResponseBody responseBody);
    void getAllInvestorsFail();
    void getAllPortfoliosForLoggedInUserSuccess(ResponseBody responseBody);
    void getAllPortfoliosForLoggedInUserFail();
    void getInvestorPortfolioDetailsSuccess(ResponseBody responseBody);
    void getInvestorPortfolioDetailsFail();
    void getStrategicAllocationByInvestorIdSuccess(ResponseBody responseBody);
    void getStrategicAllocationByInvestorIdFail();
    void getBlogsByBlogTypeAndFilterOptionsSuccess(ResponseBody responseBody);
    void getBlogsByBlogTypeAndFilterOptionsFail();
    void getAllSectorSuccess(ResponseBody responseBody);
    void getAllSectorFail();
    void getBlogsByBlogTypeAndFilterCountSuccess(ResponseBody responseBody);
    void getBlogsByBlogTypeAndFilterCountFail();
    void getBlogAttaByBlogCompInvestorSectorSuccess(ResponseBody responseBody);
    void getBlogAttaByBlogCompInvestorSectorFail();

}
