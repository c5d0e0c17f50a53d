/*
 * Declares the data-access operations behind the subscription screen: paged video loads by offset
 * and category, paged book loads by offset, and attachment downloads. Each call takes request
 * headers and reports back through its own success and failure callback interface.
 */
package com.cylalia.investyadnya.fragments.Subscription;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface StockSubscriptionInteractor {

    /**
     * The offset gives the number of items already loaded, so the next page starts after them.
     */
    void fetchStockSubscriptionData(Map<String, String> headers, Integer offset, String category, StockSubscriptionInterface stockSubscriptionInterface);

    void fetchBookData(Map<String, String> headers, Integer offset, BookInterface bookInterface);

    void downloadAttachment(Map<String, String> headers, String fileUrl, AttachmentDownloadInterface attachmentDownloadInterface);

    interface StockSubscriptionInterface {

        void onSuccess(List<Object[]> videoList);

        void onFailure(Throwable t);
    }

    interface BookInterface {

        void onSuccess(List<Object[]> videoList);

        void onFailure(Throwable t);
    }

    interface AttachmentDownloadInterface {
        /**
         * Receives the raw response body for the caller to write to storage.
         */
        void onSuccess(ResponseBody body);

        void onFailure(Throwable t);
    }
}
