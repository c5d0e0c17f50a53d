/*
 * Screen callback invoked once the remember-choice update returns OK.
 */
package com.cylalia.investyadnya.fragments.Others;

public interface OthersView {
    void updateRememberChoice();
}
