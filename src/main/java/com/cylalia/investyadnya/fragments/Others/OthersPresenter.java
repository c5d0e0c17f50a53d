/*
 * Presenter contract for the others screen; RememberChoiceInterface carries the asynchronous
 * result of updateRememberChoice.
 */
package com.cylalia.investyadnya.fragments.Others;

public interface OthersPresenter {
    interface RememberChoiceInterface {
        public void onSuccess(String message);
        public void onFailure(Throwable t);
    }
    void updateRememberChoice(String rememberChoice);
    void deleteFirebaseToken();
}
