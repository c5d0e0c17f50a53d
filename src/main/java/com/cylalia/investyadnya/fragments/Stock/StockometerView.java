/*
 * Declares the callbacks a stock screen implements to receive results from
 * StockometerPresenterImpl: one Success and Fail pair per request, plus progress control from
 * ProgressInterface. Success methods get the raw, unread ResponseBody, and Fail methods carry no
 * detail about the cause.
 */
package com.cylalia.investyadnya.fragments.Stock;

import com.cylalia.investyadnya.common.ProgressInterface;

import okhttp3.ResponseBody;

/**
 * The presenter calls the inherited hideProgress after each Success. It also calls it before each
 * Fail that comes from a response or a network failure.
 */
public interface StockometerView extends ProgressInterface {
        void getWatchlistsSuccess(ResponseBody response);
        void getWatchlistsFail();
        void getBlogTypAndInvestorTypeAndSectorSuccess(ResponseBody response);
        void getBlogTypAndInvestorTypeAndSectorFail();
        void getCompanyUpdatesSuccess(ResponseBody response);
        void getCompanyUpdatesFail();
        void getUserPlanSuccess(ResponseBody response);
        void getUserPlanFail();
        void getAllRatingsSuccess(ResponseBody response);
        void getAllRatingsFail();
        void getFixedIncomeCompounFrequenciesSuccess(ResponseBody response);
        void getAllFixedIncomeCompounFrequenciesFail();
        void getLiveStockDataSuccess(ResponseBody response);
        void getLiveStockDataFail();
        void getAllCompaniesByFilterParamsSuccess(ResponseBody response);
        void getAllCompaniesByFilterParamsFail();
        void getAllSectorsByFilterParamsSuccess(ResponseBody response);
        void getAllSectorsByFilterParamsFail();
        void getBlogsByBlogTypeAndFilterCountSuccess(ResponseBody response);
        void getBlogsByBlogTypeAndFilterCountFail();
        void getCompanyAndInvestorTypeAndSectorSuccess(ResponseBody response);
        void getCompanyAndInvestorTypeAndSectorFail();
        void getCompanyInvestorSectorFreeBookAsAttachamenSuccess(ResponseBody response);
        void getCompanyInvestorSectorFreeBookAsAttachamenFail();

}
