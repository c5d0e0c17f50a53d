/*
 * Callback pair for an operation that reports only success or a failure cause.
 */
package com.cylalia.investyadnya.common;

public interface APIResponse {
    void onSuccess();
    void onFailure(Throwable e);
}
