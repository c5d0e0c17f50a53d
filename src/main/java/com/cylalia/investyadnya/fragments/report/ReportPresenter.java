package com.cylalia.investyadnya.fragments.report;

/**
 * ReportFragment builds the presenter but calls nothing on it: downloads go through HomeActivity.
 */
public interface ReportPresenter {
}
