/*
 * Callback pair whose success passes back the response as one string.
 */
package com.cylalia.investyadnya.common;

public interface APIStringResponse {
    void onSuccess(String response);
    void onFailure(Throwable e);
}
