/*
 * Runs three Retrofit requests through ApiClient and turns each outcome into exactly one call on
 * the caller's callback: the parsed body on success, a Throwable otherwise. All three methods
 * share one shape. Each enqueues asynchronously and accepts only an OK status with a non-null
 * body. Any other status becomes the text from HttpStatusCode.checkStatusCode, and transport
 * failures are passed through unchanged.
 */
package com.cylalia.investyadnya.fragments.Subscription;

import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.network.ApiClient;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockSubscriptionInteractorImpl implements StockSubscriptionInteractor {

    @Override
    public void fetchStockSubscriptionData(Map<String, String> headers, Integer offset, String category, final StockSubscriptionInterface stockSubscriptionInterface) {
        try {
            // The list comes back as raw Object[] rows; interpreting them is left to the view that
            // displays them.
            ApiClient.get().getSubscribedVideoList(headers, offset, category).enqueue(new Callback<List<Object[]>>() {
                @Override
                public void onResponse(Call<List<Object[]>> call, Response<List<Object[]>> response) {
                    // Both checks are needed: an OK reply with a null body still goes to
                    // onFailure, carrying the message for the OK code.
                    if (response.code() == HttpStatusCode.OK.getCode() && response.body() != null) {
                        stockSubscriptionInterface.onSuccess(response.body());
                    } else {
                        // Only the text derived from the status survives here; the response and
                        // its error body are not passed on.
                        stockSubscriptionInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<List<Object[]>> call, Throwable t) {
                    stockSubscriptionInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown before the request is queued, such as from ApiClient.get().
            // Only the message is kept, so the original exception type and stack trace are lost.
            stockSubscriptionInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void fetchBookData(Map<String, String> headers, Integer offset, final BookInterface bookInterface) {
        try {
            // Same flow as fetchStockSubscriptionData, without a category parameter.
            ApiClient.get().getEBookList(headers, offset).enqueue(new Callback<List<Object[]>>() {
                @Override
                public void onResponse(Call<List<Object[]>> call, Response<List<Object[]>> response) {
                    if (response.code() == HttpStatusCode.OK.getCode() && response.body() != null) {
                        bookInterface.onSuccess(response.body());
                    } else {
                        bookInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<List<Object[]>> call, Throwable t) {
                    bookInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            bookInterface.onFailure(new Throwable(e.getMessage()));
        }
    }

    @Override
    public void downloadAttachment(Map<String, String> headers, String fileUrl, final AttachmentDownloadInterface attachmentDownloadInterface) {
        try {
            ApiClient.get().downloadFileWithDynamicUrlSync(headers, fileUrl).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode() && response.body() != null) {
                        // The ResponseBody is handed over unread; the receiver must consume and
                        // close it, because an OkHttp body can be read only once.
                        attachmentDownloadInterface.onSuccess(response.body());
                    } else {
                        attachmentDownloadInterface.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    attachmentDownloadInterface.onFailure(t);
                }
            });
        } catch (Exception e) {
            attachmentDownloadInterface.onFailure(new Throwable(e.getMessage()));
        }
    }
}
