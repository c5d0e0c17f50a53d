/*
 * Holds the context, report view and report interactor passed at construction, and defines nothing
 * beyond the constructor.
 */
package com.cylalia.investyadnya.fragments.report;

import android.content.Context;

public class ReportPresenterImpl implements ReportPresenter {

    Context context;
    ReportView reportView;
    ReportInteractorImpl reportInteractor;

    public ReportPresenterImpl(Context context, ReportView reportView, ReportInteractorImpl reportInteractor) {
        this.context = context;
        this.reportView = reportView;
        this.reportInteractor = reportInteractor;
    }
}
