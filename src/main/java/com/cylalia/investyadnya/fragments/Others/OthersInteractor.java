package com.cylalia.investyadnya.fragments.Others;

import java.util.Map;

/**
 * Network operations for the settings screen; results are reported through callbacks, not return
 * values.
 */
public interface OthersInteractor {
    /**
     * Result callback shape for interactor calls.
     */
    interface OthersInterface {
        public void onSuccess(String message);
        public void onFailure(Throwable t);
    }

    /**
     * Sends the user's remember choice to the API.
     */
    void updateUserRememberChoice(Map<String, String> authKeyMap, String rememberChoice, OthersPresenter.RememberChoiceInterface rememberChoiceListener);

    /**
     * Deletes the Firebase token for the given device type through the API.
     */
    void deleteFirebaseToken(Map<String, String> authKeyMap, String deviceType);
}
