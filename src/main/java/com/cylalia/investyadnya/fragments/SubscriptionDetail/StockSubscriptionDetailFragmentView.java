/*
 * Callbacks the presenter uses to give the fragment a loaded e-book or video, or to report a
 * failed load, besides showing progress.
 */
package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.Book;
import com.cylalia.investyadnya.model.SubscriptionVideo;

public interface StockSubscriptionDetailFragmentView extends ProgressInterface {

    void onBooksLoaded(Book book);

    void onVideoLoaded(SubscriptionVideo subscriptionVideo);

    void onBooksLoadFailure();

    void onVideoLoadFailure();
}
