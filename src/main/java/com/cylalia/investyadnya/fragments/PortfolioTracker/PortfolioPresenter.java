/*
 * Contract for requesting company news on behalf of a PortfolioView.
 */
package com.cylalia.investyadnya.fragments.PortfolioTracker;

public interface PortfolioPresenter {
    void getCompanyLatestNewsByIds();
}
