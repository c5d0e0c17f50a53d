/*
 * Loads paged subscription videos and books; onDestroy detaches the view.
 */
package com.cylalia.investyadnya.fragments.Subscription;

public interface StockSubscriptionPresenter {
    void loadStockSubscriptionVideo(int offset, String category);

    void loadBooks(int offset);

    void onDestroy();
}
