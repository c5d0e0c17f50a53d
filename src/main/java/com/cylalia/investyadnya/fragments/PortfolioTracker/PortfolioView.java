/*
 * Callbacks for the result of a latest-news request by company ids, on top of progress display.
 */
package com.cylalia.investyadnya.fragments.PortfolioTracker;

import com.cylalia.investyadnya.common.ProgressInterface;

import okhttp3.ResponseBody;

public interface PortfolioView extends ProgressInterface {
    void getCompanyLatestNewsByIdsSuccess(ResponseBody responseBody);

    void getCompanyLatestNewsByIdsFail();
}
