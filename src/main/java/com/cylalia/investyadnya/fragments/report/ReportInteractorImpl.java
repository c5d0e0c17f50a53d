package com.cylalia.investyadnya.fragments.report;

/**
 * The report screen makes no API call of its own (see ReportPresenter).
 */
public class ReportInteractorImpl {
}
