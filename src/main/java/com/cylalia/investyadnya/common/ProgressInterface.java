/*
 * Pair of no-argument calls for implementers to show and hide progress.
 */
package com.cylalia.investyadnya.common;

public interface ProgressInterface {
   public void showProgress();
   public void hideProgress();
}
