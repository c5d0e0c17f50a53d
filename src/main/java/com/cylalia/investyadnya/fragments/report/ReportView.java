/*
 * Contract for the report screen: start a file download by URL and name, then receive the raw
 * response body.
 */
package com.cylalia.investyadnya.fragments.report;

import com.cylalia.investyadnya.common.ProgressInterface;

import okhttp3.ResponseBody;

public interface ReportView extends ProgressInterface {
    void downloadReport(String fileUrl, String fileName);

    void onReportDownloaded(ResponseBody body);
}
