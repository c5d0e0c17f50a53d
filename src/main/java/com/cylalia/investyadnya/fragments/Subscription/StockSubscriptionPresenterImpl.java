/*
 * Mediates between the subscription screen and StockSubscriptionInteractor. Each load shows
 * progress on the view, then passes the login header from SharedPreferenceController and the
 * paging arguments to the interactor. On reply it hides progress and, on success only, forwards
 * the rows, so failures end the spinner without telling the view why.
 */
package com.cylalia.investyadnya.fragments.Subscription;

import android.content.Context;

import com.cylalia.investyadnya.util.SharedPreferenceController;

import java.util.List;

/**
 * Callbacks check stockSubscriptionView because onDestroy clears it while requests may still run.
 */
public class StockSubscriptionPresenterImpl implements StockSubscriptionPresenter {

    /**
     * Used only to read the login header for each request.
     */
    Context context;
    StockSubscriptionView stockSubscriptionView;
    StockSubscriptionInteractor stockSubscriptionInteractor;

    public StockSubscriptionPresenterImpl(Context context, StockSubscriptionView stockSubscriptionView,
                                          StockSubscriptionInteractor stockSubscriptionInteractor) {
        this.context = context;
        this.stockSubscriptionView = stockSubscriptionView;
        this.stockSubscriptionInteractor = stockSubscriptionInteractor;
    }

    @Override
    public void loadStockSubscriptionVideo(int offset, String category) {
        // Dereferenced without a null check, so a load must not start after onDestroy has cleared
        // the view.
        stockSubscriptionView.showProgress();
        // The header map is read fresh on every call, so a changed login takes effect on the next
        // page requested.
        stockSubscriptionInteractor.fetchStockSubscriptionData(SharedPreferenceController.getInstance().getLoginHeader(context),
                offset, category, new StockSubscriptionInteractor.StockSubscriptionInterface() {
                    @Override
                    public void onSuccess(List<Object[]> videoList) {
                        if (stockSubscriptionView != null) {
                            stockSubscriptionView.hideProgress();
                            stockSubscriptionView.onStockSubscriptionVideoLoaded(videoList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (stockSubscriptionView != null) {
                            // The throwable is dropped; the view learns only that progress has
                            // ended.
                            stockSubscriptionView.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void loadBooks(int offset) {
        stockSubscriptionView.showProgress();
        // offset is forwarded unchanged; choosing the next page is left to the caller.
        stockSubscriptionInteractor.fetchBookData(SharedPreferenceController.getInstance().getLoginHeader(context),
                offset, new StockSubscriptionInteractor.BookInterface() {
                    @Override
                    public void onSuccess(List<Object[]> bookList) {
                        if (stockSubscriptionView != null) {
                            stockSubscriptionView.hideProgress();
                            stockSubscriptionView.onBooksLoaded(bookList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (stockSubscriptionView != null) {
                            stockSubscriptionView.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Hiding progress before clearing the view keeps a spinner from staying on screen while a
        // request is still in flight. The null check makes a second onDestroy harmless.
        if (stockSubscriptionView != null) {
            stockSubscriptionView.hideProgress();
            stockSubscriptionView = null;
        }
    }
}
