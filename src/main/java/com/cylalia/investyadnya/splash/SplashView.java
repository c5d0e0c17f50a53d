/*
 * Callbacks the presenter drives the splash screen with: config outcomes, profile outcomes, and
 * the two entry checks.
 */
package com.cylalia.investyadnya.splash;

import com.cylalia.investyadnya.common.ProgressInterface;
import com.cylalia.investyadnya.model.BasicProfileModel;

public interface SplashView extends ProgressInterface {
    void checkConfiguration();


    void onLoginFailed();

    void onSuccess();
    void displayMessage(String message);

    void checkChoicePreference();

    void onPreferenceSuccess(BasicProfileModel basicProfileModel);

    void onPreferenceFailed();
}
