package com.cylalia.investyadnya.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service of the REST API. The base URL is the system property
 * "investyadnya.api.url" (default: the portal's REST root), read on every call; the service is
 * rebuilt when it changes. Callbacks run on the main thread.
 */
public class ApiClient {
    private static final String BASE_URL_PROPERTY = "investyadnya.api.url";
    private static final String DEFAULT_BASE_URL = "https://portal.example/rest/";

    private static ApiInterface apiInterface;
    private static String baseUrl;

    public static synchronized ApiInterface get() {
        // Read on every call, so a changed property takes effect on the next get(). Retrofit
        // rejects a URL that does not end in "/".
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Builds only when there is no service yet or the URL changed. The synchronized method
        // stops two threads from building at once.
        if (apiInterface == null || !url.equals(baseUrl)) {
            // Scalars first, so String replies are taken as they are; Gson handles the models.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                    .build();
            apiInterface = retrofit.create(ApiInterface.class);
            // Recorded only after the build succeeds, so a failed build is tried again on the next
            // call.
            baseUrl = url;
        }
        return apiInterface;
    }
}
