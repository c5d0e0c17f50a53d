/*
 * Connects the fragment to the interactor. Each load reads the login header from
 * SharedPreferenceController, shows progress, then starts the fetch. The callback that arrives
 * hides progress before passing the item or a failure to the view. The Throwable is dropped, so
 * the view only learns that the load failed.
 */
package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import android.content.Context;

import com.cylalia.investyadnya.model.Book;
import com.cylalia.investyadnya.model.SubscriptionVideo;
import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.HashMap;

public class StockSubscriptionDetailPresenterImpl implements StockSubscriptionDetailFragmentPresenter {

    /**
     * Used only to read the stored login header.
     */
    Context context;

    StockSubscriptionDetailFragmentView detailFragmentView;

    StockSubscriptionDetailFragmentInteractor interactor;

    public StockSubscriptionDetailPresenterImpl(Context context, StockSubscriptionDetailFragmentView detailFragmentView,
                                                StockSubscriptionDetailFragmentInteractor interactor) {

        this.context = context;

        this.detailFragmentView = detailFragmentView;

        this.interactor = interactor;
    }

    @Override
    public void loadBooks(String id) {

        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(this.context);

        // Progress is shown before the fetch starts because the interactor can report a failure
        // synchronously, and hideProgress has to come after showProgress.
        detailFragmentView.showProgress();

        this.interactor.fetchBook(loginHeader, id, new BooksInterface() {
            @Override
            public void onSuccess(Book book) {

                // Progress is hidden before the result is delivered, so the view's handler runs
                // with the indicator already gone.
                detailFragmentView.hideProgress();

                StockSubscriptionDetailPresenterImpl.this.detailFragmentView.onBooksLoaded(book);

            }

            @Override
            public void onFailure(Throwable t) {

                detailFragmentView.hideProgress();

                StockSubscriptionDetailPresenterImpl.this.detailFragmentView.onBooksLoadFailure();

            }
        });

    }

    @Override
    public void loadVideo(String id) {

        HashMap<String, String> loginHeader = SharedPreferenceController.getInstance().getLoginHeader(this.context);

        this.detailFragmentView.showProgress();

        this.interactor.fetchVideo(loginHeader, id, new VideoInterface() {
            @Override
            public void onSuccess(SubscriptionVideo subscriptionVideo) {

                // Same order as loadBooks: hide progress, then deliver the item.
                StockSubscriptionDetailPresenterImpl.this.detailFragmentView.hideProgress();

                StockSubscriptionDetailPresenterImpl.this.detailFragmentView.onVideoLoaded(subscriptionVideo);
            }

            @Override
            public void onFailure(Throwable t) {
                StockSubscriptionDetailPresenterImpl.this.detailFragmentView.hideProgress();

                StockSubscriptionDetailPresenterImpl.this.detailFragmentView.onVideoLoadFailure();

            }
        });
    }
}
