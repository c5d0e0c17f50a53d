package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import java.util.Map;

/**
 * Fetches one subscription item by its id; results are reported through the callback.
 */
public interface StockSubscriptionDetailFragmentInteractor {

    void fetchVideo(Map<String, String> loginHeader, String id, StockSubscriptionDetailFragmentPresenter.VideoInterface videoInterface);

    void fetchBook(Map<String, String> loginHeader, String id, StockSubscriptionDetailFragmentPresenter.BooksInterface booksInterface);
}
