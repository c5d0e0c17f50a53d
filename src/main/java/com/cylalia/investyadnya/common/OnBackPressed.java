/*
 * Callback contract with one no-argument method, onBackPressed, for implementers.
 */
package com.cylalia.investyadnya.common;

public interface OnBackPressed {
    public void onBackPressed();
}
