/*
 * Callback whose single method passes the chosen date as a String.
 */
package com.cylalia.investyadnya.common;

public interface SelectDate {
    public void onDateSelected(String date);
}
