/*
 * Performs the two network lookups by enqueuing ApiClient calls and turns each outcome into a call
 * on the presenter's callback. Only an HTTP 200 with a body counts as success; other status codes,
 * transport failures and exceptions thrown while building the call all go to onFailure.
 */
package com.cylalia.investyadnya.fragments.SubscriptionDetail;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.Book;
import com.cylalia.investyadnya.model.SubscriptionVideo;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockSubscriptionDetailFragmentInteractorImpl implements StockSubscriptionDetailFragmentInteractor {

    @Override
    public void fetchBook(Map<String, String> loginHeader, String id, StockSubscriptionDetailFragmentPresenter.BooksInterface booksInterface) {

        try {

            // The id is parsed as a double and cut to an int, so "12.0" and "12.9" both become
            // "12"; values past the int range clamp to its limits, and a non-numeric or null id
            // throws here and is caught below.
            ApiClient.get().geteBookById(loginHeader, "" + (int) Double.parseDouble(id)).enqueue(new Callback<Book>() {
                @Override
                public void onResponse(Call<Book> call, Response<Book> response) {

                    if (response.code() == HttpStatusCode.OK.getCode()) {

                        Book book = response.body();

                        // A 200 response without a body calls neither callback.
                        if (book != null) {

                            booksInterface.onSuccess(book);
                        }
                    }else{

                        // The failure message is whatever HttpStatusCode returns for the received
                        // code.
                        booksInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<Book> call, Throwable t) {

                    booksInterface.onFailure(t);
                }
            });

        }catch (Exception e){

            e.printStackTrace();

            // Exceptions raised before the request is enqueued are reported the same way, but
            // synchronously on the calling thread.
            booksInterface.onFailure(new Throwable(e.getMessage()));
        }

    }

    @Override
    public void fetchVideo(Map<String, String> loginHeader, String id, StockSubscriptionDetailFragmentPresenter.VideoInterface videoInterface) {

        try{

            // Same id conversion as fetchBook.
            ApiClient.get().searchSubscriptionVideoById(loginHeader, "" + (int) Double.parseDouble(id)).enqueue(new Callback<SubscriptionVideo>() {
                @Override
                public void onResponse(Call<SubscriptionVideo> call, Response<SubscriptionVideo> response) {

                    if (response.code() == HttpStatusCode.OK.getCode()) {

                        SubscriptionVideo subscriptionVideo = response.body();

                        if (subscriptionVideo != null) {

                            videoInterface.onSuccess(subscriptionVideo);
                        }
                    }else{

                        videoInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<SubscriptionVideo> call, Throwable t) {

                    videoInterface.onFailure(t);
                }
            });

        }catch (Exception e){

            e.printStackTrace();

            videoInterface.onFailure(new Throwable(e.getMessage()));

        }

    }
}
