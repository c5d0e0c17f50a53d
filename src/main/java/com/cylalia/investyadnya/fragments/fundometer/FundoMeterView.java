/*
 * Declares the callbacks that a fund meter screen must provide: one Success and one Fail method
 * for each of the twelve presenter requests. It also inherits the progress hooks from
 * ProgressInterface, which the presenter uses through hideProgress.
 */
package com.cylalia.investyadnya.fragments.fundometer;

import com.cylalia.investyadnya.common.ProgressInterface;

import okhttp3.ResponseBody;

public interface FundoMeterView extends ProgressInterface {

    /**
     * Success methods receive the raw ResponseBody without parsing. The implementer owns it and
     * has to read or close it, because OkHttp bodies are one-shot streams.
     */
    void getMfDashboardUpdatesSuccess(ResponseBody responseBody);
    void getMfDashboardUpdatesFail();

    void getWatchlistsSuccess(ResponseBody responseBody);
    void getWatchlistsFail();

    void getMfCategoriesTrailingReturnsSuccess(ResponseBody responseBody);
    void getMfCategoriesTrailingReturnsFail();

    /**
     * This pair does not follow the naming pattern of the others; it carries the results of
     * getBlogsByBlogTypeAndCompanyAndInvestorTypeAndSector.
     */
    void getByBlogTypeCompanyAndInSectorSuccess(ResponseBody responseBody);
    void getByBloCompanyAndInSectorFail();

    void getSchemesManagedAndFundManagerDetailsSuccess(ResponseBody responseBody);
    void getSchemesManagedAndFundManagerDetailsFail();

    void getMfFundCompanyClassSuccess(ResponseBody responseBody);
    void getMfFundCompanyClassFail();

    /**
     * This pair carries the results of getAllFundsByFilterParams.
     */
    void allFundsByFilterModelSuccess(ResponseBody responseBody);
    void allFundsByFilterModelFail();

    void getTotalAmcCalculationsSuccess(ResponseBody responseBody);
    void getTotalAmcCalculationsFail();

    void getAllAMCFundDetailsSuccess(ResponseBody responseBody);
    void getAllAMCFundDetailsFail();

    void getOverallFundDetailsByStockIdSuccess(ResponseBody responseBody);
    void getOverallFundDetailsByStockIdFail();

    void getFundDetailsByStockIdSuccess(ResponseBody responseBody);
    void getFundDetailsByStockIdFail();

    void getBlogsByBlogTypeAndFilterCountSuccess(ResponseBody responseBody);
    void getBlogsByBlogTypeAndFilterCountFail();

}
