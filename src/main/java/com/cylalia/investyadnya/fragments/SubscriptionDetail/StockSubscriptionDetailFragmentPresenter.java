/*
 * Contract the view uses to request an e-book or video by id, together with the callback types the
 * interactor reports each result through.
 */
package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import com.cylalia.investyadnya.model.Book;
import com.cylalia.investyadnya.model.SubscriptionVideo;

public interface StockSubscriptionDetailFragmentPresenter {

    void loadBooks(String id);

    void loadVideo(String id);

    interface BooksInterface {

        void onSuccess(Book book);

        void onFailure(Throwable t);
    }

    interface VideoInterface{

        void onSuccess(SubscriptionVideo subscriptionVideo);

        void onFailure(Throwable t);
    }
}
