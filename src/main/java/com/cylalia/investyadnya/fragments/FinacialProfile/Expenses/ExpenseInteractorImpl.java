/*
 * Wraps two ApiClient calls, loading and saving expense data, and reports each outcome through the
 * listener passed in. Replies arrive through Retrofit's enqueue. Any status other than 200 becomes
 * a Throwable whose message comes from HttpStatusCode.checkStatusCode, and transport failures are
 * passed through unchanged.
 */
package com.cylalia.investyadnya.fragments.FinacialProfile.Expenses;

import com.cylalia.investyadnya.common.APIStringResponse;
import com.cylalia.investyadnya.common.HttpStatusCode;
import com.cylalia.investyadnya.model.expenseModel.ExpenseData;
import com.cylalia.investyadnya.network.ApiClient;
import com.cylalia.investyadnya.util.Util;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends expense requests through ApiClient; only HTTP 200 counts as success.
 */
public class ExpenseInteractorImpl {

    /**
     * Loads the user's expense data with the given headers and hands the parsed ExpenseData body
     * to onSuccess as it is.
     */
    public void getAllExpenseData(Map<String, String> loginHeader, final ExpensePresenter.ExpenseInterface callback) {
        try {
            ApiClient.get().getAllExpenseData(loginHeader).enqueue(new Callback<ExpenseData>() {
                @Override
                public void onResponse(Call<ExpenseData> call, Response<ExpenseData> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        callback.onSuccess(response.body());
                    } else {
                        // A status such as 500 reaches the caller as a Throwable carrying
                        // checkStatusCode(500) as its message.
                        callback.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ExpenseData> call, Throwable t) {
                    callback.onFailure(t);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueueing the call, not those
            // raised later inside the callbacks. Only the message is kept, so the stack trace is
            // lost.
            callback.onFailure(new Throwable(e.getMessage()));
        }
    }

    public void saveExpenseData(Map<String, String> loginHeader, ExpenseData data, final APIStringResponse callback) {
        try {
            // The ExpenseData is flattened by Util.processParameters before sending, and the reply
            // is read as a raw string rather than parsed.
            ApiClient.get().saveExpense(loginHeader, Util.processParameters(data)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpStatusCode.OK.getCode()) {
                        // If string() throws an IOException, reply stays "", which does not match
                        // "failed", so onSuccess("") is called.
                        String reply = "";
                        try {
                            reply = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A 200 whose body is "failed" is the server's way of rejecting the save.
                        if (reply.equalsIgnoreCase("failed")) {
                            callback.onFailure(new Throwable(reply));
                        } else {
                            callback.onSuccess(reply);
                        }
                    } else {
                        callback.onFailure(new Throwable(HttpStatusCode.checkStatusCode(response.code())));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    callback.onFailure(t);
                }
            });
        } catch (Exception e) {
            // As in the load method, only the message of a setup-time exception survives.
            callback.onFailure(new Throwable(e.getMessage()));
        }
    }
}
