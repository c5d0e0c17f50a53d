package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import java.util.Map;

/**
 * Fetches one subscription item. The String is the item id, and results are reported through the
 * callback.
 */
public interface StockSubscriptionDetailFragmentInteractor {

    void fetchVideo(Map<String, String> loginHeader, String str, StockSubscriptionDetailFragmentPresenter.VideoInterface videoInterface);

    void fetchBook(Map<String, String> loginHeader, String str, StockSubscriptionDetailFragmentPresenter.BooksInterface booksInterface);
}
