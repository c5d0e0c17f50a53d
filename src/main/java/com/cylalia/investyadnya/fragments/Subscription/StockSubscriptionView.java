/*
 * Screen contract for subscription videos and books. It receives raw Object[] rows per page,
 * refresh requests, and file download requests and results, with progress inherited from
 * ProgressInterface.
 */
package com.cylalia.investyadnya.fragments.Subscription;

import com.cylalia.investyadnya.common.ProgressInterface;

import java.util.List;

import okhttp3.ResponseBody;

public interface StockSubscriptionView extends ProgressInterface {
    void onStockSubscriptionVideoLoaded(List<Object[]> videoList);

    void onBooksLoaded(List<Object[]> bookList);

    void refreshBook();

    void refresh();

    void downloadFile(String fileUrl, String fileName);

    void onFileDownloaded(ResponseBody responseBody);
}
